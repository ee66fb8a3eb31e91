/*
 * After each edit, runs the SupportActivity validator that matches the edited field: e-mail, name
 * or message, chosen by the view's id. Both constructors store the activity as host and the input
 * as view and set kind to 0, so afterTextChanged takes the first branch unless kind is changed
 * later.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.belvotec.webseries.ui.activities.SupportActivity;

import app.res.ViewIds;
import app.payment.ui.ChannelController;
import payment.resources.PaymentViewIds;

/**
 * Text watcher for {@link SupportActivity} input fields.
 */
public final class FieldTextWatcher implements TextWatcher {

    public final View view;
    public int kind;
    public final Object host;

    public FieldTextWatcher(SupportActivity activity, TextInputEditText input) {
        kind = 0;
        host = activity;
        view = input;
    }


    /**
     * Only afterTextChanged reacts; the before and during callbacks are empty, so validation
     * always sees the finished text.
     */
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public final void afterTextChanged(Editable editable) {
        switch (kind) {
            case 0:
                // A field whose id matches none of the three ids is ignored, and no validator
                // runs.
                if (view.getId() == ViewIds.support_input_email) {
                    ((SupportActivity) host).validateEmail();
                } else if (view.getId() == ViewIds.support_input_name) {
                    ((SupportActivity) host).validateName();
                } else if (view.getId() == ViewIds.support_input_message) {
                    ((SupportActivity) host).validateMessage();
                }
                return;
            default:
                editable.toString();
                ChannelController controller = (ChannelController) host;
                controller.getClass();
                if (view.getId() == PaymentViewIds.etEnterVpa) {
                    throw null;
                }
        }
    }

    public FieldTextWatcher(SupportActivity activity, TextInputEditText input, int kind) {
        this.kind = 0;
        host = activity;
        view = input;
    }
}
