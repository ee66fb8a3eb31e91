package com.belvotec.webseries;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.belvotec.webseries.ui.activities.EditActivity;
import com.belvotec.webseries.ui.activities.PasswordActivity;
import com.belvotec.webseries.ui.activities.PolicyActivity;
import com.belvotec.webseries.ui.activities.SettingsActivity;
import com.belvotec.webseries.ui.activities.SupportActivity;

import com.google.gson.Gson;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import app.api.ApiClient;
import app.api.MovieService;
import app.media.ApiResponse;
import app.payment.ResponseHandler;
import host.AppHost;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;
import server.StubServer;
import storage.secure.EncryptedPrefs;
import top.defaults.colorpicker.ColorPickerView;

import static com.belvotec.webseries.LoginTest.click;
import static com.belvotec.webseries.LoginTest.type;
import static host.AppHost.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Change password, edit profile, settings, contact support. Nothing in the app opens
 * Settings, Edit or Password (Support opens from Settings), so the tests start them directly.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void changePassword() throws Exception {
        PasswordActivity a = Robolectric.buildActivity(PasswordActivity.class).setup().get();
        ContentPagesTest.user(2);
        EncryptedPrefs p = new EncryptedPrefs(a);
        View save = a.findViewById(R.id.relative_layout_edit_activity_save);
        type(a.oldPasswordInput, "lantern456");
        type(a.newPasswordInput, "short");
        click(save);
        assertEquals(a.getString(R.string.error_short_value), a.newPasswordLayout.getError().toString());
        type(a.newPasswordInput, "compass99");
        type(a.confirmPasswordInput, "compass98");
        click(save);
        assertEquals(a.getString(R.string.password_confirm_message), a.confirmPasswordLayout.getError().toString());
        type(a.confirmPasswordInput, "compass99");
        type(a.oldPasswordInput, "not-the-one");
        click(save);
        until(() -> a.oldPasswordInput.getError() != null);
        assertEquals("The old password is wrong", a.oldPasswordInput.getError().toString());

        type(a.oldPasswordInput, "lantern456");
        click(save);
        until(a::isFinishing);
        assertNotEquals("tok-ben-2q8w", p.getString2("TOKEN_USER"));
        // The new password is the one that works next.
        PasswordActivity b = Robolectric.buildActivity(PasswordActivity.class).setup().get();
        type(b.oldPasswordInput, "compass99");
        type(b.newPasswordInput, "lantern456");
        type(b.confirmPasswordInput, "lantern456");
        click(b.findViewById(R.id.relative_layout_edit_activity_save));
        until(b::isFinishing);
    }

    /** An HTTP error or a code other than 200 / 500 on the password change: a message, the dialog closes. */
    @Test
    public void changePasswordErrorAnswersCloseTheDialog() throws Exception {
        PasswordActivity a = Robolectric.buildActivity(PasswordActivity.class).setup().get();
        Call<ApiResponse> call = ApiClient.getClient().create(MovieService.class).changePassword("2", "lantern456", "compass99");
        a.progressDialog = ProgressDialog.show(a, null, "");
        new ResponseHandler<ApiResponse>(a, 11).onResponse(call, Response.error(502, ResponseBody.create(null, "")));
        assertFalse(a.progressDialog.isShowing());
        assertEquals(a.getString(R.string.error_server), ShadowToast.getTextOfLatestToast());

        a.progressDialog = ProgressDialog.show(a, null, "");
        new ResponseHandler<ApiResponse>(a, 11).onResponse(call, Response.success(new Gson().fromJson("{\"code\":403,\"message\":\"Too many attempts\"}", ApiResponse.class)));
        assertFalse(a.progressDialog.isShowing());
        assertEquals("Too many attempts", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void editProfileWithPicture() throws Exception {
        EditActivity a = Robolectric.buildActivity(EditActivity.class).setup().get();
        ContentPagesTest.user(2);
        EncryptedPrefs p = new EncryptedPrefs(a);
        type(a.nameInput, "Be");
        click(a.findViewById(R.id.button_activity_edit_save));
        assertEquals(a.getString(R.string.error_short_value), a.nameInputLayout.getError().toString());

        // The picker hands back a picture; the screen copies it and sends it with the name.
        click(a.findViewById(R.id.button_activity_edit_image));
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        File picture = new File(a.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        byte[] bytes = Files.readAllBytes(picture.toPath());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        type(a.nameInput, "Benjamin Example");
        click(a.findViewById(R.id.button_activity_edit_save));
        until(a::isFinishing);
        assertEquals(a.getString(R.string.infos_updated_successfully), toastSoFar());
        assertEquals("Benjamin Example", p.getString2("NAME_USER"));
        String url = p.getString2("IMAGE_USER");
        assertTrue(url, url.startsWith("http://127.0.0.1:8089/uploads/user-2-"));
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }

    private static String toastSoFar() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void settings() throws Exception {
        SettingsActivity a = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        File junk = new File(a.getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[4096]);
        }
        a.updateCacheSize();
        assertNotEquals("0 B", a.cacheSizeText.getText().toString());
        click(a.findViewById(R.id.button_settings_clear_cache));
        assertFalse(junk.exists());
        assertTrue(a.cacheSizeText.getText().toString().startsWith("0"));

        assertTrue(a.notificationsSwitch.isChecked());
        a.notificationsSwitch.performClick();
        assertEquals("false", a.prefs.getString2("notifications"));

        // Subtitle colours: the picker's OK colours the swatch and the preview and keeps it.
        click(a.subtitleTextColorView);
        Dialog picker = ShadowDialog.getLatestDialog();
        ColorPickerView strip = find(picker.getWindow().getDecorView(), ColorPickerView.class);
        long t = SystemClock.uptimeMillis();
        strip.layout(0, 0, 360, 100);
        strip.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 120, 50, 0));
        int green = strip.getColor();
        assertEquals(Color.GREEN, green);
        click(button(picker, "Choose"));
        assertFalse(picker.isShowing());
        assertEquals(green, a.prefs.getInt2("subtitle_text_color"));
        assertEquals(green, a.subtitlePreview.getCurrentTextColor());
        click(a.subtitleBackgroundColorView);
        picker = ShadowDialog.getLatestDialog();
        click(button(picker, "Cancel"));
        assertFalse(picker.isShowing());
        assertEquals(0, a.prefs.getInt2("subtitle_background_color"));
        click(a.subtitleBackgroundColorView);
        click(button(ShadowDialog.getLatestDialog(), "Choose"));
        assertEquals(Color.RED, a.prefs.getInt2("subtitle_background_color"));

        click(a.findViewById(R.id.button_settings_policy));
        assertEquals(PolicyActivity.class, AppHost.next(5000).getClass());
        click(a.findViewById(R.id.button_settings_support));
        assertEquals(SupportActivity.class, AppHost.next(5000).getClass());
    }

    private static Button button(Dialog dialog, String text) {
        return findButton(dialog.getWindow().getDecorView(), text);
    }

    private static Button findButton(View view, String text) {
        if (view instanceof Button && ((Button) view).getText().toString().equals(text)) return (Button) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button b = findButton(((ViewGroup) view).getChildAt(i), text);
                if (b != null) return b;
            }
        }
        return null;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T v = find(((ViewGroup) view).getChildAt(i), type);
                if (v != null) return v;
            }
        }
        return null;
    }

    @Test
    public void contactSupport() throws Exception {
        SupportActivity a = Robolectric.buildActivity(SupportActivity.class).setup().get();
        View send = a.findViewById(R.id.button_support_send);
        // Each field is checked as it is typed.
        type(a.emailInput, "ben@");
        assertEquals(a.getString(R.string.error_mail_valide), a.emailLayout.getError().toString());
        type(a.emailInput, "ben@example.com");
        assertEquals(null, a.emailLayout.getError());
        type(a.nameInput, "Be");
        assertEquals(a.getString(R.string.error_short_value), a.nameLayout.getError().toString());
        type(a.nameInput, "Ben");
        click(send);
        assertEquals(a.getString(R.string.error_short_value), a.messageLayout.getError().toString());
        type(a.messageInput, "The player stops after ten minutes.");
        click(send);
        until(a::isFinishing);
        assertEquals(a.getString(R.string.message_sended), toastSoFar());
    }
}
