/*
 * Picasso target that blurs a loaded image into SerieActivity's background view. Load failure and
 * load preparation do nothing, so the background keeps whatever it had before.
 */
package app.ui.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import blur.BitmapBlurer;
import com.belvotec.webseries.ui.activities.SerieActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public final class SerieBitmapTarget implements Target {
	public final SerieActivity activity;
	public SerieBitmapTarget(SerieActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onBitmapFailed(Exception e, Drawable errorDrawable) {}
	@Override
	public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
		BitmapBlurer blurer = new BitmapBlurer(activity.getApplicationContext());
		blurer.source = bitmap;
		// The source, radius and async fields are set on the blurer before blurInto is called, and
		// the bitmap is handed over as Picasso loaded it.
		blurer.radius = 25.0f;
		blurer.async = true;
		blurer.blurInto(activity.backgroundView);
	}
	@Override
	public final void onPrepareLoad(Drawable placeHolderDrawable) {}
}
