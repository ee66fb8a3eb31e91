package app.ui.listeners;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.belvotec.webseries.ui.activities.HomeActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import blur.BitmapBlurer;

/**
 * Picasso {@link com.squareup.picasso.Target} that blurs the loaded bitmap into a view of the home activity.
 */
public final class BlurBitmapTarget implements Target {

    public final HomeActivity activity;

    public BlurBitmapTarget(HomeActivity activity) {
        this.activity = activity;
    }

    /**
     * A failed load leaves the background unchanged.
     */
    @Override
    public final void onBitmapFailed(Exception e, Drawable errorDrawable) {
    }

    @Override
    public final void onPrepareLoad(Drawable placeHolderDrawable) {
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
        Context context = activity.getApplicationContext();
        // The blurer gets the application context, not the activity.
        BitmapBlurer blurer = new BitmapBlurer(context);
        blurer.source = bitmap;
        blurer.radius = 25f;
        blurer.async = true;
        // The blurred bitmap is drawn into backgroundView off the main thread, at radius 25.
        blurer.blurInto(activity.backgroundView);
    }

}
