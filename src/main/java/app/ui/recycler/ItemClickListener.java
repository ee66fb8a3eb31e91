package app.ui.recycler;

import com.belvotec.webseries.ui.activities.IntroActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ui.gesture.PageClickListener;
import common.PaymentException;
import loginmodel.LoginResult;
import payment.PaymentErrorResult;
import payment.BinDetails;
import result.PaymentSuccessResult;
import payment.OptionsResponse;
import payment.PaymentResult;

/**
 * Reports a tapped page or list item to its owner; kind 11 is the intro pager, whose taps
 * PagerTapListener turns into the next page or the next screen. Kind 19 is the checkout's reply
 * parser (PaymentSession.parser): the static parse methods read checkout replies, which carry
 * "status" (0 is success), "message", "errorCode" and the data under "result".
 */
public final class ItemClickListener implements PageClickListener {
    public final Object owner;
    public final int kind;
    public Object payload;

    public ItemClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /** Kind 8: the colours of the expanded cast controls (ExpandedControlsActivity). */
    public ItemClickListener(int kind, int unused) {
        this(null, kind);
        payload = kind == 8 ? new castui.ColorScheme() : null;
    }

    @Override
    public void onItemClick(int position) {
        if (kind == 11) {
            IntroActivity intro = (IntroActivity) owner;
            if (position < intro.pageNumbers.size() - 1) {
                intro.viewPager.setCurrentItem(position + 1);
            } else {
                intro.openNextScreen();
            }
        }
    }

    /** The "result" of a successful reply (status 0), or null when the server refused the call. */
    private static JSONObject result(JSONObject reply) throws PaymentException {
        if (reply == null) {
            throw new PaymentException("Empty reply");
        }
        return reply.optInt("status", -1) == 0 ? reply.optJSONObject("result") : null;
    }

    /** Why the server refused a call; absent keys stay null. */
    public static PaymentErrorResult parseError(JSONObject reply) {
        PaymentErrorResult error = new PaymentErrorResult();
        error.status = reply.optString("status", null);
        error.message = reply.optString("message", null);
        error.errorCode = reply.optString("errorCode", null);
        return error;
    }

    /** A log-in reply (it has "access_token") gives a LoginResult, an add-payment reply its paymentId. */
    public static Object parseResponse(JSONObject reply) throws PaymentException {
        if (reply != null && reply.has("access_token")) {
            return new LoginResult();
        }
        JSONObject result = result(reply);
        if (result == null || !result.has("paymentId")) {
            return parseError(reply);
        }
        PaymentSuccessResult added = new PaymentSuccessResult();
        added.paymentId = result.optString("paymentId");
        return added;
    }

    /** A PaymentResult for a finished transaction, else the error. */
    public static Object parseTransaction(JSONObject reply) throws PaymentException {
        return result(reply) != null ? new PaymentResult() : parseError(reply);
    }

    /** The card a BIN lookup found (BinDetails), else the error. */
    public static Object parseStatus(JSONObject reply) throws PaymentException {
        JSONObject result = result(reply);
        return result != null ? card(result) : parseError(reply);
    }

    /** Several BIN lookups: each BIN of the result to its card; null when the call was refused. */
    public static HashMap parseStatusMap(JSONObject reply) throws PaymentException {
        JSONObject result = result(reply);
        if (result == null) {
            return null;
        }
        HashMap cards = new HashMap();
        for (Iterator<String> bins = result.keys(); bins.hasNext(); ) {
            String bin = bins.next();
            JSONObject card = result.optJSONObject(bin);
            if (card != null) {
                cards.put(bin, card(card));
            }
        }
        return cards;
    }

    /** The options a checkout offers for a payment ("options" of the result), else the error. */
    public static Object parseOptions(JSONObject reply) throws PaymentException {
        return options(reply, "options");
    }

    /** The wallets a checkout offers ("wallets" of the result), else the error. */
    public static Object parseChannels(JSONObject reply) throws PaymentException {
        return options(reply, "wallets");
    }

    private static BinDetails card(JSONObject json) {
        BinDetails card = new BinDetails();
        card.cardType = json.optString("cardType", null);
        card.issuingBank = json.optString("issuingBank", null);
        return card;
    }

    /** Items are the entries' titles (or the entries themselves); details is the result's "details". */
    private static Object options(JSONObject reply, String key) throws PaymentException {
        JSONObject result = result(reply);
        if (result == null) {
            return parseError(reply);
        }
        OptionsResponse options = new OptionsResponse();
        options.items = new ArrayList();
        JSONArray entries = result.optJSONArray(key);
        for (int i = 0; entries != null && i < entries.length(); i++) {
            JSONObject entry = entries.optJSONObject(i);
            options.items.add(entry != null ? entry.optString("title") : entries.opt(i));
        }
        options.details = result.opt("details");
        return options;
    }
}
