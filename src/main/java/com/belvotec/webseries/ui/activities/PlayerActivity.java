package com.belvotec.webseries.ui.activities;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.belvotec.webseries.R;

import app.ui.listeners.PlayerScaleListener;
import app.ui.settings.PlayerFragment;

/**
 * Plays a video in a PlayerFragment tagged "CustomPlayerFragment", which gets this screen's extras
 * (url, type, kind, id, image, title, subtitle, "subtitles", "isLive", "episode"). A pinch fills or
 * fits the picture (PlayerScaleListener).
 */
public class PlayerActivity extends AppCompatActivity {
    public ScaleGestureDetector scaleDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_player);
        scaleDetector = new ScaleGestureDetector(this, new PlayerScaleListener(this));
        if (getSupportFragmentManager().findFragmentByTag("CustomPlayerFragment") == null) {
            PlayerFragment fragment = new PlayerFragment();
            fragment.setArguments(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());
            getSupportFragmentManager().beginTransaction().add(R.id.frame_layout_player, fragment, "CustomPlayerFragment").commit();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }
}
