/*
 * Routes dialog button clicks by mode: 0 dismisses the dialog, and any other mode passes the
 * dialog and the pressed button index to AlertDisplayer.DefaultAlertDisplayer.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.stripe.android.view.AlertDisplayer;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;

    public DialogClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                break;
            default:
                AlertDisplayer.DefaultAlertDisplayer.a(dialog, which);
                break;
        }
    }
}
