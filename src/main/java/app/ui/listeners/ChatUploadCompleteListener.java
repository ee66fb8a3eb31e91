/*
 * Receives the result of a chat image upload task. On success it asks the storage reference for a
 * download URL and passes itself to ChatImageUploadSuccessListener, which reads chatActivity and
 * fileUri from it. On failure it closes the progress dialog and shows the error text.
 */
package app.ui.listeners;

import android.net.Uri;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.StorageReference;
import com.belvotec.webseries.ui.activities.ChatAcitivity;

public final class ChatUploadCompleteListener implements OnCompleteListener {

    public final Uri fileUri;
    public final ChatAcitivity chatActivity;
    public final StorageReference storageReference;

    public ChatUploadCompleteListener(ChatAcitivity chatActivity, StorageReference storageReference, Uri fileUri) {
        this.chatActivity = chatActivity;
        this.storageReference = storageReference;
        this.fileUri = fileUri;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            this.storageReference.getDownloadUrl().addOnSuccessListener(new ChatImageUploadSuccessListener(this));
        } else {
            chatActivity.progressDialog.dismiss();
            // Concatenating with an empty string turns a null localized message into the text
            // null.
            Toast.makeText(chatActivity, "" + task.getException().getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }

}
