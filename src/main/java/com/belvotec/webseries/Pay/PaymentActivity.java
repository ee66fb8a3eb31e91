package com.belvotec.webseries.Pay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import utils.ValueHelpers;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import utils.AppHelpers;
import com.belvotec.webseries.ui.activities.LoginActivity;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.UUID;

import app.res.AnimResources;
import app.res.ViewIds;
import app.res.AppLayouts;

import app.payment.OrderCreateRequest;
import app.payment.PaymentResponseListener;
import app.payment.PaymentErrorListener;
import app.payment.PaymentWebViewClient;

import storage.secure.EncryptedPrefs;

import org.json.JSONException;
import org.json.JSONObject;

import app.coroutines.PaymentRepository;

public class PaymentActivity extends AppCompatActivity {

    public static final int NO_FLAG = 0;

    public WebView webView;
    public ProgressBar progressBar;
    public ProgressDialog progressDialog;
    public boolean isLoggedIn = false;

    public String paymentUrl = "", redirectUrl, orderId = "", flag, payThrough = "";
    public RequestQueue requestQueue;
    public Integer userId;
    public int planId = 0;
    public int backGate=0;
    public int uniqueRequestId;


    public void finishWithFailure() {
        Intent goBackData = new Intent();
        goBackData.putExtra("result", "fail");
        setResult(Activity.RESULT_OK, goBackData);
        finish();
    }

    public void finishWithSuccess() {
        Log.d("PaymentActivity", "goBackWithSuccess: jfsjfjjadfha ");
        Intent goBackData = new Intent();
        goBackData.putExtra("result", "success");
        goBackData.putExtra("orderKeyId", orderId);
        goBackData.putExtra("planId", planId);
        goBackData.putExtra("userId", userId);
        goBackData.putExtra("payThrough", payThrough);
        setResult(Activity.RESULT_OK, goBackData);
        finish();
    }

    public void init() {
        progressBar = findViewById(ViewIds.progressBar);
        webView = findViewById(ViewIds.webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.clearCache(true);
        requestQueue = Volley.newRequestQueue(PaymentActivity.this);
    }



    public void loadPaymentPage(String paymentUrl) {
        Log.d("PaymentActivity", "PayG load order details url :" + paymentUrl);
        Log.d("PaymentActivity", "processForPayment: cheeeelasttt checccc  1 " + paymentUrl);
            webView.setWebViewClient(new PaymentWebViewClient(PaymentActivity.this, 0));
            Log.d("PaymentActivity", "processForPayment: cheeeelasttt checccc  8 ");
            webView.loadUrl(paymentUrl);
        Log.d("PaymentActivity", "processForPayment: cheeeelasttt checccc  9 " + webView);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 200) {
            if (Activity.RESULT_OK == resultCode || resultCode == 11) {

                if (data != null) {
                    if (data.getStringExtra("response") != null) {
                        String payuResponse = data.getStringExtra("response");
                        String[] splits = payuResponse.split("&");
                        for (int i = 0; i < splits.length; i++) {
                            Log.d("PaymentActivity", "onActivityResult: checkParts " + splits[i]);
                            if (splits[i].equals("Status=SUCCESS") || splits[i].equals("Status=Success") || splits[i].equals("Status=success")) {
                                Log.d("PaymentActivity", "onActivityResult: checkOrderId " + orderId);
                                finishWithSuccess();
                                return;
                            }
                        }

                    } else {
                        Toast.makeText(this, "Transaction Failed!", Toast.LENGTH_LONG).show();
                        finishWithFailure();
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (backGate==0) {
            finishWithFailure();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(AppLayouts.activity_payment);

        progressDialog = ProgressDialog.show(this, "Processing", "Please wait...", true);
        progressDialog.setCancelable(false);
        backGate=0;
        Log.d("PaymentActivity", "PaymentActivity onCreate: cheeeelasttt ");
        init();

        EncryptedPrefs sharedPreferences;

        ApplicationInfo applicationInfo = getIntent().getParcelableExtra("applicationInfo");

        Context context = getApplicationContext();
        sharedPreferences = new EncryptedPrefs(context);
        if (AppHelpers.isStored(sharedPreferences, "LOGGED", "TRUE")) {
            isLoggedIn = true;
            userId = ValueHelpers.storedInt(sharedPreferences, "ID_USER");

            String userToken = sharedPreferences.getString2("TOKEN_USER");
        }
        else {
            startActivity(new Intent(this, LoginActivity.class));
            overridePendingTransition(AnimResources.slide_up, AnimResources.slide_down);
            finish();
            return;
        }

        if (isLoggedIn) {


            String merchantKeyId = getIntent().getStringExtra("merchantId");
            String apiKey = getIntent().getStringExtra("authKey");
            String salt = getIntent().getStringExtra("authToken");
            String mobileNumber = getIntent().getStringExtra("customerMobileNo");
            redirectUrl = getIntent().getStringExtra("redirectURL");
            String customerId = getIntent().getStringExtra("walletType");

            planId = getIntent().getIntExtra("planId", NO_FLAG);
            flag = getIntent().getStringExtra("flag");

            uniqueRequestId = Integer.parseInt(((UUID.randomUUID() + "").hashCode() + "").replaceAll("-", ""));

            Log.d("PaymentActivity", "createOrder: cheeeelasttt uniqueReqId " + uniqueRequestId);

            // first non-loopback IPv4 address of the device
            String ip = "";
            try {
                outer:
                for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                    NetworkInterface intf = en.nextElement();
                    for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                        InetAddress inetAddress = enumIpAddr.nextElement();
                        if (!inetAddress.isLoopbackAddress()) {
                            String ipaddress = inetAddress.getHostAddress();
                            boolean isIPv4 = ipaddress.indexOf(':') < 0;
                            if (isIPv4) {
                                ip = ipaddress;
                                break outer;
                            }
                        }
                    }
                }
            } catch (Exception ex) {
            }


            JSONObject request = new JSONObject();

            try {
                request.put("OrderKeyId", null);
                request.put("MerchantKeyId", merchantKeyId);
                request.put("ApiKey", null);
                request.put("UniqueRequestId", uniqueRequestId);
                request.put("OrderAmount", getIntent().getDoubleExtra("orderAmount", 0d));
                request.put("OrderType", "MOBILE");
                request.put("OrderId", null);
                request.put("OrderStatus", "Initiating");
                request.put("OrderAmountData", null);
                request.put("ProductData", null);
                request.put("NextStepFlowData", null);

                JSONObject transactionData = new JSONObject();
                transactionData.put("PAYMENTTYPE", "Upiintent");
                request.put("TransactionData", transactionData);


                JSONObject customerObject = new JSONObject();
                customerObject.put("CustomerId", customerId);
                customerObject.put("CustomerNotes", "");
                customerObject.put("FirstName", "");
                customerObject.put("LastName", "");
                customerObject.put("MobileNo", mobileNumber);
                customerObject.put("Email", "");
                customerObject.put("EmailReceipt", false);
                customerObject.put("BillingAddress", "");
                customerObject.put("BillingCity", "");
                customerObject.put("BillingState", "");
                customerObject.put("BillingCountry", "");
                customerObject.put("BillingZipCode", "");
                customerObject.put("ShippingFirstName", "");
                customerObject.put("ShippingLastName", "");
                customerObject.put("ShippingAddress", "");
                customerObject.put("ShippingCity", "");
                customerObject.put("ShippingState", "");
                customerObject.put("ShippingCountry", "");
                customerObject.put("ShippingZipCode", "");
                customerObject.put("ShippingMobileNo", "");
                request.put("CustomerData", customerObject);

                JSONObject userDefinedData = new JSONObject();
                for (int i = 1; i <= 20; i++) {
                    userDefinedData.put("UserDefined" + i, "");
                }
                request.put("UserDefinedData", userDefinedData);


                JSONObject integrationObject = new JSONObject();
                integrationObject.put("UserName", "");
                integrationObject.put("Source", "MobileSDK");
                integrationObject.put("IntegrationType", "11");
                integrationObject.put("HashData", "");
                integrationObject.put("PlatformId", "");
                integrationObject.put("IpAddress", ip);
                request.put("IntegrationData", integrationObject);

                request.put("RecurringBillingData", "");
                request.put("CouponData", "");
                request.put("ShipmentData", "");
                request.put("RequestDateTime", "");
                request.put("RedirectUrl", redirectUrl);
                request.put("Source", "");

            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.d("TAG", "request:" + request.toString());

            String authToken = "basic ".concat(PaymentRepository.buildBasicAuth(apiKey, salt, merchantKeyId));
            Log.d("PaymentActivity", "createOrder: cheeeelasttt \n" +
                    "authheader [hidden]" + "\n" + request);
            OrderCreateRequest orderCreateRequest = new OrderCreateRequest(request, new PaymentResponseListener(PaymentActivity.this), new PaymentErrorListener(PaymentActivity.this), authToken);
            //Create Order set Retry policy
            orderCreateRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
            requestQueue.add(orderCreateRequest);
        }
        else{
            paymentUrl = app.api.ApiClient.gatewayUrl("/payment/payment?orderid");
            orderId = "210922M7963U63943559";
            loadPaymentPage(paymentUrl + orderId);
        }

    }

}
