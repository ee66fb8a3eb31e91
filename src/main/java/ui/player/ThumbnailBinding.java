/*
 * Abstract binding base that holds the play button and the bound PlayerControls item;
 * ControlsBinding supplies the button from mapped views and reads mVideoItem when binding.
 */
package ui.player;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.settings.PlayerControls;

public abstract class ThumbnailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView playButton;
    public PlayerControls mVideoItem;

    public ThumbnailBinding(Object _bindingComponent, View _root
        , ImageView playButton) {
        super(_bindingComponent, _root, 1);
        this.playButton = playButton;
    }

}
