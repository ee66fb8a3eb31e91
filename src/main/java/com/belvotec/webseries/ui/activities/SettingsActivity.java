package com.belvotec.webseries.ui.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belvotec.webseries.R;

import java.io.File;

import app.ui.listeners.CheckedChangeListener;
import app.ui.listeners.SettingsClickListener;
import storage.secure.EncryptedPrefs;

/**
 * Settings: cache size and clearing, the notifications switch, the subtitle colours with a
 * preview, and links to the policy and support screens (SettingsClickListener 0-4).
 */
public class SettingsActivity extends AppCompatActivity {
    public EncryptedPrefs prefs;
    public TextView cacheSizeText;
    public TextView subtitlePreview;
    public View subtitleTextColorView;
    public View subtitleBackgroundColorView;
    public Switch notificationsSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        this.prefs = new EncryptedPrefs(getApplicationContext());
        this.cacheSizeText = (TextView) findViewById(R.id.text_view_settings_cache_size);
        this.subtitlePreview = (TextView) findViewById(R.id.text_view_settings_subtitle_preview);
        this.subtitleTextColorView = findViewById(R.id.view_settings_subtitle_text_color);
        this.subtitleBackgroundColorView = findViewById(R.id.view_settings_subtitle_background_color);
        this.notificationsSwitch = (Switch) findViewById(R.id.switch_settings_notifications);
        this.notificationsSwitch.setChecked(!"false".equals(prefs.getString2("notifications")));
        this.notificationsSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, 1));
        findViewById(R.id.button_settings_clear_cache).setOnClickListener(new SettingsClickListener(this, 0));
        this.subtitleTextColorView.setOnClickListener(new SettingsClickListener(this, 1));
        this.subtitleBackgroundColorView.setOnClickListener(new SettingsClickListener(this, 2));
        findViewById(R.id.button_settings_policy).setOnClickListener(new SettingsClickListener(this, 3));
        findViewById(R.id.button_settings_support).setOnClickListener(new SettingsClickListener(this, 4));
        updateCacheSize();
        applySubtitleStyle();
    }

    /** Deletes a file or a folder with all it holds; true when it is gone. */
    public static boolean deleteDir(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        return dir.delete() || !dir.exists();
    }

    /** Shows the size of the app's cache folder. */
    public void updateCacheSize() {
        this.cacheSizeText.setText(Formatter.formatFileSize(this, sizeOf(getCacheDir())));
    }

    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        long size = children == null ? file.length() : 0;
        for (File child : children == null ? new File[0] : children) {
            size += sizeOf(child);
        }
        return size;
    }

    /** Colours the swatches and the preview from the stored subtitle colours (text white by default). */
    public void applySubtitleStyle() {
        int text = prefs.getInt2("subtitle_text_color");
        int background = prefs.getInt2("subtitle_background_color");
        text = text == 0 ? Color.WHITE : text;
        this.subtitlePreview.setTextColor(text);
        this.subtitlePreview.setBackgroundColor(background);
        this.subtitleTextColorView.setBackgroundColor(text);
        this.subtitleBackgroundColorView.setBackgroundColor(background);
    }
}
