/*
 * Handles taps on the home screen by reading and changing state kept on HomeActivity:
 * paymentMethod, paymentDialog, link, pendingLogin and the search views. One listener is built per
 * button with a fixed mode, and onClick branches on that mode. Confirming a payment checks the
 * stored login flag and then opens either PlansActivity, with the method as the method extra, or
 * LoginActivity.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.belvotec.webseries.ui.activities.HomeActivity;
import com.belvotec.webseries.ui.activities.LoginActivity;
import com.belvotec.webseries.ui.activities.PlansActivity;
import com.belvotec.webseries.ui.activities.RefundActivity;
import com.belvotec.webseries.ui.activities.SearchActivity;

import app.resources.ToastUtil;
import storage.secure.EncryptedPrefs;
import app.res.AnimResources;
import app.res.AppStrings;
import utils.AppHelpers;

/**
 * Modes 0 and 1 open refund, 2 confirms the payment choice, 3 closes the payment dialog and 4
 * opens link. Mode 5 closes search, 6 clears it, and any other value runs the search.
 */
public final class HomeClickListener implements View.OnClickListener{
    public final int mode;
    public final HomeActivity activity;

    public HomeClickListener( HomeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        switch (mode) {
            case 0: {
                /* open refund page */
                activity.startActivity(new Intent(activity, RefundActivity.class));
                break;
            }
            // Identical to mode 0: both start RefundActivity without a custom transition.
            case 1: {
                /* open refund page */
                activity.startActivity(new Intent(activity, RefundActivity.class));
                break;
            }
            case 2:
                // The literal string "null" counts as no choice. Only a toast asking for a payment
                // method is shown, and the dialog stays open.
                if (activity.paymentMethod.equals("null")) {
                    ToastUtil.makeText(activity.getApplicationContext(), activity.getResources().getString(AppStrings.select_payment_method), Toast.LENGTH_LONG).show();
                } else {
                    // Both gp and pg return from onClick inside this switch, so the shared block
                    // after it runs only for other method strings.
                    switch (activity.paymentMethod) {
                        case "gp":
                            // For gp, a stored LOGGED value of TRUE opens PlansActivity with
                            // method "gp". Otherwise LoginActivity opens and pendingLogin becomes
                            // true. The dialog is dismissed in both cases.
                            if (AppHelpers.isStored(new EncryptedPrefs(activity.getApplicationContext()), "LOGGED", "TRUE")) {
                                Intent intent = new Intent(activity.getApplicationContext(), PlansActivity.class);
                                intent.putExtra("method", activity.paymentMethod);
                                activity.startActivity(intent);
                                activity.overridePendingTransition(AnimResources.slide_up, AnimResources.slide_down);
                                activity.paymentDialog.dismiss();
                            } else {
                                activity.startActivity(new Intent(activity, LoginActivity.class));
                                activity.overridePendingTransition(AnimResources.slide_up, AnimResources.slide_down);
                                activity.pendingLogin = true;
                            }
                            activity.paymentDialog.dismiss();
                            return;

                        case "pg":
                            // For pg, a logged-in user reaches PlansActivity with method "pg" and
                            // the dialog is dismissed; otherwise only LoginActivity is opened.
                            if (AppHelpers.isStored(new EncryptedPrefs(activity.getApplicationContext()), "LOGGED", "TRUE")) {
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
                    }
                    // Any other method follows the gp flow and passes its own string as the extra.
                    // For example, "cash" opens PlansActivity with method=cash.
                    if (AppHelpers.isStored(new EncryptedPrefs(activity.getApplicationContext()), "LOGGED", "TRUE")) {
                        Log.d("MainActivity ----- : ", "showDialog: checkPath: " + activity.paymentMethod);
                        Intent intent = new Intent(activity.getApplicationContext(), PlansActivity.class);
                        intent.putExtra("method", activity.paymentMethod);
                        activity.startActivity(intent);
                        activity.overridePendingTransition(AnimResources.slide_up, AnimResources.slide_down);
                        activity.paymentDialog.dismiss();
                    } else {
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                        activity.overridePendingTransition(AnimResources.slide_up, AnimResources.slide_down);
                        activity.pendingLogin = true;
                    }
                    activity.paymentDialog.dismiss();
                }
                break;
            case 3:
                /* closing the payment dialog */
                activity.paymentDialog.dismiss();
                break;
            case 4: {
                /* open link */
                // link must be non-null, since Uri.parse throws on null before the try is
                // reached.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.link));
                // If no installed app can handle the view intent, ActivityNotFoundException is
                // caught and nothing happens.
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
                break;
            }
            case 5:
                /* closing search */
                activity.searchLayout.setVisibility(View.GONE);
                // Closing search also empties the field, so reopening it starts blank.
                activity.searchEditText.setText("");
                break;
            case 6:
                /* clearing search text */
                activity.searchEditText.setText("");
                break;
            default:
                // Empty text does nothing. The query is copied into the intent before setText(""),
                // and reversing that order would send an empty query.
                if (activity.searchEditText.getText().length() > 0) {
                    final Intent intent = new Intent(activity, SearchActivity.class);
                    intent.putExtra("query", activity.searchEditText.getText().toString());
                    activity.startActivity(intent);
                    activity.overridePendingTransition(AnimResources.enter, AnimResources.exit);
                    activity.searchLayout.setVisibility(View.GONE);
                    activity.searchEditText.setText("");
                }
                break;
        }
    }
}
