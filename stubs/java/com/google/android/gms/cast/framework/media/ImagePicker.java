// Stand-in for the Cast SDK's ImagePicker: picks the artwork shown for cast media (app subclasses it).
package com.google.android.gms.cast.framework.media;

public class ImagePicker {
}
