package com.belvotec.webseries;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.belvotec.webseries.Pay.EasyUPIPayment;
import com.belvotec.webseries.Pay.NewPaymentActivity;
import com.belvotec.webseries.Pay.PayActivity;
import com.belvotec.webseries.Pay.PaymentActivity;
import com.belvotec.webseries.Pay.RazorPayPaymentLink;
import com.belvotec.webseries.Pay.UPIPayActivity;
import com.belvotec.webseries.Pay.UPIPaymentActivity;
import com.belvotec.webseries.ui.activities.CashActivity;
import com.belvotec.webseries.ui.activities.FinishActivity;
import com.belvotec.webseries.ui.activities.LoginActivity;
import com.belvotec.webseries.ui.activities.NewOrderActivity;
import com.belvotec.webseries.ui.activities.PlansActivity;
import com.belvotec.webseries.ui.activities.StripeActivity;
import com.shreyaspatil.EasyUpiPayment.ui.PaymentUiActivity;

import androidx.appcompat.app.AppCompatActivity;

import app.events.PayActivityView;
import app.payment.PaymentResponseListener;
import app.payment.ui.AmountFieldHolder;
import app.payment.ui.BankListDialogFragment;
import app.payment.ui.EmiTenureFragment;
import app.payment.ui.PaymentClickListener;
import app.theme.PaymentSession;
import models.PaymentEntity;
import payment.model.Amount;
import payment.socket.PaymentCallbackHandler;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import host.AppHost;
import server.StubServer;
import storage.secure.EncryptedPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static host.AppHost.until;
import static org.robolectric.Shadows.shadowOf;

/** Plans and the payment screens, up to the stand-in gateways, which take no payment. */
@RunWith(RobolectricTestRunner.class)
public class PaymentsTest {
    static StubServer server;
    static final String GATEWAY = "http://127.0.0.1:8089";
    static final String DECLINED = "The payment was not confirmed: your subscription is not active";

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Signs in ben (seed user 2, not subscribed) as the log-in screen stores him. */
    static EncryptedPrefs logIn() {
        EncryptedPrefs prefs = new EncryptedPrefs(app());
        prefs.putString2("LOGGED", "TRUE");
        prefs.putString2("ID_USER", "2");
        prefs.putString2("TOKEN_USER", "tok-ben-2q8w");
        return prefs;
    }


    static Intent plan(Class<?> screen) {
        return new Intent(app(), screen).putExtra("plan", 2).putExtra("name", "Quarterly").putExtra("price", "13.49").putExtra("user_id", "2");
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String title(Activity finish) {
        return ((FinishActivity) finish).titleText.getText().toString();
    }

    @Test
    public void plansListAndChoiceOpenTheMethodsScreen() throws Exception {
        logIn();
        PlansActivity plans = start(PlansActivity.class, new Intent(app(), PlansActivity.class).putExtra("method", "cash"));
        until(() -> plans.plansRecyclerView.getChildCount() == 3);
        String rows = AppHost.texts(plans.plansRecyclerView);
        assertTrue(rows, rows.contains("Monthly") && rows.contains("10%") && rows.contains("44.99"));

        plans.findViewById(R.id.button_plans_continue).performClick();
        assertEquals(plans.getString(R.string.plans_select_plan), toast());

        plans.plansRecyclerView.getChildAt(1).performClick();
        assertEquals(Integer.valueOf(2), plans.selectedPlanId);
        plans.findViewById(R.id.button_plans_continue).performClick();
        Activity cash = AppHost.next(5000);
        assertEquals(CashActivity.class, cash.getClass());
        assertEquals(2, cash.getIntent().getIntExtra("plan", 0));
        assertEquals("2", cash.getIntent().getStringExtra("user_id"));
        assertEquals("Quarterly - 13.49", ((TextView) cash.findViewById(R.id.text_view_cash_plan)).getText().toString());
    }

    /**
     * PayG: the order is made at the gateway for the plan's amount, its pay page loads, the page
     * returns to the redirect URL, and the gateway's code for the order decides: pending, declined,
     * or (set paid by this test) paid, which the server turns into the subscription.
     */
    static Activity payG(String gatewayCode) throws Exception {
        logIn();
        NewOrderActivity order = start(NewOrderActivity.class, plan(NewOrderActivity.class).putExtra("flag", "pg"));
        PaymentActivity pay = (PaymentActivity) AppHost.next(5000);
        until(() -> !pay.orderId.isEmpty());
        assertEquals(GATEWAY + "/pay.php?orderid=" + pay.orderId, shadowOf(pay.webView).getLastLoadedUrl());
        if (gatewayCode != null) {
            synchronized (server.store) {
                server.store.gatewayOrders.put(pay.orderId, gatewayCode);
            }
        }
        shadowOf(pay.webView).getWebViewClient().onPageFinished(pay.webView, "https://merchant.example/");
        assertTrue(pay.isFinishing());
        order.onActivityResult(1001, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        assertEquals(pay.orderId, order.orderKeyId);
        assertEquals(2, order.resultPlanId);
        until(order::isFinishing);
        return AppHost.next(1000);
    }

    @Test
    public void payGOrderEndsPendingDeclinedOrPaid() throws Exception {
        assertNull(payG(null));
        assertTrue(toast(), ShadowToast.showedToast("Payment is pending... Contact administrator after completing payment!"));
        assertTrue(toast().startsWith("Order ID: ORD"));

        assertNull(payG("2"));
        assertEquals("Payment got declined!", toast());
        assertNotEquals("TRUE", new EncryptedPrefs(app()).getString2("NEW_SUBSCRIBE_ENABLED"));

        Activity finish = payG("1");
        assertEquals("Your subscription is active", title(finish));
        assertEquals("TRUE", new EncryptedPrefs(app()).getString2("NEW_SUBSCRIBE_ENABLED"));
    }

    @Test
    public void payGNeedsALoggedInUser() throws Exception {
        start(NewOrderActivity.class, plan(NewOrderActivity.class).putExtra("flag", "gp"));
        assertEquals(PaymentActivity.class, AppHost.next(5000).getClass());
        assertEquals(LoginActivity.class, AppHost.next(5000).getClass());
    }

    @Test
    public void payGUpiLinkAnswersTheOrder() throws Exception {
        logIn();
        start(NewOrderActivity.class, plan(NewOrderActivity.class).putExtra("flag", "gp"));
        PaymentActivity pay = (PaymentActivity) AppHost.next(5000);
        until(() -> !pay.orderId.isEmpty());
        Intent upi = shadowOf(pay).getNextStartedActivityForResult().intent;
        assertTrue(upi.getDataString(), upi.getDataString().startsWith("upi://pay?") && upi.getDataString().contains(pay.orderId));
        pay.onActivityResult(200, Activity.RESULT_OK, new Intent());
        assertEquals("Transaction Failed!", toast());
        assertEquals("fail", shadowOf(pay).getResultIntent().getStringExtra("result"));

        start(NewOrderActivity.class, plan(NewOrderActivity.class).putExtra("flag", "gp"));
        PaymentActivity paid = (PaymentActivity) AppHost.next(5000);
        until(() -> !paid.orderId.isEmpty());
        paid.onActivityResult(200, Activity.RESULT_OK, new Intent().putExtra("response", "txnId=U1&Status=SUCCESS"));
        assertEquals("success", shadowOf(paid).getResultIntent().getStringExtra("result"));
        assertEquals("UPI", shadowOf(paid).getResultIntent().getStringExtra("payThrough"));
    }

    @Test
    public void payGPageUpiLinkWithNoUpiAppAndAnAnswerWithoutItsLink() throws Exception {
        logIn();
        start(NewOrderActivity.class, plan(NewOrderActivity.class).putExtra("flag", "pg"));
        PaymentActivity pay = (PaymentActivity) AppHost.next(5000);
        until(() -> !pay.orderId.isEmpty());
        shadowOf(app()).checkActivities(true);
        assertTrue(shadowOf(pay.webView).getWebViewClient().shouldOverrideUrlLoading(pay.webView, "upi://pay?pa=shop@upi"));
        assertEquals("No UPI app found, please install one to continue", toast());
        assertFalse(pay.isFinishing());

        // A gateway answer without the flag's link fails the order.
        new PaymentResponseListener(pay).onResponse(new JSONObject().put("OrderKeyId", "ORD1"));
        assertFalse(pay.progressDialog.isShowing());
        assertEquals("fail", shadowOf(pay).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void upiIntentPaymentIsReportedOrCancelled() throws Exception {
        logIn();
        ResolveInfo upiApp = new ResolveInfo();
        upiApp.activityInfo = new ActivityInfo();
        upiApp.activityInfo.packageName = "upi.app";
        upiApp.activityInfo.name = "upi.app.Pay";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), upiApp);

        UPIPaymentActivity upi = start(UPIPaymentActivity.class, plan(UPIPaymentActivity.class).putExtra("upi_id", "shop@upi"));
        Intent chooser = shadowOf(upi).getNextStartedActivityForResult().intent;
        Uri pay = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData();
        assertEquals("shop@upi", pay.getQueryParameter("pa"));
        assertEquals("13.49", pay.getQueryParameter("am"));
        assertEquals("255845842", pay.getQueryParameter("tr"));
        shadowOf(upi).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("response", "txnId=T1&responseCode=00&Status=SUCCESS&ApprovalRefNo=R1"));
        Activity finish = AppHost.next(5000);
        assertEquals(DECLINED, title(finish));
        assertNotEquals("TRUE", new EncryptedPrefs(app()).getString2("NEW_SUBSCRIBE_ENABLED"));

        UPIPaymentActivity cancelled = start(UPIPaymentActivity.class, plan(UPIPaymentActivity.class).putExtra("upi_id", "shop@upi"));
        shadowOf(cancelled).receiveResult(shadowOf(cancelled).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals("Payment cancelled by user.", toast());
        assertTrue(cancelled.isFinishing());

        start(UPIPaymentActivity.class, new Intent(app(), UPIPaymentActivity.class).putExtra("name", "Quarterly"));
        assertEquals("Something went wrong... Try again after sometime!", toast());
    }

    @Test
    public void upiSdkPaymentAndForm() throws Exception {
        logIn();
        UPIPayActivity upi = start(UPIPayActivity.class, plan(UPIPayActivity.class));
        PaymentUiActivity sdk = (PaymentUiActivity) AppHost.next(5000);
        sdk.onBackPressed();
        assertEquals("Transaction cancelled..", toast());
        assertTrue(upi.isFinishing());

        // The gateway stand-in reports no success; here the test's own calls play it.
        UPIPayActivity paid = start(UPIPayActivity.class, plan(UPIPayActivity.class));
        AppHost.next(5000);
        paid.onTransactionCompleted(new encoding.ResponseHandler("T9", "00", "R9", "SUCCESS", paid.transactionId));
        paid.onTransactionSuccess();
        assertEquals(DECLINED, title(AppHost.next(5000)));

        EasyUPIPayment form = start(EasyUPIPayment.class, new Intent(app(), EasyUPIPayment.class));
        form.payButton.performClick();
        assertEquals("Error: Must call setPayeeVpa() before build().", toast());
        form.vpaField.setText("shop@upi");
        form.nameField.setText("Shop");
        form.descriptionField.setText("Plan");
        form.amountField.setText("13.49");
        form.payButton.performClick();
        assertEquals(PaymentUiActivity.class, AppHost.next(5000).getClass());
    }

    @Test
    public void hostedPayPageIsCheckedOnItsCloseLink() throws Exception {
        EncryptedPrefs prefs = logIn();
        NewPaymentActivity page = start(NewPaymentActivity.class, plan(NewPaymentActivity.class));
        String trx = prefs.getString2("current_trx");
        assertEquals(GATEWAY + "/app-4/pay.php?amount=13.49&requestId=" + trx, shadowOf(app()).getNextStartedActivity().getData().toString());

        Intent close = new Intent(Intent.ACTION_VIEW, Uri.parse("webseries://close4?transactionId=" + trx));
        Robolectric.buildActivity(NewPaymentActivity.class, close).setup();
        until(() -> "No payment was received".equals(toast()));
        assertNull("a cold start from the close link opens no new pay page", shadowOf(app()).getNextStartedActivity());
        assertEquals(trx, prefs.getString2("current_trx"));

        ShadowToast.reset();
        page.findViewById(R.id.btnCheckStatus).performClick();
        until(() -> "No payment was received".equals(toast()));
    }

    @Test
    public void payUResultIsReportedToTheServer() throws Exception {
        logIn();
        PayActivity pay = start(PayActivity.class, plan(PayActivity.class));
        pay.onActivityResult(123, Activity.RESULT_OK, new Intent().putExtra("response", "txnId=T2&responseCode=ZM&Status=FAILURE"));
        assertEquals("Your Payemnt has Unsuccessful! Please Try Again!", pay.statusText.getText().toString());
        pay.statusText.setText("");
        pay.onActivityResult(123, Activity.RESULT_OK, new Intent().putExtra("response", "Status=SUCCESS"));
        assertEquals("Your Payemnt has Unsuccessful! Please Try Again!", pay.statusText.getText().toString());
        pay.onActivityResult(123, Activity.RESULT_CANCELED, null);
        assertEquals("Transaction failed Please try again", toast());

        pay.onActivityResult(123, Activity.RESULT_OK, new Intent().putExtra("response", "txnId=T3&responseCode=00&Status=SUCCESS"));
        assertEquals(View.VISIBLE, pay.screenshotButton.getVisibility());
        assertEquals(DECLINED, title(AppHost.next(5000)));
        assertNotEquals("TRUE", new EncryptedPrefs(app()).getString2("NEW_SUBSCRIBE_ENABLED"));
    }

    @Test
    public void razorpayLinkOpensThePlansPayPage() throws Exception {
        RazorPayPaymentLink link = start(RazorPayPaymentLink.class, plan(RazorPayPaymentLink.class));
        assertEquals(GATEWAY + "/@examplemerchant?amount=KxK8ikz%2BGFZ8lMDydVeeuA%3D%3D", shadowOf(link.webView).getLastLoadedUrl());
        shadowOf(link.webView).getWebViewClient().onPageStarted(link.webView, link.url, null);
        assertFalse(link.progressDialog.isShowing());
        assertEquals(View.VISIBLE, link.progressBar.getVisibility());
    }

    @Test
    public void cashPaymentSendsItsProof() throws Exception {
        logIn();
        CashActivity cash = start(CashActivity.class, plan(CashActivity.class));
        cash.findViewById(R.id.button_cash_submit).performClick();
        assertEquals("Please Upload Payment Screenshot!", toast());
        assertFalse(cash.progressDialog.isShowing());

        cash.findViewById(R.id.button_cash_screenshot).performClick();
        Intent pick = shadowOf(cash).getNextStartedActivityForResult().intent;
        File proof = new File(app().getFilesDir(), "proof.png");
        try (FileOutputStream out = new FileOutputStream(proof)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri picture = Uri.fromFile(proof);
        shadowOf(cash).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        cash.transactionInput.setText("CASH-17");
        cash.infoInput.setText("Paid at the desk");
        cash.findViewById(R.id.button_cash_submit).performClick();
        assertTrue(title(AppHost.next(5000)).startsWith("Thanks Your Form is Submitted"));
        assertNotEquals("TRUE", new EncryptedPrefs(app()).getString2("NEW_SUBSCRIBE_ENABLED"));

        new EncryptedPrefs(app()).putString2("LOGGED", "FALSE");
        CashActivity loggedOut = start(CashActivity.class, plan(CashActivity.class));
        loggedOut.findViewById(R.id.button_cash_submit).performClick();
        assertEquals(LoginActivity.class, AppHost.next(5000).getClass());
    }

    @Test
    public void stripeCardIsDeclined() throws Exception {
        logIn();
        StripeActivity stripe = start(StripeActivity.class, plan(StripeActivity.class));
        until(() -> stripe.clientSecret != null);
        stripe.findViewById(R.id.button_stripe_pay).performClick();
        // the card gateway's stand-in answers through the SDK: no payment taken
        until(() -> "Payment failed".equals(toast()));
        assertFalse(stripe.progressDialog.isShowing());

        StripeActivity noPlan = start(StripeActivity.class, new Intent(app(), StripeActivity.class).putExtra("plan", 99));
        until(noPlan::isFinishing);
        assertEquals("Choose a plan first", toast());
    }

    /** PayU checkout: the EMI tenure's details toggle logs its event and the checkout stays up. */
    @Test
    public void emiTenureDetailsToggle() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        EmiTenureFragment emi = new EmiTenureFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, emi).commitNow();
        assertTrue(emi.detailsToggle.performClick());
        assertTrue(ShadowLog.getLogsForTag("PaymentEvent").get(0).msg.startsWith("ShowPaymentDetailsClicked"));
        assertFalse(host.isFinishing());
    }

    /** PayU checkout: quick pay's details toggle (PaymentClickListener 0) shows the details, then hides them. */
    @Test
    public void quickPayDetailsShowAndHide() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AmountFieldHolder quickPay = new AmountFieldHolder();
        Bundle args = new Bundle();
        args.putString("details", "Quarterly - 13.49");
        quickPay.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, quickPay).commitNow();
        quickPay.detailsButton.setOnClickListener(new PaymentClickListener(quickPay, 0));
        quickPay.detailsButton.performClick();
        assertEquals(View.VISIBLE, quickPay.detailsLayout.getVisibility());
        assertEquals("Hide details", quickPay.detailsButton.getText().toString());
        quickPay.detailsButton.performClick();
        assertEquals(View.GONE, quickPay.detailsLayout.getVisibility());
        assertEquals("Details", quickPay.detailsButton.getText().toString());
    }

    /** PayU checkout: an add-payment reply keeps its payment for the checkout's next calls (quick pay's). */
    @Test
    public void addPaymentReplyKeepsThePayment() throws Exception {
        HashMap<String, Object> request = new HashMap<>();
        request.put("amount", "13.49");
        new PaymentCallbackHandler(PaymentSession.getInstance(app()), new PayActivityView() { }, "add", request)
                .onSuccess(new JSONObject("{\"status\":0,\"result\":{\"paymentId\":\"P7\"}}"));
        assertEquals("P7", PaymentSession.paymentId);
    }

    /** PayU checkout: amounts equal in value and currency are one key. */
    @Test
    public void equalAmountsAreOneKey() {
        assertEquals(1, new HashSet<>(List.of(new Amount("10.5", "inr"), new Amount("10.50", "INR"))).size());
    }

    /** The PayU checkout's wallet list, opened as its SDK opens it (no screen of the app does). */
    @Test
    public void walletListIndexesAndCloses() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BankListDialogFragment wallets = new BankListDialogFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("net_banking_list", new ArrayList<>(List.of(new PaymentEntity("Zeta Pay"), new PaymentEntity("axis wallet"))));
        wallets.setArguments(args);
        wallets.show(host.getSupportFragmentManager(), "wallets");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(wallets.getDialog().isShowing());
        String rows = AppHost.texts(wallets.getView());
        assertTrue(rows, rows.contains("Select Wallet") && rows.contains("axis wallet") && rows.contains("Zeta Pay"));
        assertEquals("AZ", new String(wallets.stickyHeaderIndex.dataSet));

        wallets.dismissButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(wallets.isAdded());
    }
}
