/*
 * Rebuilds TransactionResponse objects from a Parcel, passing null as the constructor's second
 * argument, and creates typed arrays of the requested size.
 */
package payment.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.payumoney.core.entity.TransactionResponse;

public final class TransactionResponseCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return new TransactionResponse(source, null);
    }

    @Override
    public Object[] newArray(int size) {
        return new TransactionResponse[size];
    }
}
