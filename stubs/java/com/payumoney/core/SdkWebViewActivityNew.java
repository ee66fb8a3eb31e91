// Stand-in for the pay-gateway SDK's web payment screen: holds the payment it posts.
package com.payumoney.core;

import android.app.Activity;

public class SdkWebViewActivityNew extends Activity {
    /** The payment post data this screen hands to the session. */
    public String u;
}
