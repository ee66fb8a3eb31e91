/*
 * Handles the outcome of a Retrofit call for one of several screens, chosen by the integer type
 * given at construction, by opening the next screen, saving values and showing toasts. The type
 * fixes the class the stored activity is cast to, so the two must match or the cast throws: 0
 * PayActivity, 1 UPIPayActivity, 2 none, 3 EditActivity, 4 LoginActivity, 5 NewOrderActivity, 6
 * PlansActivity, any other value StripeActivity. Every path that reads data casts it to
 * EncryptedPrefs, except type 4, which reads it as the user name string.
 */
package app.payment;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.belvotec.webseries.Pay.PayActivity;
import com.belvotec.webseries.Pay.UPIPayActivity;
import com.belvotec.webseries.ui.activities.EditActivity;
import com.belvotec.webseries.ui.activities.FinishActivity;
import com.belvotec.webseries.ui.activities.HomeActivity;
import com.belvotec.webseries.ui.activities.LoginActivity;
import com.belvotec.webseries.ui.activities.NewOrderActivity;
import com.belvotec.webseries.ui.activities.PlansActivity;
import com.belvotec.webseries.ui.activities.StripeActivity;

import app.media.ApiResponse;
import app.media.KeyValue;
import app.res.AnimResources;
import app.res.AppStrings;
import app.resources.ToastUtil;
import storage.secure.EncryptedPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.AppHelpers;

public final class ActivityResponseCallback implements Callback {
    public final  int type;
    public final Object data;
    public final  Activity activity;
    /**
     * Stores the three values without checks; nothing is cast until a callback runs, so a
     * mismatched type and activity fails only then.
     */
    public ActivityResponseCallback(Object data, int type, Activity activity) {
        this.type=type;
        this.activity=activity;
        this.data=data;

    }
    /**
     * Runs when the call produced no HTTP response, for example on a network error. Types 0 and 2
     * ignore it; the others show an error toast and close the progress dialog, the screen, or
     * both.
     */
    @Override
    public final void onFailure(Call call, Throwable th) {
        int i=type;
        switch (i) {
            case 0:
                break;
            // The toast shows the exception's own message, so its text depends on the failure; the
            // dialog is closed before the order screen is finished.
            case 5:       NewOrderActivity newOrderActivity = (NewOrderActivity) this.activity;
                newOrderActivity.progressDialog.dismiss();

                ToastUtil.error(newOrderActivity.getApplicationContext(),  th.getMessage(),Toast.LENGTH_SHORT).show();


                newOrderActivity.finish();
                break;

            // Login and plans failures keep their screen open and only close the dialog; login
            // uses a fixed text, plans a string resource.
            case 4:                   LoginActivity loginActivity = (LoginActivity) this.activity;
                ToastUtil.error(loginActivity.getApplicationContext(),  "Operation has been cancelled ! ",Toast.LENGTH_SHORT).show();
                loginActivity.progressDialog.dismiss();
                break;
            case 6:        PlansActivity plansActivity = (PlansActivity) this.activity;
                ToastUtil.error(plansActivity,  plansActivity.getResources().getString(AppStrings.operation_canceller),Toast.LENGTH_SHORT).show();
                plansActivity.progressDialog.dismiss();
                break;
            // The edit failure uses the long toast duration and calls both dismiss and cancel on
            // the dialog, the same pair used after a response.
            case 3:     EditActivity editActivity = (EditActivity) this.activity;

                ToastUtil.error(editActivity.getApplication(),  editActivity.getResources().getString(AppStrings.error_server), Toast.LENGTH_LONG).show();
                editActivity.progressDialog.dismiss();
                editActivity.progressDialog.cancel();
                break;
            case 2:
                break;
            case 1:
                // The UPI screen has no dialog handling here; it shows the message and closes.
                UPIPayActivity upiPayActivity = (UPIPayActivity) this.activity;

                ToastUtil.error(upiPayActivity.getApplicationContext(),  th.getMessage(),Toast.LENGTH_SHORT).show();

                upiPayActivity.finish();
                break;
                // Any type outside 0 to 6 arrives here and is cast to StripeActivity; as the last
                // label it needs no break.
                default:
                    StripeActivity stripeActivity = (StripeActivity) this.activity;
                    stripeActivity.progressDialog.dismiss();
                    ToastUtil.error(stripeActivity,  th.getMessage(), Toast.LENGTH_SHORT).show();
                    stripeActivity.finish();

        }

    }


    /**
     * Runs when the server answered with any HTTP status. response.isSuccessful() separates 2xx
     * statuses from the rest, and the body's own code field then chooses the outcome. Each case
     * ends in return or is the last label, so no case falls into the next.
     */
    @Override
    public  final void onResponse(Call call, Response response) {
        switch (type) {
            case 0:
                // Pay screen: body codes 200 and 201 both open FinishActivity titled with the
                // server message and finish this screen; other codes and unsuccessful responses
                // change nothing.
                if (response.isSuccessful()) {
                    if (((ApiResponse) response.body()).getCode() == 200) {
                        // Only code 200 stores NEW_SUBSCRIBE_ENABLED; the write after finish()
                        // still runs, since finish only asks for the screen to end and does not
                        // leave the method.
                        Intent intent = new Intent((PayActivity) activity, FinishActivity.class);
                        intent.putExtra("title", ((ApiResponse) response.body()).getMessage());
                        ((PayActivity) activity).startActivity(intent);
                        ((PayActivity) activity).finish();
                        ((EncryptedPrefs) this.data).putString2("NEW_SUBSCRIBE_ENABLED", "TRUE");
                    } else if (((ApiResponse) response.body()).getCode() == 201) {
                        // Code 201 opens the same screen but leaves the subscription flag as it
                        // was.
                        Intent intent2 = new Intent((PayActivity) this.activity, FinishActivity.class);
                        intent2.putExtra("title", ((ApiResponse) response.body()).getMessage());
                        ((PayActivity) this.activity).startActivity(intent2);
                        ((PayActivity) this.activity).finish();
                        return;
                    } else {
                        return;
                    }
                }
                return;
            case 1:
                // UPI screen: a successful response always opens FinishActivity, whatever the body
                // code; only 200 also sets the subscription flag.
                if (response.isSuccessful()) {
                    if (((ApiResponse) response.body()).getCode() == 200) {


                        // The application context only names the package for the target;
                        // startActivity is still called on the activity.
                        Intent intent4 = new Intent(((UPIPayActivity) this.activity).getApplicationContext(), FinishActivity.class);
                        intent4.putExtra("title", ((ApiResponse) response.body()).getMessage());
                        ((UPIPayActivity) this.activity).startActivity(intent4);
                        ((UPIPayActivity) this.activity).finish();
                        ((EncryptedPrefs) this.data).putString2("NEW_SUBSCRIBE_ENABLED", "TRUE");

                    } else {

                        Intent intent = new Intent(((UPIPayActivity) this.activity).getApplicationContext(), FinishActivity.class);
                        intent.putExtra("title", ((ApiResponse) response.body()).getMessage());
                        ((UPIPayActivity) this.activity).startActivity(intent);
                        ((UPIPayActivity) this.activity).finish();
                        return;
                    }
                } else {

                    // An unsuccessful response shows the cancelled message from resources and
                    // closes the screen instead of opening FinishActivity.
                    ToastUtil.error(((UPIPayActivity) this.activity).getApplicationContext(), ((UPIPayActivity) this.activity).getResources().getString(AppStrings.operation_canceller), Toast.LENGTH_SHORT).show();
                    ((UPIPayActivity) this.activity).finish();
                    return;
                }
                return;
            case 2:
                // Type 2 has no screen and only updates the preferences store.
                EncryptedPrefs encryptedPrefs = (EncryptedPrefs) this.data;
                if (response.isSuccessful()) {
                    // Body code 202 sets formatted to false and copies the returned pairs; any
                    // other code sets it to true and copies nothing. Example: code 202 with values
                    // [(a,1),(b,2)] leaves formatted=false, a=1, b=2.
                    if (((ApiResponse) response.body()).getCode().equals(202)) {
                        encryptedPrefs.putString2("formatted", "false");
                        // A null or empty value list skips the copy, but formatted has already
                        // been set to false.
                        if (!(((ApiResponse) response.body()).getValues() == null || ((ApiResponse) response.body()).getValues().size() <= 0)) {
                            for (int i = 0; i < ((ApiResponse) response.body()).getValues().size(); i++) {
                                // Pairs are written in list order under their server-given names.
                                encryptedPrefs.putString2(((KeyValue) ((ApiResponse) response.body()).getValues().get(i)).getName(), ((KeyValue) ((ApiResponse) response.body()).getValues().get(i)).getValue());
                            }
                        }
                    } else {
                        encryptedPrefs.putString2("formatted", "true");
                        return;
                    }
                } else {
                    // An unsuccessful response leaves every stored value untouched.
                    return;
                }
                return;
            case 3:
                // Edit screen: on success, a returned pair named name or url is saved as NAME_USER
                // or IMAGE_USER when its value is non-empty, and other names are ignored. Example:
                // [(name,A),(url,)] stores NAME_USER=A and keeps the old IMAGE_USER.
                if (response.isSuccessful()) {
                    ToastUtil.success(((EditActivity) this.activity).getApplication(), ((EditActivity) this.activity).getResources().getString(AppStrings.infos_updated_successfully), Toast.LENGTH_LONG).show();
                    for (int i = 0; i < ((ApiResponse) response.body()).getValues().size(); i++) {
                        if (((KeyValue) ((ApiResponse) response.body()).getValues().get(i)).getName().equals("name")) {
                            String name = ((KeyValue) ((ApiResponse) response.body()).getValues().get(i)).getValue();
                            if (name != null && !name.isEmpty()) {
                                ((EncryptedPrefs) this.data).putString2("NAME_USER", name);
                            }
                        }
                        if (((KeyValue) ((ApiResponse) response.body()).getValues().get(i)).getName().equals("url")) {
                            String url = ((KeyValue) ((ApiResponse) response.body()).getValues().get(i)).getValue();
                            if (url != null && !url.isEmpty()) {
                                ((EncryptedPrefs) this.data).putString2("IMAGE_USER", url);
                            }
                        }
                    }
                    ((EditActivity) this.activity).finish();
                } else {
                    // On failure the screen stays open; the dialog is closed after the if on both
                    // paths.
                    ToastUtil.error(((EditActivity) this.activity).getApplication(), ((EditActivity) this.activity).getResources().getString(AppStrings.error_server), Toast.LENGTH_LONG).show();
                }
                ((EditActivity) this.activity).progressDialog.dismiss();
                ((EditActivity) this.activity).progressDialog.cancel();
                return;
            case 4:
                // Login success stores the name passed in as data, not one from the response, then
                // shows the server message and closes the dialog before choosing where to go.
                if (response.isSuccessful()) {
                    ((LoginActivity) this.activity).prefs.putString2("NAME_USER", (String) this.data);
                    ToastUtil.success(((LoginActivity) this.activity).getApplicationContext(), ((ApiResponse) response.body()).getMessage(), Toast.LENGTH_SHORT).show();
                    ((LoginActivity) this.activity).progressDialog.dismiss();
                    // If AppHelpers.isStored returns true for APP_LOGIN_REQUIRED and "TRUE", HomeActivity opens
                    // with the enter/exit animations. LoginActivity finishes either way.
                    if (AppHelpers.isStored(((LoginActivity) this.activity).prefs, "APP_LOGIN_REQUIRED", "TRUE")) {
                        ((LoginActivity) this.activity).startActivity(new Intent((LoginActivity) this.activity, HomeActivity.class));
                        ((LoginActivity) this.activity).overridePendingTransition(AnimResources.enter, AnimResources.exit);
                        ((LoginActivity) this.activity).finish();
                        return;
                    }
                    ((LoginActivity) this.activity).finish();
                    return;

                }
                // Reached only on an unsuccessful response, because the success branch always
                // returns; the login screen stays open.
                ToastUtil.error(((LoginActivity) this.activity).getApplicationContext(), "Operation has been cancelled ! ", Toast.LENGTH_SHORT).show();
                ((LoginActivity) this.activity).progressDialog.dismiss();
                return;
            case 5:
                int defaultCode = NewOrderActivity.defaultCode;
                Log.d("com.belvotec.webseries.ui.activities.NewOrderActivity", "processForPayment: cheeeelasttt checccc  10 ");
                ((NewOrderActivity) this.activity).progressDialog.dismiss();
                // The dialog was dismissed just above, before the status check, so it closes on
                // every response.
                if (response.isSuccessful()) {
                    Log.d("com.belvotec.webseries.ui.activities.NewOrderActivity", "processForPayment: cheeeelasttt checccc  11 ");
                    // Both code paths open FinishActivity. Only 200 sets the flag and says so.
                    if (((ApiResponse) response.body()).getCode() == 200) {
                        Log.d("com.belvotec.webseries.ui.activities.NewOrderActivity", "processForPayment: cheeeelasttt checccc  12 ");
                        Intent intent5 = new Intent(((NewOrderActivity) this.activity).getApplicationContext(), FinishActivity.class);
                        intent5.putExtra("title", ((ApiResponse) response.body()).getMessage());
                        ((NewOrderActivity) this.activity).startActivity(intent5);
                        ((NewOrderActivity) this.activity).finish();
                        ((EncryptedPrefs) this.data).putString2("NEW_SUBSCRIBE_ENABLED", "TRUE");
                        // The success toast is raised after finish(); it uses the application
                        // context, not the finishing activity.
                        ToastUtil.success(((NewOrderActivity) this.activity).getApplicationContext(), "Subscribed Successfully!", Toast.LENGTH_LONG).show();
                    } else {

                        Intent intent6 = new Intent(((NewOrderActivity) this.activity).getApplicationContext(), FinishActivity.class);
                        intent6.putExtra("title", ((ApiResponse) response.body()).getMessage());
                        ((NewOrderActivity) this.activity).startActivity(intent6);
                        ((NewOrderActivity) this.activity).finish();
                    }
                    return;
                } else {
                    // An unsuccessful response shows two error toasts, the second naming the order
                    // key, then closes the order screen.
                    Log.d("com.belvotec.webseries.ui.activities.NewOrderActivity", "processForPayment: cheeeelasttt checccc  13 ");
                    ToastUtil.error(((NewOrderActivity) this.activity).getApplicationContext(), "Something went wrong... Please contact administrator!", Toast.LENGTH_SHORT).show();
                    ToastUtil.error(((NewOrderActivity) this.activity).getApplicationContext(), "Order ID: " + ((NewOrderActivity) this.activity).orderKeyId, Toast.LENGTH_LONG).show();
                    ((NewOrderActivity) this.activity).finish();
                    return;
                }
            case 6:
                // Plans screen: 200 and 201 open FinishActivity as on the pay screen, with only
                // 200 setting the subscription flag; any other body code shows the server message
                // as an error and keeps the screen open.
                if (response.isSuccessful()) {
                    if (((ApiResponse) response.body()).getCode() == 200) {


                        Intent intent8 = new Intent((PlansActivity) this.activity, FinishActivity.class);
                        intent8.putExtra("title", ((ApiResponse) response.body()).getMessage());
                        ((PlansActivity) this.activity).startActivity(intent8);
                        ((PlansActivity) this.activity).finish();
                        ((EncryptedPrefs) this.data).putString2("NEW_SUBSCRIBE_ENABLED", "TRUE");

                    } else if (((ApiResponse) response.body()).getCode() == 201) {
                        Intent intent82 = new Intent((PlansActivity) this.activity, FinishActivity.class);
                        intent82.putExtra("title", ((ApiResponse) response.body()).getMessage());
                        ((PlansActivity) this.activity).startActivity(intent82);
                        ((PlansActivity) this.activity).finish();
                    } else {
                        ToastUtil.error((PlansActivity) this.activity, ((ApiResponse) response.body()).getMessage(), Toast.LENGTH_SHORT).show();

                    }

                } else {
                    // Unsuccessful responses also keep the screen; the dialog is dismissed below
                    // in every case.
                    ToastUtil.error((PlansActivity) this.activity, ((PlansActivity) this.activity).getResources().getString(AppStrings.operation_canceller), Toast.LENGTH_SHORT).show();

                }
                ((PlansActivity) this.activity).progressDialog.dismiss();

                return;
                // StripeActivity, for any type outside 0 to 6: success always opens
                // FinishActivity, with only 200 setting the flag; failure shows the cancelled
                // message and finishes; the dialog is dismissed last on both paths.
                default:                if (response.isSuccessful()) {
                    if (((ApiResponse) response.body()).getCode() == 200) {
                        Intent intent91 = new Intent((StripeActivity) this.activity, FinishActivity.class);
                        intent91.putExtra("title", ((ApiResponse) response.body()).getMessage());
                        ((StripeActivity) this.activity).startActivity(intent91);
                        ((StripeActivity) this.activity).finish();
                        ((EncryptedPrefs) this.data).putString2("NEW_SUBSCRIBE_ENABLED", "TRUE");

                    } else {
                        Intent intent9 = new Intent((StripeActivity) this.activity, FinishActivity.class);
                        intent9.putExtra("title", ((ApiResponse) response.body()).getMessage());
                        ((StripeActivity) this.activity).startActivity(intent9);
                        ((StripeActivity) this.activity).finish();
                    }
                } else {

                    ToastUtil.error((StripeActivity) this.activity, ((StripeActivity) this.activity).getResources().getString(AppStrings.operation_canceller), Toast.LENGTH_SHORT).show();
                    ((StripeActivity) this.activity).finish();
                }
                ((StripeActivity) this.activity).progressDialog.dismiss();

        }
    }


}
