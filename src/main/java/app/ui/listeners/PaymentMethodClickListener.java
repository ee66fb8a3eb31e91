/*
 * Selects a payment method on ChannelActivity when one of its cards is tapped. Each type stores a
 * short method code in paymentMethod and recolors all five cards in one chained expression. The
 * nested CardColors.colorCard calls run from the innermost out, starting with cardOne, and each
 * passes its result on as the first argument of the next. The last result supplies selectedCard's
 * color through getColor, and only the card for the chosen type gets colorAccent.
 */
package app.ui.listeners;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.belvotec.webseries.ui.activities.ChannelActivity;


import app.res.AppColors;

/**
 * Picks one of five payment methods on ChannelActivity: it sets paymentMethod and gives colorAccent
 * to one card and dark_gray to the rest.
 */
public final class PaymentMethodClickListener implements View.OnClickListener {

    public final int type;
    public final ChannelActivity activity;
    /**
     * selectedCard is the fifth card, not a marker of the current choice; it is the card
     * highlighted for type 3.
     */
    public final CardView cardOne, cardTwo, cardThree, cardFour, selectedCard;

    public PaymentMethodClickListener(ChannelActivity activity, CardView cardOne, CardView cardTwo, CardView cardThree, CardView cardFour, CardView selectedCard, int type) {
        this.type = type;
        this.activity = activity;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.cardFour = cardFour;
        this.selectedCard = selectedCard;
    }

    @Override
    public final void onClick(View v) {
        // Type to card: 0 is pg on cardOne, 1 is gp on cardTwo, 2 is pp on cardThree, 3 is cc on
        // selectedCard, and any other value is cash on cardFour.
        switch (type) {
            case 0:
                this.activity.paymentMethod = "pg";
                this.selectedCard.setCardBackgroundColor(CardColors.colorCard(CardColors.colorCard(CardColors.colorCard(CardColors.colorCard(this.activity.getResources(), AppColors.colorAccent, this.cardOne, this.activity), AppColors.dark_gray, this.cardTwo, this.activity), AppColors.dark_gray, this.cardThree, this.activity), AppColors.dark_gray, this.cardFour, this.activity).getColor(AppColors.dark_gray));
                break;

            case 1:
                this.activity.paymentMethod = "gp";
                this.selectedCard.setCardBackgroundColor(CardColors.colorCard(CardColors.colorCard(CardColors.colorCard(CardColors.colorCard(this.activity.getResources(), AppColors.dark_gray, this.cardOne, this.activity), AppColors.colorAccent, this.cardTwo, this.activity), AppColors.dark_gray, this.cardThree, this.activity), AppColors.dark_gray, this.cardFour, this.activity).getColor(AppColors.dark_gray));
                break;

            case 2:
                this.activity.paymentMethod = "pp";
                this.selectedCard.setCardBackgroundColor(CardColors.colorCard(CardColors.colorCard(CardColors.colorCard(CardColors.colorCard(this.activity.getResources(), AppColors.dark_gray, this.cardOne, this.activity), AppColors.dark_gray, this.cardTwo, this.activity), AppColors.colorAccent, this.cardThree, this.activity), AppColors.dark_gray, this.cardFour, this.activity).getColor(AppColors.dark_gray));
                break;

            case 3:
                this.activity.paymentMethod = "cc";
                // Here every colorCard call uses dark_gray, and colorAccent goes only to
                // selectedCard through the final getColor.
                this.selectedCard.setCardBackgroundColor(CardColors.colorCard(CardColors.colorCard(CardColors.colorCard(CardColors.colorCard(this.activity.getResources(), AppColors.dark_gray, this.cardOne, this.activity), AppColors.dark_gray, this.cardTwo, this.activity), AppColors.dark_gray, this.cardThree, this.activity), AppColors.dark_gray, this.cardFour, this.activity).getColor(AppColors.colorAccent));
                break;

            // default catches 4 and any other value, including negatives, so paymentMethod is
            // always set.
            default:
                this.activity.paymentMethod = "cash";
                this.selectedCard.setCardBackgroundColor(CardColors.colorCard(CardColors.colorCard(CardColors.colorCard(CardColors.colorCard(this.activity.getResources(), AppColors.dark_gray, this.cardOne, this.activity), AppColors.dark_gray, this.cardTwo, this.activity), AppColors.dark_gray, this.cardThree, this.activity), AppColors.colorAccent, this.cardFour, this.activity).getColor(AppColors.dark_gray));
                break;
        }
    }

}
