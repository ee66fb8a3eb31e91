/*
 * Binds a PlayerControls item to a frame holding a play button: the button's icon, its visibility
 * and the click handlers of both views follow the item's state. Changes are recorded as bits in
 * dirtyFlags. setVariable and field changes of the observed item set bits, and invalidateAll sets
 * 0x8. executeBindings later takes and clears the bits and updates only the views whose masks
 * match. Bit 0x1 means the whole item changed, and 0x2 and 0x4 mean fields 2 and 4 changed.
 */
package ui.player;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.AppDrawables;
import app.res.ViewIds;

import app.ui.settings.PlayerControls;

public final class ControlsBinding extends ThumbnailBinding {
    /**
     * Maps the media_subtitle view id to slot 2 of the array that mapBindings fills; slot 0 is the
     * root and slot 1 the play button.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    @NonNull
    public final FrameLayout root;
    public PlayClickListener visibilityClickListener;
    public PlayClickListener playPauseClickListener;
    /**
     * Starts with all bits set; the constructor then calls invalidateAll, which replaces the value
     * with 0x8 so the first pass refreshes everything.
     */
    public long dirtyFlags = -1;

    static {
        viewIndexMap.put(ViewIds.media_subtitle, 2);
    }

    public ControlsBinding(@NonNull  View root, @NonNull DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null
                , viewIndexMap));
    }

    // The views are mapped once and handed over here
    private ControlsBinding(View root, DataBindingComponent bindingComponent, Object[] objects) {
        super(bindingComponent, root, (ImageView) objects[1]);
        this.root = (FrameLayout) objects[0];
        this.root.setTag(null);
        this.playButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the lock means a change that arrives during this pass sets
        // fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int videoItemVideoOndemandViewVISIBLEVideoOndemandViewGONE = 0;
        int videoItemPlayProgressIsTrueViewMediaSubtitleAndroidStringPlayHidePlay = 0;
        PlayClickListener androidViewViewOnClickListenerVideoItemApp = null;
        PlayClickListener videoItemApp = null;
        PlayerControls videoItem = this.mVideoItem;
        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xd is bits 1, 4 and 8, so the icon is recomputed on a new item, a field-4
            // change or a full refresh, while a field-2 change alone (0x2) skips it. A playing
            // item shows pause if it is on demand and stop otherwise, a paused item shows play,
            // and a null item leaves resource 0.
            if ((dirtyFlags & 0xdL) != 0) {
                if (videoItem != null) {
                    if (videoItem.player != null && videoItem.player.getPlayWhenReady()) {
                        if (videoItem.videoOnDemand) {
                            videoItemPlayProgressIsTrueViewMediaSubtitleAndroidStringPlayHidePlay = AppDrawables.ic_media_pause;
                        } else {
                            videoItemPlayProgressIsTrueViewMediaSubtitleAndroidStringPlayHidePlay = AppDrawables.ic_media_stop;
                        }
                    } else {
                        videoItemPlayProgressIsTrueViewMediaSubtitleAndroidStringPlayHidePlay = AppDrawables.ic_media_play;
                    }
                }
            }
            // Mask 0xb is bits 1, 2 and 8. The button is VISIBLE when controlsVisible is true and
            // GONE otherwise, and also GONE for a null item.
            long j = dirtyFlags & 0xbL;
            if (j != 0) {
                boolean videoItemIsPlayControls = false;
                if (videoItem != null) {
                    videoItemIsPlayControls = videoItem.controlsVisible;
                }
                if (j != 0) {
                    dirtyFlags |= videoItemIsPlayControls ? 0x20L : 0x10L;
                }
                videoItemVideoOndemandViewVISIBLEVideoOndemandViewGONE = videoItemIsPlayControls ? View.VISIBLE : View.GONE;
            }
            // The two listeners are created once and reused, with only their item swapped; with a
            // null item both views get a null listener. Type 1 on the root shows the controls, and
            // type 0 on the button toggles playback.
            if ((dirtyFlags & 9) != 0 && videoItem != null) {
                if (visibilityClickListener == null) {
                    visibilityClickListener = new PlayClickListener(1);
                }
                visibilityClickListener.videoItem = videoItem;
                androidViewViewOnClickListenerVideoItemApp = visibilityClickListener;

                if (playPauseClickListener == null) {
                    playPauseClickListener = new PlayClickListener(0);
                }
                playPauseClickListener.videoItem = videoItem;
                videoItemApp = playPauseClickListener;
            }
        }
        if ((dirtyFlags & 9) != 0) {
            this.root.setOnClickListener(androidViewViewOnClickListenerVideoItemApp);
            this.playButton.setOnClickListener(videoItemApp);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.playButton.setVisibility(videoItemVideoOndemandViewVISIBLEVideoOndemandViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.playButton.setImageResource(videoItemPlayProgressIsTrueViewMediaSubtitleAndroidStringPlayHidePlay);
        }
    }

    @Override
    public final boolean onFieldChange(
            final int localFieldId,
            final Object object,
            final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVideoItem((PlayerControls) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideoItem(final PlayerControls videoItem, final int fieldId) {
        boolean isFieldFound = true;
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
        }
        else if (fieldId == 2) {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
        }
        else if (fieldId == 4) {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
        }
        else {
            isFieldFound = false;
        }
        return isFieldFound;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            PlayerControls videoItem = (PlayerControls) variable;
            // Registers the item as observed local field 0, so its field changes reach
            // onFieldChange with localFieldId 0.
            updateRegistration(0, videoItem);
            mVideoItem = videoItem;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(5);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
