package com.belvotec.webseries.ui.activities;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvotec.webseries.R;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.media.Download;
import app.media.Source;
import app.media.Subtitle;
import storage.secure.EncryptedPrefs;

/**
 * What the movie, serie and channel screens share: the subscription flag, the source and unlock
 * dialogs, opening a source in the player and saving a download.
 */
public final class ContentScreens {
    /** Payment listener kind per card of dialog_unlock, in card order pg, gp, pp, cash, cc. */
    public static final int[] PAYMENT_KINDS = {0, 1, 2, 4, 3};

    private ContentScreens() {
    }

    /** Only the server sets NEW_SUBSCRIBE_ENABLED (log-in, payments); nothing else unlocks premium content. */
    public static boolean isSubscribed(Context context) {
        return new EncryptedPrefs(context).getString2("NEW_SUBSCRIBE_ENABLED").equals("TRUE");
    }

    /** A dialog listing a screen's sources (dialog_sources); back goes to keyListener. */
    public static Dialog listDialog(Activity activity, int title, RecyclerView.Adapter adapter, DialogInterface.OnKeyListener keyListener) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_sources);
        ((TextView) dialog.findViewById(R.id.text_view_dialog_sources_title)).setText(title);
        RecyclerView list = (RecyclerView) dialog.findViewById(R.id.recycler_view_dialog_sources);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        dialog.setOnKeyListener(keyListener);
        return dialog;
    }

    /**
     * The unlock dialog (dialog_unlock): the payment cards, subscribe, refund and close; the
     * "watch an ad" row shows only when the content may be unlocked by a rewarded ad.
     */
    public static Dialog unlockDialog(Activity activity, boolean withAd) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_unlock);
        dialog.findViewById(R.id.linear_layout_unlock_ad).setVisibility(withAd ? View.VISIBLE : View.GONE);
        return dialog;
    }

    /** The five payment cards of an unlock dialog, in the order pg, gp, pp, cash, cc. */
    public static CardView[] cards(Dialog dialog) {
        int[] ids = {R.id.card_view_unlock_pg, R.id.card_view_unlock_gp, R.id.card_view_unlock_pp, R.id.card_view_unlock_cash, R.id.card_view_unlock_cc};
        CardView[] cards = new CardView[ids.length];
        for (int i = 0; i < ids.length; i++) {
            cards[i] = (CardView) dialog.findViewById(ids[i]);
        }
        return cards;
    }

    /**
     * Plays a source: YouTube and embedded pages in their screens, anything else in PlayerActivity,
     * with the extras DownloadsFragment also sends (id, url, type as a MIME type, kind, image,
     * title, subtitle), the subtitles found, and what PlayerFragment reads to load more: isLive for
     * a channel (no seeking, no subtitles), episode for a serie's episode (its id is an episode's).
     */
    public static void openPlayer(Activity activity, Source source, Integer id, String title, String image, ArrayList<Subtitle> subtitles) {
        String kind = source.getType();
        Class<?> screen = "youtube".equals(kind) ? YoutubeActivity.class : "embed".equals(kind) ? EmbedActivity.class : PlayerActivity.class;
        String type = "mov".equals(kind) ? "video/quicktime" : "m3u8".equals(kind) ? "application/x-mpegURL" : "video/mp4";
        Intent intent = new Intent(activity, screen);
        intent.putExtra("id", id);
        intent.putExtra("url", source.getUrl());
        intent.putExtra("type", type);
        intent.putExtra("kind", kind);
        intent.putExtra("image", image);
        intent.putExtra("title", title);
        intent.putExtra("subtitle", title);
        intent.putExtra("isLive", activity instanceof ChannelActivity);
        intent.putExtra("episode", activity instanceof SerieActivity);
        if (subtitles != null) {
            intent.putParcelableArrayListExtra("subtitles", subtitles);
        }
        activity.startActivity(intent);
    }

    /** Opens a link in another app; a link nothing can open is ignored. */
    public static void openLink(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException ignored) {
            // no app for this link
        }
    }

    /**
     * Downloads a source with the system's download manager into the app's download folder and
     * adds it to the downloads list (Hawk "my_downloads_list") that DownloadsFragment shows.
     */
    public static void download(Activity activity, Source source, Integer element, String title, String image) {
        String name = element + "_" + source.getId() + "." + source.getType();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(source.getUrl()))
                .setTitle(title)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, name);
        long downloadId = ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name);
        List<Download> downloads = Hawk.get("my_downloads_list", new ArrayList<Download>());
        downloads.add(new Download(source.getId(), title, source.getType(), file.getPath(), image, element, downloadId));
        Hawk.put("my_downloads_list", downloads);
        Toast.makeText(activity, R.string.content_download_started, Toast.LENGTH_SHORT).show();
    }

    /** The gap between native ad rows in a 3-column poster grid, or 0 when no ads show (subscribers, ads off). */
    public static int nativeAdInterval(EncryptedPrefs prefs) {
        String type = prefs.getString2("ADMIN_NATIVE_TYPE");
        boolean ads = type.equals("FACEBOOK") || type.equals("ADMOB") || type.equals("BOTH");
        if (!ads || prefs.getString2("NEW_SUBSCRIBE_ENABLED").equals("TRUE")) {
            return 0;
        }
        try {
            return Integer.parseInt(prefs.getString2("ADMIN_NATIVE_LINES")) * 3;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
