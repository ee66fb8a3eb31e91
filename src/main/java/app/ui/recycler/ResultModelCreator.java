/*
 * Parcelable creator that rebuilds ResultModel objects from a parcel and allocates typed
 * ResultModel arrays of the requested size.
 */
package app.ui.recycler;

import android.os.Parcel;
import android.os.Parcelable;

import com.payumoney.sdkui.ui.utils.ResultModel;

public final class ResultModelCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    return new ResultModel(parcel, null);
  }

  @Override
  public final Object[] newArray(int size) {
    return new ResultModel[size];
  }
}
