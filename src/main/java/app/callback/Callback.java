package app.callback;

import android.graphics.Bitmap;

/** Told when an image load fails. */
public interface Callback {
    void onBitmapFailed(Bitmap bitmap);
}
