/*
 * Routes clicks from many screens through one View.OnClickListener: the constructor stores a
 * target object and an integer type, and onClick casts the target to the class that type selects
 * and runs that screen's action. The list screens reset their paging fields, empty the backing
 * list, notify the adapter and then call their load method, so the adapter learns the list is
 * empty before new rows load. The form screens validate their inputs, show a ProgressDialog and
 * enqueue a MovieService request whose reply goes to a ResponseHandler built with the same screen
 * and a numeric code. The two dialog fragments with a search view hide the keyboard and post a
 * DispatchRunnable wrapping this handler 200 ms later. Any type without its own case, such as 13
 * or 18, reaches the default branch, which casts the target to ColorDialogHolder.
 */
package app.ui.mode;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import utils.ValueHelpers;

import app.api.ApiClient;
import app.api.FileRequestBody;
import app.api.MovieService;
import app.downloads.MoviesFragment;
import app.downloads.SeriesFragment;
import app.downloads.ChannelsFragment;
import config.ConfigUtils;
import app.coroutines.PaymentRepository;
import app.country.ListFilterController;
import app.home.DispatchRunnable;
import app.media.Channel;
import app.media.Movie;
import app.payment.ResponseHandler;
import app.payment.ui.BankListDialogFragment;
import app.payment.ui.EmiTenureFragment;
import app.payment.ui.PaymentFragment;
import paymentui.SearchDialogFragment;
import app.res.AnimResources;
import app.res.AppStrings;
import app.resources.ToastUtil;
import app.resources.ColorDialogHolder;
import storage.secure.EncryptedPrefs;

import com.belvotec.webseries.ui.activities.ActorsActivity;
import com.belvotec.webseries.ui.activities.CashActivity;
import com.belvotec.webseries.ui.activities.CategoryActivity;
import com.belvotec.webseries.ui.activities.GenreActivity;
import com.belvotec.webseries.ui.activities.LoginActivity;
import com.belvotec.webseries.ui.activities.MyListActivity;
import com.belvotec.webseries.ui.activities.PasswordActivity;
import com.belvotec.webseries.ui.activities.SearchActivity;
import com.belvotec.webseries.ui.activities.SupportActivity;
import com.belvotec.webseries.ui.activities.TopActivity;
import com.payumoney.sdkui.ui.adapters.m_2;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;
import com.shreyaspatil.EasyUpiPayment.ui.PaymentUiActivity;

import io.card.payment.CardIOActivity;

import java.io.File;
import java.util.HashMap;

import kotlin.jvm.functions.Function0;

import okhttp3.MultipartBody;
import utils.AppHelpers;

/**
 * Shared click listener; {@link #type} selects which action runs on {@link #target}.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Picks the branch in onClick; each case expects a different target class, and a mismatch
     * fails with ClassCastException at the cast.
     */
    public final int type;
    /**
     * Screen, fragment, widget or callback the chosen branch acts on; it is stored as Object and
     * cast only when clicked, so a wrong pairing surfaces on click rather than at construction.
     */
    public final Object target;

    public ClickHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        // Stays null unless type 2 finds an image path that passes the size check; the later null
        // test uses this to require a screenshot.
        MultipartBody.Part part = null;
        Object target = this.target;
        switch (type) {
            // Runs the stored callback; its return value is ignored.
            case 0 -> ((Function0) target).invoke();
            case 1 -> {
                ActorsActivity actorsActivity = (ActorsActivity) target;
                // Reset paging, empty the list and notify the adapter before loadActors, so the
                // reload starts from the first page on an empty list.
                actorsActivity.page = 0;
                actorsActivity.pageOffset = 0;
                actorsActivity.canLoadMore = true;
                actorsActivity.actorList.clear();
                actorsActivity.actorAdapter.notifyDataSetChanged();
                actorsActivity.loadActors();
            }
            case 2 -> {
                CashActivity cashActivity = (CashActivity) target;
                // Both texts are read up front, before the login check, and passed to the request
                // as they are, even when empty.
                String transactionText = cashActivity.transactionInput.getText().toString();
                String infoText = cashActivity.infoInput.getText().toString();
                EncryptedPrefs encryptedPrefs = new EncryptedPrefs(cashActivity.getApplicationContext());
                // Only a stored LOGGED value of TRUE lets the payment proof upload proceed;
                // otherwise the else branch sends the user to login.
                if (AppHelpers.isStored(encryptedPrefs, "LOGGED", "TRUE")) {
                    // The dialog opens before the file checks, so each early exit below dismisses
                    // it; when the request is sent it is left open here.
                    cashActivity.progressDialog = ProgressDialog.show(cashActivity, null, cashActivity.getResources().getString(AppStrings.operation_progress), true);
                    Integer userId = ValueHelpers.storedInt(encryptedPrefs, "ID_USER");
                    String token = encryptedPrefs.getString2("TOKEN_USER");
                    MovieService service = ApiClient.getClient().create(MovieService.class);
                    if (cashActivity.imagePath != null) {
                        File file = new File(cashActivity.imagePath);
                        // Two integer divisions floor the byte count to whole megabytes:
                        // 21,915,000 bytes gives 21401 KB, then 20 MB, which passes; 22,020,096
                        // bytes gives exactly 21 and is rejected. The String round trip turns the
                        // long into an int.
                        int sizeMb = Integer.parseInt(String.valueOf((file.length() / 1024) / 1024));
                        // Because of the flooring, any file under 21 MB is accepted.
                        if (sizeMb > 20) {
                            ToastUtil.makeText(cashActivity.getApplicationContext(), "Max file size allowed 20M", Toast.LENGTH_LONG).show();
                            cashActivity.progressDialog.dismiss();
                            return;
                        }
                        Log.v("SIZE", "" + file.getName());
                        FileRequestBody mediaFile = new FileRequestBody(file, cashActivity);
                        // The server receives the image in the multipart field uploaded_file,
                        // under the file's own name.
                        part = MultipartBody.Part.createFormData("uploaded_file", file.getName(), mediaFile);
                    }
                    Log.d("ajsdgfjahdsf", "submit: " + userId + "\n" + part + "\n" + infoText + "\n" + transactionText + "\n" + cashActivity.planId);
                    // The screenshot is required; the transaction and info texts are sent without
                    // any check.
                    if (part == null) {
                        ToastUtil.makeText(cashActivity, "Please Upload Payment Screenshot!", Toast.LENGTH_SHORT).show();
                        cashActivity.progressDialog.dismiss();
                    } else {
                        // The reply is handled by ResponseHandler with this screen and code 3; the
                        // plan id comes from the activity.
                        service.subscribeCash(part, userId, token, transactionText, infoText, cashActivity.planId).enqueue(new ResponseHandler(cashActivity, 3));
                    }
                } else {
                    // Not logged in: open login with the slide animation and finish this screen,
                    // so Back from login does not return here.
                    cashActivity.startActivity(new Intent(cashActivity, LoginActivity.class));
                    cashActivity.overridePendingTransition(AnimResources.slide_up, AnimResources.slide_down);
                    cashActivity.finish();
                }
            }
            case 3 -> {
                CategoryActivity categoryActivity = (CategoryActivity) target;
                // Restarts paging at page 0 with loading re-enabled, clearing itemList first so
                // loadNextPage starts from an empty list.
                categoryActivity.page = 0;
                categoryActivity.canLoadMore = true;
                categoryActivity.itemList.clear();
                categoryActivity.adapter.notifyDataSetChanged();
                categoryActivity.loadNextPage();
            }
            case 4 -> {
                GenreActivity genreActivity = (GenreActivity) target;
                // Same reset as type 1 for the genre list: page and offset go back to 0 before
                // loadItems.
                genreActivity.page = 0;
                genreActivity.pageOffset = 0;
                genreActivity.canLoadMore = true;
                genreActivity.items.clear();
                genreActivity.adapter.notifyDataSetChanged();
                genreActivity.loadItems();
            }
            case 5 -> {
                MyListActivity myListActivity = (MyListActivity) target;
                // This list keeps channels and posters apart, so both lists are cleared before the
                // adapter is notified; ad spacing restarts from the first poster.
                myListActivity.adCounter = 0;
                myListActivity.channelList.clear();
                myListActivity.movieList.clear();
                myListActivity.adapter.notifyDataSetChanged();
                myListActivity.loadMyList();
            }
            case 6 -> {
                PasswordActivity passwordActivity = (PasswordActivity) target;
                // The && stops at the first failing field, so the new password is checked only
                // when the old one passes; the confirm field has no validateField call and is
                // judged by the match below.
                if (passwordActivity.validateField(passwordActivity.oldPasswordInput, passwordActivity.oldPasswordLayout) && passwordActivity.validateField(passwordActivity.newPasswordInput, passwordActivity.newPasswordLayout)) {
                    // Exact, case-sensitive comparison of the new and confirm text.
                    boolean passwordsMatch = passwordActivity.newPasswordInput.getText().toString().equals(passwordActivity.confirmPasswordInput.getText().toString());
                    if (!passwordsMatch) {
                        passwordActivity.confirmPasswordLayout.setError(passwordActivity.getString(AppStrings.password_confirm_message));
                        // The keyboard is forced open only when focus actually moved to the
                        // confirm field.
                        if (passwordActivity.confirmPasswordInput.requestFocus()) {
                            passwordActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                        }
                    } else {
                        // A match clears any mismatch error left from an earlier click.
                        passwordActivity.confirmPasswordLayout.setErrorEnabled(false);
                    }
                    // The request goes out only on a match; on a mismatch the error set above is
                    // the whole response.
                    if (passwordsMatch) {
                        passwordActivity.progressDialog = ProgressDialog.show(passwordActivity, null, passwordActivity.getString(AppStrings.operation_progress));
                        EncryptedPrefs encryptedPrefs = new EncryptedPrefs(passwordActivity.getApplicationContext());
                        String userId = encryptedPrefs.getString2("ID_USER");
                        MovieService movieService = ApiClient.getClient().create(MovieService.class);
                        // Sends the user id with the old and new password; ResponseHandler code 11
                        // handles the reply.
                        movieService.changePassword(userId, passwordActivity.oldPasswordInput.getText().toString(), passwordActivity.newPasswordInput.getText().toString()).enqueue(new ResponseHandler(passwordActivity, 11));
                    }
                }
            }
            case 7 -> {
                SearchActivity searchActivity = (SearchActivity) target;
                // Both items and displayItems are emptied before the adapter is notified, so the
                // reload starts from page 0 with nothing shown.
                searchActivity.page = 0;
                searchActivity.items.clear();
                searchActivity.displayItems.clear();
                searchActivity.adapter.notifyDataSetChanged();
                searchActivity.loadData();
            }
            case 8 -> {
                SupportActivity supportActivity = (SupportActivity) target;
                // Checks run email, then name, then message, stopping at the first that fails;
                // nothing is sent unless all three pass.
                if (supportActivity.validateEmail() && supportActivity.validateName() && supportActivity.validateMessage()) {
                    supportActivity.progressDialog = ProgressDialog.show(supportActivity, null, supportActivity.getString(AppStrings.operation_progress));
                    MovieService movieService = ApiClient.getClient().create(MovieService.class);
                    // The reply goes to ResponseHandler with code 14.
                    movieService.addSupport(supportActivity.emailInput.getText().toString(), supportActivity.nameInput.getText().toString(), supportActivity.messageInput.getText().toString()).enqueue(new ResponseHandler(supportActivity, 14));
                }
            }
            case 9 -> {
                TopActivity topActivity = (TopActivity) target;
                // The top list uses the same reset as type 1 before loadNextPage.
                topActivity.page = 0;
                topActivity.pageOffset = 0;
                topActivity.canLoadMore = true;
                topActivity.movieList.clear();
                topActivity.adapter.notifyDataSetChanged();
                topActivity.loadNextPage();
            }
            case 10 -> {
                MoviesFragment moviesFragment = (MoviesFragment) target;
                moviesFragment.current_page = 0;
                moviesFragment.pageOffset = 0;
                moviesFragment.isLastPage = true;
                moviesFragment.items.clear();
                // After clearing, one Movie with sortOrder 2 is put back as the only item, so the
                // adapter is notified with one row, not zero, before loadMovies.
                Movie movie = new Movie();
                movie.sortOrder = 2;
                moviesFragment.items.add(movie);
                moviesFragment.adapter.notifyDataSetChanged();
                moviesFragment.loadMovies();
            }
            case 11 -> {
                SeriesFragment seriesFragment = (SeriesFragment) target;
                seriesFragment.page = 0;
                seriesFragment.pageOffset = 0;
                seriesFragment.canLoadMore = true;
                seriesFragment.items.clear();
                // Same placeholder Movie with sortOrder 2 as type 10, added before the notify and
                // loadMovies.
                Movie movie = new Movie();
                movie.sortOrder = 2;
                seriesFragment.items.add(movie);
                seriesFragment.adapter.notifyDataSetChanged();
                seriesFragment.loadMovies();
            }
            case 12 -> {
                ChannelsFragment channelsFragment = (ChannelsFragment) target;
                channelsFragment.page = 0;
                channelsFragment.pageOffset = 0;
                channelsFragment.canLoadMore = true;
                channelsFragment.items.clear();
                // Same reset as above, with a Channel at position 2 as the only item before
                // loadChannels.
                Channel channel = new Channel();
                channel.position = 2;
                channelsFragment.items.add(channel);
                channelsFragment.adapter.notifyDataSetChanged();
                channelsFragment.loadChannels();
            }
            case 15 -> {
                ((com.payumoney.sdkui.ui.adapters.a_2) target).getClass();
                throw null;
            }
            case 16 -> {
                ((com.payumoney.sdkui.ui.adapters.g_2) target).getClass();
                throw null;
            }
            case 17 -> {
                ((m_2) target).getClass();
                throw null;
            }
            case 20 -> {
                SearchDialogFragment searchFragment = (SearchDialogFragment) target;
                // The keyboard is hidden using the search view's window token; 200 ms later a
                // DispatchRunnable holding this handler runs with code 9 on the current thread's
                // looper.
                ConfigUtils.hideKeyboard(searchFragment.getActivity(), searchFragment.searchView.getWindowToken());
                new Handler(Looper.myLooper()).postDelayed(new DispatchRunnable(this, 9), 200L);
            }
            case 21 -> {
                EmiTenureFragment emiFragment = (EmiTenureFragment) target;
                // Case-insensitive match on the toggle's label: Details logs
                // ShowPaymentDetailsClicked and returns, any other label logs
                // HidePaymentDetailsClicked; both events carry the same page and source map.
                if (emiFragment.detailsToggle.getText().toString().equalsIgnoreCase("Details")) {
                    HashMap map = AppHelpers.mapOf("page", "EmiTenure", "EventSource", "SDK");
                    PaymentRepository.logEvent(emiFragment.getContext(), "ShowPaymentDetailsClicked", map);
                    // Without this return the hide event would also be logged.
                    return;
                }
                HashMap map = AppHelpers.mapOf("page", "EmiTenure", "EventSource", "SDK");
                PaymentRepository.logEvent(emiFragment.getContext(), "HidePaymentDetailsClicked", map);
            }
            // Closes the activity hosting the payment fragment.
            case 22 -> ((PaymentFragment) target).getActivity().finish();
            case 23 -> {
                BankListDialogFragment bankListDialogFragment = (BankListDialogFragment) target;
                ConfigUtils.hideKeyboard(bankListDialogFragment.getActivity(), bankListDialogFragment.searchView.getWindowToken());
                // Same deferred dispatch as type 20, but with code 13 for the bank list.
                new Handler(Looper.myLooper()).postDelayed(new DispatchRunnable(this, 13), 200L);
            }
            case 24 -> {
                CountryCodePicker countryCodePicker = (CountryCodePicker) target;
                // Does nothing when the picker is not clickable.
                if (countryCodePicker.isClickable()) {
                    // The field z is created on the first click and reused on later clicks.
                    if (countryCodePicker.z == null) {
                        countryCodePicker.z = new ListFilterController(countryCodePicker);
                    }
                    countryCodePicker.z.show();
                }
            }
            case 25 -> {
                PaymentUiActivity paymentUiActivity = (PaymentUiActivity) target;
                paymentUiActivity.C();
                paymentUiActivity.finish();
            }
            case 26 -> {
                CardIOActivity cardIOActivity = (CardIOActivity) target;
                cardIOActivity.d();
            }
            // Types 13, 14, 18, 19 and any other value without a case land here and require a
            // ColorDialogHolder target.
            default -> ((ColorDialogHolder) target).dialog.dismiss();
        }
    }
}
