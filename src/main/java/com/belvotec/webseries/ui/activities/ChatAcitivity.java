package com.belvotec.webseries.ui.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvotec.webseries.R;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.FirebaseStorage;

import java.util.ArrayList;

import app.home.ChatAdapter;
import app.model.StringPair;
import app.ui.listeners.ChatClickListener;
import app.ui.listeners.ChatMessagesListener;
import app.ui.listeners.ChatUploadCompleteListener;

/**
 * The support chat: this device's room "chats/{deviceId}/messages" in the database, shown live;
 * the send button posts the typed text (ChatClickListener 1), the photo button asks for storage
 * access (ChatClickListener 0) and then sends a picked picture through storage.
 */
public class ChatAcitivity extends AppCompatActivity {
    public static final int PICK_IMAGE = 1;
    /** This device's id: the sender of its messages and the name of its room. */
    public static String deviceId;
    public DatabaseReference chatReference;
    public String chatRoomId;
    public final ArrayList<StringPair> messages = new ArrayList<>();
    public EditText messageEditText;
    public ProgressDialog progressDialog;
    public ChatAdapter adapter;
    public ChatMessagesListener messagesListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        deviceId = androidId != null ? androidId : "unknown";
        chatRoomId = deviceId;
        chatReference = FirebaseDatabase.getInstance().getReference("chats");
        messageEditText = (EditText) findViewById(R.id.edit_text_chat_message);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.chat_uploading));
        progressDialog.setCancelable(false);
        RecyclerView list = (RecyclerView) findViewById(R.id.recycler_view_chat);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChatAdapter(this, messages);
        list.setAdapter(adapter);
        findViewById(R.id.image_view_chat_send).setOnClickListener(new ChatClickListener(this, 1));
        findViewById(R.id.image_view_chat_photo).setOnClickListener(new ChatClickListener(this, 0));
        messagesListener = new ChatMessagesListener(this, adapter);
        chatReference.child(chatRoomId).child("messages").addValueEventListener(messagesListener);
    }

    /** The storage request (code 1) has been answered: pick a picture (the picker needs no storage access). */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            uploadImage(data.getData());
        }
    }

    /** Uploads the picture; ChatUploadCompleteListener then posts it as a "Photo" message. */
    public void uploadImage(Uri fileUri) {
        progressDialog.show();
        StorageReference reference = FirebaseStorage.getInstance().getReference("chat/" + chatRoomId + "/" + System.currentTimeMillis());
        reference.putFile(fileUri).addOnCompleteListener(new ChatUploadCompleteListener(this, reference, fileUri));
    }

    @Override
    protected void onDestroy() {
        chatReference.child(chatRoomId).child("messages").removeEventListener(messagesListener);
        super.onDestroy();
    }
}
