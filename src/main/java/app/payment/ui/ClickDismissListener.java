/*
 * Click listener that dismisses the dialog it was built with on every click; mode 0 and all other
 * values run identical branches, so mode never changes the result.
 */
package app.payment.ui;

import android.app.Dialog;
import android.view.View;

public final class ClickDismissListener implements View.OnClickListener {

    public final int mode;
    public final Dialog dialog;

    public ClickDismissListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
