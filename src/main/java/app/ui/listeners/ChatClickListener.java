/*
 * Handles ChatAcitivity's two buttons. Action 0 asks for external storage permissions, and any
 * other action sends the typed message into the chat room's messages node in the Firebase Realtime
 * Database.
 */
package app.ui.listeners;

import android.Manifest;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.belvotec.webseries.ui.activities.ChatAcitivity;

import app.chat.ChatMessageListener;
import app.model.StringPair;
import utils.AndroidCompat;

public final class ChatClickListener implements View.OnClickListener {

    public final int action;
    public final ChatAcitivity activity;

    public ChatClickListener(final ChatAcitivity activity, final int action){
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View v) {
        switch (action){
            case 0:
                // Runtime permission requests exist only from API 23; on older versions nothing is
                // asked.
                if (Build.VERSION.SDK_INT >= 23) {
                    String[] PERMISSIONS = {
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE};
                    AndroidCompat.requestPermissions(activity, PERMISSIONS);
                }
                break;

            default:
                String messageText = activity.messageEditText.getText().toString();
                // Empty text shows a toast and sends nothing; text made only of spaces is not
                // empty and is sent.
                if (messageText.isEmpty()) {
                    Toast.makeText(activity, "Please enter Valid Message", Toast.LENGTH_SHORT).show();
                } else {
                    // The field is cleared before the write completes, so from here on the text
                    // exists only in message1.
                    activity.messageEditText.setText("");
                    String userName = ChatAcitivity.deviceId;
                    // The message pairs the text with the static deviceId as its sender.
                    final StringPair message1 = new StringPair(messageText, userName);

                    // push() adds a new child key under messages for each message; on completion
                    // ChatMessageListener gets this listener, the message and code 1.
                    activity.chatReference
                            .child(activity.chatRoomId)
                            .child("messages").push().setValue(message1)
                            .addOnCompleteListener(new ChatMessageListener(this, message1, 1));
                }
                break;

        }
    }
}
