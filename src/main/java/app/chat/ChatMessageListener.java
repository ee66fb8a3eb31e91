package app.chat;

import android.widget.Toast;

import com.belvotec.webseries.ui.activities.ChatAcitivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.model.StringPair;
import app.ui.listeners.ChatClickListener;
import app.ui.listeners.ChatImageUploadSuccessListener;

/**
 * Completion of a chat message write: action 1 a typed message (owner ChatClickListener), 2 a
 * photo message (owner ChatImageUploadSuccessListener). The room's value listener shows written
 * messages, so only a failure is handled: a toast, and a typed text goes back into the input.
 */
public final class ChatMessageListener implements OnCompleteListener {
    public final Object owner;
    public final StringPair message;
    public final int action;

    public ChatMessageListener(Object owner, StringPair message, int action) {
        this.owner = owner;
        this.message = message;
        this.action = action;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            return;
        }
        ChatAcitivity activity = action == 1 ? ((ChatClickListener) owner).activity
                : ((ChatImageUploadSuccessListener) owner).uploadListener.chatActivity;
        if (action == 1) {
            activity.messageEditText.setText(message.first);
        }
        Toast.makeText(activity, "Message not sent", Toast.LENGTH_SHORT).show();
    }
}
