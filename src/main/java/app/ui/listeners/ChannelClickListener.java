/*
 * Handles clicks on ChannelActivity's buttons, with the action code given at construction choosing
 * the behaviour. Action 0 opens the channel's website and any code above 4 opens externalUrl, both
 * through an external VIEW intent; 1 and 2 open RefundActivity; 3 starts a plan purchase with the
 * chosen payment method; 4 closes the payment dialog. The purchase path reads the LOGGED flag from
 * EncryptedPrefs: a logged-in user goes to PlansActivity with the method as the "method" extra,
 * and anyone else is sent to LoginActivity.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.belvotec.webseries.ui.activities.ChannelActivity;
import com.belvotec.webseries.ui.activities.LoginActivity;
import com.belvotec.webseries.ui.activities.PlansActivity;
import com.belvotec.webseries.ui.activities.RefundActivity;

import app.resources.ToastUtil;
import storage.secure.EncryptedPrefs;
import utils.AppHelpers;

public final class ChannelClickListener implements View.OnClickListener {

    /**
     * Fixed per instance, so each button gets its own listener with its own code.
     */
    public final int action;
    public final ChannelActivity activity;

    public ChannelClickListener(final ChannelActivity activity, final int action){
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action){

            case 0:
                String channelUrl = activity.channel.getWebsite();
                Intent channelIntent = new Intent(Intent.ACTION_VIEW);
                channelIntent.setData(Uri.parse(channelUrl));
                // If no installed app can handle the VIEW intent the exception is swallowed and
                // the click does nothing.
                try {
                    activity.startActivity(channelIntent);
                } catch (ActivityNotFoundException ignored) {
                }
                break;

            case 1:
                // Actions 1 and 2 both open the same RefundActivity screen.
                activity.startActivity(new Intent(activity, RefundActivity.class));
                break;

            case 2:
                activity.startActivity(new Intent(activity, RefundActivity.class));
                break;

            case 3:
                // The literal string "null" marks that no payment method has been picked yet; the
                // user gets a toast and the dialog stays as it is.
                if (activity.paymentMethod.equals("null")) {
                    ToastUtil.makeText(activity.getApplicationContext(), activity.getResources().getString(app.resources.AppStrings.select_payment_method), Toast.LENGTH_LONG).show();
                } else {
                    // "gp" and "pg" finish here; any other method goes on to the shared block below
                    switch (activity.paymentMethod) {
                        case "gp":
                            // isStored compares the LOGGED key with "TRUE"; a new EncryptedPrefs
                            // is built from the application context on each click.
                            if (AppHelpers.isStored(new EncryptedPrefs(activity.getApplicationContext()), "LOGGED", "TRUE")) {
                                Intent intent = new Intent(activity.getApplicationContext(), PlansActivity.class);
                                // PlansActivity receives the chosen payment method through the
                                // "method" extra.
                                intent.putExtra("method", activity.paymentMethod);
                                activity.startActivity(intent);
                                // The slide animations replace the default transition for the
                                // screen just started.
                                activity.overridePendingTransition(app.resources.AnimResources.slide_up, app.resources.AnimResources.slide_down);
                                // The payment dialog is dismissed only on the logged-in path; the
                                // login branch below leaves it open.
                                activity.paymentDialog.dismiss();
                                return;
                            } else {
                                activity.startActivity(new Intent(activity, LoginActivity.class));
                                activity.overridePendingTransition(app.resources.AnimResources.slide_up, app.resources.AnimResources.slide_down);
                                return;
                            }
                        case "pg":
                            if (AppHelpers.isStored(new EncryptedPrefs(activity.getApplicationContext()), "LOGGED", "TRUE")) {
                                Intent intent = new Intent(activity.getApplicationContext(), PlansActivity.class);
                                intent.putExtra("method", activity.paymentMethod);
                                activity.startActivity(intent);
                                activity.overridePendingTransition(app.resources.AnimResources.slide_up, app.resources.AnimResources.slide_down);
                                activity.paymentDialog.dismiss();
                                return;
                            }
                            activity.startActivity(new Intent(activity, LoginActivity.class));
                            activity.overridePendingTransition(app.resources.AnimResources.slide_up, app.resources.AnimResources.slide_down);
                            return;

                        default:
                            break;

                    }
                    // Any payment method other than "gp" or "pg" reaches this block, which uses
                    // the same logged-in check and the same routing.
                    if (AppHelpers.isStored(new EncryptedPrefs(activity.getApplicationContext()), "LOGGED", "TRUE")) {
                        Intent intent = new Intent(activity.getApplicationContext(), PlansActivity.class);
                        intent.putExtra("method", activity.paymentMethod);
                        activity.startActivity(intent);
                        activity.overridePendingTransition(app.resources.AnimResources.slide_up, app.resources.AnimResources.slide_down);
                        activity.paymentDialog.dismiss();
                    } else {
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                        activity.overridePendingTransition(app.resources.AnimResources.slide_up, app.resources.AnimResources.slide_down);
                    }
                    // Here the dialog is dismissed on both outcomes, whereas "gp" and "pg" leave
                    // it open when sending the user to login.
                    activity.paymentDialog.dismiss();
                }
                break;

            case 4:
                activity.paymentDialog.dismiss();
                break;

            default:
                // Any action code outside 0 to 4 lands here; a missing handler is again ignored.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.externalUrl));
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException ignored){
                }

        }
    }

}
