// Stand-in for ExoPlayer's Cue: one piece of subtitle text to show now.
package com.google.android.exoplayer2.text;

public class Cue {
    public final CharSequence text;

    public Cue(CharSequence text) {
        this.text = text;
    }
}
