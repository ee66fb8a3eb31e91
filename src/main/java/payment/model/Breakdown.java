/*
 * Carries one priced line item (code, title, amount, tax, fee, total, reference and description)
 * and moves it through a Parcel. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, with fee and then total last, so the two methods must change
 * together. The only constructor takes a Parcel.
 */
package payment.model;

import android.os.Parcel;
import android.os.Parcelable;
import app.model.ParcelableCreator;

public final class Breakdown implements Parcelable {
    public String code;
    public String title;
    public double amount;
    public double tax;
    public double total;
    public String reference;
    public String description;
    public double fee;

    public Breakdown(Parcel in) {
        this.code = in.readString();
        this.title = in.readString();
        this.amount = in.readDouble();
        this.tax = in.readDouble();
        this.reference = in.readString();
        this.description = in.readString();
        this.fee = in.readDouble();
        this.total = in.readDouble();
    }

    public static final Creator<Breakdown> CREATOR = new ParcelableCreator(21);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.title);
        dest.writeDouble(this.amount);
        dest.writeDouble(this.tax);
        dest.writeString(this.reference);
        dest.writeString(this.description);
        dest.writeDouble(this.fee);
        dest.writeDouble(this.total);
    }

    @Override
    public String toString() {
        // Joins the default identity string with the title, amount and total, separated by bars.
        return super.toString() + "|" + title + "|" + amount + "|" + total;
    }
}
