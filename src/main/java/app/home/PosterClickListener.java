package app.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import com.belvotec.webseries.ui.activities.ContentScreens;
import com.belvotec.webseries.ui.activities.MovieActivity;
import com.belvotec.webseries.ui.activities.SerieActivity;
import com.unity3d.ads.UnityAds;

import app.media.Movie;

/**
 * Opens the poster at position: a serie in SerieActivity, anything else in MovieActivity. A
 * non-subscriber sees the interstitial first when one is ready (AdLaunchListener opens the screen
 * after it); otherwise the screen opens at once and the next interstitial is asked for.
 */
public final class PosterClickListener implements View.OnClickListener {
    public final PosterAdapter adapter;
    public final PosterViewHolder holder;
    public final int position;

    public PosterClickListener(PosterAdapter adapter, PosterViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = intentFor(adapter.activity, (Movie) adapter.items.get(position));
        ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(v, 0, 0, v.getWidth(), v.getHeight());
        if (!ContentScreens.isSubscribed(adapter.activity) && UnityAds.isReady(adapter.placementId)) {
            UnityAds.setListener(new AdLaunchListener(adapter, intent, options, v));
            UnityAds.show(adapter.activity, adapter.placementId);
            return;
        }
        adapter.loadInterstitialAd();
        adapter.activity.startActivity(intent, options.toBundle());
    }

    /** The screen of a poster, which reads it from extra "poster". */
    public static Intent intentFor(Context context, Movie poster) {
        Class<?> screen = "serie".equals(poster.getType()) ? SerieActivity.class : MovieActivity.class;
        return new Intent(context, screen).putExtra("poster", poster);
    }
}
