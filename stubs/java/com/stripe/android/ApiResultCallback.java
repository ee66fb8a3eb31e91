// Stand-in for the card-payment SDK's ApiResultCallback: told the result of a call, or its error.
package com.stripe.android;

public interface ApiResultCallback<ResultType> {
    void onSuccess(ResultType result);

    void onError(Exception e);
}
