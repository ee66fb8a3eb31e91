package com.belvotec.webseries;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.belvotec.webseries.ui.activities.ChatAcitivity;
import com.belvotec.webseries.ui.activities.ContentScreens;
import com.belvotec.webseries.ui.activities.HomeActivity;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import app.downloads.DownloadsFragment;
import app.media.Download;
import app.media.Source;
import app.model.StringPair;
import host.AppHost;
import server.StubServer;

import static com.belvotec.webseries.PlayerTest.click;
import static com.belvotec.webseries.PlayerTest.find;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The downloads tab and the support chat. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsChatTest {
    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    static void pullToRefresh(View layout) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 0, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 2000, 0));
    }

    /** A connected network of the type, named as the system names it. */
    static NetworkInfo network(int type, String name) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, true);
        ReflectionHelpers.setField(info, "mTypeName", name);
        return info;
    }

    @Test
    public void downloadsTabListsPlaysLocatesAndDeletes() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        home.navigationView.getChildAt(4).performClick();
        DownloadsFragment tab = (DownloadsFragment) home.fragmentList.get(4);
        assertEquals(View.VISIBLE, tab.emptyImage.getVisibility());
        assertEquals(View.GONE, tab.recyclerView.getVisibility());

        Gson gson = new Gson();
        ContentScreens.download(home, gson.fromJson("{\"id\":1,\"type\":\"mp4\",\"url\":\"http://127.0.0.1:8089/files/harbor.mp4\"}", Source.class), 1, "The Quiet Harbor", null);
        ContentScreens.download(home, gson.fromJson("{\"id\":3,\"type\":\"mov\",\"url\":\"http://127.0.0.1:8089/files/lantern.mov\"}", Source.class), 2, "Lantern Street", null);
        List<Download> stored = Hawk.get("my_downloads_list");
        byte[] video = "a small video".getBytes();
        Files.write(new File(stored.get(0).getPath()).toPath(), video);
        pullToRefresh(tab.refreshLayout);
        assertFalse(tab.refreshLayout.isRefreshing());
        assertEquals(View.VISIBLE, tab.recyclerView.getVisibility());
        assertEquals(View.GONE, tab.emptyImage.getVisibility());
        assertEquals("a header row, then the downloads", 3, tab.recyclerView.getAdapter().getItemCount());
        View harbor = find(tab.rootView, "The Quiet Harbor");

        // Off Wi-Fi the player gets the file.
        ConnectivityManager network = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE, "MOBILE"));
        click(((View) harbor.getParent().getParent()).findViewById(R.id.image_view_item_download_play));
        Intent player = shadowOf(home).getNextStartedActivity();
        assertEquals(stored.get(0).getPath(), player.getStringExtra("url"));
        assertEquals("video/mp4", player.getStringExtra("type"));

        // On Wi-Fi it streams the file from this device.
        shadowOf(network).setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI, "WIFI"));
        click(harbor);
        player = shadowOf(home).getNextStartedActivity();
        assertTrue(player.getStringExtra("url").endsWith(":8589"));
        try (InputStream in = new URL("http://127.0.0.1:8589/").openStream()) {
            assertArrayEquals(video, in.readAllBytes());
        }
        controller.pause().resume();
        assertFalse(DownloadsFragment.playerOpened);
        try {
            new URL("http://127.0.0.1:8589/").openStream().close();
            fail("the stream stops when the player closes");
        } catch (ConnectException expected) {
            // stopped
        }

        View lantern = find(tab.rootView, "Lantern Street");
        click(((View) lantern.getParent().getParent()).findViewById(R.id.image_view_item_download_finder));
        assertEquals("Saved in " + stored.get(1).getPath(), ShadowToast.getTextOfLatestToast());
        click(((View) lantern.getParent().getParent()).findViewById(R.id.image_view_item_download_delete));
        assertNull(find(tab.rootView, "Lantern Street"));
        assertEquals(1, Hawk.<List<Download>>get("my_downloads_list").size());
        click(((View) harbor.getParent().getParent()).findViewById(R.id.image_view_item_download_delete));
        assertFalse(new File(stored.get(0).getPath()).exists());
        assertEquals(View.VISIBLE, tab.emptyImage.getVisibility());
    }

    /** A sent and a received row that showed a photo and is bound again to a text opens no preview. */
    @Test
    public void chatTextInARecycledPhotoRowOpensNoPreview() throws Exception {
        ChatAcitivity chat = Robolectric.buildActivity(ChatAcitivity.class).setup().get();
        ViewGroup list = chat.findViewById(R.id.recycler_view_chat);
        for (String sender : new String[]{ChatAcitivity.deviceId, "support"}) {
            StringPair photo = new StringPair("Photo", sender);
            photo.alias = "http://127.0.0.1:8089/images/user-1.png";
            chat.messages.add(photo);
            chat.messages.add(new StringPair("Thanks", sender));
            int last = chat.messages.size() - 1;
            androidx.recyclerview.widget.RecyclerView.ViewHolder row = chat.adapter.onCreateViewHolder(list, chat.adapter.getItemViewType(last));
            chat.adapter.onBindViewHolder(row, last - 1);
            chat.adapter.onBindViewHolder(row, last);
            Dialog before = ShadowDialog.getLatestDialog();
            row.itemView.performClick();
            assertEquals(sender, before, ShadowDialog.getLatestDialog());
        }
    }

    @Test
    public void chatSendsTextsAndPhotosAndPreviewsThem() throws Exception {
        // Nothing in the app opens the chat, so the test starts it.
        ChatAcitivity chat = Robolectric.buildActivity(ChatAcitivity.class).setup().get();
        View root = chat.getWindow().getDecorView();
        EditText input = (EditText) chat.findViewById(R.id.edit_text_chat_message);
        click(chat.findViewById(R.id.image_view_chat_send));
        assertEquals("Please enter Valid Message", ShadowToast.getTextOfLatestToast());
        assertEquals(0, chat.messages.size());

        input.setText("My download will not start");
        click(chat.findViewById(R.id.image_view_chat_send));
        assertEquals("", input.getText().toString());
        View sent = find(root, "My download will not start");
        assertTrue(chat.adapter.messages.get(0).second.equals(ChatAcitivity.deviceId));
        FirebaseDatabase.getInstance().getReference("chats").child(chat.chatRoomId).child("messages").push()
                .setValue(new StringPair("Which title is it?", "support"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(sent);
        assertNotNull(find(root, "Which title is it?"));
        assertEquals(2, chat.messages.size());

        // The photo button asks for storage access, then for a picture.
        File picture = new File(chat.getCacheDir(), "shot.png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        click(chat.findViewById(R.id.image_view_chat_photo));
        assertNotNull(shadowOf(chat).getLastRequestedPermission());
        chat.onRequestPermissionsResult(1, shadowOf(chat).getLastRequestedPermission().requestedPermissions, new int[]{0, 0});
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        StringPair photo = chat.messages.get(2);
        assertEquals("Photo", photo.first);
        assertArrayEquals(Files.readAllBytes(picture.toPath()), Files.readAllBytes(new File(Uri.parse(photo.alias).getPath()).toPath()));
        assertFalse(chat.progressDialog.isShowing());
        View row = ((ViewGroup) chat.findViewById(R.id.recycler_view_chat)).getChildAt(2);
        assertEquals(View.VISIBLE, row.findViewById(R.id.imgCard).getVisibility());
        click(row);
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        assertNotNull(preview.findViewById(R.id.imgPreview));
        assertEquals(chat.adapter.senderViewType, chat.adapter.getItemViewType(0));
        assertEquals(chat.adapter.receiverViewType, chat.adapter.getItemViewType(1));

        // A picture that cannot be read is not sent.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(chat.getCacheDir(), "gone.png"))));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("gone.png"));
        assertFalse(chat.progressDialog.isShowing());
        assertEquals(3, chat.messages.size());
    }
}
