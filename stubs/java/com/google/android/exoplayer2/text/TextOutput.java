// Stand-in for ExoPlayer's TextOutput: told the subtitle cues to show, on the main thread.
package com.google.android.exoplayer2.text;

import java.util.List;

public interface TextOutput {
    void onCues(List<Cue> cues);
}
