package com.belvotec.webseries;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.belvotec.webseries.ui.activities.HomeActivity;
import com.belvotec.webseries.ui.activities.IntroActivity;
import com.belvotec.webseries.ui.activities.LoginActivity;
import com.belvotec.webseries.ui.activities.PolicyActivity;
import com.belvotec.webseries.ui.activities.RefundActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.media.ApiResponse;
import app.payment.ActivityResponseCallback;
import app.ui.listeners.LoginCallback;
import app.ui.listeners.TaskCompleteListener;
import host.AppHost;
import okhttp3.ResponseBody;
import retrofit2.Response;
import server.StubServer;
import storage.secure.EncryptedPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static host.AppHost.until;
import static org.robolectric.Shadows.shadowOf;

/** The intro, the log-in screen's ways in, the policy pages, device registration. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }


    /** Clicks view, waits until a toast shows and answers its text. */
    static String toastOf(View view) throws Exception {
        int before = ShadowToast.shownToastCount();
        assertTrue(view.performClick());
        until(() -> ShadowToast.shownToastCount() > before);
        return ShadowToast.getTextOfLatestToast();
    }

    static void type(EditText field, String text) {
        field.setText(text);
    }

    static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static LoginActivity login() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        a.privacyCheckBox.setChecked(true);
        return a;
    }

    static EncryptedPrefs prefs(Activity a) {
        return new EncryptedPrefs(a.getApplicationContext());
    }

    @Test
    public void introNextTapAndSkipReachTheNextScreen() throws Exception {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        for (int i = 0; i < 4; i++) click(intro.nextLayout);
        assertEquals(4, intro.viewPager.getCurrentItem());
        assertEquals("DONE", intro.nextDoneText.getText().toString());
        click(intro.nextLayout);
        assertEquals(HomeActivity.class, AppHost.next(5000).getClass());

        // A tap on a page shows the next one; on the last page it leaves the intro.
        intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        tap(intro.viewPager);
        assertEquals(1, intro.viewPager.getCurrentItem());
        intro.viewPager.setCurrentItem(4);
        tap(intro.viewPager);
        assertTrue(intro.isFinishing());
        assertEquals(HomeActivity.class, AppHost.next(5000).getClass());

        // Skip, when the app needs a log-in: the log-in screen.
        intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        intro.prefs.putString2("APP_LOGIN_REQUIRED", "TRUE");
        click(intro.skipLayout);
        assertEquals(LoginActivity.class, AppHost.next(5000).getClass());
    }

    private static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void emailLogIn() throws Exception {
        LoginActivity a = login();
        click(a.emailLoginLayout);
        assertEquals(View.VISIBLE, a.emailLoginContainer.getVisibility());
        type(a.emailInput, "ada@example.com");
        type(a.passwordInput, "harbor123");
        click(a.emailSignInLayout);
        until(a::isFinishing);
        EncryptedPrefs p = prefs(a);
        assertEquals("TRUE", p.getString2("LOGGED"));
        assertEquals("1", p.getString2("ID_USER"));
        assertEquals("tok-ada-7f3k", p.getString2("TOKEN_USER"));
        assertEquals("Ada Sample", p.getString2("NAME_USER"));
    }

    @Test
    public void logInRefusals() throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The options need the privacy box; unticked it dims them.
        click(a.emailLoginLayout);
        assertEquals(a.getString(R.string.login_accept_privacy), a.privacyCheckBox.getError().toString());
        assertEquals(View.GONE, a.emailLoginContainer.getVisibility());
        a.privacyCheckBox.setChecked(true);
        assertEquals(1.0f, a.phoneLoginLayout.getAlpha(), 0);
        assertNull(a.privacyCheckBox.getError());
        a.privacyCheckBox.setChecked(false);
        assertEquals(0.7f, a.googleLoginLayout.getAlpha(), 0);
        a.privacyCheckBox.setChecked(true);

        click(a.emailLoginLayout);
        type(a.emailInput, "ada@example");
        click(a.emailSignInLayout);
        assertEquals(a.getString(R.string.error_mail_valide), a.emailLayout.getError().toString());
        assertNull(a.progressDialog);

        type(a.emailInput, "ada@example.com");
        type(a.passwordInput, "wrong-one");
        assertEquals("Wrong email or password", toastOf(a.emailSignInLayout));
        type(a.emailInput, "cleo@example.com");
        type(a.passwordInput, "locked789");
        assertEquals(a.getString(R.string.account_disabled), toastOf(a.emailSignInLayout));
        assertFalse(a.isFinishing());
        assertEquals("", prefs(a).getString2("LOGGED"));
    }

    /** Answers the stand-in server never gives: an error status (no body), another code, no push token. */
    @Test
    public void logInOddAnswersCloseTheProgress() throws Exception {
        LoginActivity a = login();
        a.progressDialog = ProgressDialog.show(a, null, "");
        new LoginCallback(a, 1).onResponse(null, Response.error(502, ResponseBody.create(null, "")));
        assertFalse(a.progressDialog.isShowing());
        a.progressDialog = ProgressDialog.show(a, null, "");
        new LoginCallback(a, 1).onResponse(null, Response.success(new Gson().fromJson("{code: 403, message: 'Too many tries'}", ApiResponse.class)));
        assertFalse(a.progressDialog.isShowing());
        assertEquals("Too many tries", ShadowToast.getTextOfLatestToast());
        new TaskCompleteListener(new LoginCallback(a, 1), 3).onComplete(Task.forException(new IOException("offline")));
        assertEquals("", a.pendingEmail);
    }

    @Test
    public void loggedInUserGoesStraightHome() throws Exception {
        new EncryptedPrefs(RuntimeEnvironment.getApplication()).putString2("LOGGED", "TRUE");
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(a.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registerWithEmailThenLogIn() throws Exception {
        LoginActivity a = login();
        click(a.emailLoginLayout);
        click(a.toSignUpLayout);
        assertEquals(View.VISIBLE, a.registerLayout.getVisibility());
        type(a.registerNameInput, "Dee New");
        type(a.registerEmailInput, "dee@example.com");
        type(a.registerPasswordInput, "meadow12");
        type(a.registerPasswordConfirmInput, "meadow13");
        click(a.registerButtonLayout);
        assertEquals(a.getString(R.string.password_confirm_message), a.registerPasswordConfirmLayout.getError().toString());
        type(a.registerPasswordInput, "mead");
        click(a.registerButtonLayout);
        assertEquals(a.getString(R.string.error_short_value), a.registerPasswordLayout.getError().toString());
        type(a.registerEmailInput, "ben@example.com");
        type(a.registerPasswordInput, "meadow12");
        type(a.registerPasswordConfirmInput, "meadow12");
        assertEquals("Operation has been cancelled ! ", toastOf(a.registerButtonLayout));

        type(a.registerEmailInput, "dee@example.com");
        click(a.registerButtonLayout);
        until(a::isFinishing);
        assertEquals("Dee New", prefs(a).getString2("NAME_USER"));
        assertEquals("TRUE", prefs(a).getString2("LOGGED"));

        prefs(a).putString2("LOGGED", "FALSE");
        a = login();
        click(a.emailLoginLayout);
        type(a.emailInput, "dee@example.com");
        type(a.passwordInput, "meadow12");
        click(a.emailSignInLayout);
        until(a::isFinishing);
    }

    @Test
    public void forgotPasswordCodeAndNewPassword() throws Exception {
        LoginActivity a = login();
        click(a.emailLoginLayout);
        click(a.resetPasswordText);
        assertEquals(View.VISIBLE, a.resetLayout.getVisibility());
        type(a.resetEmailInput, "nobody");
        click(a.resetNowLayout);
        assertEquals(a.getString(R.string.error_mail_valide), a.resetEmailLayout.getError().toString());
        type(a.resetEmailInput, "nobody@example.com");
        assertEquals("No account uses this email address", toastOf(a.resetNowLayout));

        // The server mails the code; here it goes to its console.
        PrintStream out = System.out;
        ByteArrayOutputStream mail = new ByteArrayOutputStream();
        System.setOut(new PrintStream(mail, true));
        try {
            type(a.resetEmailInput, " ben@example.com ");
            assertEquals("A reset code has been sent to your email address", toastOf(a.resetNowLayout));
        } finally {
            System.setOut(out);
        }
        assertEquals(View.VISIBLE, a.tokenLayout.getVisibility());
        Matcher code = Pattern.compile("reset code is (\\w+)").matcher(mail.toString());
        assertTrue(code.find());

        type(a.tokenEmailInput, "WRONG");
        assertEquals("This code is not valid", toastOf(a.tokenNowLayout));
        type(a.tokenEmailInput, code.group(1));
        click(a.tokenNowLayout);
        until(() -> a.resetPasswordLayout.getVisibility() == View.VISIBLE);
        type(a.resetPasswordInput, "beacon789");
        type(a.resetPasswordConfirmInput, "beacon780");
        click(a.resetPasswordLayout);
        assertEquals(a.getString(R.string.password_confirm_message), a.resetPasswordConfirmLayout.getError().toString());
        type(a.resetPasswordConfirmInput, "beacon789");
        click(a.resetPasswordLayout);
        until(a::isFinishing);
        assertEquals("Ben Example", prefs(a).getString2("NAME_USER"));

        // The old password no longer works, the new one does.
        prefs(a).putString2("LOGGED", "FALSE");
        LoginActivity b = login();
        click(b.emailLoginLayout);
        type(b.emailInput, "ben@example.com");
        type(b.passwordInput, "lantern456");
        assertEquals("Wrong email or password", toastOf(b.emailSignInLayout));
        type(b.passwordInput, "beacon789");
        click(b.emailSignInLayout);
        until(b::isFinishing);
    }

    @Test
    public void phoneLogInWithOtpAndName() throws Exception {
        LoginActivity a = login();
        click(a.phoneLoginLayout);
        assertEquals(View.VISIBLE, a.phoneInputLayout.getVisibility());
        type(a.phoneInput, "55");
        click(a.confirmPhoneLayout);
        assertEquals(a.getString(R.string.error_phone_number), a.phoneInput.getError().toString());
        // the picked country's dialling code goes before the number
        click(a.countryCodePicker);
        android.view.ViewGroup countries = (android.view.ViewGroup) a.countryCodePicker.z.emptyView.getParent();
        type((EditText) countries.getChildAt(0), "norway");
        ((android.widget.ListView) countries.getChildAt(2)).performItemClick(null, 0, 0);
        assertEquals("+47", a.countryCodePicker.getText().toString());
        type(a.phoneInput, "5550100177");
        click(a.confirmPhoneLayout);
        assertEquals("+475550100177", a.username);
        assertEquals(View.VISIBLE, a.otpConfirmLayout.getVisibility());
        type(a.otpInput, "123");
        click(a.confirmTopLayout);
        assertEquals(a.getString(R.string.error_otp_code), a.otpInput.getError().toString());
        type(a.otpInput, "123456");
        click(a.confirmTopLayout);
        // A new phone account has no name yet.
        until(() -> a.nameInputLayout.getVisibility() == View.VISIBLE);
        type(a.nameInput, "Al");
        click(a.confirmNameLayout);
        assertEquals(a.getString(R.string.error_short_value), a.nameInput.getError().toString());
        type(a.nameInput, "Eve Phone");
        click(a.confirmNameLayout);
        until(a::isFinishing);
        assertEquals("Eve Phone", prefs(a).getString2("NAME_USER"));
        assertEquals("phone", prefs(a).getString2("TYPE_USER"));
    }

    @Test
    public void googleSignInGoesHome() throws Exception {
        LoginActivity a = login();
        a.prefs.putString2("APP_LOGIN_REQUIRED", "TRUE");
        click(a.googleLoginLayout);
        Intent signIn = shadowOf(a).getNextStartedActivityForResult().intent;
        assertNotNull(signIn);
        // The sign-in stand-in hands back the account it is given (this one has no photo).
        Intent account = new Intent()
                .putExtra(GoogleSignInAccount.EXTRA_ID, "g-4711")
                .putExtra(GoogleSignInAccount.EXTRA_ID_TOKEN, "id-token-4711")
                .putExtra(GoogleSignInAccount.EXTRA_EMAIL, "fay@example.com")
                .putExtra(GoogleSignInAccount.EXTRA_DISPLAY_NAME, "Fay Google");
        shadowOf(a).receiveResult(signIn, Activity.RESULT_OK, account);
        assertEquals(HomeActivity.class, AppHost.next(10000).getClass());
        assertTrue(a.isFinishing());
        EncryptedPrefs p = prefs(a);
        assertEquals("google", p.getString2("TYPE_USER"));
        assertEquals("Fay Google", p.getString2("NAME_USER"));
        assertEquals("TRUE", p.getString2("LOGGED"));
        // The Firebase user record (database stand-in).
        String[] name = new String[1];
        FirebaseDatabase.getInstance().getReference().child("users").child("g-4711").child("name").addValueEventListener(new ValueEventListener() {
            public void onDataChange(DataSnapshot data) {
                name[0] = data.getValue(String.class);
            }

            public void onCancelled(DatabaseError error) {
            }
        });
        assertEquals("Fay Google", name[0]);

        // A cancelled sign-in leaves the screen as it was.
        p.putString2("LOGGED", "FALSE");
        LoginActivity b = login();
        click(b.googleSignInButton);
        shadowOf(b).receiveResult(shadowOf(b).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, new Intent());
        assertFalse(b.progressDialog.isShowing());
        assertFalse(b.isFinishing());
    }

    /** A Google account without a name is asked for it. */
    @Test
    public void googleAccountWithoutNameIsAskedForIt() throws Exception {
        LoginActivity b = login();
        click(b.googleLoginLayout);
        shadowOf(b).receiveResult(shadowOf(b).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                .putExtra(GoogleSignInAccount.EXTRA_ID, "g-4713").putExtra(GoogleSignInAccount.EXTRA_ID_TOKEN, "id-token-4713")
                .putExtra(GoogleSignInAccount.EXTRA_EMAIL, "hal@example.com").putExtra(GoogleSignInAccount.EXTRA_PHOTO_URL, "http://127.0.0.1:8089/images/hal.png"));
        until(() -> b.nameInputLayout.getVisibility() == View.VISIBLE);
        type(b.nameInput, "Hal Google");
        click(b.confirmNameLayout);
        until(b::isFinishing);
        assertEquals("Hal Google", prefs(b).getString2("NAME_USER"));
    }

    /** An HTTP error on the sign-in's confirm step: a message, the dialog closes, the screen stays. */
    @Test
    public void confirmStepHttpErrorClosesTheDialog() throws Exception {
        LoginActivity a = login();
        a.progressDialog = ProgressDialog.show(a, null, "");
        new ActivityResponseCallback("Fay Google", 4, a).onResponse(null, Response.error(502, ResponseBody.create(null, "")));
        assertFalse(a.progressDialog.isShowing());
        assertEquals("Operation has been cancelled ! ", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void policyAndRefundPages() throws Exception {
        LoginActivity a = login();
        click(a.privacyText);
        Activity policy = AppHost.next(5000);
        assertEquals(PolicyActivity.class, policy.getClass());
        assertTrue(AppHost.texts(policy.getWindow().getDecorView()).contains(policy.getString(R.string.policy_text)));
        // Opened from the payment dialogs of the home, movie, serie and channel screens.
        Activity refund = Robolectric.buildActivity(RefundActivity.class).setup().get();
        assertTrue(AppHost.texts(refund.getWindow().getDecorView()).length() > 20);
    }

    @Test
    public void homeRegistersTheDevice() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        Robolectric.buildActivity(HomeActivity.class).setup();
        until(() -> ShadowLog.getLogsForTag("HomeActivity").stream().anyMatch(l -> l.msg.startsWith("Added : ")));
        String first = ShadowLog.getLogsForTag("HomeActivity").stream().filter(l -> l.msg.startsWith("Added : ")).findFirst().get().msg;
        assertTrue(first, first.contains("registered"));
    }
}
