/*
 * Marks one payment option as chosen on a SerieActivity. The mode sets activity.paymentMethod to
 * pg, gp, pp, cc or cash, and the five option cards are recolored so the chosen one uses
 * colorAccent and the rest dark_gray. Each branch writes the field first and then recolors all
 * five cards in one nested expression.
 */
package app.ui.listeners;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.belvotec.webseries.ui.activities.SerieActivity;


import app.res.AppColors;

public final class PaymentOptionClickListener implements View.OnClickListener {
    /**
     * Mode numbers do not follow card order: 3 selects cc, while any value outside 0 to 3 selects
     * cash.
     */
    public final int mode;
    public final SerieActivity activity;
    public final CardView cardPg;
    public final CardView cardGp;
    public final CardView cardPp;
    public final CardView cardCash;
    public final CardView cardCc;

    public PaymentOptionClickListener(SerieActivity activity, CardView cardPg, CardView cardGp, CardView cardPp, CardView cardCash, CardView cardCc, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.cardPg = cardPg;
        this.cardGp = cardGp;
        this.cardPp = cardPp;
        this.cardCash = cardCash;
        this.cardCc = cardCc;
    }

    // each chained call colors one card and passes the resources on; the cc card is colored last
    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                /* method = pg */
                activity.paymentMethod = "pg";
                // Reading inside out, the first colorCard paints cardPg with colorAccent, and the
                // next three paint gp, pp and cash dark_gray.
                cardCc.setCardBackgroundColor(CardColors.colorCard(CardColors.colorCard(CardColors.colorCard(CardColors.colorCard(activity.getResources(),
                        AppColors.colorAccent, cardPg, activity), AppColors.dark_gray, cardGp, activity),
                        AppColors.dark_gray, cardPp, activity), AppColors.dark_gray, cardCash, activity)
                        .getColor(AppColors.dark_gray));
                return;
            case 1:
                /* method = gp */
                activity.paymentMethod = "gp";
                cardCc.setCardBackgroundColor(CardColors.colorCard(CardColors.colorCard(CardColors.colorCard(CardColors.colorCard(activity.getResources(),
                        AppColors.dark_gray, cardPg, activity), AppColors.colorAccent, cardGp, activity),
                        AppColors.dark_gray, cardPp, activity), AppColors.dark_gray, cardCash, activity)
                        .getColor(AppColors.dark_gray));
                return;
            case 2:
                /* method = pp */
                activity.paymentMethod = "pp";
                cardCc.setCardBackgroundColor(CardColors.colorCard(CardColors.colorCard(CardColors.colorCard(CardColors.colorCard(activity.getResources(),
                        AppColors.dark_gray, cardPg, activity), AppColors.dark_gray, cardGp, activity),
                        AppColors.colorAccent, cardPp, activity), AppColors.dark_gray, cardCash, activity)
                        .getColor(AppColors.dark_gray));
                return;
            case 3:
                /* method = cc */
                activity.paymentMethod = "cc";
                // For cc all four inner calls use dark_gray, and colorAccent appears only in the
                // final getColor for cardCc.
                cardCc.setCardBackgroundColor(CardColors.colorCard(CardColors.colorCard(CardColors.colorCard(CardColors.colorCard(activity.getResources(),
                        AppColors.dark_gray, cardPg, activity), AppColors.dark_gray, cardGp, activity),
                        AppColors.dark_gray, cardPp, activity), AppColors.dark_gray, cardCash, activity)
                        .getColor(AppColors.colorAccent));
                return;
            default:
                /* method = cash */
                activity.paymentMethod = "cash";
                // Cash is the default, so any mode outside 0 to 3, for example 7, selects it; only
                // the cardCash call gets colorAccent.
                cardCc.setCardBackgroundColor(CardColors.colorCard(CardColors.colorCard(CardColors.colorCard(CardColors.colorCard(activity.getResources(),
                        AppColors.dark_gray, cardPg, activity), AppColors.dark_gray, cardGp, activity),
                        AppColors.dark_gray, cardPp, activity), AppColors.colorAccent, cardCash, activity)
                        .getColor(AppColors.dark_gray));
                return;
        }
    }
}
