package cardform;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import utils.DeviceIdProvider;

import config.ConfigUtils;

import app.payment.ui.AmountFieldHolder;
import app.payment.ui.CardFragment;
import app.payment.ui.DebitCardFragment;
import app.theme.Texts;

/**
 * type selects the host. 1 is a CardFragment, 2 a DebitCardFragment, 3 any host (only the keyboard
 * is hidden), and anything else an AmountFieldHolder. A mismatched host fails the cast.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final Fragment fragment;
    public final int type;

    public EditorActionListener(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        Fragment hostFragment = this.fragment;
        boolean handled = true;
        boolean result = false;
        switch (type) {
            case 1:
                // Actions other than Done are not consumed.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    CardFragment cardFragment = (CardFragment) hostFragment;
                    // The keyboard is hidden before validation, so it closes even when the form is
                    // invalid.
                    ConfigUtils.hideKeyboard(cardFragment.getActivity(), cardFragment.cvvInput.getWindowToken());
                    // A detached or finishing activity skips submission, and false is returned.
                    if (cardFragment.getActivity() != null && !cardFragment.getActivity().isFinishing()) {
                        if (!cardFragment.isInvalid()) {
                            cardFragment.onValid();
                            cardFragment.submit();
                            return handled;
                        }
                        cardFragment.onInvalid();
                    }
                }
                handled = false;
                return handled;
            case 2:
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    DebitCardFragment debitCardFragment = (DebitCardFragment) hostFragment;
                    ConfigUtils.hideKeyboard(debitCardFragment.getActivity(), debitCardFragment.cvvInput.getWindowToken());
                    if (debitCardFragment.getActivity() != null && !debitCardFragment.getActivity().isFinishing()) {
                        if (DebitCardFragment.isFormValid(debitCardFragment)) {
                            // An alpha of 255 makes the pay button fully opaque again.
                            debitCardFragment.payButton.setEnabled(true);
                            debitCardFragment.payButton.getBackground().setAlpha(255);
                            debitCardFragment.submit();
                            return handled;
                        }
                        debitCardFragment.onInvalid();
                    }
                }
                handled = false;
                return handled;
            case 3:
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    ((InputMethodManager) textView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(textView.getWindowToken(), 0);
                    return true;
                }
                return false;
        }
        // Either a hardware Enter or the Done action submits.
        if ((keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
            AmountFieldHolder amountFieldHolder = (AmountFieldHolder) hostFragment;
            // When offline, the action is not consumed and nothing is submitted.
            if (!DeviceIdProvider.isNetworkAvailable(amountFieldHolder.getActivity())) {
                Toast.makeText(amountFieldHolder.getActivity(), Texts.disconnected_from_internet, Toast.LENGTH_SHORT).show();
                return result;
            }
            amountFieldHolder.submitAmount(null, amountFieldHolder.amountInput.getText().toString().trim());
            InputMethodManager inputMethodManager = (InputMethodManager) amountFieldHolder.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            View currentFocus = amountFieldHolder.getActivity().getCurrentFocus();
            // Falls back to a fresh view when nothing has focus, so the token lookup never
            // dereferences null.
            if (currentFocus == null) {
                currentFocus = new View(amountFieldHolder.getActivity());
            }
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        } else {
            handled = false;
        }
        result = handled;
        return result;
    }
}
