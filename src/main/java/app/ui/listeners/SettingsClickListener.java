/*
 * Routes taps on the settings screen by mode: 0 clears the app cache, 1 and 2 open a color picker
 * dialog, 3 opens PolicyActivity and any other value opens SupportActivity. The two picker modes
 * build identical pickers and differ only in the index passed to ViewClickBinding, together with
 * this listener and the tapped view.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.belvotec.webseries.ui.activities.PolicyActivity;
import com.belvotec.webseries.ui.activities.SettingsActivity;
import com.belvotec.webseries.ui.activities.SupportActivity;

import app.resources.ColorDialogHolder;
import app.resources.ColorPickerBuilder;
import app.res.AnimResources;

public final class SettingsClickListener implements View.OnClickListener {
    public final int mode;
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                /* clearing cache */
                try {
                    Context appContext = activity.getApplicationContext();
                    try {
                        // A failure while deleting is swallowed, so updateCacheSize still runs
                        // after a partial delete.
                        SettingsActivity.deleteDir(appContext.getCacheDir());
                    } catch (Exception unused) {
                    }
                    activity.updateCacheSize();

                } catch (Exception unused) {}
                break;
            case 1:
                /* color picker */
                ColorPickerBuilder colorPickerBuilder = new ColorPickerBuilder(activity.getApplicationContext());
                colorPickerBuilder.initialColor = Color.RED;
                colorPickerBuilder.enableBrightness = true;
                colorPickerBuilder.enableAlpha = true;
                colorPickerBuilder.okTitle = "Choose";
                colorPickerBuilder.cancelTitle = "Cancel";
                colorPickerBuilder.showIndicator = true;
                colorPickerBuilder.showValue = true;
                ColorDialogHolder dialogHolder = new ColorDialogHolder(colorPickerBuilder);
                // The dialog is shown for the tapped view, and the binding carries index 0, so
                // this result can be told apart from mode 2, which passes 1.
                dialogHolder.show(view, new ViewClickBinding(SettingsClickListener.this, view, 0));
                break;
            case 2:
                /* color picker */
                ColorPickerBuilder colorPickerBuilder2 = new ColorPickerBuilder(activity.getApplicationContext());
                colorPickerBuilder2.initialColor = Color.RED;
                colorPickerBuilder2.enableBrightness = true;
                colorPickerBuilder2.enableAlpha = true;
                colorPickerBuilder2.okTitle = "Choose";
                colorPickerBuilder2.cancelTitle = "Cancel";
                colorPickerBuilder2.showIndicator = true;
                colorPickerBuilder2.showValue = true;
                ColorDialogHolder dialogHolder2 = new ColorDialogHolder(colorPickerBuilder2);
                dialogHolder2.show(view, new ViewClickBinding(SettingsClickListener.this, view, 1));
                break;
            case 3:
                /* policy */
                activity.startActivity(new Intent(activity.getApplicationContext(), PolicyActivity.class));
                activity.overridePendingTransition(AnimResources.enter, AnimResources.exit);
                break;
            default:
                /* support */
                activity.startActivity(new Intent(activity, SupportActivity.class));
                activity.overridePendingTransition(AnimResources.slide_up, AnimResources.slide_down);
                break;
        }
    }
}
