/*
 * Shows a chat as a list of StringPair messages and splits them into sent and received rows by
 * comparing each message's second value with ChatAcitivity.deviceId. A text message puts its first
 * value in a text view. A message whose first value is "Photo" instead loads the URL held in its
 * alias into an image card through Glide and becomes clickable, opening a full-image dialog
 * through ChatItemClickListener and showImagePreview. The list is the one passed in, not a copy,
 * so changes the activity makes to it appear on the next notify.
 */
package app.home;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belvotec.webseries.ui.activities.ChatAcitivity;

import app.model.StringPair;
import app.res.AppLayouts;
import app.res.R;

import java.util.ArrayList;

public class ChatAdapter extends RecyclerView.Adapter {
    public final ChatAcitivity activity;
    public final ArrayList<StringPair> messages;
    public final int receiverViewType = 2;
    public final int senderViewType = 1;

    public ChatAdapter(ChatAcitivity activity, ArrayList<StringPair> messages) {
        this.activity = activity;
        this.messages = messages;
    }

    /**
     * Builds a new dialog on each call; the transparent window background lets the layout's own
     * shape show, and the null check guards a dialog with no window.
     */
    public void showImagePreview(String urlToImage) {
        Dialog dialogImage = new Dialog(this.activity);
        dialogImage.setContentView(AppLayouts.dialog_chat_img_preview);
        if (dialogImage.getWindow() != null) {
            dialogImage.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        ImageView imgPreview = dialogImage.findViewById(R.id.imgPreview);
        Glide.with(this.activity)
                .load(urlToImage)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imgPreview);
        dialogImage.show();
        dialogImage.setCancelable(true);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.messages.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        StringPair message = this.messages.get(position);
        // deviceId is the receiver of equals, so a message with a null second value counts as
        // received, but deviceId itself must be set before any row binds.
        if (ChatAcitivity.deviceId.equals(message.second)) {
            return senderViewType;
        }
        return receiverViewType;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than senderViewType gets the receiver layout.
        if (viewType == senderViewType) {
            View view = LayoutInflater.from(this.activity).inflate(AppLayouts.sender_layout_item, parent, false);
            return new SentMessageViewHolder(view);
        }
        View view2 = LayoutInflater.from(this.activity).inflate(AppLayouts.reciver_layout_item, parent, false);
        return new ReceivedMessageViewHolder(view2);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        StringPair pair = this.messages.get(position);
        // Picks the branch by the holder's exact class, not by view type; the two holders have the
        // same fields but are separate classes.
        if (viewHolder.getClass() == SentMessageViewHolder.class) {
            SentMessageViewHolder holder = (SentMessageViewHolder) viewHolder;
            if (pair.first.equals("Photo")) {
                holder.imageCard.setVisibility(View.VISIBLE);
                holder.messageText.setVisibility(View.GONE);
                Glide.with(this.activity)
                        .load(pair.alias)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.messageImage);
                // Only photo messages get a click listener, which opens the preview; a text message
                // takes off the one a recycled holder kept from a photo.
                holder.itemView.setOnClickListener(new ChatItemClickListener(this,pair,0));

            } else {
                holder.imageCard.setVisibility(View.GONE);
                holder.messageText.setVisibility(View.VISIBLE);
                holder.messageText.setText(pair.first);
                holder.itemView.setOnClickListener(null);
            }
            holder.messageText.setText(pair.first);
            return;
        }
        // Received rows follow the same photo and text rules; only the layout and the listener
        // mode of 1 differ.
        ReceivedMessageViewHolder holder2 = (ReceivedMessageViewHolder) viewHolder;
        if (pair.first.equals("Photo")) {
            holder2.imageCard.setVisibility(View.VISIBLE);
            holder2.messageText.setVisibility(View.GONE);
            Glide.with(this.activity)
                    .load(pair.alias)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder2.messageImage);
            holder2.itemView.setOnClickListener(new ChatItemClickListener(this,pair,1));

        } else {
            holder2.imageCard.setVisibility(View.GONE);
            holder2.messageText.setVisibility(View.VISIBLE);
            holder2.messageText.setText(pair.first);
            holder2.itemView.setOnClickListener(null);
        }

    }
}
