/*
 * An HTTP stack that puts a TlsSocketFactory on every connection it opens. The factory's variant
 * follows this stack's variant: 0 gives factory 0, and any other value gives factory 1.
 */
package app.net;

import com.android.volley.toolbox.HurlStack;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public final class TlsHurlStack extends HurlStack {
    public final int variant;

    public TlsHurlStack(int variant) {
        this.variant = variant;
    }

    @Override // com.android.volley.toolbox.HurlStack
    public final HttpURLConnection createConnection(URL url) throws IOException {
        switch (this.variant) {
            case 0:
                // Precondition: the URL must be https, because the new connection is cast to
                // HttpsURLConnection.
                HttpsURLConnection httpsURLConnection = (HttpsURLConnection) super.createConnection(url);
                try {
                    httpsURLConnection.setSSLSocketFactory(new TlsSocketFactory(0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return httpsURLConnection;
            default:
                HttpsURLConnection httpsURLConnection2 = (HttpsURLConnection) super.createConnection(url);
                try {
                    httpsURLConnection2.setSSLSocketFactory(new TlsSocketFactory(1));
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                return httpsURLConnection2;
        }
    }
}
