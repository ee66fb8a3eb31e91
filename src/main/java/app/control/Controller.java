package app.control;

import encoding.ResponseHandler;

/**
 * Told the outcome of a UPI payment (session.PaymentSession.listener): the transaction's details
 * (a ResponseHandler of mode 4), then success, submission, failure, cancellation or no UPI app.
 */
public interface Controller {
  void onTransactionSuccess();
  void onTransactionCompleted(ResponseHandler transactionDetails);
  void onTransactionSubmitted();
  void onTransactionFailure();
  void onTransactionCancelled();
  void onAppNotFound();
}
