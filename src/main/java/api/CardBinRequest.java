package api;

import android.content.Context;

import app.device.DeviceHelper;
import app.payment.ui.CardInputHost;

/**
 * Looks up the card behind the first six digits of cardNumber (DeviceHelper's BIN call); the host
 * gets the details or the failure under tag.
 */
public final class CardBinRequest {
    public CardBinRequest(CardInputHost host, Context context, String cardNumber, String tag) {
        new DeviceHelper(host, context, cardNumber, tag);
    }
}
