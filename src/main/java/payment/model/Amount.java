/*
 * Holds a money value as a decimal string together with a currency code, and lets amounts travel
 * through a Parcel, be ordered and be hashed. Ordering and equality both go through
 * getNumericValue, which parses value as a double and treats null or empty as 0.0. Ordering
 * ignores currency, while equals also requires currency codes that match ignoring case, and
 * hashCode follows equals.
 */
package payment.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Locale;
import java.util.Objects;
import app.model.ParcelableCreator;

/**
 * Monetary amount with its currency code.
 */
public final class Amount implements Parcelable, Comparable<Amount> {
    /**
     * The monetary value of this amount. E.g. "10.25".
     */
    public final String value;
    /**
     * Represents this amount's currency code. E.g. "INR".
     */
    public final String currency;

    /**
     * @param value    The monetary amount
     * @param currency The currency code
     */
    public Amount(final String value, final String currency) {
        this.value = value;
        this.currency = currency;
    }

    /**
     * Defaults to 1.00 INR.
     */
    public Amount() {
        this.value = "1.00";
        this.currency = "INR";
    }

    /**
     * Compares only the parsed numbers, so 5.00 USD and 5 INR give 0. A value that is not a number
     * makes parseDouble throw NumberFormatException.
     */
    public final int compareAmounts(Amount another) {
        if (this.getNumericValue() > another.getNumericValue()) {
            return 1;
        } else if (this.getNumericValue() < another.getNumericValue()) {
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * For example, "10.25" gives 10.25, while null or "" gives 0.0 without parsing.
     */
    public final double getNumericValue() {
        double doubleVal = 0.0D;

        if (!TextUtils.isEmpty(this.value)) {
            doubleVal = Double.parseDouble(this.value);
        }
        return doubleVal;
    }

    @Override
    public int compareTo(@NonNull Amount another) {
        // compareTo can return 0 where equals returns false, for example with the same number in
        // two different currencies.
        return compareAmounts(another);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.value);
        dest.writeString(this.currency);
    }

    /**
     * Reads value and then currency, the same order in which writeToParcel writes them.
     */
    public Amount(Parcel in) {
        this.value = in.readString();
        this.currency = in.readString();
    }

    public static final Creator<Amount> CREATOR = new ParcelableCreator(17);

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Amount)) {
            return false;
        }
        Amount amount = (Amount) o;
        // currency must be non-null on this side, or equalsIgnoreCase throws. For example, 10.0
        // inr equals 10.00 INR.
        return getNumericValue() == amount.getNumericValue() && this.currency.equalsIgnoreCase(amount.currency);
    }

    @Override
    public int hashCode() {
        // Alike for amounts that equals finds equal: the number (0.0 for -0.0) and the currency
        // ignoring case.
        return Objects.hash(getNumericValue() + 0.0d, currency == null ? null : currency.toUpperCase(Locale.ROOT));
    }

    @Override
    public String toString() {
        return "Amount{" +
                "value='" + value + '\'' +
                ", currency='" + currency + '\'' +
                '}';
    }
}
