/*
 * Customizes the Cast library's full-screen controller with app colors and a Cast button in its
 * toolbar. onCreate fills a ColorScheme with seek bar, thumb and title colors, then applies each
 * one only when it is nonzero. The options menu is inflated from an app menu whose route item
 * becomes the media route button.
 */
package com.belvotec.webseries.cast;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Menu;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

import app.res.AppColors;
import app.res.ViewIds;
import resources.AppMenus;

import app.ui.recycler.ItemClickListener;

import castui.ColorScheme;

/**
 * Expanded cast controller UI with custom colors.
 */
public class ExpandedControlsActivity extends ExpandedControllerActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The holder's payload is read as a ColorScheme and filled before its values are applied
        // below.
        ItemClickListener holder = new ItemClickListener(8, 0);
        ((ColorScheme) holder.payload).seekBarColor = getResources().getColor(AppColors.yellow);
        ((ColorScheme) holder.payload).seekBarThumbColor = getResources().getColor(AppColors.white);
        ColorScheme colorScheme = (ColorScheme) holder.payload;
        colorScheme.titleTextColor = getResources().getColor(AppColors.yellow);

        // A zero color leaves the default styling in place.
        if (colorScheme.seekBarColor != 0) {
            // SRC_ATOP tints only the drawable's existing pixels, so the bar keeps its shape and
            // transparency.
            getSeekBar().getProgressDrawable().setColorFilter(colorScheme.seekBarColor, PorterDuff.Mode.SRC_ATOP);
        }
        if (colorScheme.seekBarThumbColor != 0) {
            getSeekBar().getThumb().setColorFilter(colorScheme.seekBarThumbColor, PorterDuff.Mode.SRC_ATOP);
        }
        if (colorScheme.titleTextColor != 0) {
            // The title color goes to the status text view, not a separate title view.
            getStatusTextView().setTextColor(colorScheme.titleTextColor);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // The super call runs first so the library's own menu setup happens before the app items
        // are added.
        getMenuInflater().inflate(AppMenus.expanded_controller, menu);
        // Binds the media route menu item to Cast device discovery so it acts as the Cast button.
        CastButtonFactory.setUpMediaRouteButton(this, menu, ViewIds.media_route_menu_item);
        // Returning true makes the menu visible.
        return true;
    }
}
