/*
 * Supplies the Cast framework's configuration: which receiver application to connect to and how
 * media controls appear. The media options combine an image picker, a media notification and the
 * expanded controller screen. No extra session providers are added.
 */
package com.belvotec.webseries.cast;

import android.content.Context;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.MediaIntentReceiver;
import com.google.android.gms.cast.framework.media.NotificationOptions;
import com.belvotec.webseries.ui.activities.HomeActivity;

import java.util.Arrays;
import java.util.List;

import castui.CastImagePicker;

public class CastOptionsProvider implements OptionsProvider {

    @Override
    public CastOptions getCastOptions(Context context) {

        CastImagePicker imagePicker = new CastImagePicker(0);
        // The int array picks compact-view actions by index into the action list: 1 is toggle
        // playback and 2 is stop casting, so rewind appears only in the expanded notification.
        CastMediaOptions mediaOptions = new CastMediaOptions.Builder()
                .setImagePicker(imagePicker)
                .setNotificationOptions(new NotificationOptions.Builder()
                        .setActions(Arrays.asList(
                                MediaIntentReceiver.ACTION_REWIND,
                                MediaIntentReceiver.ACTION_TOGGLE_PLAYBACK,
                                MediaIntentReceiver.ACTION_STOP_CASTING
                        ), new int[] {1, 2})
                        .setTargetActivityClassName(HomeActivity.class.getName())
                        .build())
                .setExpandedControllerActivityClassName(ExpandedControlsActivity.class.getName())
                .build();

        // The receiver application id selects which receiver app Cast devices launch for this
        // sender.
        return new CastOptions.Builder()
                .setReceiverApplicationId("CC1AD845")
                .setCastMediaOptions(mediaOptions)
                .build();
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        // Returns null, so only the framework's own Cast session provider is used.
        return null;
    }
}
