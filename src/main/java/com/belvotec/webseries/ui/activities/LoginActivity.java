/*
 * Runs the login screen. It offers Google sign-in and several email and phone forms, whose clicks
 * go to listener objects that receive this activity and a numeric code and work through its public
 * fields. onCreate sends an already logged-in user straight to the home screen. Otherwise it binds
 * every view, attaches the listeners and builds the Google sign-in clients. showGoogleSignIn opens
 * a progress dialog and starts the Google account picker. onActivityResult turns the chosen
 * account into a Firebase credential and also registers it with the app's server through signUp.
 * sendOtp posts a one-time code for checking, and the response callbacks continue each flow.
 */
package com.belvotec.webseries.ui.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import utils.AppHelpers;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.database.FirebaseDatabase;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import app.res.AnimResources;
import app.res.AppLayouts;
import app.res.AppStrings;
import app.res.ViewIds;

import storage.secure.EncryptedPrefs;

import app.api.ApiClient;
import app.api.MovieService;

import app.payment.ActivityResponseCallback;

import app.ui.listeners.LoginClickListener;
import app.ui.listeners.PolicyAndResetClickListener;
import app.ui.listeners.CheckedChangeListener;
import app.ui.listeners.LoginTaskListener;
import app.ui.listeners.LoginGoogleCallback;

public class LoginActivity extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener {
    public static final int DEFAULT_STATE = 0;
    /**
     * Request code that links the startActivityForResult call in showGoogleSignIn to the branch in
     * onActivityResult. Results with any other code are passed to super only.
     */
    private static final int RC_SIGN_IN = 9001;
    /**
     * These string fields start empty rather than null, while pendingDisplayName and pendingUserId
     * start null, so code that reads them must handle both cases.
     */
    public final String emptyValue = "";
    public String pendingPhoto = "";
    public String pendingEmail = "";
    public String pendingCode = "";
    public String pendingDisplayName;
    /**
     * Shared by both Google clients built in onCreate, so they ask for the same ID token and
     * email.
     */
    public GoogleSignInOptions gso;
    public FirebaseAuth mAuth;
    public FirebaseDatabase mRef;
    public GoogleSignInClient mGoogleSignInClient;
    public GoogleApiClient mGoogleApiClient;
    public RelativeLayout googleLoginLayout;
    public RelativeLayout resetPasswordLayout;
    public RelativeLayout phoneLoginLayout;
    public RelativeLayout tokenNowLayout;
    public RelativeLayout confirmTopLayout;
    public RelativeLayout confirmNameLayout;
    public RelativeLayout emailSignInLayout;
    public RelativeLayout toSignUpLayout;
    public RelativeLayout backLayout;
    public RelativeLayout confirmPhoneLayout;
    public RelativeLayout emailLoginLayout;
    public RelativeLayout registerButtonLayout;
    public RelativeLayout resetNowLayout;
    public SignInButton googleSignInButton;
    public EditText nameInput;
    public EditText phoneInput;
    public EditText otpInput;
    public TextView hasCodeText;
    public TextView resetPasswordText;
    public TextView privacyText;
    public CheckBox privacyCheckBox;
    public CountryCodePicker countryCodePicker;
    public TextInputEditText emailInput;
    public TextInputEditText passwordInput;
    public TextInputEditText registerEmailInput;
    public TextInputEditText registerNameInput;
    public TextInputEditText registerPasswordInput;
    public TextInputEditText registerPasswordConfirmInput;
    public TextInputEditText resetEmailInput;
    public TextInputEditText tokenEmailInput;
    public TextInputEditText resetPasswordConfirmInput;
    public TextInputEditText resetPasswordInput;
    public TextInputLayout passwordLayout;
    public TextInputLayout emailLayout;
    public TextInputLayout registerPasswordLayout;
    public TextInputLayout registerPasswordConfirmLayout;
    public TextInputLayout registerNameLayout;
    public TextInputLayout registerEmailLayout;
    public TextInputLayout resetEmailLayout;
    public TextInputLayout tokenCodeLayout;
    public TextInputLayout resetPasswordInputLayout;
    public TextInputLayout resetPasswordConfirmLayout;
    public LinearLayout buttonsLayout;
    public LinearLayout otpConfirmLayout;
    public LinearLayout phoneInputLayout;
    public LinearLayout nameInputLayout;
    public LinearLayout emailLoginContainer;
    public LinearLayout registerLayout;
    public LinearLayout resetLayout;
    public LinearLayout tokenLayout;
    /**
     * One dialog reference shared by showGoogleSignIn and sendOtp. Each call replaces it, so only
     * the most recent dialog can be dismissed through this field.
     */
    public ProgressDialog progressDialog;
    /**
     * Set by signUp just before the server registration is sent.
     */
    public String username;
    public String imageUrl;
    public String pendingUserId = null;
    public EncryptedPrefs prefs;
    /** The reset token the server gives for a valid reset code (LoginCallback 0). */
    public String userToken;
    /** The form on show: "login", "register", "forgot" or "reset"; null on the start buttons. */
    public String currentStep;
    private static final String TAG = "LoginActivity";


    /**
     * The soft input mode is changed only when the view actually takes focus. The mode stays set
     * on the window after this call.
     */
    public final void focusAndShowKeyboard(View focusTarget) {
        if (focusTarget.requestFocus()) {
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the Google sign-in result is handled here.
        if (requestCode == RC_SIGN_IN) {
            Auth.GoogleSignInApi.getSignInResultFromIntent(data);

            Log.d(TAG, "onActivityResult: checkGoogleSignIn data.getData(): " + data.getData() + "\nData: " + data + "\nresultCode: " + resultCode);

            // The account is read from this Task. getResult below throws ApiException when the
            // sign-in did not complete.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);

            Log.d(TAG, "handleSignInResult: wwwewe ");
            try {
                GoogleSignInAccount acct = task.getResult(ApiException.class);
                // Only the ID token requested through gso is passed. The access token argument is
                // null.
                AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);
                // The Firebase sign-in completes asynchronously in LoginTaskListener with code 1.
                // The server registration below starts at once, so the two run with no fixed order
                // between them.
                mAuth.signInWithCredential(credential).addOnCompleteListener(new LoginTaskListener(this, 1));
                // The account id is sent as the password below, so it is left out of the log.
                Log.d(TAG, "handleSignInResult: checkGoogleSignIn "
                        + "Name: " + acct.getDisplayName() + "\n" + acct.getAccount() + "\n" + acct.getEmail() + "\n" + acct.getPhotoUrl() + "\n" + acct.getFamilyName() + "\n" + acct.getGivenName());

                // Falls back to a fixed default picture when the Google account has no photo, so
                // signUp never receives a null image.
                String acctPhotoUrl = acct.getPhotoUrl() != null
                        ? acct.getPhotoUrl().toString()
                        : "https://lh3.googleusercontent.com/-XdUIqdMkCWA/AAAAAAAAAAI/AAAAAAAAAAA/4252rscbv5M/photo.jpg";
                // The Google account id is used as both username and password, and the type is
                // "google". For example, an id of "123" becomes register(name, "123", "123",
                // "google", photo).
                this.signUp(acct.getId().toString(), acct.getId(), acct.getDisplayName(), "google", acctPhotoUrl);
                // Signs the Google account out of the auto-managed client right after its data has
                // been read, so the next showGoogleSignIn starts with no account selected.
                Auth.GoogleSignInApi.signOut(this.mGoogleApiClient);
            } catch (ApiException e) {
                Log.w(TAG, "signInResult:failed code=" + e.getStatusCode() + " \\\\ " + e.getStatus() + " \\\\ " + e.getStatus() + " \\\\ " + e.getStatusMessage() + " \\\\ " + e.getLocalizedMessage());
                // Closes the dialog opened by showGoogleSignIn, then stops. On success this method
                // leaves the dialog open.
                progressDialog.dismiss();
                return;
            }

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppLayouts.activity_login);
        this.prefs = new EncryptedPrefs(getApplicationContext());
        // A stored LOGGED value of "TRUE" sends the user to home. The early return happens before
        // any view is bound or any Google client is built.
        boolean isLogged = AppHelpers.isStored(this.prefs, "LOGGED", "TRUE");
        if (isLogged) {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
            return;
        }

        this.nameInput = (EditText) this.findViewById(ViewIds.edit_text_name_login_acitivty);
        this.phoneInput = (EditText) this.findViewById(ViewIds.edit_text_phone_number_login_acitivty);
        this.otpInput = (EditText) this.findViewById(ViewIds.otp_edit_text_login_activity);
        this.confirmTopLayout = (RelativeLayout) this.findViewById(ViewIds.relative_layout_confirm_top_login_activity);
        this.googleLoginLayout = (RelativeLayout) this.findViewById(ViewIds.relative_layout_google_login);
        this.googleSignInButton = (SignInButton) this.findViewById(ViewIds.sign_in_button_google);
        this.phoneLoginLayout = (RelativeLayout) this.findViewById(ViewIds.relative_layout_phone_login);
        this.confirmPhoneLayout = (RelativeLayout) this.findViewById(ViewIds.relative_layout_confirm_phone_number);
        this.buttonsLayout = (LinearLayout) this.findViewById(ViewIds.linear_layout_buttons_login_activity);
        this.otpConfirmLayout = (LinearLayout) this.findViewById(ViewIds.linear_layout_otp_confirm_login_activity);
        this.phoneInputLayout = (LinearLayout) this.findViewById(ViewIds.linear_layout_phone_input_login_activity);
        this.nameInputLayout = (LinearLayout) this.findViewById(ViewIds.linear_layout_name_input_login_activity);
        this.confirmNameLayout = (RelativeLayout) this.findViewById(ViewIds.relative_layout_confirm_full_name);
        this.emailSignInLayout = (RelativeLayout) this.findViewById(ViewIds.relative_layout_email_login_signin);
        this.countryCodePicker = (CountryCodePicker) this.findViewById(ViewIds.CountryCodePicker);
        this.emailInput = (TextInputEditText) this.findViewById(ViewIds.text_input_editor_text_activity_login_email);
        this.passwordInput = (TextInputEditText) this.findViewById(ViewIds.text_input_editor_text_activity_login_password);
        this.registerEmailInput = (TextInputEditText) this.findViewById(ViewIds.text_input_editor_text_activity_login_register_email);
        this.registerNameInput = (TextInputEditText) this.findViewById(ViewIds.text_input_editor_text_activity_login_register_name);
        this.registerPasswordInput = (TextInputEditText) this.findViewById(ViewIds.text_input_editor_text_activity_login_register_password);
        this.registerPasswordConfirmInput = (TextInputEditText) this.findViewById(ViewIds.text_input_editor_text_activity_login_register_password_confirm);
        this.resetEmailInput = (TextInputEditText) this.findViewById(ViewIds.text_input_editor_text_activity_login_reset_email);
        this.tokenEmailInput = (TextInputEditText) this.findViewById(ViewIds.text_input_editor_text_activity_login_token_email);
        this.resetPasswordConfirmInput = (TextInputEditText) this.findViewById(ViewIds.text_input_editor_text_activity_login_reset_password_confirm);
        this.resetPasswordInput = (TextInputEditText) this.findViewById(ViewIds.text_input_editor_text_activity_login_reset_password);
        this.emailLayout = (TextInputLayout) this.findViewById(ViewIds.text_input_layout_activity_login_email);
        this.passwordLayout = (TextInputLayout) this.findViewById(ViewIds.text_input_layout_activity_login_password);
        this.registerPasswordLayout = (TextInputLayout) this.findViewById(ViewIds.text_input_layout_activity_login_register_password);
        this.registerPasswordConfirmLayout = (TextInputLayout) this.findViewById(ViewIds.text_input_layout_activity_login_register_password_confirm);
        this.registerNameLayout = (TextInputLayout) this.findViewById(ViewIds.text_input_layout_activity_login_register_name);
        this.registerEmailLayout = (TextInputLayout) this.findViewById(ViewIds.text_input_layout_activity_login_register_email);
        this.resetEmailLayout = (TextInputLayout) this.findViewById(ViewIds.text_input_layout_activity_login_reset_email);
        this.tokenCodeLayout = (TextInputLayout) this.findViewById(ViewIds.text_input_layout_activity_login_token_code);
        this.resetPasswordInputLayout = (TextInputLayout) this.findViewById(ViewIds.text_input_layout_activity_login_reset_password);
        this.resetPasswordConfirmLayout = (TextInputLayout) this.findViewById(ViewIds.text_input_layout_activity_login_reset_password_confirm);
        this.backLayout = (RelativeLayout) this.findViewById(ViewIds.relative_layout_email_login_back);
        this.emailLoginLayout = (RelativeLayout) this.findViewById(ViewIds.relative_layout_email_login);
        this.emailLoginContainer = (LinearLayout) this.findViewById(ViewIds.linear_layout_email_login_activity);
        this.toSignUpLayout = (RelativeLayout) this.findViewById(ViewIds.relative_layout_email_login_to_signup);
        this.registerLayout = (LinearLayout) this.findViewById(ViewIds.linear_layout_register_login_activity);
        this.registerButtonLayout = (RelativeLayout) this.findViewById(ViewIds.relative_layout_email_login_register);
        this.registerButtonLayout = (RelativeLayout) this.findViewById(ViewIds.relative_layout_email_login_register);
        this.resetLayout = (LinearLayout) this.findViewById(ViewIds.linear_layout_reset_login_activity);
        this.resetNowLayout = (RelativeLayout) this.findViewById(ViewIds.relative_layout_email_login_reset_now);
        this.resetPasswordText = (TextView) this.findViewById(ViewIds.text_view_activity_login_reset_password);
        this.tokenLayout = (LinearLayout) this.findViewById(ViewIds.linear_layout_token_login_activity);
        this.tokenNowLayout = (RelativeLayout) this.findViewById(ViewIds.relative_layout_email_login_token_now);
        this.hasCodeText = (TextView) this.findViewById(ViewIds.text_view_activity_login_reset_has_code);
        this.resetPasswordLayout = (RelativeLayout) this.findViewById(ViewIds.relative_layout_email_login_reset_password);
        this.privacyText = (TextView) this.findViewById(ViewIds.text_view_login_activity_privacy);
        this.privacyCheckBox = (CheckBox) this.findViewById(ViewIds.check_box_login_activity_privacy);
        // Each listener gets this activity and an integer that selects the action to run. The same
        // listener class handles several controls through different codes.
        this.privacyText.setOnClickListener(new PolicyAndResetClickListener(this, 0));
        this.privacyCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(this, 0));
        this.resetPasswordLayout.setOnClickListener(new LoginClickListener(this, 0));
        this.tokenNowLayout.setOnClickListener(new LoginClickListener(this,6));
        this.hasCodeText.setOnClickListener(new LoginClickListener(this,7));
        this.resetNowLayout.setOnClickListener(new PolicyAndResetClickListener(this,1));
        this.resetPasswordText.setOnClickListener(new LoginClickListener(this,8));
        this.registerButtonLayout.setOnClickListener(new LoginClickListener(this,9));
        this.emailSignInLayout.setOnClickListener(new LoginClickListener(this,10));
        this.backLayout.setOnClickListener(new LoginClickListener(this,11));
        this.toSignUpLayout.setOnClickListener(new LoginClickListener(this,12));
        this.emailLoginLayout.setOnClickListener(new LoginClickListener(this,13));
        this.confirmNameLayout.setOnClickListener(new LoginClickListener(this,14));
        this.confirmTopLayout.setOnClickListener(new LoginClickListener(this,1));

        this.phoneLoginLayout.setOnClickListener(new LoginClickListener(this,2));

        this.confirmPhoneLayout.setOnClickListener(new LoginClickListener(this,3));

        this.googleLoginLayout.setOnClickListener(new LoginClickListener(this,4));
        this.googleSignInButton.setOnClickListener(new LoginClickListener(this,5));
        // These are assigned after the listeners are attached. Clicks can only be handled once
        // onCreate returns, so the listeners always see them set.
        mAuth = FirebaseAuth.getInstance();
        mRef = FirebaseDatabase.getInstance();
        // The ID token is requested for the web client id so that onActivityResult can build a
        // Firebase credential from it. requestEmail makes the email available on the returned
        // account.
        this.gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(this.getString(AppStrings.default_web_client_id)).requestEmail().build();
        this.mGoogleSignInClient = GoogleSignIn.getClient(this, this.gso);
        // enableAutoManage ties this client's connection to the activity lifecycle. Connection
        // failures go to onConnectionFailed, because this activity is passed as the listener.
        this.mGoogleApiClient = new GoogleApiClient.Builder(this).enableAutoManage(this, this).addApi(Auth.GOOGLE_SIGN_IN_API, this.gso).build();
    }

    public final void showGoogleSignIn() {
        // The dialog is indeterminate and stays up until code handling the sign-in result
        // dismisses it.
        progressDialog = ProgressDialog.show(this, null, getResources().getString(AppStrings.operation_progress), true);
        Intent signInIntent = this.mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        Log.d(TAG, "onConnectionFailed:" + connectionResult);
    }

    /**
     * Stores username and image on the activity, then sends the registration asynchronously.
     * register takes name first, then username, password, type and image, which is a different
     * order from this method's parameters. LoginGoogleCallback receives the password and name for
     * use when the server answers.
     */
    public final void signUp(String username, String password, String name, String type, String image) {
        this.username = username;
        this.imageUrl = image;
        Log.d(TAG, "signUp: params :- username" + username + "\nname :-" + name + "type" + type + "\nimage" + image);

        ApiClient.getClient().create(MovieService.class).register(name, username, password, type, image).enqueue(new LoginGoogleCallback(this, password, name));
    }

    /**
     * Opens the progress dialog and sends the OTP check asynchronously. src goes both into the
     * request and into ActivityResponseCallback with code 4, and closing the dialog is left to
     * that callback's path.
     */
    public final void sendOtp(Integer user_id, String token, String otp, String src) {
        progressDialog = ProgressDialog.show(this, null, getResources().getString(AppStrings.operation_progress), true);
        ApiClient.getClient().create(MovieService.class).verifyOtp(user_id, token, otp, src).enqueue(new ActivityResponseCallback(src, 4, this));

    }

    @Override
    public final void onPause() {
        super.onPause();

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button behaves like Back and uses the same reverse slide animation.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
            overridePendingTransition(AnimResources.slide_down_reverse, AnimResources.slide_up_reverse);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // The transition is overridden after super.onBackPressed, so it applies to the transition
        // that the back press starts.
        this.overridePendingTransition(AnimResources.slide_down_reverse, AnimResources.slide_up_reverse);
    }
}
