// Stand-in for Hawk's HawkBuilder: opens Hawk's store on build().
package com.orhanobut.hawk;

import android.content.Context;

public class HawkBuilder {
    private final Context context;

    HawkBuilder(Context context) {
        this.context = context;
    }

    public void build() {
        Hawk.prefs = context.getSharedPreferences("Hawk2", Context.MODE_PRIVATE);
    }
}
