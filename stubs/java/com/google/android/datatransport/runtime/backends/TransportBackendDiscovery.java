// Stand-in for Firebase Datatransport's backend discovery service: a service that only carries metadata.
package com.google.android.datatransport.runtime.backends;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Its manifest entry's "backend:" metadata lists the backends; it is never bound. */
public class TransportBackendDiscovery extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
