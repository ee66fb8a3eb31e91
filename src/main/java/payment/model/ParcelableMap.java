/*
 * Wraps a Map so it can travel in a Parcel. writeToParcel stores it with writeMap, and the Parcel
 * constructor reads it back as a HashMap with a null class loader.
 */
package payment.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;
import app.model.ParcelableCreator;

public final class ParcelableMap implements Parcelable {
    public Map values;

    public ParcelableMap(Parcel in) {
        values = in.readHashMap(null);
    }

    public static final Creator<ParcelableMap> CREATOR = new ParcelableCreator(25);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeMap(values);
    }
}
