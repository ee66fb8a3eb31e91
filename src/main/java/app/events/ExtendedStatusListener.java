package app.events;

import payment.Sink;

/**
 * Adds delivery of single Sink events, still keyed by the node uid.
 */
public interface ExtendedStatusListener extends StatusListener {
   void onEventReceived(Sink event, String nodeUid);
}
