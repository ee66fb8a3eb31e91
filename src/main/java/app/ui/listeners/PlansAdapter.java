/*
 * Binds each plan in PlansActivity.planList to an item_plan row. A row shows optional discount and
 * description lines, the title, and the price followed by the app currency. Its card is
 * highlighted when the plan's id matches selectedPlanId. Taps go to a RowClickListener built with
 * the row position and action 4.
 */
package app.ui.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belvotec.webseries.ui.activities.PlansActivity;

import app.res.AppColors;
import app.res.AppLayouts;
import storage.secure.EncryptedPrefs;

import java.util.Objects;
import listener.RowClickListener;

/**
 * Shows PlansActivity.planList directly, so changes to that list only appear after the adapter is
 * notified.
 */
public final class PlansAdapter extends RecyclerView.Adapter {

    public final PlansActivity activity;

    public PlansAdapter(PlansActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        return activity.planList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlanViewHolder viewHolder = (PlanViewHolder) holder;
        // Rows are recycled, so both optional lines are hidden first and shown again only when the
        // plan has non-empty text. Otherwise a reused row would keep the previous plan's text
        // visible.
        viewHolder.discountView.setVisibility(View.GONE);
        viewHolder.descriptionView.setVisibility(View.GONE);

        if (activity.planList.get(position).getDiscount() != null && activity.planList.get(position).getDiscount().length() > 0) {
            viewHolder.discountView.setVisibility(View.VISIBLE);
            viewHolder.discountView.setText(activity.planList.get(position).getDiscount());
        }
        if (activity.planList.get(position).getDescription() != null && activity.planList.get(position).getDescription().length() > 0) {
            viewHolder.descriptionView.setVisibility(View.VISIBLE);
            viewHolder.descriptionView.setText(activity.planList.get(position).getDescription());
        }

        viewHolder.titleView.setText(activity.planList.get(position).getTitle());
        // A new EncryptedPrefs is created on each bind to read APP_CURRENCY; for a price of 9.99
        // and currency USD the text is 9.99 USD.
        viewHolder.priceView.setText(activity.planList.get(position).getPrice() + " " + new EncryptedPrefs(activity.getApplicationContext()).getString2("APP_CURRENCY"));

        // Objects.equals lets either id be null, and two nulls count as selected. Every row is
        // recolored here, so changing selectedPlanId needs the adapter notified before the
        // highlight moves.
        if (Objects.equals(activity.planList.get(position).getId(), activity.selectedPlanId)) {
            viewHolder.cardView.setCardBackgroundColor(activity.getResources().getColor(AppColors.colorAccent));
        } else {
            viewHolder.cardView.setCardBackgroundColor(activity.getResources().getColor(AppColors.dark_gray));
        }
        viewHolder.cardView.setOnClickListener(new RowClickListener(this, position, 4));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(AppLayouts.item_plan, parent, false);
        return new PlanViewHolder(view);
    }

}
