package com.belvotec.webseries.Pay

import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.api.OrderApi
import com.belvotec.webseries.R
import app.payment.ResponseHandler
import storage.secure.EncryptedPrefs
import app.resources.ToastUtil

class UPIPaymentActivity : AppCompatActivity() {

    private var userId = ""
    private var plan : Int = 0

    private var upiId = ""
    internal lateinit var prefs: EncryptedPrefs

    /**
     * Stays empty unless the reply contains a Status pair, so a reply without one ends in the
     * failure branch.
     */
    private var status = ""
    private var amount = ""



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_upipayment)

        prefs = EncryptedPrefs(applicationContext)

        //Intent values
        val name = intent.getStringExtra("name")
        amount = intent.getStringExtra("price") ?: ""
        plan = intent.getIntExtra("plan",0)
        // String templates turn a missing extra into the text "null" rather than a Kotlin null,
        // and userId below behaves the same way.
        upiId = "${intent.getStringExtra("upi_id")}"
        intent.getStringExtra("youtube_link")
        userId = "${intent.getStringExtra("user_id")}"
        Log.d(TAG, "onCreate: checkUPIError: $userId")


        val note = "Pay for $name subscription"
        // Both the plan name and a non-empty amount are required before any payment app is opened;
        // otherwise only a toast is shown.
        if (name != null) {
            if (amount.isNotEmpty()) {


                // The tr value is the fixed prefix followed by userId, and processUpiResponse uses
                // that same string as its last fallback reference.
                val uri = Uri.parse("upi://pay").buildUpon()
                    .appendQueryParameter("pa", upiId)
                    .appendQueryParameter("pn", "Example Merchant")
                    .appendQueryParameter("tn", note)
                    .appendQueryParameter("am", amount)
                    .appendQueryParameter("cu", "INR")
                    .appendQueryParameter("tr", "25584584$userId")
                    .build()

                var upiPayIntent = Intent(Intent.ACTION_VIEW).apply {
                    data = uri
                }

                val chooser = Intent.createChooser(upiPayIntent,"Pay with")



                if (chooser.resolveActivity(packageManager) != null) {
                    // The request code 200 is the one onActivityResult checks for.
                    startActivityForResult(chooser, 200)
                } else {
                    Toast.makeText(this,
                        "No UPI app found, please install one to continue",
                        Toast.LENGTH_SHORT)
                        .show()
                }
            } else {
              ToastUtil.makeText(applicationContext, "Something went wrong... Try again after sometime!", Toast.LENGTH_SHORT)
                    .show()
            }
        } else {

           ToastUtil.makeText(applicationContext, "Something went wrong... Try again after sometime!", Toast.LENGTH_SHORT)
                .show()
        }
    }


    /**
     * Reads only the first list element and decides between placing the order, reporting
     * cancellation and reporting failure.
     */
    private fun processUpiResponse(approvalRefNoList: ArrayList<String?>) {
        Log.d(TAG, "upiPaymentDataOperation: checkUPIError: $approvalRefNoList")
        var approvalRefNo = ""
        val connectionManager = this.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectionManager.activeNetworkInfo

        // Without an active connected network, the reply is not parsed at all; the user gets a
        // toast and the activity finishes.
        if (networkInfo != null && networkInfo.isConnected && networkInfo.isConnectedOrConnecting && networkInfo
                .isAvailable
        ) {
            // A null element becomes "discard", which contains no "=" and is therefore treated as
            // a cancellation.
            val response = approvalRefNoList[0] ?: "discard"

            var approvalRefNumber = ""
            var txnId = ""
            // For example, "txnId=T1&Status=SUCCESS&ApprovalRefNo=R9" splits into three pairs,
            // giving txnId T1, status "success" and approvalRefNumber R9. Trailing empty pieces
            // are dropped.
            val resArr = response.split("&").dropLastWhile { it.isEmpty() }.toTypedArray()
            for (i in resArr.indices) {
                val equalStr = resArr[i].split("=").dropLastWhile { it.isEmpty() }.toTypedArray()
                if (equalStr.size >= 2) {

                    // Keys are compared without regard to case, so "TXNID" and "txnid" both match.
                    if (equalStr[0].lowercase() == "txnId".lowercase()) {
                        txnId = equalStr[1]
                    }

                    if (equalStr[0].lowercase() == "Status".lowercase()) {
                        status = equalStr[1].lowercase()
                    } else if (equalStr[0].lowercase() == "ApprovalRefNo".lowercase()) {
                        approvalRefNumber = equalStr[1]
                    }
                } else {
                    // Any piece without an "=" marks the reply as cancelled. The success check
                    // below runs first, however, so a success status still wins.
                    approvalRefNo = "Payment cancelled by user."
                }
            }

            if (status == "success") {
                // The reference falls back in order: approval reference, then txnId, then the tr
                // value built in onCreate.
                approvalRefNo = approvalRefNumber.ifEmpty {
                    txnId.ifEmpty {
                        "25584584$userId"
                    }
                }
                Log.d(TAG, "onFailure: checkUPIError 0 user_id: $userId" + "plan: $plan" + "approvalRefNo: $approvalRefNo")
                // A user id that is not a number, such as "null", is passed as a null id.
                val callback = OrderApi.getInstance().placeOrder(userId.toIntOrNull(), plan,approvalRefNo,"UPI")
                callback.enqueue(ResponseHandler(this,1))


            } else if ("Payment cancelled by user." == approvalRefNo) {
                Log.d(TAG, "onResponse: checkUPIError 01")
                Toast.makeText(this, "Payment cancelled by user.", Toast.LENGTH_SHORT)
                    .show()
                finish()
            } else {
                Log.d(TAG, "onResponse: checkUPIError 02")
                Toast.makeText(this, "Transaction failed.Please try again", Toast.LENGTH_SHORT)
                    .show()
                finish()
            }
        } else {
            Log.d(TAG, "onResponse: checkUPIError 03")
            Toast.makeText(
                this,
                "Internet connection is not available. Please check and try again",
                Toast.LENGTH_SHORT
            )
                .show()
            finish()
        }
    }

    /**
     * Every outcome under request code 200 ends in processUpiResponse, so only the success path
     * there keeps the activity open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 200) {
            // Result code 11 is accepted in the same way as RESULT_OK.
            if (RESULT_OK == resultCode || resultCode == 11) {
                Log.d(TAG, "onResponse: checkUPIError 6 $data")
                if (data != null) {
                    val trxt = data.getStringExtra("response")
                    Log.d("UPI", "onActivityResult: check12121 $trxt")
                    Log.d(TAG, "onResponse: checkUPIError 7 $trxt \n $data")
                    // A missing response text is treated as a cancellation. The placeholder
                    // "nothing" leads processUpiResponse to its cancellation message and finish.
                    if (trxt == null) {
                        Log.d(TAG, "onResponse: checkUPIError 11 $trxt \n $data")
                        ToastUtil.makeText(applicationContext,
                           "Payment cancelled by user.",
                            Toast.LENGTH_SHORT)
                            .show()
                        val dataList = ArrayList<String?>()
                        dataList.add("nothing")
                        processUpiResponse(dataList)
                    } else {

                        Log.d(TAG, "onResponse: checkUPIError 12 $trxt \n $data")
                        val dataList = ArrayList<String?>()
                        dataList.add(trxt)
                        processUpiResponse(dataList)
                    }
                } else {
                    Log.d("UPI", "onActivityResult: check12121 11 Return data is null")
                    Log.d(TAG, "onResponse: checkUPIError 8")
                    ToastUtil.makeText(
                        applicationContext,
                        "Something went wrong!\nTry again after sometime.",
                        Toast.LENGTH_LONG
                    )
                        .show()
                    val dataList = ArrayList<String?>()
                    dataList.add("nothing")
                    processUpiResponse(dataList)
                }
            } else {
                Log.d(TAG, "onResponse: checkUPIError 9")
                Log.d("UPI", "onActivityResult: check12121 22 Return data is null")
                ToastUtil.makeText(applicationContext, "Payment cancelled by user.", Toast.LENGTH_SHORT)
                    .show()
                val dataList = ArrayList<String?>()
                dataList.add("nothing")
                processUpiResponse(dataList)
            }
        }
    }


    companion object {
        /**
         * The log tag shared by every Log.d call in this activity except the ones tagged "UPI".
         */
        private const val TAG = "TAG"

    }
}
