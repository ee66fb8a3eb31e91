/*
 * Image loader listener that wraps each delivered bitmap in a BitmapDrawable, built with the
 * fragment's activity resources, and shows it as the card icon. Mode 0 goes through setCardIcon,
 * while any other mode sets the drawable straight on cardIconView. onBitmapReady and
 * onBitmapLoaded act identically.
 */
package app.payment.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import imaging.Listener;

/***
 * Callback receiving the result of the image loader
 */
public final class BitmapCallback implements Listener {

    public final int mode;
    public final CardFragment fragment;

    public BitmapCallback(CardFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        BitmapDrawable drawable;
        switch (mode) {
            case 0:
                // The drawable is made only while the activity exists, the fragment is added and
                // the activity is not finishing. A load that completes after the screen has gone
                // therefore changes nothing.
                if (fragment.getActivity() != null && fragment.isAdded() && !fragment.getActivity().isFinishing()) {
                    drawable = new BitmapDrawable(fragment.getActivity().getResources(), bitmap);
                    fragment.setCardIcon(drawable);
                }
                break;
            default:
                if (fragment.getActivity() != null && fragment.isAdded() && !fragment.getActivity().isFinishing()) {
                    drawable = new BitmapDrawable(fragment.getActivity().getResources(), bitmap);
                    fragment.cardIconView.setDrawable(drawable);
                }
                break;
        }
    }

    /**
     * Same path as onBitmapReady, so either loader callback updates the icon.
     */
    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        BitmapDrawable drawable;
        switch (mode) {
            case 0:
                if (fragment.getActivity() != null && fragment.isAdded() && !fragment.getActivity().isFinishing()) {
                    drawable = new BitmapDrawable(fragment.getActivity().getResources(), bitmap);
                    fragment.setCardIcon(drawable);
                }
                break;
            default:
                if (fragment.getActivity() != null && fragment.isAdded() && !fragment.getActivity().isFinishing()) {
                    drawable = new BitmapDrawable(fragment.getActivity().getResources(), bitmap);
                    fragment.cardIconView.setDrawable(drawable);
                }
                break;
        }
    }
}
