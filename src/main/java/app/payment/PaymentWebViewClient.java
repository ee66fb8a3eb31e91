/*
 * Drives the payment web page for one of two host activities, chosen by mode: 0 for
 * PaymentActivity, 1 for the link-payment activity. Any other mode falls back to default
 * WebViewClient behaviour. In mode 0 it toggles the host's progress bar and dialog as pages start
 * and finish, sends upi: links to an external app, and finishes the activity as successful when
 * the merchant or redirect URL loads. Mode 1 only manages the loading indicators and keeps every
 * navigation inside the view.
 */
package app.payment;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.belvotec.webseries.Pay.PaymentActivity;
import com.belvotec.webseries.Pay.RazorPayPaymentLink;

public final class PaymentWebViewClient extends WebViewClient {
    /**
     * Each callback casts host to the class that matches mode, so a mismatched pair throws
     * ClassCastException.
     */
    public final int mode;
    public final AppCompatActivity host;

    public PaymentWebViewClient(AppCompatActivity activity, int mode) {
        super();
        this.mode = mode;
        host = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

        switch (mode) {
            case 0:
                super.onPageStarted(view, url, favicon);


                Log.d("PaymentActivity", "processForPayment: cheeeelasttt checccc  3 "+view+"\n"+url+"\n"+favicon);
                PaymentActivity activity = (PaymentActivity) host;
                // Any open dialog is closed on every page start. Only the merchant URL reopens
                // one, non-cancelable, and sets backGate to 1.
                activity.progressDialog.dismiss();
                CharSequence urlCompareFrom = "https://merchant.example/";
                // This is an exact, case-sensitive match, unlike the case-insensitive checks in
                // onPageFinished.
                if (url.equals(urlCompareFrom)) {
                    activity.progressDialog = ProgressDialog.show(activity,
                            "Processing",
                            "It may take sometime! Please wait...", true);
                    activity.progressDialog.setCancelable(false);

                    activity.backGate = 1;
                }
                Log.d("PaymentActivity", "Payg page started: " + url);
                // The progress bar stays visible from page start until onPageFinished hides it.
                activity.progressBar.setVisibility(View.VISIBLE);
                break;

            case 1:
                super.onPageStarted(view, url, favicon);


                Log.d("RazorPayPaymentLink", "processForPayment: cheeeelasttt checccc  3 "+view.getUrl()+"\n"+url+"\n"+favicon);
                RazorPayPaymentLink activity2 = (RazorPayPaymentLink) host;
                activity2.progressDialog.dismiss();
                activity2.progressBar.setVisibility(View.VISIBLE);
                if(favicon != null) {
                    Log.d("RazorPayPaymentLink", "processForPayment: cheeeelasttt checccc  3111 " + favicon.toString()+"\n"+favicon.getAllocationByteCount());
                }
                break;
            default:
                super.onPageStarted(view, url, favicon);

        }

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        switch (mode) {
            case 0:
                Log.d("PaymentActivity", "processForPayment: cheeeelasttt checccc  2 "+view);
                // upi: URLs go to whichever installed app handles them. If there is none, a toast
                // is shown and the view stays on its current page.
                if(url.startsWith("upi:")){
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        ((PaymentActivity) host).startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(host, "No UPI app found, please install one to continue", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ((PaymentActivity) host).progressDialog.dismiss();
                    // Loading the URL here and then returning true keeps navigation inside this
                    // WebView instead of handing it to the system.
                    view.loadUrl(url);
                }

                return true;
            case 1:
                Log.d("RazorPayPaymentLink", "processForPayment: cheeeelasttt checccc  2 "+view);

                ((RazorPayPaymentLink) host).progressDialog.dismiss();

                    // Mode 1 loads every URL in place, upi: ones included, with no external
                    // hand-off.
                    view.loadUrl(url);


                return true;
            default:
                return super.shouldOverrideUrlLoading(view, url);

        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        switch (mode) {
            case 0:
                super.onPageFinished(view, url);
                Log.d("PaymentActivity", "processForPayment: cheeeelasttt checccc  4 "+view);
                Log.d("PaymentActivity", "Payg page finish: " + url);
                PaymentActivity activity = (PaymentActivity) host;
                activity.progressBar.setVisibility(View.GONE);
                // A finished page whose URL matches redirectUrl or the merchant URL, ignoring
                // case, reports success. Any other finished page is only logged.
                if (!url.equalsIgnoreCase(((PaymentActivity) host).redirectUrl) && !url.equalsIgnoreCase("https://merchant.example/") ) {
                    if (url.equalsIgnoreCase("https://merchant.example/")) {
                        Log.d("PaymentActivity", "processForPayment: cheeeelasttt checccc  6 ");
                        ((PaymentActivity) host).finishWithSuccess();
                    } else {
                        Log.d("PaymentActivity", "processForPayment: cheeeelasttt checccc  7 ");
                        Log.d("PaymentActivity", "Payg page other url finished ");
                    }


                } else {
                    Log.d("PaymentActivity", "processForPayment: cheeeelasttt checccc  5 "+((PaymentActivity) host).redirectUrl +" /// "+"https://merchant.example/");
                    ((PaymentActivity) host).finishWithSuccess();
                }
                break;
            case 1:
                super.onPageFinished(view, url);
                Log.d("RazorPayPaymentLink", "processForPayment: cheeeelasttt checccc  4 "+view);
                ((RazorPayPaymentLink) host).progressBar.setVisibility(View.GONE);
                Log.d("RazorPayPaymentLink", "onPageFinished: cheeeelasttt checkUrl: "+url);
                break;


            default:
                super.onPageFinished(view, url);
                break;

        }


    }


}
