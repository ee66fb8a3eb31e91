/*
 * Holds the views of one received chat row: a text view and a card wrapping an image view, which
 * ChatAdapter shows one at a time depending on whether the message is a photo.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.res.R;

public class ReceivedMessageViewHolder extends RecyclerView.ViewHolder {
    public final CardView imageCard;
    public final ImageView messageImage;
    public final TextView messageText;

    public ReceivedMessageViewHolder(View itemView) {
        super(itemView);
        this.messageText = itemView.findViewById(R.id.txtMessages);
        this.imageCard = itemView.findViewById(R.id.imgCard);
        this.messageImage = itemView.findViewById(R.id.msgImg);
    }
}
