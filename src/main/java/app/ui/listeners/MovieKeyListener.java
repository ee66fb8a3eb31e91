/*
 * Closes one of MovieActivity's dialogs when back is pressed while that dialog has focus, with
 * keyType choosing which dialog.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.belvotec.webseries.ui.activities.MovieActivity;

/**
 * keyType picks the dialog that back closes: 0 closes sourcesDialog, 1 closes paymentDialog, and
 * any other value closes downloadDialog.
 */
public final class MovieKeyListener implements DialogInterface.OnKeyListener {
	public final int keyType;
	public final MovieActivity activity;
	public MovieKeyListener(MovieActivity activity, int keyType) {
		this.keyType = keyType;
		this.activity = activity;
	}
	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		switch (keyType) {
			case 0: {
				if (keyCode == KeyEvent.KEYCODE_BACK) activity.sourcesDialog.dismiss();
				// Returning true for every key, not just back, marks each key event as handled, so
				// the dialog's default key handling never runs.
				return true;
			}
			case 1: {
				if (keyCode == KeyEvent.KEYCODE_BACK) activity.paymentDialog.dismiss();
				return true;
			}
			default: {
				if (keyCode == KeyEvent.KEYCODE_BACK) activity.downloadDialog.dismiss();
				return true;
			}
		}
	}
}
