/*
 * Handles the server reply to a Google sign-in request started from LoginActivity. A 200 reply is
 * scanned for user fields. If the account is enabled, the fields are saved to EncryptedPrefs, an
 * FCM token fetch starts, and the user goes to the name form or to OTP sending. A 500 reply shows
 * its message on the e-mail field, and a null body shows a cancellation toast. A network failure
 * falls back to activity.signUp with the stored credentials. Each path ends by dismissing the
 * progress dialog when one exists.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.messaging.FirebaseMessaging;
import com.belvotec.webseries.ui.activities.LoginActivity;

import app.res.AppStrings;
import app.media.ApiResponse;
import app.resources.ToastUtil;
import storage.secure.EncryptedPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LoginGoogleCallback implements Callback {

    public final LoginActivity activity;
    /**
     * email and password are read only in onFailure, where they are passed on to signUp.
     */
    public final String email;
    public final String password;

    public LoginGoogleCallback(LoginActivity activity, String email, String password) {
        this.activity = activity;
        this.email = email;
        this.password = password;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Log.d("LoginActivity", "onResponse: googlesignup _" + (response.body() != null ? ((ApiResponse) response.body()).getCode() : null));
        if (response.body() != null) {
            if (((ApiResponse) response.body()).getCode() == 200) {
                // These defaults stay when the reply lacks a field: "0" for id, salt and token,
                // "x" for the text fields, and "FALSE" for subscribed. A missing "enabled" leaves
                // "x", which is treated as a disabled account.
                String id = "0";
                String salt = "0";
                String token = "0";
                String name = "x";
                String type = "x";
                String username = "x";
                String imageUrl = "x";
                String enabled = "x";
                String subscribe = "FALSE";
                int count = 0;
                // Each entry's name is compared with the nine known keys, and unknown names are
                // skipped. When a name repeats, the later value overwrites the earlier one; for
                // example, values [id=7, name=Ann, id=9] give id "9".
                while (count < ((ApiResponse) response.body()).getValues().size()) {
                    if (((ApiResponse) response.body()).getValues().get(count).getName().equals("salt")) {
                        salt = ((ApiResponse) response.body()).getValues().get(count).getValue();
                    }
                    if (((ApiResponse) response.body()).getValues().get(count).getName().equals("token")) {
                        token = ((ApiResponse) response.body()).getValues().get(count).getValue();
                    }
                    if (((ApiResponse) response.body()).getValues().get(count).getName().equals("id")) {
                        id = ((ApiResponse) response.body()).getValues().get(count).getValue();
                    }
                    if (((ApiResponse) response.body()).getValues().get(count).getName().equals("name")) {
                        name = ((ApiResponse) response.body()).getValues().get(count).getValue();
                    }
                    if (((ApiResponse) response.body()).getValues().get(count).getName().equals("type")) {
                        type = ((ApiResponse) response.body()).getValues().get(count).getValue();
                    }
                    if (((ApiResponse) response.body()).getValues().get(count).getName().equals("username")) {
                        username = ((ApiResponse) response.body()).getValues().get(count).getValue();
                    }
                    if (((ApiResponse) response.body()).getValues().get(count).getName().equals("url")) {
                        imageUrl = ((ApiResponse) response.body()).getValues().get(count).getValue();
                    }
                    if (((ApiResponse) response.body()).getValues().get(count).getName().equals("enabled")) {
                        enabled = ((ApiResponse) response.body()).getValues().get(count).getValue();
                    }
                    if (((ApiResponse) response.body()).getValues().get(count).getName().equals("subscribed")) {
                        subscribe = ((ApiResponse) response.body()).getValues().get(count).getValue();
                    }
                    count++;
                }
                // Only the exact lowercase string "true" counts as enabled. "TRUE" or "1" fall
                // through to the account-disabled toast, and nothing is saved.
                if (enabled.equals("true")) {
                    EncryptedPrefs prefs = new EncryptedPrefs(activity.getApplicationContext());
                    prefs.putString2("ID_USER", id);
                    prefs.putString2("SALT_USER", salt);
                    prefs.putString2("TOKEN_USER", token);
                    prefs.putString2("NAME_USER", name);
                    prefs.putString2("TYPE_USER", type);
                    prefs.putString2("USERN_USER", username);
                    prefs.putString2("IMAGE_USER", imageUrl);
                    prefs.putString2("LOGGED", "TRUE");
                    prefs.putString2("NEW_SUBSCRIBE_ENABLED", subscribe);
                    // The token fetch is asynchronous. Its result goes to TaskCompleteListener
                    // with kind 5, and the code below runs without waiting for it.
                    FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new TaskCompleteListener(LoginGoogleCallback.this, 5));
                    // A name equal to the text "null" hides the OTP layout and shows the name
                    // input instead of sending an OTP.
                    if (name.equals("null")) {
                        activity.otpConfirmLayout.setVisibility(View.GONE);
                        activity.nameInputLayout.setVisibility(View.VISIBLE);
                    } else {
                        // id must parse as an int. The default "0" gives user id 0, and a
                        // non-numeric id throws NumberFormatException.
                        activity.sendOtp(Integer.parseInt(id), token, activity.pendingEmail, name);
                    }
                } else {
                    ToastUtil.makeText(activity.getApplicationContext(), activity.getResources().getString(AppStrings.account_disabled), Toast.LENGTH_SHORT).show();
                }
            }
            // This check is separate from the 200 branch, so a reply with any other code only
            // dismisses the progress dialog. A null message throws NullPointerException in the log
            // call.
            if (((ApiResponse) response.body()).getCode() == 500) {
                Log.d("signupmessage ", ((ApiResponse) response.body()).getMessage().toString());
                ToastUtil.makeText(activity.getApplicationContext(), ((ApiResponse) response.body()).getMessage(), Toast.LENGTH_SHORT).show();
                activity.registerEmailLayout.setError(((ApiResponse) response.body()).getMessage());
                activity.focusAndShowKeyboard(activity.registerEmailInput);
            }
        } else {
            ToastUtil.makeText(activity.getApplicationContext(), "Operation has been cancelled ! ", Toast.LENGTH_SHORT).show();
        }
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        Log.d("LoginActivity", "onResponse: googlesignup fail" + t.getMessage());
        activity.signUp(activity.username, email, password, "google", activity.imageUrl);
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
    }

}
