package app.ui.listeners;

import android.content.Context;
import android.content.res.Resources;

import androidx.cardview.widget.CardView;

import java.util.HashMap;

/**
 * The app's own card-colour helper: each call colours one card and returns the owner's Resources,
 * so the calls chain (the payment-method cards).
 */
public final class CardColors {
    /** Sets card to the colour colorId read from res; returns owner's Resources. */
    public static Resources colorCard(Resources res, int colorId, CardView card, Context owner) {
        card.setCardBackgroundColor(res.getColor(colorId));
        return owner.getResources();
    }

    /** A map of the one pair (key, value). */
    public static HashMap<String, String> mapOf(String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
