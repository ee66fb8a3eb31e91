package castui;

import com.google.android.gms.cast.framework.media.ImagePicker;

/** Picks the artwork shown for cast media; kind 0 takes the picker's default choice. */
public final class CastImagePicker extends ImagePicker {
    public final int kind;

    public CastImagePicker(int kind) {
        this.kind = kind;
    }
}
