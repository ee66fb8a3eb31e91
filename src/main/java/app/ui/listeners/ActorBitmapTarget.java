/*
 * Picasso target that gives a loaded actor bitmap to BitmapBlurer, which draws it blurred into the
 * activity's backgroundImage. The failure and placeholder callbacks do nothing, so on a failed
 * load the background is left as it was.
 */
package app.ui.listeners;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import blur.BitmapBlurer;

import com.belvotec.webseries.ui.activities.ActorActivity;
import com.squareup.picasso.Picasso;

public final class ActorBitmapTarget implements com.squareup.picasso.Target {
    public final ActorActivity actorActivity;

    public ActorBitmapTarget(ActorActivity actorActivity) {
        this.actorActivity = actorActivity;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        Context context = actorActivity.getApplicationContext();
        // A new blurer is built for each load, from the application context rather than the
        // activity.
        BitmapBlurer blurer = new BitmapBlurer(context);
        blurer.source = bitmap;
        // Radius 25 is fixed here; both channel targets use the same value.
        blurer.radius = 25.0f;
        blurer.async = true;
        blurer.blurInto(actorActivity.backgroundImage);
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
