package com.belvotec.webseries.ui.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Patterns;

import androidx.appcompat.app.AppCompatActivity;

import com.belvotec.webseries.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.listeners.FieldTextWatcher;
import app.ui.mode.ClickHandler;
import storage.secure.EncryptedPrefs;

/**
 * Contact support: email, name and message, checked as typed (FieldTextWatcher) and sent by
 * ClickHandler 8 (addSupport, then ResponseHandler 14).
 */
public class SupportActivity extends AppCompatActivity {
    public TextInputEditText emailInput;
    public TextInputEditText nameInput;
    public TextInputEditText messageInput;
    public TextInputLayout emailLayout;
    public TextInputLayout nameLayout;
    public TextInputLayout messageLayout;
    public ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
        this.emailInput = (TextInputEditText) findViewById(R.id.support_input_email);
        this.nameInput = (TextInputEditText) findViewById(R.id.support_input_name);
        this.messageInput = (TextInputEditText) findViewById(R.id.support_input_message);
        this.emailLayout = (TextInputLayout) findViewById(R.id.support_input_layout_email);
        this.nameLayout = (TextInputLayout) findViewById(R.id.support_input_layout_name);
        this.messageLayout = (TextInputLayout) findViewById(R.id.support_input_layout_message);
        this.nameInput.setText(new EncryptedPrefs(getApplicationContext()).getString2("NAME_USER"));
        this.emailInput.addTextChangedListener(new FieldTextWatcher(this, this.emailInput));
        this.nameInput.addTextChangedListener(new FieldTextWatcher(this, this.nameInput));
        this.messageInput.addTextChangedListener(new FieldTextWatcher(this, this.messageInput));
        findViewById(R.id.button_support_send).setOnClickListener(new ClickHandler(this, 8));
    }

    public boolean validateEmail() {
        return check(Patterns.EMAIL_ADDRESS.matcher(emailInput.getText().toString().trim()).matches(), emailLayout, emailInput, R.string.error_mail_valide);
    }

    public boolean validateName() {
        return check(nameInput.getText().toString().trim().length() >= 3, nameLayout, nameInput, R.string.error_short_value);
    }

    public boolean validateMessage() {
        return check(messageInput.getText().toString().trim().length() >= 3, messageLayout, messageInput, R.string.error_short_value);
    }

    /** Shows the error and focuses the field when ok is false; clears the error otherwise. */
    private boolean check(boolean ok, TextInputLayout layout, TextInputEditText input, int message) {
        if (ok) {
            layout.setErrorEnabled(false);
        } else {
            layout.setError(getString(message));
            input.requestFocus();
        }
        return ok;
    }
}
