/*
 * Binds a PlayerControls item's buffering state to the player screen: while buffering, the item's
 * contentView is GONE and the progress bar VISIBLE, and otherwise the reverse. setVideoItem, field
 * changes of the observed item and invalidateAll set bits in dirtyFlags. executeBindings takes and
 * clears them, updating views when any of bits 0x1, 0x2 or 0x4 is set. Bit 0x1 means a new item or
 * a field-0 change, 0x2 a field-3 change, and 0x4 a full refresh.
 */
package ui.player;

import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

import app.res.ViewIds;

import app.ui.settings.PlayerControls;

public final class PlayerBindingImpl extends PlayerBinding {
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        // video_view goes to slot 3 of the four-slot array; slots 0 to 2 hold the root, progress
        // bar and container.
        viewIndexMap.put(ViewIds.video_view, 3);
    }

    public PlayerBindingImpl(@NonNull  View root, @NonNull DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIndexMap));
    }

    // The views are mapped once and handed over here
    private PlayerBindingImpl(View root, DataBindingComponent bindingComponent, Object[] objects) {
        super(bindingComponent, root, (ProgressBar) objects[1], (RelativeLayout) objects[2], (SimpleExoPlayerView) objects[3]);
        RelativeLayout rootLayout = (RelativeLayout) objects[0];
        // Clears the layout tags that mapBindings used to find these views.
        rootLayout.setTag(null);
        progressBar.setTag(null);
        container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setVideoItem(@Nullable PlayerControls videoItem) {
        updateRegistration(0, videoItem);
        mVideoItem = videoItem;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 5 changed; setVariable routes id 5 here.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PlayerControls videoItem = mVideoItem;

        int videoItemVideoOndemandViewVISIBLEVideoOndemandViewGONE = 0;
        // Mask 7 covers every bit this class sets, so any recorded change reruns the block. For
        // example, a field-3 change sets 0x2, and 0x2 & 7 is 2.
        long j = dirtyFlags & 7;
        if (j != 0) {
            boolean videoItemVideoOndemand = false;
            if (videoItem != null) {
                Log.i("TEST", "ExoPlayer Changed ");
                if (videoItem.buffering) {
                    videoItem.contentView.setVisibility(View.GONE);
                }
                else {
                    videoItem.contentView.setVisibility(View.VISIBLE);
                }
                videoItemVideoOndemand = videoItem.buffering;
            }
            if (j != 0) {
                dirtyFlags |= videoItemVideoOndemand ? 0x10L : 8L;
            }
            // A null item leaves the progress bar GONE and contentView as it was.
            videoItemVideoOndemandViewVISIBLEVideoOndemandViewGONE = videoItemVideoOndemand ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 7) != 0) {
            this.progressBar.setVisibility(videoItemVideoOndemandViewVISIBLEVideoOndemandViewGONE);
        }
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
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVideoItem((PlayerControls) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideoItem(PlayerControls videoItem, int fieldId) {
        // Field ids other than 0 and 3 return false and set no bits, so they cause no rebind work
        // here.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setVideoItem((PlayerControls) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
