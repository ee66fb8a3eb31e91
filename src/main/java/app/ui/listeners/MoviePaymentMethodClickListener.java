/*
 * Marks one payment option as chosen in MovieActivity's payment dialog. Each kind writes a method
 * code to activity.paymentMethod and recolours the five option cards, so the chosen card uses
 * colorAccent and the others use dark_gray. MovieClickListener reads that code when the purchase
 * button is pressed.
 */
package app.ui.listeners;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.belvotec.webseries.ui.activities.MovieActivity;

import app.res.AppColors;

public final class MoviePaymentMethodClickListener implements View.OnClickListener {

    /**
     * Maps kind to method code and highlighted card: 0 is pg on cardOne, 1 is gp on cardTwo, 2 is
     * pp on cardThree, 3 is cc on cardFive, and any other value is cash on cardFour.
     */
    public final int kind;
    public final MovieActivity activity;
    public final CardView cardOne;
    public final CardView cardTwo;
    public final CardView cardThree;
    public final CardView cardFour;
    public final CardView cardFive;

    /**
     * Every listener built for one dialog should get the same five card views. Each click repaints
     * all five, so the last click decides the colours.
     */
    public MoviePaymentMethodClickListener(MovieActivity activity, CardView cardOne, CardView cardTwo, CardView cardThree, CardView cardFour, CardView cardFive, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.cardFour = cardFour;
        this.cardFive = cardFive;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                activity.paymentMethod = "pg";
                // Each nested CardColors.colorCard call takes one card with one colour id, and cardFive gets the
                // colour from the outermost result. The chosen card is paired with colorAccent and
                // the rest with dark_gray.
                cardFive.setCardBackgroundColor(CardColors.colorCard(CardColors.colorCard(CardColors.colorCard(CardColors.colorCard(activity.getResources(), AppColors.colorAccent, cardOne, activity), AppColors.dark_gray, cardTwo, activity), AppColors.dark_gray, cardThree, activity), AppColors.dark_gray, cardFour, activity).getColor(AppColors.dark_gray));
                return;
            case 1:
                activity.paymentMethod = "gp";
                cardFive.setCardBackgroundColor(CardColors.colorCard(CardColors.colorCard(CardColors.colorCard(CardColors.colorCard(activity.getResources(), AppColors.dark_gray, cardOne, activity), AppColors.colorAccent, cardTwo, activity), AppColors.dark_gray, cardThree, activity), AppColors.dark_gray, cardFour, activity).getColor(AppColors.dark_gray));
                return;
            case 2:
                activity.paymentMethod = "pp";
                cardFive.setCardBackgroundColor(CardColors.colorCard(CardColors.colorCard(CardColors.colorCard(CardColors.colorCard(activity.getResources(), AppColors.dark_gray, cardOne, activity), AppColors.dark_gray, cardTwo, activity), AppColors.colorAccent, cardThree, activity), AppColors.dark_gray, cardFour, activity).getColor(AppColors.dark_gray));
                return;
            case 3:
                // All four nested calls use dark_gray here, and colorAccent comes through the
                // outer getColor, so cc lights cardFive rather than cardFour.
                activity.paymentMethod = "cc";
                cardFive.setCardBackgroundColor(CardColors.colorCard(CardColors.colorCard(CardColors.colorCard(CardColors.colorCard(activity.getResources(), AppColors.dark_gray, cardOne, activity), AppColors.dark_gray, cardTwo, activity), AppColors.dark_gray, cardThree, activity), AppColors.dark_gray, cardFour, activity).getColor(AppColors.colorAccent));
                return;
            default:
                // cash puts colorAccent on cardFour through the innermost-but-one call and leaves
                // cardFive dark_gray.
                activity.paymentMethod = "cash";
                cardFive.setCardBackgroundColor(CardColors.colorCard(CardColors.colorCard(CardColors.colorCard(CardColors.colorCard(activity.getResources(), AppColors.dark_gray, cardOne, activity), AppColors.dark_gray, cardTwo, activity), AppColors.dark_gray, cardThree, activity), AppColors.colorAccent, cardFour, activity).getColor(AppColors.dark_gray));
        }
    }
}
