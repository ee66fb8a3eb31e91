package app.events;

import org.json.JSONObject;

/** Told the EMI plans banks offer for an amount, or why they could not be had. */
public interface EmiListener extends StatusListener {
    void onEmiPlans(JSONObject plans, double amount);
}
