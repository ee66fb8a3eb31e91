// Stand-in for the Cast SDK's MediaStatus: the state of the media on a cast device.
package com.google.android.gms.cast;

public class MediaStatus {
}
