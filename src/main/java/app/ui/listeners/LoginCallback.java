/*
 * Receives the server's login-related replies for the login screen and, by action code, moves that
 * screen to its next step. Each reply carries a code, a message and a list of name/value pairs
 * that the code scans by name. Action 0 keeps an id and token for a password reset. Actions 1 and
 * 2 save a signed-in user into encrypted preferences, ask Firebase for a device token, and then
 * either ask for a name or send a one-time code. Any other action handles a reset request. Every
 * branch, in success and failure, ends by dismissing the activity's progress dialog.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.messaging.FirebaseMessaging;
import com.belvotec.webseries.ui.activities.LoginActivity;

import app.media.ApiResponse;
import app.resources.ToastUtil;
import app.res.AppStrings;
import storage.secure.EncryptedPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LoginCallback implements Callback<ApiResponse> {
    public final LoginActivity activity;
    public final int action;

    public LoginCallback(LoginActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        switch (action) {
            case 0 -> {
                // Retrofit gives a null body for an HTTP error status, so such replies also land
                // in the generic server-error toast below.
                if (response.body() != null) {
                    // Code and message come from the parsed body, not from the HTTP status.
                    int code = response.body().getCode();
                    String msg = response.body().getMessage();

                    if (code == 200) {
                        // Both default to "0", so a reply missing either pair still passes the
                        // non-empty check below. Only an explicitly empty value keeps the reset
                        // fields hidden.
                        String id = "0";
                        String token = "0";
                        // When a name appears more than once, the last pair wins, since each match
                        // overwrites the earlier value.
                        for (int i = 0; i < response.body().getValues().size(); i++) {
                            if (response.body().getValues().get(i).getName().equals("token"))
                                token = response.body().getValues().get(i).getValue();
                            if (response.body().getValues().get(i).getName().equals("id"))
                                id = response.body().getValues().get(i).getValue();
                        }


                        // Stored on the activity before the visibility check, so they are set even
                        // when the reset fields stay hidden.
                        activity.pendingUserId = id;
                        activity.userToken = token;


                        // A known code opens the new-password fields.
                        if (!id.isEmpty() && !token.isEmpty()) {
                            activity.resetPasswordInputLayout.setVisibility(View.VISIBLE);
                            activity.resetPasswordConfirmLayout.setVisibility(View.VISIBLE);
                            activity.resetPasswordLayout.setVisibility(View.VISIBLE);
                        }

                    } else {
                        // Any code other than 200 shows the server's own message as a long toast.
                        Toast.makeText(activity.getApplicationContext(), msg, Toast.LENGTH_LONG).show();
                    }
                } else {
                    // The generic server-error string is used here because there is no body to
                    // read a message from.
                    Toast.makeText(activity.getApplicationContext(), activity.getString(AppStrings.error_server), Toast.LENGTH_SHORT).show();
                }
                activity.progressDialog.dismiss();
            }
            case 1 -> {
                if (response.body()!=null) {
                    int code = response.body().getCode();

                    if (code == 200) {
                        // Defaults mark absent pairs: "x" for text fields and "0" for salt, id and
                        // token. A missing "enabled" pair leaves "x" and so counts as a disabled
                        // account.
                        String enabled = "x";
                        String type = "x";
                        String name = "x";
                        String username = "x";
                        String url = "x";
                        String salt = "0";
                        String id = "0";
                        String token = "0";

                        // Same last-wins scan as above, over eight names; pairs with other names
                        // are ignored.
                        for (int i = 0; i < response.body().getValues().size(); i++) {
                            if (response.body().getValues().get(i).getName().equals("salt"))
                                salt = response.body().getValues().get(i).getValue();
                            if (response.body().getValues().get(i).getName().equals("token"))
                                token = response.body().getValues().get(i).getValue();
                            if (response.body().getValues().get(i).getName().equals("id"))
                                id = response.body().getValues().get(i).getValue();
                            if (response.body().getValues().get(i).getName().equals("name"))
                                name = response.body().getValues().get(i).getValue();
                            if (response.body().getValues().get(i).getName().equals("type"))
                                type = response.body().getValues().get(i).getValue();
                            if (response.body().getValues().get(i).getName().equals("username"))
                                username = response.body().getValues().get(i).getValue();
                            if (response.body().getValues().get(i).getName().equals("url"))
                                url = response.body().getValues().get(i).getValue();
                            if (response.body().getValues().get(i).getName().equals("enabled"))
                                enabled = response.body().getValues().get(i).getValue();

                        }
                        // show message if user has been disabled
                        if (enabled.equals("true")) {
                            // save user data to prefs
                            EncryptedPrefs currentUser = new EncryptedPrefs(activity.getApplicationContext());
                            // All eight keys are written, including the defaults for any pairs the
                            // reply lacked, with LOGGED set to TRUE last.
                            currentUser.putString2("ID_USER", id);
                            currentUser.putString2("SALT_USER", salt);
                            currentUser.putString2("TOKEN_USER", token);
                            currentUser.putString2("NAME_USER", name);
                            currentUser.putString2("TYPE_USER", type);
                            currentUser.putString2("USERN_USER", username);
                            currentUser.putString2("IMAGE_USER", url);
                            currentUser.putString2("LOGGED", "TRUE");


                            // Get device token
                            FirebaseMessaging.getInstance().getToken()
                                    .addOnCompleteListener(new TaskCompleteListener(this, 3));

                            // The Firebase token request above completes asynchronously through
                            // TaskCompleteListener with action 3, so this branch runs without
                            // waiting for it. A name value of the literal string "null" hides the
                            // email form and shows the name field. Otherwise the id is parsed as
                            // an integer, which throws NumberFormatException for a non-numeric id,
                            // and a one-time code is sent to the pending email.
                            if (name.equals("null")) {
                                activity.emailLoginContainer.setVisibility(View.GONE);
                                activity.nameInputLayout.setVisibility(View.VISIBLE);
                            } else {
                                activity.sendOtp(Integer.parseInt(id), token, activity.pendingEmail, name);
                            }

                        } else {
                            // A disabled account saves nothing and requests no device token.
                            ToastUtil.error(activity.getApplicationContext(), activity.getResources().getString(AppStrings.account_disabled), Toast.LENGTH_SHORT).show();

                        }
                        // Dismissed after either outcome of the enabled check, so the name or
                        // one-time-code step starts before the dialog goes away.
                        activity.progressDialog.dismiss();
                    } else {
                        // Any other code, such as a wrong email or password (500): the server's
                        // message says so.
                        ToastUtil.error(activity.getApplicationContext(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                        activity.progressDialog.dismiss();
                    }

                }else {
                    Toast.makeText(activity.getApplicationContext(), activity.getString(AppStrings.error_server), Toast.LENGTH_SHORT).show();
                    activity.progressDialog.dismiss();

                }
            }
            case 2 ->  {

                if (response.body()!=null) {
                    // getCode is logged through toString, so a reply without a code would throw
                    // here before any check.
                    Log.d("gloginres",response.body().getCode().toString());
                    // Codes other than 200 and 500 pass both checks without any message, leaving
                    // only the dialog dismissal.
                    if (response.body().getCode() == 200) {
                        // Differs from action 1 in two ways: it also reads a "subscribed" pair,
                        // which defaults to "FALSE" and is saved as NEW_SUBSCRIBE_ENABLED, and it
                        // uses action 4 for the device-token listener.
                        String subscribed = "FALSE";
                        String enabled = "x";
                        String name = "x";
                        String type = "x";
                        String username = "x";
                        String url = "x";
                        String salt = "0";
                        String id = "0";
                        String token = "0";

                        // Nine names are scanned here; a later duplicate overwrites an earlier
                        // one.
                        for (int i = 0; i < response.body().getValues().size(); i++) {
                            if (response.body().getValues().get(i).getName().equals("salt"))
                                salt = response.body().getValues().get(i).getValue();
                            if (response.body().getValues().get(i).getName().equals("token"))
                                token = response.body().getValues().get(i).getValue();
                            if (response.body().getValues().get(i).getName().equals("id"))
                                id = response.body().getValues().get(i).getValue();
                            if (response.body().getValues().get(i).getName().equals("name"))
                                name = response.body().getValues().get(i).getValue();
                            if (response.body().getValues().get(i).getName().equals("type"))
                                type = response.body().getValues().get(i).getValue();
                            if (response.body().getValues().get(i).getName().equals("username"))
                                username = response.body().getValues().get(i).getValue();
                            if (response.body().getValues().get(i).getName().equals("url"))
                                url = response.body().getValues().get(i).getValue();
                            if (response.body().getValues().get(i).getName().equals("enabled"))
                                enabled = response.body().getValues().get(i).getValue();
                            if (response.body().getValues().get(i).getName().equals("subscribed"))
                                subscribed = response.body().getValues().get(i).getValue();
                        }
                        // show message if user has been disabled
                        if (enabled.equals("true")) {
                            // save user data to prefs
                            EncryptedPrefs currentUser = new EncryptedPrefs(activity.getApplicationContext());
                            // Written in the same order as in action 1, with NEW_SUBSCRIBE_ENABLED
                            // added just before LOGGED.
                            currentUser.putString2("ID_USER", id);
                            currentUser.putString2("SALT_USER", salt);
                            currentUser.putString2("TOKEN_USER", token);
                            currentUser.putString2("NAME_USER", name);
                            currentUser.putString2("TYPE_USER", type);
                            currentUser.putString2("USERN_USER", username);
                            currentUser.putString2("IMAGE_USER", url);
                            currentUser.putString2("NEW_SUBSCRIBE_ENABLED", subscribed);
                            currentUser.putString2("LOGGED", "TRUE");


                            // Get device token
                            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new TaskCompleteListener(this, 4));

                            // Same split as in action 1: a literal "null" name asks for a name,
                            // and any other name sends the one-time code with the parsed id.
                            if (name.equals("null")) {
                                activity.emailLoginContainer.setVisibility(View.GONE);
                                activity.nameInputLayout.setVisibility(View.VISIBLE);
                            } else {
                                activity.sendOtp(Integer.parseInt(id), token, activity.pendingEmail, name);
                            }

                        } else {
                            ToastUtil.error(activity.getApplicationContext(), activity.getResources().getString(AppStrings.account_disabled), Toast.LENGTH_SHORT).show();

                        }
                    }

                    // A separate if, not an else: a 200 reply has already been handled above, and
                    // only 500 gets the cancel message.
                    if (response.body().getCode() == 500) {
                        ToastUtil.error(activity.getApplicationContext(), "Operation has been cancelled ! ", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // A missing body, which includes any HTTP error status, gives the same cancel
                    // message as a 500 code.
                    ToastUtil.error(activity.getApplicationContext(), "Operation has been cancelled ! ", Toast.LENGTH_SHORT).show();

                }
                activity.progressDialog.dismiss();
            }
            default -> {
                if (response.body()!=null) {
                    int code = response.body().getCode();
                    String msg = response.body().getMessage();
                    // On success the reset form gives way to the token entry form, and the
                    // server's message is shown as a success toast.
                    if (code == 200) {

                        ToastUtil.success(activity.getApplicationContext(), msg, Toast.LENGTH_LONG).show();
                        // currentStep changes only on this success path, so a failed reset request
                        // leaves the activity at its previous step.
                        activity.tokenLayout.setVisibility(View.VISIBLE);
                        activity.resetLayout.setVisibility(View.GONE);
                        // "reset" is set together with the switch from resetLayout to
                        // tokenLayout.
                        activity.currentStep = "reset";
                    } else {
                        ToastUtil.error(activity.getApplicationContext(), msg, Toast.LENGTH_LONG).show();
                    }

                } else {
                    Toast.makeText(activity.getApplicationContext(), activity.getString(AppStrings.error_server), Toast.LENGTH_SHORT).show();

                }
                activity.progressDialog.dismiss();
            }
        }

    }

    @Override
    public final void onFailure(Call<ApiResponse> call, Throwable t) {
        // Actions 0 and 1, and any unlisted action, show the exception's own message; action 2
        // shows a fixed cancel text instead.
        switch (action) {
            case 0 -> {
                Toast.makeText(activity.getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();

                activity.progressDialog.dismiss();
            }
        case 1 ->{
            Toast.makeText(activity.getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
            activity.progressDialog.dismiss();
        }
        case 2 -> {
            ToastUtil.error(activity.getApplicationContext(), "Operation has been cancelled ! ", Toast.LENGTH_SHORT).show();
            activity.progressDialog.dismiss();
        }
        default ->{
            Toast.makeText(activity.getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
            activity.progressDialog.dismiss();
        }

        }
    }

}
