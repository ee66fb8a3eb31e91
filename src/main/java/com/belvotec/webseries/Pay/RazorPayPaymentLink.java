package com.belvotec.webseries.Pay;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import app.res.ViewIds;
import app.res.AppLayouts;

import app.payment.PaymentWebViewClient;

public class RazorPayPaymentLink extends AppCompatActivity {

    public WebView webView;
    public ProgressBar progressBar;
    public ProgressDialog progressDialog;
    public String url=app.api.ApiClient.gatewayUrl("/@examplemerchant");
    public int plan;

    public final String planFiveUrl = url+"?amount=rZC5NMufSVtgb9QV3szYxw%3D%3D";
    public final String planFourUrl = url+"?amount=CVDUr6Uxp2FOGZGwAHntNg%3D%3D";
    public final String planThreeUrl = url+"?amount=jXBEDYv%2F7QTMviIWWwt41Q%3D%3D";
    public final String planTwoUrl = url+"?amount=KxK8ikz%2BGFZ8lMDydVeeuA%3D%3D";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(AppLayouts.activity_razor_payment);

        progressDialog = ProgressDialog.show(this, "Processing", "Please wait...", true);
        progressDialog.setCancelable(false);

        webView = findViewById(ViewIds.webView);

        progressBar = findViewById(ViewIds.progressBar);
        plan = getIntent().getIntExtra("plan",0);
        Log.d("RazorPayPaymentLink", "onCreate: 3111 "+plan);
        if(plan==5){
            url = planFiveUrl;
        }
        else if(plan==4){
            url = planFourUrl;
        }
        else if(plan==3){
            url = planThreeUrl;
        }
        else if(plan==2){
            url = planTwoUrl;
        }
        else{
            url=app.api.ApiClient.gatewayUrl("/@examplemerchant");
        }
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.clearCache(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        Log.d("RazorPayPaymentLink", "PayG load order details url :" + url);
        Log.d("RazorPayPaymentLink", "processForPayment: cheeeelasttt checccc  1 "+url);
        webView.setWebViewClient(new PaymentWebViewClient(RazorPayPaymentLink.this, 1));
        Log.d("RazorPayPaymentLink", "processForPayment: cheeeelasttt checccc  8 ");
        webView.loadUrl(url);
        Log.d("RazorPayPaymentLink", "processForPayment: cheeeelasttt checccc  9 "+webView);
    }

}
