// Stand-in for the pay-gateway SDK's TransactionResponse: the outcome of a payment, handed back in an Intent.
package com.payumoney.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

import payment.model.TransactionResponseCreator;
import payment.model.TransactionStatus;

public class TransactionResponse implements Parcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<TransactionResponse> CREATOR = new TransactionResponseCreator();

    public final TransactionStatus transactionStatus;
    /** The gateway's answer and the merchant's, as JSON text. */
    public final String payuResponse, transactionDetails;

    public TransactionResponse(TransactionStatus status, String payuResponse, String transactionDetails) {
        this.transactionStatus = status;
        this.payuResponse = payuResponse;
        this.transactionDetails = transactionDetails;
    }

    /** Reads what writeToParcel wrote; the second argument is unused. */
    public TransactionResponse(Parcel in, Object unused) {
        String status = in.readString();
        transactionStatus = status == null ? null : TransactionStatus.valueOf(status);
        payuResponse = in.readString();
        transactionDetails = in.readString();
    }

    public TransactionStatus getTransactionStatus() {
        return transactionStatus;
    }

    public String getPayuResponse() {
        return payuResponse;
    }

    public String getTransactionDetails() {
        return transactionDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(transactionStatus == null ? null : transactionStatus.name());
        dest.writeString(payuResponse);
        dest.writeString(transactionDetails);
    }
}
