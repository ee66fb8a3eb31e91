package app.ui.listeners;

import android.app.ProgressDialog;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import com.belvotec.webseries.R;
import com.belvotec.webseries.ui.activities.LoginActivity;
import com.google.android.material.textfield.TextInputLayout;

import app.api.ApiClient;
import app.api.MovieService;

/**
 * The log-in screen's buttons, by mode: 0 reset the password (code and new password), 1 confirm
 * the OTP, 2 phone log-in, 3 confirm the phone number, 4/5 Google sign-in, 6 check the reset code,
 * 7 "I have a code", 8 forgot password, 9 register, 10 email sign-in, 11 back, 12 to sign-up,
 * 13 email log-in form, 14 confirm the full name.
 */
public final class LoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    public final int mode;

    public LoginClickListener(LoginActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        LoginActivity a = this.activity;
        MovieService service = ApiClient.getClient().create(MovieService.class);
        // The log-in options (phone, Google, email) need the privacy box ticked.
        if ((mode == 2 || mode == 4 || mode == 5 || mode == 13) && !a.privacyCheckBox.isChecked()) {
            a.privacyCheckBox.setError(a.getString(R.string.login_accept_privacy));
            return;
        }
        switch (mode) {
            case 0: {
                String code = text(a.tokenEmailInput);
                String password = text(a.resetPasswordInput);
                if (check(!code.isEmpty(), a.tokenCodeLayout, a.tokenEmailInput, R.string.error_short_value)
                        && check(password.length() >= 6, a.resetPasswordInputLayout, a.resetPasswordInput, R.string.error_short_value)
                        && check(password.equals(text(a.resetPasswordConfirmInput)), a.resetPasswordConfirmLayout, a.resetPasswordConfirmInput, R.string.password_confirm_message)) {
                    // The server answers with the user, as a log-in does.
                    progress();
                    service.resetPassword(code, password).enqueue(new LoginCallback(a, 1));
                }
                return;
            }
            case 1:
                if (text(a.otpInput).length() < 6) {
                    a.otpInput.setError(a.getString(R.string.error_otp_code));
                    a.focusAndShowKeyboard(a.otpInput);
                    return;
                }
                // The phone number is the account, as the Google account is for 4/5; a new
                // account has no name yet, so LoginGoogleCallback asks for it (mode 14).
                progress();
                a.signUp(a.username, a.username, "null", "phone", a.pendingPhoto);
                return;
            case 2:
                a.buttonsLayout.setVisibility(View.GONE);
                a.phoneInputLayout.setVisibility(View.VISIBLE);
                a.focusAndShowKeyboard(a.phoneInput);
                return;
            case 3: {
                String phone = text(a.phoneInput);
                if (!phone.matches("[0-9]{6,15}")) {
                    a.phoneInput.setError(a.getString(R.string.error_phone_number));
                    a.focusAndShowKeyboard(a.phoneInput);
                    return;
                }
                a.username = a.countryCodePicker.getText().toString() + phone;
                a.phoneInputLayout.setVisibility(View.GONE);
                a.otpConfirmLayout.setVisibility(View.VISIBLE);
                a.focusAndShowKeyboard(a.otpInput);
                return;
            }
            case 4:
            case 5:
                a.showGoogleSignIn();
                return;
            case 6: {
                String code = text(a.tokenEmailInput);
                if (check(!code.isEmpty(), a.tokenCodeLayout, a.tokenEmailInput, R.string.error_short_value)) {
                    progress();
                    service.checkResetCode(code).enqueue(new LoginCallback(a, 0));
                }
                return;
            }
            case 7:
                show(a.tokenLayout, "reset");
                return;
            case 8:
                show(a.resetLayout, "forgot");
                return;
            case 9: {
                String name = text(a.registerNameInput);
                String email = text(a.registerEmailInput);
                String password = text(a.registerPasswordInput);
                if (check(name.length() >= 3, a.registerNameLayout, a.registerNameInput, R.string.error_short_value)
                        && check(Patterns.EMAIL_ADDRESS.matcher(email).matches(), a.registerEmailLayout, a.registerEmailInput, R.string.error_mail_valide)
                        && check(password.length() >= 6, a.registerPasswordLayout, a.registerPasswordInput, R.string.error_short_value)
                        && check(password.equals(text(a.registerPasswordConfirmInput)), a.registerPasswordConfirmLayout, a.registerPasswordConfirmInput, R.string.password_confirm_message)) {
                    progress();
                    service.register(name, email, password, "email", "").enqueue(new LoginCallback(a, 2));
                }
                return;
            }
            case 10: {
                String email = text(a.emailInput);
                String password = text(a.passwordInput);
                if (check(Patterns.EMAIL_ADDRESS.matcher(email).matches(), a.emailLayout, a.emailInput, R.string.error_mail_valide)
                        && check(!password.isEmpty(), a.passwordLayout, a.passwordInput, R.string.error_short_value)) {
                    progress();
                    service.login(email, password).enqueue(new LoginCallback(a, 1));
                }
                return;
            }
            case 11:
                // From the register and reset forms back to the email form; from there to the start.
                if ("login".equals(a.currentStep)) {
                    a.emailLoginContainer.setVisibility(View.GONE);
                    a.buttonsLayout.setVisibility(View.VISIBLE);
                    a.currentStep = null;
                } else {
                    show(a.emailLoginContainer, "login");
                }
                return;
            case 12:
                show(a.registerLayout, "register");
                return;
            case 13:
                a.buttonsLayout.setVisibility(View.GONE);
                show(a.emailLoginContainer, "login");
                return;
            default: {
                String name = text(a.nameInput);
                if (name.length() < 3) {
                    a.nameInput.setError(a.getString(R.string.error_short_value));
                    a.focusAndShowKeyboard(a.nameInput);
                    return;
                }
                // The user is stored already; verifyOtp records the name and the device token.
                a.sendOtp(Integer.valueOf(a.prefs.getString2("ID_USER")), a.prefs.getString2("TOKEN_USER"), a.pendingEmail, name);
            }
        }
    }

    private static String text(EditText input) {
        return input.getText().toString().trim();
    }

    /** Shows the error on layout and focuses input when ok is false; clears it otherwise. */
    private boolean check(boolean ok, TextInputLayout layout, EditText input, int message) {
        if (ok) {
            layout.setErrorEnabled(false);
        } else {
            layout.setError(activity.getString(message));
            activity.focusAndShowKeyboard(input);
        }
        return ok;
    }

    /** Shows one of the email forms (log-in, register, forgot, reset code) and hides the others. */
    private void show(View form, String step) {
        LoginActivity a = this.activity;
        for (View f : new View[]{a.emailLoginContainer, a.registerLayout, a.resetLayout, a.tokenLayout}) {
            f.setVisibility(f == form ? View.VISIBLE : View.GONE);
        }
        a.currentStep = step;
    }

    private void progress() {
        activity.progressDialog = ProgressDialog.show(activity, null, activity.getString(R.string.operation_progress), true);
    }
}
