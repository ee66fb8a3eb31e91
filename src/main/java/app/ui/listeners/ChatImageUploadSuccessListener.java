/*
 * Runs once the uploaded image's download URL is available. It dismisses the chat progress dialog
 * and builds a photo message from the local file URI, the sender's device id and the download URL.
 * It then appends that message under the current room's messages node, and ChatMessageListener
 * follows the write.
 */
package app.ui.listeners;

import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;
import com.belvotec.webseries.ui.activities.ChatAcitivity;

import app.chat.ChatMessageListener;
import app.model.StringPair;

public final class ChatImageUploadSuccessListener implements OnSuccessListener {

    public final ChatUploadCompleteListener uploadListener;

    public ChatImageUploadSuccessListener(ChatUploadCompleteListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    @Override
    public final void onSuccess(Object result) {
        Uri downloadUri = (Uri) result;
        uploadListener.chatActivity.progressDialog.dismiss();

        String downloadUrl = downloadUri.toString();
        String message = uploadListener.fileUri.toString();
        StringPair stringPair = new StringPair(message, ChatAcitivity.deviceId);
        stringPair.first = "Photo";
        stringPair.alias = downloadUrl;

        ChatAcitivity chatActivity = uploadListener.chatActivity;
        // push() makes a fresh child key, so each photo is added as a new message rather than
        // replacing an existing one.
        chatActivity.chatReference.child(chatActivity.chatRoomId).child("messages").push().setValue(stringPair).addOnCompleteListener(new ChatMessageListener(this, stringPair, 2));
    }

}
