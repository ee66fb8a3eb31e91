package app.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityOptionsCompat;

import com.belvotec.webseries.ui.activities.ChannelActivity;
import com.belvotec.webseries.ui.activities.ContentScreens;

import app.media.FeedItem;

/**
 * Opens what a home slide points at (FeedItem.type): "poster" its movie or serie screen,
 * "channel" ChannelActivity (extras "channel" and "id"), "link" its url in another app.
 */
public final class SlideClickListener implements View.OnClickListener {
    public final SlidePagerAdapter adapter;
    public final int position;
    public final ImageView image;

    public SlideClickListener(SlidePagerAdapter adapter, int position, ImageView image) {
        this.adapter = adapter;
        this.position = position;
        this.image = image;
    }

    @Override
    public void onClick(View v) {
        FeedItem slide = (FeedItem) adapter.slides.get(position);
        Activity activity = (Activity) adapter.context;
        Intent intent;
        if ("poster".equals(slide.getType()) && slide.getPoster() != null) {
            intent = PosterClickListener.intentFor(activity, slide.getPoster());
        } else if ("channel".equals(slide.getType()) && slide.getChannel() != null) {
            intent = new Intent(activity, ChannelActivity.class).putExtra("channel", slide.getChannel()).putExtra("id", slide.getChannel().getId());
        } else {
            if ("link".equals(slide.getType()) && slide.getUrl() != null) {
                ContentScreens.openLink(activity, slide.getUrl());
            }
            return;
        }
        activity.startActivity(intent, ActivityOptionsCompat.makeScaleUpAnimation(image, 0, 0, image.getWidth(), image.getHeight()).toBundle());
    }
}
