/*
 * A click listener whose action is chosen by kind. Kinds 0 to 2 rate a channel, movie or serie:
 * logged-in users get the rating bar's value sent with an asynchronous request, and others have
 * the dialog closed and the login screen opened. Any other kind closes a color dialog and saves
 * the picked color as a subtitle text or background color. The host, input and callback fields are
 * cast differently per kind, so each caller must pass objects that match the kind it gives.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatRatingBar;

import app.api.ApiClient;
import app.api.MovieService;
import app.res.AnimResources;
import app.payment.ResponseHandler;
import app.resources.ColorDialogHolder;
import app.resources.ColorPickerTarget;
import app.ui.settings.DialogClickListener;
import storage.secure.EncryptedPrefs;

import com.belvotec.webseries.ui.activities.ChannelActivity;
import com.belvotec.webseries.ui.activities.LoginActivity;
import com.belvotec.webseries.ui.activities.MovieActivity;
import com.belvotec.webseries.ui.activities.SerieActivity;

import top.defaults.colorpicker.ColorPickerView;
import utils.AppHelpers;
import utils.ValueHelpers;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * For kinds 0 to 2, host is the matching activity, input the rating bar and callback the
     * Dialog. For other kinds they are the color dialog holder, the target (may be null) and the
     * color picker.
     */
    public final Object host;
    public final Object input;
    public final KeyEvent.Callback callback;

    public ActionClickListener(Object host, Object input, KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.host = host;
        this.input = input;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind){
            case 0:
                ChannelActivity channelActivity = (ChannelActivity) this.host;
                EncryptedPrefs channelPrefs = new EncryptedPrefs(channelActivity.getApplicationContext());
                // The user counts as logged in only when the stored LOGGED value is TRUE. The
                // numeric user ID is turned into a String with + "" before it joins the stored
                // token.
                if (AppHelpers.isStored(channelPrefs, "LOGGED", "TRUE")) {
                    // The return skips the login redirect below, so a logged-in user's rating
                    // dialog stays open here.
                    ApiClient.getClient().create(MovieService.class).rateChannel(ValueHelpers.storedInt(channelPrefs, "ID_USER") + "", channelPrefs.getString2("TOKEN_USER"), ((ChannelActivity) this.host).channel.getId(), ((AppCompatRatingBar) this.input).getRating()).enqueue(new ResponseHandler(this, 5));
                    return;
                }
                ((Dialog) this.callback).dismiss();
                channelActivity.startActivity(new Intent(channelActivity, LoginActivity.class));
                channelActivity.overridePendingTransition(AnimResources.slide_up, AnimResources.slide_down);
                return;
            case 1:
                MovieActivity movieActivity = (MovieActivity) this.host;
                EncryptedPrefs moviePrefs = new EncryptedPrefs(movieActivity.getApplicationContext());
                if (AppHelpers.isStored(moviePrefs, "LOGGED", "TRUE")) {
                    // Movies and series both use ratePoster and differ only in the ID and the
                    // ResponseHandler code; channels use rateChannel.
                    ApiClient.getClient().create(MovieService.class).ratePoster(ValueHelpers.storedInt(moviePrefs, "ID_USER") + "", moviePrefs.getString2("TOKEN_USER"), ((MovieActivity) this.host).movie.getId(), ((AppCompatRatingBar) this.input).getRating()).enqueue(new ResponseHandler(this, 10));
                    return;
                }
                ((Dialog) this.callback).dismiss();
                movieActivity.startActivity(new Intent(movieActivity, LoginActivity.class));
                movieActivity.overridePendingTransition(AnimResources.slide_up, AnimResources.slide_down);
                return;
            case 2:
                SerieActivity serieActivity = (SerieActivity) this.host;
                EncryptedPrefs seriePrefs = new EncryptedPrefs(serieActivity.getApplicationContext());
                if (AppHelpers.isStored(seriePrefs, "LOGGED", "TRUE")) {
                    ApiClient.getClient().create(MovieService.class).ratePoster(ValueHelpers.storedInt(seriePrefs, "ID_USER") + "", seriePrefs.getString2("TOKEN_USER"), ((SerieActivity) this.host).serie.getId(), ((AppCompatRatingBar) this.input).getRating()).enqueue(new ResponseHandler(this, 12));
                    return;
                }
                ((Dialog) this.callback).dismiss();
                serieActivity.startActivity(new Intent(serieActivity, LoginActivity.class));
                serieActivity.overridePendingTransition(AnimResources.slide_up, AnimResources.slide_down);
                return;
            default:
                ColorDialogHolder colorDialogHolder = (ColorDialogHolder) this.host;
                // The dialog closes before the null check, so a null target just closes it without
                // applying a color.
                colorDialogHolder.dialog.dismiss();
                ColorPickerTarget colorPickerTarget = (ColorPickerTarget) this.input;
                if (colorPickerTarget != null) {
                    int color = ((ColorPickerView) this.callback).getColor();
                    // The target's action picks both the preference key and its owner. 0 and 1
                    // save through a settings activity, and any other value saves through a dialog
                    // fragment. 0 and 2 set text color, 1 and the rest set background color.
                    ViewClickBinding viewClickBinding = (ViewClickBinding) colorPickerTarget;
                    int i = viewClickBinding.action;
                    View.OnClickListener onClickListener = viewClickBinding.listener;
                    View view2 = viewClickBinding.view;
                    switch (i){
                        case 0:
                            // The swatch view shows the new color, the value is stored, and
                            // applySubtitleStyle redraws the subtitles with it.
                            view2.setBackgroundColor(color);
                            SettingsClickListener settingsClickListener = (SettingsClickListener) onClickListener;
                            settingsClickListener.activity.prefs.putInt("subtitle_text_color", color);
                            settingsClickListener.activity.applySubtitleStyle();
                            return;
                        case 1:
                            view2.setBackgroundColor(color);
                            SettingsClickListener settingsClickListener2 = (SettingsClickListener) onClickListener;
                            settingsClickListener2.activity.prefs.putInt("subtitle_background_color", color);
                            settingsClickListener2.activity.applySubtitleStyle();
                            return;
                        case 2:
                            view2.setBackgroundColor(color);
                            DialogClickListener dialogClickListener = (DialogClickListener) onClickListener;
                            dialogClickListener.fragment.prefs.putInt("subtitle_text_color", color);
                            dialogClickListener.fragment.applySubtitleStyle();
                            return;
                        default:
                            view2.setBackgroundColor(color);
                            DialogClickListener dialogClickListener2 = (DialogClickListener) onClickListener;
                            dialogClickListener2.fragment.prefs.putInt("subtitle_background_color", color);
                            dialogClickListener2.fragment.applySubtitleStyle();
                            return;
                    }
                } else {
                    return;
                }
        }
    }
}
