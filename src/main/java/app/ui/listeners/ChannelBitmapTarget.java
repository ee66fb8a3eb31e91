package app.ui.listeners;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import blur.BitmapBlurer;

import com.belvotec.webseries.ui.activities.ChannelActivity;
import com.squareup.picasso.Picasso;

/**
 * Picasso target that blurs the loaded image into the channel background. Picasso holds targets
 * weakly, so a strong reference must be kept until loading ends.
 */
public final class ChannelBitmapTarget implements com.squareup.picasso.Target {
    public final ChannelActivity channelActivity;

    public ChannelBitmapTarget(ChannelActivity channelActivity) {
        this.channelActivity = channelActivity;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        Context context = channelActivity.getApplicationContext();
        BitmapBlurer blurer = new BitmapBlurer(context);
        blurer.source = bitmap;
        blurer.radius = 25.0f;
        blurer.async = true;
        blurer.blurInto(channelActivity.backgroundImage);
    }

    /**
     * On failure nothing is set, so the background keeps its previous image.
     */
    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
