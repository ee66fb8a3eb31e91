/*
 * Opens the chat image preview for one message when its row is clicked, passing the message's
 * alias to showImagePreview as the image URL.
 */
package app.home;

import android.view.View;

import app.model.StringPair;

public class ChatItemClickListener implements View.OnClickListener {
    public final int mode;
    public final ChatAdapter chatAdapter;
    public final StringPair message;

    public ChatItemClickListener(ChatAdapter chatAdapter, StringPair message, int mode) {
        this.mode = mode;
        this.chatAdapter = chatAdapter;
        this.message = message;
    }
    @Override
    public void onClick(View view) {
        // Mode 0 and any other mode take the same path.
        switch (mode) {
            case 0:
                chatAdapter.showImagePreview(message.alias);
                return;
            default:
                chatAdapter.showImagePreview(message.alias);
                return;
        }
    }
}
