// Stand-in for the Cast SDK's ExpandedControllerActivity: a full-screen controller with status and seek bar.
package com.google.android.gms.cast.framework.media.widget;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class ExpandedControllerActivity extends Activity {
    private TextView statusTextView;
    private SeekBar seekBar;

    /** Shows the status line ("Not casting": the stand-in has no session) above the seek bar. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        statusTextView = new TextView(this);
        statusTextView.setText("Not casting");
        seekBar = new SeekBar(this);
        layout.addView(statusTextView);
        layout.addView(seekBar);
        setContentView(layout);
    }

    public SeekBar getSeekBar() {
        return seekBar;
    }

    public TextView getStatusTextView() {
        return statusTextView;
    }
}
