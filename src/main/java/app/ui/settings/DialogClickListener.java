/*
 * Runs one of several fragment actions chosen by the action code fixed at construction. Code 0
 * finishes the host activity. Codes 1 and 2 open identically configured color pickers anchored to
 * the clicked view, differing only in the code given to the ViewClickBinding they attach (2 and
 * 3). Code 3 and every other code pause playback when a player exists and flip controlsLayout
 * between visible and gone.
 */
package app.ui.settings;

import android.graphics.Color;
import android.view.View;

import app.resources.ColorDialogHolder;
import app.resources.ColorPickerBuilder;
import app.ui.listeners.ViewClickBinding;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final PlayerFragment fragment;

    public DialogClickListener(final PlayerFragment fragment, final int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        switch (this.action) {
            case 0:
                this.fragment.getActivity().finish();
                break;
            case 1:
                final ColorPickerBuilder builder = new ColorPickerBuilder(this.fragment.getActivity().getApplicationContext());
                builder.initialColor = Color.RED;
                builder.enableBrightness = true;
                builder.enableAlpha = true;
                builder.okTitle = "Choose";
                builder.cancelTitle = "Cancel";
                builder.showIndicator = true;
                builder.showValue = true;
                new ColorDialogHolder(builder)
                        .show(v, new ViewClickBinding(this, v, 2));
                break;
            case 2:
                final ColorPickerBuilder backgroundBuilder = new ColorPickerBuilder(this.fragment.getActivity().getApplicationContext());
                backgroundBuilder.initialColor = Color.RED;
                backgroundBuilder.enableBrightness = true;
                backgroundBuilder.enableAlpha = true;
                backgroundBuilder.okTitle = "Choose";
                backgroundBuilder.cancelTitle = "Cancel";
                backgroundBuilder.showIndicator = true;
                backgroundBuilder.showValue = true;
                new ColorDialogHolder(backgroundBuilder)
                        .show(v, new ViewClickBinding(this, v, 3));
                break;
            case 3:
                // The player may be null, so playback is paused only when one exists.
                if (this.fragment.playerControls.player != null) {
                    this.fragment.playerControls.player.setPlayWhenReady(false);
                }
                if (this.fragment.controlsLayout.getVisibility() == View.VISIBLE) {
                    this.fragment.controlsLayout.setVisibility(View.GONE);
                    // Returning ends onClick just as break would. Anything not VISIBLE, including
                    // INVISIBLE, becomes VISIBLE.
                    return;
                }
                this.fragment.controlsLayout.setVisibility(View.VISIBLE);
                break;
            // Same behavior as code 3, so unlisted codes act as the pause-and-toggle case.
            default:
                if (this.fragment.playerControls.player != null) {
                    this.fragment.playerControls.player.setPlayWhenReady(false);
                }
                if (this.fragment.controlsLayout.getVisibility() == View.VISIBLE) {
                    this.fragment.controlsLayout.setVisibility(View.GONE);
                    return;
                }
                this.fragment.controlsLayout.setVisibility(View.VISIBLE);
                break;
        }
    }
}
