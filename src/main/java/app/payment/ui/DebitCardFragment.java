package app.payment.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.payumoney.sdkui.ui.widgets.FlipImageView;

import payment.BinDetails;

/**
 * The card form for debit cards: the pay button is usable only while the whole form is valid, and
 * the form keeps the BIN lookup's details. DispatchRunnable kind 7 turns the card picture over and
 * refreshes the form.
 */
public class DebitCardFragment extends CardFragment {
    /** The BIN lookup's card details; null while fewer than six digits are typed. */
    public BinDetails binDetails;
    /** The icon shown while the card network is not known; none in this build. */
    public Drawable defaultCardIcon;
    public FlipImageView flipImageView;
    /** Set once the card picture has been turned and the form refreshed. */
    public boolean isReady;

    /** The card form with the card picture on top. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = (LinearLayout) super.onCreateView(inflater, container, savedInstanceState);
        flipImageView = new FlipImageView(getActivity());
        root.addView(flipImageView, 0);
        return root;
    }

    /** Checks every field, without showing errors, and enables the pay button accordingly. */
    public static boolean isFormValid(DebitCardFragment fragment) {
        boolean valid = !fragment.isInvalid();
        fragment.payButton.setEnabled(valid);
        fragment.payButton.setAlpha(valid ? 1f : 150 / 255f);
        return valid;
    }

    public static void updateProceedButton(DebitCardFragment fragment) {
        isFormValid(fragment);
    }

    public static void refreshCard(DebitCardFragment fragment) {
        updateProceedButton(fragment);
    }

    public void resetSaveCardState() {
        binDetails = null;
        enableSaveCard();
    }

    @Override
    public void onEventReceived(BinDetails card, String tag) {
        binDetails = card;
        super.onEventReceived(card, tag);
    }
}
