/*
 * Abstract base that declares Parcelable without adding any members of its own.
 */
package payment.model;

import android.os.Parcelable;

public abstract class ParcelableBase implements Parcelable {
}
