/*
 * Takes a plan's details from the launching intent, shows them on an order form, and hands
 * merchant credentials, amount and plan data to PaymentActivity to get a result back. onCreate
 * keeps the intent extras in fields and calls init. init reads the credentials from string
 * resources and checks the values in a fixed order. It then either marks the first empty field or
 * starts the payment screen with request code 1001. When that screen reports success along with
 * the order key, user, plan and payment-route extras, onActivityResult builds a JSON order-detail
 * request with a basic auth header and queues it on the Volley queue created in init; otherwise it
 * shows a message and closes.
 */
package com.belvotec.webseries.ui.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import utils.ValueHelpers;

import app.resources.ToastUtil;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.belvotec.webseries.Pay.PaymentActivity;

import resources.AppArrays;
import app.res.ViewIds;
import app.res.AppLayouts;
import app.res.AppStrings;

import org.json.JSONException;
import org.json.JSONObject;

import app.ui.listeners.OrderDetailListener;
import app.ui.listeners.OrderErrorListener;
import app.ui.listeners.OrderDetailRequest;

import app.coroutines.PaymentRepository;

public class NewOrderActivity extends AppCompatActivity {

    public TextView merchantIdInput,
            authKeyInput, authTokenInput, orderAmountInput,
            planNameView;

    public Spinner walletTypeSpinner;
    /**
     * merchantKeyId, authKey and authToken are filled from string resources in init, not from the
     * text fields; orderKeyId is set only from a successful payment result.
     */
    public String merchantKeyId, authKey, authToken, orderKeyId, walletType;
    public RequestQueue requestQueue;
    public int plan;
    public String price;
    /**
     * Stays false unless the launching intent carries "withUpiIntent".
     */
    public boolean withUpiIntent;

    /**
     * init replaces these starting values with whatever the redirect and mobile fields hold.
     */
    public String redirectURL = "https://payments.example/",
            customerMobileNo = "",
            planName;

    private static final String TAG = "com.belvotec.webseries.ui.activities.NewOrderActivity";
    /**
     * Fallback for a missing "userId" extra in the payment result.
     */
    public static final int defaultCode = 0;
    public ProgressDialog progressDialog;

    public int resultPlanId;
    public Integer userId ;

    public EditText customerMobileInput,redirectUrlInput;

    public String payThrough;
    public String flag;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppLayouts.activity_new_order);

        // Shown before init(), which dismisses it once the order's values are read.
        progressDialog = ProgressDialog.show(NewOrderActivity.this, "Processing",
                "Please wait...", true);

        // The launching intent must carry extras, because getExtras returns null otherwise and the
        // reads below would fail.
        Bundle extras = getIntent().getExtras();

        plan = extras.getInt("plan");
        planName = extras.getString("name");
        price = extras.getString("price");
        flag = extras.getString("flag");

        // The hasExtra guard keeps the default false when the key is absent.
        if(getIntent().hasExtra("withUpiIntent")){
            withUpiIntent = getIntent().getBooleanExtra("withUpiIntent", false);
        }

        init();
    }

    public final void init() {
        merchantIdInput = findViewById(ViewIds.editTextMerchantId);
        authKeyInput = findViewById(ViewIds.editTextAuthKey);
        authTokenInput = findViewById(ViewIds.editTextAuthToken);
        orderAmountInput = findViewById(ViewIds.editTextOrderAmount);
        customerMobileInput = findViewById(ViewIds.editTextCustomerMobileNo);
        redirectUrlInput = findViewById(ViewIds.editTextRedirectURL);
        planNameView = findViewById(ViewIds.txtview_plan_name);

        //initialize dropdown
        walletTypeSpinner = findViewById(ViewIds.spinnerWalletTypes);
        ArrayAdapter<CharSequence> walletTypeAdapter = ArrayAdapter.createFromResource(this,
                AppArrays.array_wallet_types, android.R.layout.simple_spinner_item);
        walletTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        walletTypeSpinner.setAdapter(walletTypeAdapter);

        // The price string goes into the field unchanged; the checks below test the price field
        // itself, not this text.
        orderAmountInput.setText(price);
        planNameView.setText(planName);

        requestQueue = Volley.newRequestQueue(NewOrderActivity.this);

        // Because the credentials come from resources, the empty checks below test those resources
        // and not anything typed into the merchant or auth fields.
        merchantKeyId = getString(AppStrings.merchant_keyId);
        authKey = getString(AppStrings.auth_key);
        authToken = getString(AppStrings.auth_token);

        // These are read once, right after the layout is inflated, so they hold the fields'
        // initial text; later edits are not seen.
        redirectURL = redirectUrlInput.getText().toString();
        customerMobileNo = customerMobileInput.getText().toString();

        // The wallet type is fixed here, and the spinner's selection is never read.
        walletType = "PayG";

        progressDialog.dismiss();
        // Only the first failing check is marked. For example, if both authKey and redirectURL are
        // empty, only the auth key field gets the error and focus, and the payment screen is not
        // started.
        if (merchantKeyId.isEmpty()) {
            merchantIdInput.setError("Merchant Id can't be empty. Please enter Merchant Id.");
            merchantIdInput.requestFocus();
        } else if (authKey.isEmpty()) {
            authKeyInput.setError("Authentication Key can't be empty. Please enter Authentication Key.");
            authKeyInput.requestFocus();
        } else if (authToken.isEmpty()) {
            authTokenInput.setError("Authentication Token can't be empty. Please enter Authentication Token.");
            authTokenInput.requestFocus();
        } else if (price == null) {
            orderAmountInput.setError("Order Amount can't be empty. Please enter Order Amount.");
            orderAmountInput.requestFocus();
        } else if (redirectURL.isEmpty()) {
            redirectUrlInput.setError("Redirect URL can't be empty. Please enter Redirect URL.");
            redirectUrlInput.requestFocus();
        } else {

            // appInfo stays null if the lookup throws, for example when that package is not
            // installed, and is passed on as a null extra.
            ApplicationInfo appInfo = null;
            PackageManager packageManager = getApplicationContext().getPackageManager();
            try {
                String package_name = "in.payg.androidsdksample";
                appInfo = packageManager.getApplicationInfo(package_name, PackageManager.GET_META_DATA);
                Log.d("NewOrderActivity", "package name: " + appInfo.packageName);
            } catch (Exception e) {
                Log.d("NewOrderActivity", "ex: " + e.toString());
            }

            Intent i = new Intent(getApplicationContext(), PaymentActivity.class);
            i.putExtra("isNewOrder", true);
            i.putExtra("merchantId", merchantKeyId);
            i.putExtra("authKey", authKey);
            i.putExtra("authToken", authToken);
            // price must parse as a double; for example, "199.00" becomes 199.0.
            i.putExtra("orderAmount", Double.parseDouble(price));
            i.putExtra("customerMobileNo", customerMobileNo);
            i.putExtra("redirectURL", redirectURL);
            i.putExtra("walletType", walletType);
            i.putExtra("withUpiIntent", withUpiIntent);
            i.putExtra("planId", plan);
            i.putExtra("flag", flag);
            i.putExtra("applicationInfo", appInfo);
            // 1001 is the code that onActivityResult matches.
            startActivityForResult(i, 1001);

        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The dialog is shown on every return, but this method dismisses it only on the failure
        // branches.
        progressDialog = ProgressDialog.show(NewOrderActivity.this, "Processing",
                "Please wait...", true);

        Log.d(TAG, "goBackWithSuccess: jfsjfjjadfha 1 " );


        // Results with any other request code are ignored.
        if (requestCode == 1001) {


            // Null data, such as when the payment screen closes without setting a result, counts
            // as failure. The match ignores case, so "SUCCESS" also passes.
            String transactionResult = data != null ? data.getStringExtra("result") : null;

            if (transactionResult != null && transactionResult.equalsIgnoreCase("success")) {

                // All four extras are required; if any one is missing, the user sees the
                // contact-administrator toast and the screen closes.
                if (data.hasExtra("orderKeyId") && data.hasExtra("userId") && data.hasExtra("planId") && data.hasExtra("payThrough")) {

                    orderKeyId = data.getStringExtra("orderKeyId");
                    // Missing plan and user ids fall back to 0.
                    resultPlanId = data.getIntExtra("planId", 0);
                    userId = data.getIntExtra("userId", defaultCode);
                    payThrough = data.getStringExtra("payThrough");

                    //payload
                    JSONObject req = new JSONObject();
                    try {
                        req.put("OrderKeyId", orderKeyId);
                        req.put("MerchantKeyId", merchantKeyId);
                        // In org.json, put with a null value removes the key, so these two names
                        // do not appear in the payload.
                        req.put("PaymentTransactionId", null);
                        req.put("PaymentType", null);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.d("TAG", "request:" + req.toString());

                    // authorization header built from the key, token and merchant id
                    String auth = "basic " + PaymentRepository.buildBasicAuth(authKey, authToken, merchantKeyId);

                    // Both listeners receive this activity, and the progress dialog is left
                    // showing while the request is pending.
                    Response.Listener<JSONObject> jsonRes = new OrderDetailListener(this);
                    Response.ErrorListener errRes = new OrderErrorListener(this);
                    OrderDetailRequest orderRequest = new OrderDetailRequest(req, jsonRes, errRes, auth);
                    // The initial timeout is 10000 ms, with Volley's default retry count and
                    // backoff multiplier.
                    orderRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    requestQueue.add(orderRequest);
                    Log.d(TAG, "onActivityResult: cheeeelasttt " + orderKeyId);

                }
                else {
                    progressDialog.dismiss();
                    ToastUtil.makeToast(getApplicationContext(), "Something went wrong... \nPlease contact administrator!", Toast.LENGTH_LONG).show();
                    finish();
                }

            } else {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Order payment failed. Please try again.", Toast.LENGTH_SHORT).show();
                finish();

            }
            // This runs for every 1001 result after either branch, since finish only schedules the
            // close.
            ValueHelpers.log("Payment processing result code: ", resultCode, TAG);
        }

    }
}
