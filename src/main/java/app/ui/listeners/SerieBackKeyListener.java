/*
 * Dismisses one of SerieActivity's dialogs on Back, chosen by kind: 0 for the sources dialog, 1
 * for the download dialog, and any other value for the payment dialog.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.belvotec.webseries.ui.activities.SerieActivity;

public final class SerieBackKeyListener implements DialogInterface.OnKeyListener {

    public final int kind;
    public final SerieActivity activity;

    public SerieBackKeyListener(SerieActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Every branch returns true for every key, so the dialog consumes all key events and
        // non-Back keys do nothing.
        switch (kind) {
            case 0:
                if (i == KeyEvent.KEYCODE_BACK) {
                    // A null sourcesDialog throws NullPointerException when Back is pressed.
                    activity.sourcesDialog.dismiss();
                    return true;
                }
                return true;
            case 1:
                if (i == KeyEvent.KEYCODE_BACK) {
                    activity.downloadDialog.dismiss();
                    return true;
                }
                return true;
            default:
                if (i == KeyEvent.KEYCODE_BACK) {
                    activity.paymentDialog.dismiss();
                    return true;
                }
                return true;
        }
    }
}
