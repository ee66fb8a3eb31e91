// Stand-in for the pay-gateway SDK's ResultModel: the error of a payment that did not go through.
package com.payumoney.sdkui.ui.utils;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.recycler.ResultModelCreator;

public class ResultModel implements Parcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<ResultModel> CREATOR = new ResultModelCreator();

    public final ErrorInfo error;

    public ResultModel(ErrorInfo error) {
        this.error = error;
    }

    /** Reads what writeToParcel wrote; the second argument is unused. */
    public ResultModel(Parcel in, Object unused) {
        String message = in.readString();
        error = message == null ? null : new ErrorInfo(message);
    }

    /** The error, or null. */
    public ErrorInfo getError() {
        return error;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(error == null ? null : error.d);
    }

    public static class ErrorInfo {
        /** The error message. */
        public final String d;

        public ErrorInfo(String message) {
            d = message;
        }
    }
}
