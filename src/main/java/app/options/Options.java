package app.options;

import android.os.SystemClock;

import timing.Clock;

/** Kind 0 is the wall clock (epoch ms), kind 1 the uptime clock (ms since boot). */
public final class Options implements Clock {
    public final int kind;

    public Options(int kind) {
        this.kind = kind;
    }

    @Override
    public long getTime() {
        return kind == 1 ? SystemClock.elapsedRealtime() : System.currentTimeMillis();
    }
}
