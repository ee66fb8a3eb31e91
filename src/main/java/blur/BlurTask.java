package blur;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

public final class BlurTask extends AsyncTask {
    public final BitmapBlurer blurer;
    /**
     * Held weakly so a pending blur never keeps the view alive; if the view is collected first,
     * the result is dropped.
     */
    public final WeakReference<ImageView> imageRef;

    public BlurTask(BitmapBlurer blurer, ImageView imageView) {
        this.blurer = blurer;
        this.imageRef = new WeakReference(imageView);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        return this.blurer.blur();
    }

    @Override
    public final void onPostExecute(Object result) {
        Bitmap bitmap = (Bitmap) result;
        ImageView imageView = this.imageRef.get();
        // Nothing is set when the view is gone or when blur() returned null because no source was
        // set.
        if (imageView != null && bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
