/*
 * Routes clicks on MovieActivity controls by kind: opening the refund screen, starting a purchase
 * with the selected payment method, closing the payment dialog, opening an external link, calling
 * performAction, or starting a download. The purchase path reads activity.paymentMethod, which
 * MoviePaymentMethodClickListener sets. It checks the "LOGGED" flag in EncryptedPrefs to choose
 * between PlansActivity and LoginActivity.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.belvotec.webseries.ui.activities.LoginActivity;
import com.belvotec.webseries.ui.activities.MovieActivity;
import com.belvotec.webseries.ui.activities.PlansActivity;
import com.belvotec.webseries.ui.activities.RefundActivity;

import app.res.AnimResources;
import app.res.AppStrings;
import app.resources.ToastUtil;
import storage.secure.EncryptedPrefs;
import utils.AppHelpers;

public final class MovieClickListener implements View.OnClickListener {

    /**
     * 0 and 1 both open RefundActivity, 2 starts a purchase, 3 closes the payment dialog, 4 opens
     * externalUrl, 5 calls performAction, and any other value handles the download button.
     */
    public final int kind;
    public final MovieActivity activity;

    public MovieClickListener(MovieActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                // Kinds 0 and 1 behave the same: each starts RefundActivity with a plain explicit
                // intent that carries no extras.
                int i2 = MovieActivity.requestCode;
                activity.getClass();
                activity.startActivity(new Intent(activity, RefundActivity.class));
                return;
            case 1:
                int i3 = MovieActivity.requestCode;
                activity.getClass();
                activity.startActivity(new Intent(activity, RefundActivity.class));
                return;
            case 2:
                // The string "null", not a Java null, marks that no card has been picked yet; a
                // toast then asks for a method and nothing opens. A Java null here throws
                // NullPointerException.
                if (activity.paymentMethod.equals("null")) {
                    ToastUtil.makeText(activity.getApplicationContext(), activity.getResources().getString(AppStrings.select_payment_method), Toast.LENGTH_LONG).show();
                    return;
                }
                String str = activity.paymentMethod;
                str.getClass();
                // "gp", "pg" and every other method share one flow. When AppHelpers.isStored returns true for
                // the "LOGGED"/"TRUE" pair, PlansActivity opens with the method as the "method"
                // extra. Otherwise LoginActivity opens.
                if (!str.equals("gp")) {
                    if (!str.equals("pg")) {
                        if (AppHelpers.isStored(new EncryptedPrefs(activity.getApplicationContext()), "LOGGED", "TRUE")) {
                            Intent intent = new Intent(activity.getApplicationContext(), PlansActivity.class);
                            intent.putExtra("method", activity.paymentMethod);
                            activity.startActivity(intent);
                            // slide_up and slide_down are passed to overridePendingTransition as
                            // the enter and exit animations of the screen being opened.
                            activity.overridePendingTransition(AnimResources.slide_up, AnimResources.slide_down);
                            activity.paymentDialog.dismiss();
                        } else {
                            activity.startActivity(new Intent(activity, LoginActivity.class));
                            activity.overridePendingTransition(AnimResources.slide_up, AnimResources.slide_down);
                        }
                        // This dismissal runs after both branches, so for methods other than gp
                        // and pg the dialog closes even when the user is sent to log in.
                        activity.paymentDialog.dismiss();
                    } else if (AppHelpers.isStored(new EncryptedPrefs(activity.getApplicationContext()), "LOGGED", "TRUE")) {
                        Intent intent = new Intent(activity.getApplicationContext(), PlansActivity.class);
                        intent.putExtra("method", activity.paymentMethod);
                        activity.startActivity(intent);
                        activity.overridePendingTransition(AnimResources.slide_up, AnimResources.slide_down);
                        activity.paymentDialog.dismiss();
                    } else {
                        // For pg, and likewise for gp below, the login path leaves the payment
                        // dialog open.
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                        activity.overridePendingTransition(AnimResources.slide_up, AnimResources.slide_down);
                    }
                } else if (AppHelpers.isStored(new EncryptedPrefs(activity.getApplicationContext()), "LOGGED", "TRUE")) {
                    Intent intent = new Intent(activity.getApplicationContext(), PlansActivity.class);
                    intent.putExtra("method", activity.paymentMethod);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(AnimResources.slide_up, AnimResources.slide_down);
                    activity.paymentDialog.dismiss();
                } else {
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                    activity.overridePendingTransition(AnimResources.slide_up, AnimResources.slide_down);
                }
                return;
            case 3:
                // Only closes the dialog; activity.paymentMethod is not reset, so the earlier
                // choice remains for the next purchase click.
                activity.paymentDialog.dismiss();
                return;
            case 4:
                int i4 = MovieActivity.requestCode;
                activity.getClass();
                // externalUrl is parsed as it is into an ACTION_VIEW intent. When no installed app
                // can handle it, the ActivityNotFoundException is caught and the click has no
                // visible effect.
                Intent intent2 = new Intent(
                        Intent.ACTION_VIEW, Uri.parse(activity.externalUrl));
                try {
                    activity.startActivity(intent2);
                } catch (ActivityNotFoundException e) {
                    // no app can open the link
                }
                return;
            case 5:
                int i5 = MovieActivity.requestCode;
                activity.performAction();
                return;
            default:
                int i6 = MovieActivity.requestCode;
                // The logged value and the decision below come from two separate checkDownload()
                // calls.
                Log.d("MovieActivity", "onClick: checkDownload: " + activity.checkDownload());
                if (!activity.checkDownload()) {
                    // When checkDownload() is false, type "2" calls showSubscription(FALSE) and type
                    // "3" calls showSubscription(TRUE) and sets afterAdAction to 100 (a rewarded ad
                    // then unlocks the download list). Other types, and the
                    // true case, use downloadMovie. A null download type throws
                    // NullPointerException.
                    if (activity.movie.getDownloadType().equals("2")) {
                        activity.showSubscription(Boolean.FALSE);
                    } else if (activity.movie.getDownloadType().equals("3")) {
                        activity.showSubscription(Boolean.TRUE);
                        activity.afterAdAction = 100;
                    } else {
                        activity.downloadMovie();
                    }
                } else {
                    activity.downloadMovie();
                }
        }
    }

}
