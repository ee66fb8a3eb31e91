// Stand-in for the casting SDK's ImagePicker: picks the artwork shown for cast media (app subclasses it).
package com.google.android.gms.cast.framework.media;

public class ImagePicker {
}
