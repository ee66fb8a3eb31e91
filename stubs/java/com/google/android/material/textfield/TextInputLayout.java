// Stand-in for Material's TextInputLayout: a vertical LinearLayout around its input that shows the
// error text in a red line (a TextView added below the input on the first error).
package com.google.android.material.textfield;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextInputLayout extends LinearLayout {
    private TextView errorView;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Shows the text under the input; null hides the error line. */
    public void setError(CharSequence error) {
        if (error != null && errorView == null) {
            errorView = new TextView(getContext());
            errorView.setTextColor(Color.RED);
            addView(errorView);
        }
        if (errorView != null) {
            errorView.setText(error);
            errorView.setVisibility(error == null ? GONE : VISIBLE);
        }
    }

    /** The error being shown, or null. */
    public CharSequence getError() {
        return errorView == null || errorView.getVisibility() != VISIBLE ? null : errorView.getText();
    }

    /** Disabling clears and hides the error; enabling shows nothing until setError. */
    public void setErrorEnabled(boolean enabled) {
        if (!enabled) setError(null);
    }
}
