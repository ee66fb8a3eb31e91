/*
 * Binds the old, new and confirm password inputs with their layouts, and routes clicks on the save
 * area to a ClickHandler built with this activity and the value 6. validateField checks a single
 * input: when the value is too short it sets an error on the matching layout and raises the
 * keyboard, and otherwise it clears the error.
 */
package com.belvotec.webseries.ui.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.mode.ClickHandler;

import app.res.ViewIds;
import app.res.AppLayouts;
import app.res.AppStrings;

public class PasswordActivity extends AppCompatActivity {
    
    public TextInputLayout newPasswordLayout, oldPasswordLayout, confirmPasswordLayout;
    public TextInputEditText newPasswordInput, oldPasswordInput, confirmPasswordInput;
    public ProgressDialog progressDialog;

    //verifying fields
    public final boolean validateField(final TextInputEditText textInputEditText, final TextInputLayout textInputLayout) {
        // The empty test uses trimmed text, but the length test counts the raw text. For example,
        // six spaces fail, "abc" fails, and " abcde" passes at six characters.
        if (textInputEditText.getText().toString().trim().isEmpty() || textInputEditText.getText().length() < 6) {
            textInputLayout.setError(getString(AppStrings.error_short_value));
            // The keyboard is forced visible only when the field actually takes focus.
            if (textInputEditText.requestFocus()) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
            return false;
        }
        // Disabling the error removes any earlier message along with its reserved space.
        textInputLayout.setErrorEnabled(false);
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppLayouts.activity_password);

        newPasswordInput = (TextInputEditText) findViewById(ViewIds.text_input_editor_text_activity_password_new);
        confirmPasswordInput = (TextInputEditText) findViewById(ViewIds.text_input_editor_text_activity_password_confirm);
        oldPasswordInput = (TextInputEditText) findViewById(ViewIds.text_input_editor_text_activity_password_old);

        newPasswordLayout = (TextInputLayout) findViewById(ViewIds.text_input_layout_activity_password_new);
        oldPasswordLayout = (TextInputLayout) findViewById(ViewIds.text_input_layout_activity_password_old);
        confirmPasswordLayout = (TextInputLayout) findViewById(ViewIds.text_input_layout_activity_password_confirm);

        RelativeLayout relativeLayoutEditActivitySave = findViewById(ViewIds.relative_layout_edit_activity_save);
        // The 6 is passed through unchanged; this activity does not use it.
        relativeLayoutEditActivitySave.setOnClickListener(new ClickHandler(this, 6));

    }
}
