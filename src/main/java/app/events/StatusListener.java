/*
 * Callbacks for start, failure and state change, each keyed by a node uid.
 */
package app.events;

import payment.PaymentErrorResult;

public interface StatusListener {
     void onStarted(String nodeUid, String nodeName);
     void onFailed(String nodeUid, String nodeName);
     void onStateChanged(PaymentErrorResult state, String nodeUid);
}
