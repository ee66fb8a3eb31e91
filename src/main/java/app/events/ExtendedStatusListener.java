package app.events;

import payment.BinDetails;

/**
 * Adds delivery of single BinDetails events, still keyed by the node uid.
 */
public interface ExtendedStatusListener extends StatusListener {
   void onEventReceived(BinDetails event, String nodeUid);
}
