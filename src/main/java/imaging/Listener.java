package imaging;

import android.graphics.Bitmap;

/** Receives an image from the image loader: ready from cache, or loaded from the network. */
public interface Listener {
    void onBitmapReady(Bitmap bitmap);

    void onBitmapLoaded(Bitmap bitmap);
}
