// Stand-in for the pay-gateway SDK's card expiry field (MM/YY): an EditText that keeps its previous text.
package com.payumoney.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class ExpiryDate extends EditText {
    /** The text before the last change; the app's watcher compares against it and updates it. */
    public String a = "";

    public ExpiryDate(Context context) {
        super(context);
    }

    public ExpiryDate(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The month of an "MM/YY" entry, or null while it is incomplete. */
    public String getMonth() {
        String text = getText().toString();
        return text.matches("\\d{2}/\\d{2}") ? text.substring(0, 2) : null;
    }

    /** The year of an "MM/YY" entry as 20YY, or null while it is incomplete. */
    public String getYear() {
        String text = getText().toString();
        return text.matches("\\d{2}/\\d{2}") ? "20" + text.substring(3) : null;
    }
}
