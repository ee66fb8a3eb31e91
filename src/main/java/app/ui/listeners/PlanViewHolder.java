/*
 * Holds the views of one plan row in a RecyclerView, looked up once when the holder is created.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;

// plan view holder
public final class PlanViewHolder extends RecyclerView.ViewHolder {

    public final CardView cardView;
    public final TextView titleView, descriptionView, discountView, priceView;

    /**
     * findViewById runs only here, so binding can set the card and its four texts without
     * searching the layout again; an id missing from the layout leaves its field null.
     */
    public PlanViewHolder(@NonNull View itemView) {
        super(itemView);
        discountView = itemView.findViewById(ViewIds.text_view_plan_discount);
        cardView = itemView.findViewById(ViewIds.card_view_plan);
        titleView = itemView.findViewById(ViewIds.text_view_plan_title);
        descriptionView = itemView.findViewById(ViewIds.text_view_plan_description);
        priceView = itemView.findViewById(ViewIds.text_view_plan_price);
    }

}
