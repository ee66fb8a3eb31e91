package app.ui.listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.belvotec.webseries.ui.activities.ChannelActivity;

public final class ChannelKeyListener implements DialogInterface.OnKeyListener {
    public final int mode;
    public final ChannelActivity activity;

    public ChannelKeyListener(ChannelActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Mode 0 closes the payment dialog and any other mode closes the sources dialog. Returning
        // true consumes every key, not only back.
        switch (mode) {
            case 0:
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    activity.paymentDialog.dismiss();
                }
                return true;
            default:
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    activity.sourcesDialog.dismiss();
                }
                return true;
        }
    }
}
