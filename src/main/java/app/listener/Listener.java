package app.listener;

import android.graphics.Bitmap;

/** Receives a loaded image. */
public interface Listener {
    void onBitmapReceived(Bitmap bitmap);
}
