/*
 * Routes the result of a Retrofit call back to the screen that started it, picking the work by the
 * integer type and casting target to that screen's class. onResponse handles every reply that
 * arrived with an HTTP status and branches on isSuccessful, and often on the ApiResponse code;
 * onFailure handles calls that produced no response. Paged list screens get items appended, their
 * page counter advanced and their error, content and empty views switched. Payment, password and
 * support screens get a toast or are finished, and the player screen rebuilds its track and
 * subtitle lists. The handler keeps no state of its own: every counter and list it changes lives
 * on the target.
 */
package app.payment

import android.app.Dialog
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import app.api.ApiClient
import app.downloads.HomeFragment
import app.media.ApiResponse
import app.media.Actor
import app.media.Channel
import app.media.FeedItem
import app.media.Genre
import app.media.Home
import app.media.Movie
import app.media.Subtitle
import app.media.Track
import app.resources.ToastUtil
import app.res.AppStrings
import app.ui.listeners.ActionClickListener
import app.ui.listeners.RatingSubmitListener
import app.ui.settings.PlayerFragment
import storage.secure.EncryptedPrefs

import com.belvotec.webseries.Pay.NewPaymentActivity
import com.belvotec.webseries.Pay.UPIPaymentActivity
import com.belvotec.webseries.ui.activities.ActorsActivity
import com.belvotec.webseries.ui.activities.CashActivity
import com.belvotec.webseries.ui.activities.CategoryActivity
import com.belvotec.webseries.ui.activities.ChannelActivity
import com.belvotec.webseries.ui.activities.FinishActivity
import com.belvotec.webseries.ui.activities.GenreActivity
import com.belvotec.webseries.ui.activities.MovieActivity
import com.belvotec.webseries.ui.activities.PasswordActivity
import com.belvotec.webseries.ui.activities.SerieActivity
import com.belvotec.webseries.ui.activities.StripeActivity
import com.belvotec.webseries.ui.activities.SupportActivity
import com.belvotec.webseries.ui.activities.TopActivity

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * One Retrofit callback shared by many screens. `type` picks the branch and fixes what `target`
 * must be: 0 NewPaymentActivity, 1 UPIPaymentActivity, 2 ActorsActivity, 3 CashActivity, 4
 * CategoryActivity, 5/10/12 an ActionClickListener whose host is
 * ChannelActivity/MovieActivity/SerieActivity and whose callback is the rating Dialog, 6
 * GenreActivity, 7 RatingSubmitListener, 11 PasswordActivity, 13 StripeActivity, 14
 * SupportActivity, 15 TopActivity, 16 HomeFragment, and any other value PlayerFragment. A
 * mismatched pair fails at the first cast, and the call's body type must match what the branch
 * casts to.
 */
class ResponseHandler<T>(val target: Any,val type: Int) : Callback<T> {

    /**
     * Runs once per completed HTTP exchange, whatever its status. Each branch reads
     * response.body() through an unchecked cast, so the call's declared type decides what is
     * really there. For a non-2xx reply Retrofit leaves body() null, which is why most branches
     * test isSuccessful before casting.
     */
    override fun onResponse(call: Call<T>, response: Response<T>) {
        // Exactly one branch runs. type is fixed at construction, so a handler instance serves a
        // single kind of request.
        when(type){
            // Payment result for the first payment screen. Both a 200 code and any other code lead
            // to FinishActivity with the server message as title. Only 200 adds the
            // NEW_SUBSCRIBE_ENABLED extra and stores the same flag in the screen's prefs.
            0-> {
                Log.d("TAG", "onResponse: checkUPIError 1");
                if(response.isSuccessful){
                    Log.d("TAG", "onResponse: checkUPIError 2");
                    // The safe call makes a null body compare unequal to 200 rather than throwing
                    // here.
                    if ((response.body() as ApiResponse?)?.code == 200) {
                        Log.d("TAG", "onResponse: checkUPIError 3");
                        // The as-cast inside this expression smart-casts the val target for the
                        // rest of the block. That is why startActivity, finish and prefs below are
                        // called without another cast.
                        val i = Intent(
                            (target as NewPaymentActivity).applicationContext,
                            FinishActivity::class.java
                        )
                        i.putExtra("title", (response.body() as ApiResponse).message)
                        i.putExtra("NEW_SUBSCRIBE_ENABLED", "TRUE")
                        target.startActivity(i)
                        target.finish()
                        // finish() only schedules the activity's teardown, so its prefs are still
                        // usable when the flag is written after it.
                        target.prefs.putString2("NEW_SUBSCRIBE_ENABLED", "TRUE");

                    } else {
                        Log.d("TAG", "onResponse: checkUPIError 4");
                        val i = Intent(
                            (target as NewPaymentActivity).applicationContext,
                            FinishActivity::class.java
                        )
                        // Same FinishActivity screen but without the subscription extra, so only
                        // the server message is carried.
                        i.putExtra("title", (response.body() as ApiResponse).message)
                        target.startActivity(i)
                        target.finish()
                    }
                }else{
                    // Non-2xx reply, so there is no body to read. A fixed cancelled-operation
                    // string is shown and the screen closes.
                    Log.d("TAG", "onResponse: checkUPIError 5");
                    ToastUtil.errorToast((target as NewPaymentActivity).applicationContext,target.resources.getString(
                        AppStrings.operation_canceller),Toast.LENGTH_SHORT).show();
                    target.finish();
                }
            }
            // Mirrors branch 0 step for step. The two branches differ only in casting to
            // UPIPaymentActivity.
            1-> {
                Log.d("TAG", "onResponse: checkUPIError 1");
                if(response.isSuccessful){
                    Log.d("TAG", "onResponse: checkUPIError 2");
                    if ((response.body() as ApiResponse?)?.code == 200) {
                        Log.d("TAG", "onResponse: checkUPIError 3");
                        val i = Intent(
                            (target as UPIPaymentActivity).applicationContext,
                            FinishActivity::class.java
                        )
                        i.putExtra("title", (response.body() as ApiResponse).message)
                        i.putExtra("NEW_SUBSCRIBE_ENABLED", "TRUE")
                        target.startActivity(i)
                        target.finish()
                        target.prefs.putString2("NEW_SUBSCRIBE_ENABLED", "TRUE");

                    } else {
                        Log.d("TAG", "onResponse: checkUPIError 4");
                        val i = Intent(
                            (target as UPIPaymentActivity).applicationContext,
                            FinishActivity::class.java
                        )
                        i.putExtra("title", (response.body() as ApiResponse).message)
                        target.startActivity(i)
                        target.finish()
                    }
                }else{
                    Log.d("TAG", "onResponse: checkUPIError 5");
                    ToastUtil.errorToast((target as UPIPaymentActivity).applicationContext,target.resources.getString(
                        AppStrings.operation_canceller),Toast.LENGTH_SHORT).show();
                    target.finish();
                }
            }
            // Paged actor list. A non-empty page is appended to actorList, the content view is
            // shown and page is advanced by one. canLoadMore is set true only on that path; this
            // handler never sets it false.
            2-> {
                if(response.isSuccessful){
                    // A later page (page above 0) that comes back empty changes no view and leaves
                    // page as it was; only an empty first page shows the empty view. Example:
                    // pages 0 and 1 return 20 actors each and page 2 returns none, so page stays 2
                    // and the list keeps its 40 items.
                    if((response.body() as List<Actor>).size > 0){
                        // Items are added one by one in server order, and a single
                        // notifyDataSetChanged follows the whole page.
                        for (i in 0 until (response.body() as List<Actor>).size){
                            (target as ActorsActivity).actorList.add((response.body() as List<Actor>)[i]);
                        }
                        (target as ActorsActivity).errorView.visibility= View.GONE;
                        (target as ActorsActivity).contentView.visibility= View.VISIBLE;
                        (target as ActorsActivity).emptyView.visibility= View.GONE;
                        (target as ActorsActivity).actorAdapter.notifyDataSetChanged();
                        (target as ActorsActivity).page = (target as ActorsActivity).page!!.inc();
                        (target as ActorsActivity).canLoadMore = true;
                    }else if((target as ActorsActivity).page == 0){
                        (target as ActorsActivity).errorView.visibility= View.GONE;
                        (target as ActorsActivity).contentView.visibility= View.GONE;
                        (target as ActorsActivity).emptyView.visibility= View.VISIBLE;
                    }
                }else{
                    (target as ActorsActivity).errorView.visibility= View.VISIBLE;
                    (target as ActorsActivity).contentView.visibility= View.GONE;
                    (target as ActorsActivity).emptyView.visibility= View.GONE;
                }

                (target as ActorsActivity).progressBar.visibility= View.GONE;
                (target as ActorsActivity).swipeRefresh.isRefreshing = false;
                (target as ActorsActivity).loadMoreProgress.visibility= View.GONE;
            }
            // Cash form submission. A 200 code, any other code and an HTTP error all end by
            // finishing the screen. progressDialog is dismissed last, after finish has been
            // requested.
            3->{
                Log.d("ajsdgfjahdsf", "onResponse: "+response.isSuccessful)
                if(response.isSuccessful){
                    // A 200 code replaces the server message with a fixed confirmation title; any
                    // other code passes the server message through as the title.
                    if ((response.body() as ApiResponse).code == 200) {
                        val i = Intent((target as CashActivity),FinishActivity::class.java);
                        i.putExtra("title","Thanks Your Form is Submitted, Your Subscription Will Be Activated Under 5 minutes Otherwise Contact WhatsApp Support Number 5550100199.");
                        (target as CashActivity).startActivity(i);
                        (target as CashActivity).finish();
                    } else{
                        val i = Intent((target as CashActivity),FinishActivity::class.java);
                        i.putExtra("title",(response.body() as ApiResponse).message);
                        (target as CashActivity).startActivity(i);
                        (target as CashActivity).finish();
                    }
                }else{
                    // HTTP error: a toast with the cancelled-operation string, then the screen
                    // closes without visiting FinishActivity.
                    ToastUtil.errorToast((target as CashActivity),target.resources.getString(AppStrings.operation_canceller),Toast.LENGTH_SHORT).show();
                    (target as CashActivity).finish();
                }
                (target as CashActivity).progressDialog.dismiss();
            }
            // Same paging rules as branch 2, applied to CategoryActivity's itemList of Channel
            // items and its own page counter.
            4->{
                if(response.isSuccessful){
                    if((response.body() as List<Channel>).size > 0){
                        for (i in 0 until (response.body() as List<Channel>).size){
                            (target as CategoryActivity).itemList.add((response.body() as List<Channel>)[i]);
                        }
                        (target as CategoryActivity).errorView.visibility= View.GONE;
                        (target as CategoryActivity).contentView.visibility= View.VISIBLE;
                        (target as CategoryActivity).emptyView.visibility= View.GONE;
                        (target as CategoryActivity).adapter.notifyDataSetChanged();
                        (target as CategoryActivity).page = (target as CategoryActivity).page!!.inc();
                        (target as CategoryActivity).canLoadMore = true;
                    }else if((target as CategoryActivity).page == 0){
                        (target as CategoryActivity).errorView.visibility= View.GONE;
                        (target as CategoryActivity).contentView.visibility= View.GONE;
                        (target as CategoryActivity).emptyView.visibility= View.VISIBLE;
                    }
                }else{
                    (target as CategoryActivity).errorView.visibility= View.VISIBLE;
                    (target as CategoryActivity).contentView.visibility= View.GONE;
                    (target as CategoryActivity).emptyView.visibility= View.GONE;
                }

                (target as CategoryActivity).progressBar.visibility= View.GONE;
                (target as CategoryActivity).swipeRefresh.isRefreshing = false;
                (target as CategoryActivity).loadMoreProgress.visibility= View.GONE;
            }
            // Action result on a channel screen. A 200 code shows the server message as a success
            // toast; any other code shows it as an error toast. The Dialog held as the listener's
            // callback is dismissed whatever the outcome, including an HTTP error, which gets no
            // toast at all.
            5->{
                if(response.isSuccessful){
                    if ((response.body() as ApiResponse).code == 200) {
                        ToastUtil.successToast((((target as ActionClickListener).host as ChannelActivity)),(response.body() as ApiResponse).message,Toast.LENGTH_SHORT).show();
                        // Only values[0] is examined. A value named rate at any other index is
                        // ignored, and an empty values list leaves ratingBar as it was.
                        if((response.body() as ApiResponse).values.size > 0){
                            if((response.body() as ApiResponse).values[0].name == "rate"){
                                ((target as ActionClickListener).host as ChannelActivity).ratingBar.visibility = View.VISIBLE;
                                ((target as ActionClickListener).host as ChannelActivity).ratingBar.rating = (response.body() as ApiResponse).values[0].value.toFloat();
                            }
                        }
                    } else {
                        ToastUtil.errorToast((((target as ActionClickListener).host as ChannelActivity)),(response.body() as ApiResponse).message,Toast.LENGTH_SHORT).show();
                    }
                }
                ((target as ActionClickListener).callback as Dialog).dismiss();
            }
            // Paged movie list for a genre, with extra rows mixed in. When adsEnabled is true,
            // each appended movie counts toward adCounter. On reaching adInterval the counter
            // resets to 0 and an empty Movie with only sortOrder set is inserted right after that
            // movie.
            6->{
                if(response.isSuccessful){
                    if((response.body() as List<Movie>).size > 0){
                        for (i in 0 until (response.body() as List<Movie>).size){
                            (target as GenreActivity).items.add((response.body() as List<Movie>)[i]);
                            // adCounter is a field on the activity, so the count carries over
                            // between pages. Example: adInterval 4 and adCounter 2 before a page
                            // of 5 movies. The counter reaches 4 after the second movie and an
                            // extra item follows it, so the page ends with adCounter 3.
                            if((target as GenreActivity).adsEnabled){
                                (target as GenreActivity).adCounter = (target as GenreActivity).adCounter!!.inc();
                                // The test is exact equality. With adInterval 0, or a counter
                                // already above adInterval, no extra item is ever inserted.
                                if((target as GenreActivity).adCounter == (target as GenreActivity).adInterval){
                                    (target as GenreActivity).adCounter = 0;
                                    // ADMIN_NATIVE_TYPE selects the marker. One setting always
                                    // gives sortOrder 4, another always gives 5, and BOTH
                                    // alternates between them. Any other value, including a
                                    // missing one, inserts nothing, although the counter has
                                    // already been reset.
                                    if((target as GenreActivity).prefs.getString2("ADMIN_NATIVE_TYPE") == "FACEBOOK"){
                                        val movie = Movie();
                                        movie.sortOrder = 4;
                                        (target as GenreActivity).items.add(movie);
                                    }else if((target as GenreActivity).prefs.getString2("ADMIN_NATIVE_TYPE") == "ADMOB"){
                                        val movie = Movie();
                                        movie.sortOrder = 5;
                                        (target as GenreActivity).items.add(movie);
                                    }else if((target as GenreActivity).prefs.getString2("ADMIN_NATIVE_TYPE") == "BOTH"){
                                        // nativeAdToggle flips from 0 to 1 and back on each
                                        // insertion. Because it is a field on the activity, the
                                        // alternation continues across pages. A value other than 0
                                        // or 1 inserts nothing.
                                        if((target as GenreActivity).nativeAdToggle == 0){
                                            val movie = Movie();
                                            movie.sortOrder = 4;
                                            (target as GenreActivity).items.add(movie);
                                            (target as GenreActivity).nativeAdToggle = 1;
                                        }else if((target as GenreActivity).nativeAdToggle == 1){
                                            val movie = Movie();
                                            movie.sortOrder = 5;
                                            (target as GenreActivity).items.add(movie);
                                            (target as GenreActivity).nativeAdToggle = 0;
                                        }
                                    }
                                }
                            }
                        }
                        (target as GenreActivity).errorView.visibility= View.GONE;
                        (target as GenreActivity).contentView.visibility= View.VISIBLE;
                        (target as GenreActivity).emptyView.visibility= View.GONE;
                        (target as GenreActivity).adapter.notifyDataSetChanged();
                        (target as GenreActivity).page = (target as GenreActivity).page!!.inc();
                        (target as GenreActivity).canLoadMore = true;
                    }else if((target as GenreActivity).page == 0){
                        (target as GenreActivity).errorView.visibility= View.GONE;
                        (target as GenreActivity).contentView.visibility= View.GONE;
                        (target as GenreActivity).emptyView.visibility= View.VISIBLE;
                    }
                }else{
                    (target as GenreActivity).errorView.visibility= View.VISIBLE;
                    (target as GenreActivity).contentView.visibility= View.GONE;
                    (target as GenreActivity).emptyView.visibility= View.GONE;
                }

                (target as GenreActivity).progressBar.visibility= View.GONE;
                (target as GenreActivity).swipeRefresh.isRefreshing = false;
                (target as GenreActivity).loadMoreProgress.visibility= View.GONE;
            }
            // Rating submission. Success gives a success toast and an HTTP error the server-error
            // toast. In both cases progressDialog on the listener's activity is dismissed.
            7->{
                if(response.isSuccessful){
                    ToastUtil.successToast((target as RatingSubmitListener).activity.applicationContext,(target as RatingSubmitListener).activity.resources.getString(AppStrings.rating_done),Toast.LENGTH_SHORT).show();
                }else{
                    ToastUtil.errorToast((target as RatingSubmitListener).activity.applicationContext,(target as RatingSubmitListener).activity.getString(
                        AppStrings.error_server),Toast.LENGTH_SHORT).show();
                }
                (target as RatingSubmitListener).activity.progressDialog.dismiss();
                // When closeAfter is true the activity is finished after any reply, so one branch
                // serves both submits that keep the screen open and submits that leave it.
                if((target as RatingSubmitListener).closeAfter){
                    (target as RatingSubmitListener).activity.finish();
                }
            }
            8-> {

            }
            // Only logs the message of a successful reply. The code inside the reply and any HTTP
            // error are not acted on.
            9-> {
                if(response.isSuccessful){
                    Log.v("HomeActivity", "Added : "+(response.body() as ApiResponse).message)
                }
            }
            // Same flow as branch 5 but on MovieActivity, where ratingContainer, not ratingBar, is
            // made visible before the rating value is set.
            10->{
                if (response.isSuccessful) {
                    if ((response.body() as ApiResponse).code == 200) {
                        Log.d("MovieActivity", "onResponse: checkToast: "+(response.body() as ApiResponse).message)
                        ToastUtil.successToast((((target as ActionClickListener).host as MovieActivity)),(response.body() as ApiResponse).message,Toast.LENGTH_SHORT).show();
                        // As in branch 5, only the first value is checked for the rate name.
                        if((response.body() as ApiResponse).values.size > 0){
                            if((response.body() as ApiResponse).values[0].name == "rate"){
                                ((target as ActionClickListener).host as MovieActivity).ratingContainer.visibility = View.VISIBLE;
                                ((target as ActionClickListener).host as MovieActivity).ratingBar.rating = (response.body() as ApiResponse).values[0].value.toFloat()
                            }
                        }
                    } else {
                        ToastUtil.errorToast((((target as ActionClickListener).host as MovieActivity)),(response.body() as ApiResponse).message,Toast.LENGTH_SHORT).show();
                    }
                }
                ((target as ActionClickListener).callback as Dialog).dismiss();
            }
            // Password change. Unlike the other branches this one tests for a body rather than
            // isSuccessful. A non-2xx reply has a null body and so lands in the last else.
            11->{
                if(response.body() != null){
                    val res_code = (response.body() as ApiResponse).code;
                    val message = (response.body() as ApiResponse).message;
                    // Code 200 stores the new salt and token and marks the user logged in. Code
                    // 500 shows the message as a field error on the old-password input. Any other
                    // code gives an error toast. Every path dismisses progressDialog.
                    if(res_code == 200){
                        // Both start as the string "0" and keep it when the reply lacks that name;
                        // a repeated name keeps the last match. Example: values [salt=a, token=b,
                        // salt=c] stores salt c and token b.
                        var salt = "0";
                        var token = "0";
                        for (i in 0 until (response.body() as ApiResponse).values.size){
                            if((response.body() as ApiResponse).values[i].name == "salt"){
                                salt = (response.body() as ApiResponse).values[i].value;
                            }
                            if((response.body() as ApiResponse).values[i].name == "token"){
                                token = (response.body() as ApiResponse).values[i].value;
                            }
                        }
                        // A fresh EncryptedPrefs on the application context is used here, and all
                        // three keys are written before the screen is finished.
                        val prefs = EncryptedPrefs((target as PasswordActivity).applicationContext);
                        prefs.putString2("SALT_USER",salt);
                        prefs.putString2("TOKEN_USER",token);
                        prefs.putString2("LOGGED","TRUE");
                        ToastUtil.successToast((target as PasswordActivity).applicationContext,message,Toast.LENGTH_LONG).show();
                        (target as PasswordActivity).finish();
                        (target as PasswordActivity).progressDialog.dismiss();
                    }else if(res_code == 500){
                        (target as PasswordActivity).oldPasswordInput.error = (response.body() as ApiResponse).message.toString();
                        // The keyboard is forced visible only if the input actually took focus.
                        if((target as PasswordActivity).oldPasswordInput.requestFocus()) {
                            (target as PasswordActivity).window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                        }
                        (target as PasswordActivity).progressDialog.dismiss();
                   }else{
                        ToastUtil.errorToast((target as PasswordActivity).applicationContext,message,Toast.LENGTH_SHORT).show();
                        (target as PasswordActivity).progressDialog.dismiss();
                   }
                }else{
                    // Reached whenever the body is null, which includes every non-2xx reply.
                    ToastUtil.errorToast((target as PasswordActivity).applicationContext,(target as PasswordActivity).getString(
                        AppStrings.error_server),Toast.LENGTH_SHORT).show();
                    (target as PasswordActivity).progressDialog.dismiss();
                }
            }
            // Same flow as branch 10 but on SerieActivity, again revealing ratingContainer and
            // setting ratingBar from values[0].
            12->{
                if (response.isSuccessful) {
                    if ((response.body() as ApiResponse).code == 200) {
                        ToastUtil.successToast((((target as ActionClickListener).host as SerieActivity)),(response.body() as ApiResponse).message,Toast.LENGTH_SHORT).show();
                        if((response.body() as ApiResponse).values.size > 0){
                            if((response.body() as ApiResponse).values[0].name == "rate"){
                                ((target as ActionClickListener).host as SerieActivity).ratingContainer.visibility = View.VISIBLE;
                                ((target as ActionClickListener).host as SerieActivity).ratingBar.rating = (response.body() as ApiResponse).values[0].value.toFloat()
                            }
                        }
                    } else {
                        ToastUtil.errorToast((((target as ActionClickListener).host as SerieActivity)),(response.body() as ApiResponse).message,Toast.LENGTH_SHORT).show();
                    }
                }
                ((target as ActionClickListener).callback as Dialog).dismiss();
            }
            // Payment setup. A 200 code copies the value named client_secret into clientSecret and
            // keeps the screen open; if the name repeats the last one wins, and if it is absent
            // clientSecret is left unchanged. Another code, or an HTTP error, shows a toast and
            // finishes the screen. progressDialog is dismissed on every path.
            13->{
                if(response.isSuccessful){
                    if ((response.body() as ApiResponse).code == 200) {
                        for (i in 0 until (response.body() as ApiResponse).values.size) {
                            if ((response.body() as ApiResponse).values[i].name == "client_secret") {
                                (target as StripeActivity).clientSecret = (response.body() as ApiResponse).values[i].value
                            }
                        }
                    } else {
                        ToastUtil.errorToast((target as StripeActivity),(response.body() as ApiResponse).message,Toast.LENGTH_SHORT).show();
                        (target as StripeActivity).finish();
                    }

                }else{
                    ToastUtil.errorToast((target as StripeActivity),(target as StripeActivity).resources.getString(
                        AppStrings.operation_canceller),Toast.LENGTH_SHORT).show();
                    (target as StripeActivity).finish();
                }
                (target as StripeActivity).progressDialog.dismiss();
            }
            // Support message. Success shows a confirmation toast and finishes the screen. An HTTP
            // error shows the server-error toast and leaves the screen open. progressDialog is
            // dismissed in both cases.
            14->{
                if(response.isSuccessful){
                    ToastUtil.successToast((target as SupportActivity).applicationContext,(target as SupportActivity).resources.getString(
                        AppStrings.message_sended),Toast.LENGTH_SHORT).show();
                    (target as SupportActivity).finish();
                }else{
                    ToastUtil.errorToast((target as SupportActivity).applicationContext,(target as SupportActivity).getString(
                        AppStrings.error_server),Toast.LENGTH_SHORT).show();
                }
                (target as SupportActivity).progressDialog.dismiss();
            }
            // Same flow as branch 6, filling TopActivity's movieList. adCounter, adInterval and
            // nativeAdToggle here belong to TopActivity, so its spacing is counted apart from
            // GenreActivity's.
            15->{
                if(response.isSuccessful){
                    if((response.body() as List<Movie>).size > 0){
                        for (i in 0 until (response.body() as List<Movie>).size){
                            (target as TopActivity).movieList.add((response.body() as List<Movie>)[i]);
                            if((target as TopActivity).adsEnabled){
                                (target as TopActivity).adCounter = (target as TopActivity).adCounter!!.inc();
                                // Example: adInterval 1 makes the counter hit 1 after every movie,
                                // so an extra row follows each movie and a page of 10 adds 20
                                // entries.
                                if((target as TopActivity).adCounter == (target as TopActivity).adInterval){
                                    (target as TopActivity).adCounter = 0;
                                    if((target as TopActivity).prefs.getString2("ADMIN_NATIVE_TYPE") == "FACEBOOK"){
                                        val movie = Movie();
                                        movie.sortOrder = 4;
                                        (target as TopActivity).movieList.add(movie);
                                    }else if((target as TopActivity).prefs.getString2("ADMIN_NATIVE_TYPE") == "ADMOB"){
                                        val movie = Movie();
                                        movie.sortOrder = 5;
                                        (target as TopActivity).movieList.add(movie);
                                    }else if((target as TopActivity).prefs.getString2("ADMIN_NATIVE_TYPE") == "BOTH"){
                                        if((target as TopActivity).nativeAdToggle == 0){
                                            val movie = Movie();
                                            movie.sortOrder = 4;
                                            (target as TopActivity).movieList.add(movie);
                                            (target as TopActivity).nativeAdToggle = 1;
                                        }else if((target as TopActivity).nativeAdToggle == 1){
                                            val movie = Movie();
                                            movie.sortOrder = 5;
                                            (target as TopActivity).movieList.add(movie);
                                            (target as TopActivity).nativeAdToggle = 0;
                                        }
                                    }
                                }
                            }
                        }
                        (target as TopActivity).errorView.visibility= View.GONE;
                        (target as TopActivity).contentView.visibility= View.VISIBLE;
                        (target as TopActivity).emptyView.visibility= View.GONE;
                        (target as TopActivity).adapter.notifyDataSetChanged();
                        (target as TopActivity).page = (target as TopActivity).page!!.inc();
                        (target as TopActivity).canLoadMore = true;
                    }else if((target as TopActivity).page == 0){
                        (target as TopActivity).errorView.visibility= View.GONE;
                        (target as TopActivity).contentView.visibility= View.GONE;
                        (target as TopActivity).emptyView.visibility= View.VISIBLE;
                    }
                }else{
                    (target as TopActivity).errorView.visibility= View.VISIBLE;
                    (target as TopActivity).contentView.visibility= View.GONE;
                    (target as TopActivity).emptyView.visibility= View.GONE;
                }

                (target as TopActivity).progressBar.visibility= View.GONE;
                (target as TopActivity).swipeRefresh.isRefreshing = false;
                (target as TopActivity).loadMoreProgress.visibility= View.GONE;
            }
            // Home screen. The shared loader is hidden through ApiClient first, on both outcomes.
            // On success the section list is rebuilt from scratch: a header Home with page 0, then
            // one section each for slides, channels and actors, then one section per genre with ad
            // sections spaced by adCounter.
            16->{
                ApiClient.hideProgress((target as HomeFragment).activity);
                if(response.isSuccessful){
                    (target as HomeFragment).sections.clear();
                    val header = Home();
                    header.page = 0;
                    (target as HomeFragment).sections.add(header);
                    // Each wrapper is a new Home carrying one list, so slides, channels and actors
                    // each become a single entry in sections, always in this order. An empty list
                    // adds no entry.
                    if((response.body() as Home).slides.size > 0){
                        val slides = Home();
                        slides.setSlides((response.body() as Home).slides as List<FeedItem>);
                        (target as HomeFragment).sections.add(slides);
                    }
                    if((response.body() as Home).channels.size > 0){
                        val channels = Home();
                        channels.setChannels((response.body() as Home).channels as List<Channel>);
                        (target as HomeFragment).sections.add(channels);
                    }
                    if((response.body() as Home).actors.size > 0){
                        val actors = Home();
                        actors.setActors((response.body() as Home).actors as List<Actor>);
                        (target as HomeFragment).sections.add(actors);
                    }
                    if((response.body() as Home).genres.size > 0){
                        // Genres keep server order, each wrapped in its own Home entry.
                        for (i in 0 until (response.body() as Home).genres.size){
                            val genre = Home();
                            genre.genre = (response.body() as Home).genres[i] as Genre;
                            (target as HomeFragment).sections.add(genre);
                            // Spacing counts genres here, not movies. Only the setting that gives
                            // page 6 and the BOTH setting insert anything; any other value resets
                            // the counter and adds no section. sections is cleared on each reply
                            // but adCounter and nativeAdToggle are not, so spacing on a refresh
                            // continues from the previous reply.
                            if((target as HomeFragment).adsEnabled){
                                (target as HomeFragment).adCounter = (target as HomeFragment).adCounter!!.inc();
                                if((target as HomeFragment).adCounter == (target as HomeFragment).adInterval){
                                    (target as HomeFragment).adCounter = 0;
                                    if((target as HomeFragment).prefs.getString2("ADMIN_NATIVE_TYPE") == "ADMOB"){
                                        val admobAd = Home();
                                        admobAd.page = 6;
                                        (target as HomeFragment).sections.add(admobAd);
                                    }else if((target as HomeFragment).prefs.getString2("ADMIN_NATIVE_TYPE") == "BOTH"){
                                        // Example with BOTH, adInterval 2, adCounter 0 and toggle
                                        // 0. Genres g1 to g5 give g1, g2, a page 5 entry, g3, g4,
                                        // a page 6 entry, then g5. That leaves adCounter 1 and
                                        // toggle 0.
                                        if((target as HomeFragment).nativeAdToggle == 0){
                                            val fbAd = Home();
                                            fbAd.page = 5;
                                            (target as HomeFragment).sections.add(fbAd);
                                            (target as HomeFragment).nativeAdToggle = 1;
                                        }else if((target as HomeFragment).nativeAdToggle == 1){
                                            val admobAd = Home();
                                            admobAd.page = 6;
                                            (target as HomeFragment).sections.add(admobAd);
                                            (target as HomeFragment).nativeAdToggle = 0;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    (target as HomeFragment).progressBar.visibility= View.GONE;
                    (target as HomeFragment).errorView.visibility= View.GONE;
                    (target as HomeFragment).contentView.visibility= View.VISIBLE;
                    (target as HomeFragment).adapter.notifyDataSetChanged();
                }else{
                    (target as HomeFragment).progressBar.visibility= View.GONE;
                    (target as HomeFragment).errorView.visibility= View.VISIBLE;
                    (target as HomeFragment).contentView.visibility= View.GONE;
                }
            }
            else-> {
                (target as PlayerFragment).progressBar.visibility = View.GONE;
                // Any type not listed above loads player tracks, and progressBar has already been
                // hidden for every outcome. A non-2xx reply hides both the content and error
                // views.
                if (response.isSuccessful) {
                    // A successful but empty list also hides both views. allSubtitles is still
                    // handed to playerControls after this.
                    if ((response.body() as List<Track>).size > 0) {
                        (target as PlayerFragment).tracksLayout.visibility = View.VISIBLE;
                        (target as PlayerFragment).tracks.clear();
                        // tracks is cleared before refilling, but allSubtitles is only appended
                        // to. Each successful load therefore adds this reply's subtitles after
                        // whatever allSubtitles already held.
                        for (i in 0 until (response.body() as List<Track>).size) {
                            (target as PlayerFragment).tracks.add((response.body() as List<Track>)[i]);
                            // tracks[i] is the track just added: tracks was cleared and then
                            // filled in reply order, so index i matches in the reply and in
                            // tracks. Each subtitle is given its track's language before being
                            // collected.
                            for (j in 0 until (target as PlayerFragment).tracks[i].subtitles.size) {
                                ((target as PlayerFragment).tracks[i].subtitles[j] as Subtitle).setLanguage(
                                    (target as PlayerFragment).tracks[i].language
                                );
                                (target as PlayerFragment).allSubtitles.add((target as PlayerFragment).tracks[i].subtitles[j] as Subtitle?);
                            }
                            // With no selection (selectedTrackId -1) the first track becomes
                            // default; otherwise the track whose id equals selectedTrackId does.
                            // Every other track is set non-default. If no id matches, no track is
                            // default and currentSubtitles keeps its previous contents.
                            if((target as PlayerFragment).selectedTrackId == -1) {
                                if (i == 0) {
                                    (target as PlayerFragment).tracks[i].setDefault(true);
                                    (target as PlayerFragment).currentSubtitles.clear();
                                    // currentSubtitles is cleared and refilled with the default
                                    // track's subtitles, and subtitleAdapter is refreshed right
                                    // away.
                                    for (j in 0 until (target as PlayerFragment).tracks[i].subtitles.size) {
                                        (target as PlayerFragment).currentSubtitles.add((target as PlayerFragment).tracks[i].subtitles[j] as Subtitle?);
                                    }
                                    (target as PlayerFragment).subtitleAdapter.notifyDataSetChanged();
                                } else {
                                    (target as PlayerFragment).tracks[i].setDefault(false);
                                }
                            }else{
                                if ((target as PlayerFragment).tracks[i].id == (target as PlayerFragment).selectedTrackId) {
                                    (target as PlayerFragment).tracks[i].setDefault(true);
                                    (target as PlayerFragment).currentSubtitles.clear();
                                    for (j in 0 until (target as PlayerFragment).tracks[i].subtitles.size) {
                                        (target as PlayerFragment).currentSubtitles.add((target as PlayerFragment).tracks[i].subtitles[j] as Subtitle?);
                                    }
                                    (target as PlayerFragment).subtitleAdapter.notifyDataSetChanged();
                                } else {
                                    (target as PlayerFragment).tracks[i].setDefault(false);
                                }
                            }
                        }
                        (target as PlayerFragment).trackAdapter.notifyDataSetChanged();
                        // Subtitle auto-selection runs only when the stored subtitle_enabled flag
                        // is TRUE and the default track has at least one subtitle.
                        if ((target as PlayerFragment).prefs.getString2("subtitle_enabled") == "TRUE") {
                            if ((target as PlayerFragment).currentSubtitles.size > 0) {
                                // The first subtitle is marked selected, then the loop keeps the
                                // last one whose selected is true, so an entry further down that
                                // was already selected wins. Example: subtitles [a, b, c] with
                                // only c already selected give c; with none selected they give a.
                                var defaultSubtitle = (target as PlayerFragment).currentSubtitles[0] as Subtitle?;
                                ((target as PlayerFragment).currentSubtitles[0] as Subtitle).setSelected(true);
                                // After the pick, selectSubtitle receives the chosen subtitle with
                                // a position 1000 less than the player's currentPosition.
                                for (j in 0 until (target as PlayerFragment).currentSubtitles.size) {
                                    if (((target as PlayerFragment).currentSubtitles[j] as Subtitle).selected == true) {
                                        defaultSubtitle = (target as PlayerFragment).currentSubtitles[j] as Subtitle?;
                                    }
                                }
                                (target as PlayerFragment).subtitleAdapter.notifyDataSetChanged();
                                (target as PlayerFragment).playerControls.selectSubtitle(
                                    defaultSubtitle,
                                    (target as PlayerFragment).playerControls.player.currentPosition - 1000
                                );
                            }
                        }
                        (target as PlayerFragment).contentView.visibility = View.VISIBLE;
                        (target as PlayerFragment).errorView.visibility = View.GONE;
                    } else {
                        (target as PlayerFragment).contentView.visibility = View.GONE;
                        (target as PlayerFragment).errorView.visibility = View.GONE;
                    }
                    (target as PlayerFragment).playerControls.subtitles = (target as PlayerFragment).allSubtitles;
                } else {
                    (target as PlayerFragment).contentView.visibility = View.GONE;
                    (target as PlayerFragment).errorView.visibility = View.GONE;
                }
            }
        }
    }

    /**
     * Runs when the call produced no HTTP response, such as a network error, a cancelled call or a
     * reply that could not be converted. The branches match onResponse by type and mostly repeat
     * its error path, showing t.message where a toast is used.
     */
    override fun onFailure(call: Call<T>, t: Throwable) {
        when(type){
            // Shows the throwable's message and closes the payment screen without going through
            // FinishActivity or touching prefs.
            0->{
                Log.d("TAG", "onFailure: checkUPIError ");
                ToastUtil.errorToast((target as NewPaymentActivity).applicationContext,
                    t.message!!, Toast.LENGTH_SHORT).show();
                target.finish();
            }
            1->{
                Log.d("TAG", "onFailure: checkUPIError ");
                ToastUtil.errorToast((target as UPIPaymentActivity).applicationContext,
                    t.message!!, Toast.LENGTH_SHORT).show();
                target.finish();
            }
            // Shows the error view as an HTTP error would. Here swipeRefresh is hidden as a view,
            // whereas onResponse only clears isRefreshing. page is left as it was, so a later load
            // asks for the same page again.
            2 -> {
                (target as ActorsActivity).errorView.visibility = View.VISIBLE;
                (target as ActorsActivity).contentView.visibility = View.GONE;
                (target as ActorsActivity).emptyView.visibility = View.GONE;
                (target as ActorsActivity).progressBar.visibility = View.GONE;
                (target as ActorsActivity).swipeRefresh.visibility = View.GONE;
                (target as ActorsActivity).loadMoreProgress.visibility = View.GONE;
            }
            // Dismisses progressDialog before the toast and finish, the reverse of the order used
            // in onResponse.
            3->{
                (target as CashActivity).progressDialog.dismiss();
                ToastUtil.errorToast((target as CashActivity),t.message,Toast.LENGTH_SHORT).show();
                (target as CashActivity).finish();
            }
            // Same view changes as branch 2, on CategoryActivity.
            4 -> {
                (target as CategoryActivity).errorView.visibility = View.VISIBLE;
                (target as CategoryActivity).contentView.visibility = View.GONE;
                (target as CategoryActivity).emptyView.visibility = View.GONE;
                (target as CategoryActivity).progressBar.visibility = View.GONE;
                (target as CategoryActivity).swipeRefresh.visibility = View.GONE;
                (target as CategoryActivity).loadMoreProgress.visibility = View.GONE;
            }
            // Only the dialog is dismissed; no toast is shown.
            5->{
                ((target as ActionClickListener).callback as Dialog).dismiss();
            }
            // Same view changes as branch 2, on GenreActivity. adCounter and nativeAdToggle keep
            // their values.
            6 -> {
                (target as GenreActivity).errorView.visibility = View.VISIBLE;
                (target as GenreActivity).contentView.visibility = View.GONE;
                (target as GenreActivity).emptyView.visibility = View.GONE;
                (target as GenreActivity).progressBar.visibility = View.GONE;
                (target as GenreActivity).swipeRefresh.visibility = View.GONE;
                (target as GenreActivity).loadMoreProgress.visibility = View.GONE;
            }
            // Same outcome as an HTTP error in onResponse: the server-error toast, progressDialog
            // dismissed, and the activity finished when closeAfter is set.
            7->{
                ToastUtil.errorToast((target as RatingSubmitListener).activity.applicationContext,(target as RatingSubmitListener).activity.getString(
                    AppStrings.error_server),Toast.LENGTH_SHORT).show();
                (target as RatingSubmitListener).activity.progressDialog.dismiss();
                if((target as RatingSubmitListener).closeAfter){
                    (target as RatingSubmitListener).activity.finish();
                }
            }
            8 -> {

            }
            // Logs the message. Converting with toString makes a null message print as null
            // instead of throwing.
            9->{
                Log.v("HomeActivity", "onFailure : "+t.message.toString());
            }
            10->{
                ((target as ActionClickListener).callback as Dialog).dismiss();
            }
            // Shows t.message in a long toast and dismisses progressDialog. The screen stays open
            // and nothing is written to prefs.
            11->{
                ToastUtil.errorToast((target as PasswordActivity).applicationContext,
                    t.message, Toast.LENGTH_LONG).show();
                (target as PasswordActivity).progressDialog.dismiss();
            }
            12->{
                ((target as ActionClickListener).callback as Dialog).dismiss();
            }
            // Dismisses the dialog, shows t.message and finishes, as with a non-200 code;
            // clientSecret is left unchanged.
            13->{
                (target as StripeActivity).progressDialog.dismiss();
                ToastUtil.errorToast((target as StripeActivity),t.message,Toast.LENGTH_SHORT).show();
                (target as StripeActivity).finish();
            }
            // The screen stays open, matching the HTTP-error path of branch 14.
            14->{
                (target as SupportActivity).progressDialog.dismiss();
                ToastUtil.errorToast((target as SupportActivity).applicationContext,(target as SupportActivity).getString(
                    AppStrings.error_server),Toast.LENGTH_SHORT).show();
            }
            // Same view changes as branch 2, on TopActivity.
            15 -> {
                (target as TopActivity).errorView.visibility = View.VISIBLE;
                (target as TopActivity).contentView.visibility = View.GONE;
                (target as TopActivity).emptyView.visibility = View.GONE;
                (target as TopActivity).progressBar.visibility = View.GONE;
                (target as TopActivity).swipeRefresh.visibility = View.GONE;
                (target as TopActivity).loadMoreProgress.visibility = View.GONE;
            }
            // Same views as the HTTP error path in onResponse, and the loader is hidden through
            // ApiClient as there.
            16 ->{
                ApiClient.hideProgress((target as HomeFragment).activity);
                (target as HomeFragment).progressBar.visibility= View.GONE;
                (target as HomeFragment).errorView.visibility= View.VISIBLE;
                (target as HomeFragment).contentView.visibility= View.GONE;
            }
            else->{
                (target as PlayerFragment).progressBar.visibility = View.GONE
                (target as PlayerFragment).contentView.visibility = View.GONE
                (target as PlayerFragment).errorView.visibility = View.GONE
            }
        }

    }
}
