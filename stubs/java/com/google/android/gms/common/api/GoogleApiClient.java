// Stand-in for Play services' GoogleApiClient: holds the APIs asked for; it never fails to connect.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

import java.util.LinkedHashMap;
import java.util.Map;

public class GoogleApiClient {
    public final Context context;
    /** The APIs added, each with its options. */
    public final Map<Object, Object> apis;

    GoogleApiClient(Context context, Map<Object, Object> apis) {
        this.context = context;
        this.apis = apis;
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult connectionResult);
    }

    public static class Builder {
        private final Context context;
        private final Map<Object, Object> apis = new LinkedHashMap<>();

        public Builder(Context context) {
            this.context = context;
        }

        /** The stand-in always connects, so the failure listener is never called. */
        public Builder enableAutoManage(Activity activity, OnConnectionFailedListener listener) {
            return this;
        }

        public Builder addApi(Object api, Object options) {
            apis.put(api, options);
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(context, apis);
        }
    }
}
