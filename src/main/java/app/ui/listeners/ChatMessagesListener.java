/*
 * Copies the chat's messages node into ChatAcitivity.messages each time the database reports a
 * change, then refreshes the adapter.
 */
package app.ui.listeners;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.belvotec.webseries.ui.activities.ChatAcitivity;

import app.home.ChatAdapter;
import app.model.StringPair;

public final class ChatMessagesListener implements ValueEventListener {

    public final ChatAcitivity activity;
    public final ChatAdapter adapter;

    public ChatMessagesListener(final ChatAcitivity activity, final ChatAdapter adapter){
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        // Each snapshot carries the whole node, so the list is rebuilt from scratch instead of
        // appended to, which keeps earlier messages from appearing twice.
        activity.messages.clear();
        for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
            StringPair message = snapshot.getValue(StringPair.class);
            activity.messages.add(message);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * A cancelled listener leaves the current messages as they are.
     */
    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
    }

}
