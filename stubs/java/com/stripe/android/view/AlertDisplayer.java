// Stand-in for the card-payment SDK's AlertDisplayer: shows an error dialog whose button closes it.
package com.stripe.android.view;

import android.content.DialogInterface;

public interface AlertDisplayer {
    class DefaultAlertDisplayer {
        /** The dialog's button: closes the dialog. */
        public static void a(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }
}
