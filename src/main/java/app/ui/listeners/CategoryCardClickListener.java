/*
 * Reacts to a tap on one of several payment choice cards. The action code picks a payment method
 * string, which is stored on the home activity, and decides which card gets the accent color while
 * the others get dark gray. The painting runs through four nested CardColors.colorCard calls,
 * innermost first, covering cardFirst through cardFourth. Each call's result becomes the first
 * argument of the next, and getColor is read from the outermost result to color targetCard.
 */
package app.ui.listeners;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.belvotec.webseries.ui.activities.HomeActivity;

import app.res.AppColors;

public final class CategoryCardClickListener implements View.OnClickListener{
    public final int action;
    public final HomeActivity activity;
    public final CardView cardFirst;
    public final CardView cardSecond;
    public final CardView cardThird;
    public final CardView cardFourth;
    /**
     * Set from the constructor's card3 argument. It receives the color read at the end of each
     * chain: dark gray in every case except action 3, where it gets the accent color.
     */
    public final CardView targetCard;

    public CategoryCardClickListener(HomeActivity activity, CardView cardFirst, CardView cardSecond, CardView cardThird, CardView cardFourth, CardView card3, int action) {
        this.action = action;
        this.activity = activity;
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.cardThird = cardThird;
        this.cardFourth = cardFourth;
        this.targetCard = card3;
    }

    @Override
    public final void onClick(View v) {
        // Arrow cases do not fall through, so exactly one method string and one coloring chain run
        // per tap. Any action outside 0 to 3 selects "cash" and accents cardFourth.
        switch (action) {
            case 0 -> {
                activity.paymentMethod = "pg";
                targetCard.setCardBackgroundColor(CardColors.colorCard(CardColors.colorCard(CardColors.colorCard(CardColors.colorCard(activity.getResources() , AppColors.colorAccent, cardFirst, activity), AppColors.dark_gray, cardSecond, activity), AppColors.dark_gray, cardThird, activity), AppColors.dark_gray, cardFourth, activity).getColor(AppColors.dark_gray));

            }
            case 1 -> {
                activity.paymentMethod = "gp";
                targetCard.setCardBackgroundColor(CardColors.colorCard(CardColors.colorCard(CardColors.colorCard(CardColors.colorCard(activity.getResources() , AppColors.dark_gray, cardFirst, activity), AppColors.colorAccent, cardSecond, activity), AppColors.dark_gray, cardThird, activity), AppColors.dark_gray, cardFourth, activity).getColor(AppColors.dark_gray));

            }
            case 2 -> {
                activity.paymentMethod = "pp";
                targetCard.setCardBackgroundColor(CardColors.colorCard(CardColors.colorCard(CardColors.colorCard(CardColors.colorCard(activity.getResources() , AppColors.dark_gray, cardFirst, activity), AppColors.dark_gray, cardSecond, activity), AppColors.colorAccent, cardThird, activity), AppColors.dark_gray, cardFourth, activity).getColor(AppColors.dark_gray));

            }
            case 3 -> {
                activity.paymentMethod = "cc";
                // Here all four cards are set to dark gray and only targetCard takes the accent
                // color, so this choice is shown on targetCard alone.
                targetCard.setCardBackgroundColor(CardColors.colorCard(CardColors.colorCard(CardColors.colorCard(CardColors.colorCard(activity.getResources() , AppColors.dark_gray, cardFirst, activity), AppColors.dark_gray, cardSecond, activity), AppColors.dark_gray, cardThird, activity), AppColors.dark_gray, cardFourth, activity).getColor(AppColors.colorAccent));

            }
            default -> {
                activity.paymentMethod = "cash";
                targetCard.setCardBackgroundColor(CardColors.colorCard(CardColors.colorCard(CardColors.colorCard(CardColors.colorCard(activity.getResources() , AppColors.dark_gray, cardFirst, activity), AppColors.dark_gray, cardSecond, activity), AppColors.dark_gray, cardThird, activity), AppColors.colorAccent, cardFourth, activity).getColor(AppColors.dark_gray));

            }
        }
    }
}
