/*
 * Abstract binding for the player layout. It holds the progress bar, container and player view
 * along with the bound PlayerControls item; PlayerBindingImpl creates it from mapped views and
 * implements setVideoItem.
 */
package ui.player;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

import app.ui.settings.PlayerControls;

public abstract class PlayerBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final SimpleExoPlayerView playerView;
    public PlayerControls mVideoItem;

    public PlayerBinding(Object _bindingComponent, View _root
            , ProgressBar progressBar, RelativeLayout container, SimpleExoPlayerView playerView) {
        // The 1 is the number of observable local fields, matching the single item registered at
        // id 0.
        super(_bindingComponent, _root, 1);
        this.progressBar = progressBar;
        this.container = container;
        this.playerView = playerView;
    }

    public abstract void setVideoItem(@Nullable PlayerControls videoItem);

}
