package app.payment.ui;

import app.events.ExtendedStatusListener;

/** A card form: CardNumberWatcher formats its number, and the BIN lookup of the number reports to it. */
public interface CardInputHost extends ExtendedStatusListener {
}
