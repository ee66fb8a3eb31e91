/*
 * Clears the error labels of a CardFragment as text arrives and, outside mode 0, toggles save card
 * from the email text. Mode 0 hides inputErrorText once its field is non-empty and does nothing
 * after the change. Other modes hide emailErrorText the same way and set save card in
 * afterTextChanged.
 */
package app.payment.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import utils.DeviceIdProvider;

/*
* A watcher executed on edittext text change.
* */
public final class TextChangeWatcher implements TextWatcher {

    public final int mode;
    public final CardFragment fragment;

    public TextChangeWatcher(CardFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (mode) {
            case 0:
                if (!TextUtils.isEmpty(charSequence) && fragment.inputErrorText.getVisibility() == View.VISIBLE) {
                    fragment.inputErrorText.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                if (!TextUtils.isEmpty(charSequence) && fragment.emailErrorText.getVisibility() == View.VISIBLE) {
                    fragment.emailErrorText.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (mode) {
            case 0:
                return;
            default:
                String emailId = s.toString();
                if (!DeviceIdProvider.isValidEmail(emailId, fragment.emailFormat)) {
                    fragment.disableSaveCard();
                } else {
                    fragment.enableSaveCard();
                }
                // This check runs after the email check and decides the final state whenever the
                // activity is alive and not finishing. A valid email still leaves save card off if
                // isSaveCardDisabled returns true.
                if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                    if (fragment.isSaveCardDisabled()) {
                        fragment.disableSaveCard();
                    } else {
                        fragment.enableSaveCard();
                    }
                }
                break;
        }
    }
}
