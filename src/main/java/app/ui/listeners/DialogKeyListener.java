package app.ui.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Back closes the given dialog (the movie's rate dialog); other keys go on to the dialog. The kind
 * is accepted as the caller passes it and changes nothing.
 */
public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final Dialog dialog;

    public DialogKeyListener(Dialog dialog, int kind) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        dialog.dismiss();
        return true;
    }
}
