/*
 * Starts a browser-based payment in a Custom Tab and later asks the gateway how that payment
 * ended. On a normal launch, onCreate reads price, plan and user id from the intent. It then
 * generates a transaction id, saves it with the user id and plan in EncryptedPrefs, and opens the
 * pay page with the amount and requestId in its query. When the pay page's close link reopens the
 * activity (onCreate with data, or onNewIntent), handleIntent takes the transactionId and
 * checkTransactionStatus queries the gateway asynchronously; CheckPayment does the same with the
 * saved id. parseResponse turns the gateway's JSON into a UI task.
 */
package com.belvotec.webseries.Pay

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import com.belvotec.webseries.R
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONException
import org.json.JSONObject
import app.api.ApiClient
import app.payment.TransactionCheckCallback
import storage.secure.EncryptedPrefs
import scheduling.ResponseUiTask

class NewPaymentActivity : AppCompatActivity() {

    private var plan = 0
    private var userId = ""

    private var transactionId = ""
    internal lateinit var prefs: EncryptedPrefs

    /**
     * The base ends in "amount=", so onCreate appends the price directly after it.
     */
    private val paymentUrlBase = ApiClient.gatewayUrl("/app-4/pay.php?amount=")  // Payment URL

    private var price = ""

    /**
     * Button handler that reloads user id, plan and transaction id from prefs instead of the
     * intent, so it checks the payment that onCreate last stored.
     */
    fun CheckPayment(view: View) {
        userId = prefs.getString2("user_id")
        plan = prefs.getInt2("plan")
        val transid = prefs.getString2("current_trx")
        checkTransactionStatus(transid)
    }

    fun checkTransactionStatus(transactionId: String) {
        // An empty id, for example when nothing was saved yet, sends no request at all.
        if (transactionId != "") {
            val url =
                ApiClient.gatewayUrl("/phone-pe/transactioncheck.php?transactionId=${Uri.encode(transactionId)}")

            val client = OkHttpClient()
            val request = Request.Builder().url(url).build()
            // The response is handled asynchronously by the callback, which is given this
            // activity.
            client.newCall(request).enqueue(TransactionCheckCallback(this))

        }
    }

    private fun handleIntent(intent: Intent?) {
        val action = intent?.action
        val data: Uri? = intent?.data

        if (Intent.ACTION_VIEW == action && data != null) {
            // Only view links whose host is close4 are acted on; any other link reaching the
            // activity is ignored.
            if (data.host == "close4") {
                val transactionId = data.getQueryParameter("transactionId")

                if (transactionId != null) {
                    // Process the transaction ID
                    checkTransactionStatus(transactionId)
                }
            }
        }
    }


    fun getPrefs(): EncryptedPrefs {
        return prefs
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_payment)

        // Ignore back presses
        onBackPressedDispatcher.addCallback { }
        prefs = EncryptedPrefs(applicationContext)



        val btnCheckStatus = findViewById<Button>(R.id.btnCheckStatus)



        //Intent values

        price = "${intent.getStringExtra("price")}"
        plan = intent.getIntExtra("plan", DEFAULT_PLAN)
        userId = "${intent.getStringExtra("user_id")}"

        // Opened by the pay page's close link: check that payment, open no new one.
        if (intent.data != null) {
            handleIntent(intent)
            return
        }

        // The id is "TXN" followed by the current time in milliseconds.
        transactionId =
            "TXN${System.currentTimeMillis()}" // Generate a dynamic TransactionID
        // Saved before the page opens so that CheckPayment can find the same id later.
        getPrefs().putString2("current_trx", transactionId)


        // Save data to sharedpref
        getPrefs().putString2("user_id", userId)
        getPrefs().putInt("plan", plan)

        // For example, price "199" and id TXN123 give the base URL followed by
        // "199&requestId=TXN123".
        val paymentUrl =
            paymentUrlBase + price + "&requestId=" + transactionId


        val customTabsIntent = CustomTabsIntent
            .Builder()
            .setShowTitle(true)
            .build()

        customTabsIntent.launchUrl(this, Uri.parse(paymentUrl))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    companion object {

        const val DEFAULT_PLAN = 0

        @JvmStatic
        fun parseResponse(activity: NewPaymentActivity, responseBody: String) {
            try {
                val jsonResponse = JSONObject(responseBody)
                val status = jsonResponse.optString("status")
                val description = jsonResponse.optString("msg")
                val transactionId = jsonResponse.optString("txn")
                activity.runOnUiThread(
                    ResponseUiTask(
                        2,
                        status,
                        activity,
                        description,
                        responseBody
                    )
                )
            } catch (e: JSONException) {
                e.printStackTrace()
                activity.runOnUiThread {
                    Toast.makeText(
                        activity,
                        "Something went wrong!\nTry again after sometime.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Together with the empty dispatcher callback in onCreate, this keeps the back button from
     * leaving the payment screen.
     */
    override fun onBackPressed() {
        // Prevent back press
    }


}
