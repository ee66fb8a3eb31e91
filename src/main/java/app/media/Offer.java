/*
 * Describes a purchasable offer: a title, description, discount text, a double price and an int
 * duration, read from JSON by Gson. It is parcelled with a presence byte before the nullable id.
 * After that come three strings and then the two primitives, which need no flags.
 */
package app.media;

import android.os.Parcel;
import android.os.Parcelable;
import app.model.ParcelableCreator;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Offer implements Parcelable{

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("discount")
    @Expose
    private String discount;
    /**
     * price and duration are primitives, so both read as 0 when the JSON omits them.
     */
    @SerializedName("price")
    @Expose
    private double price;
    @SerializedName("duration")
    @Expose
    private int duration;
    @SerializedName("description")
    @Expose
    private String description;

    public Offer() {}

    public final String getDiscount() {
        return this.discount;
    }

    public final Integer getId() {
        return this.id;
    }

    public final double getPrice() {
        return this.price;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final String getDescription() {
        return this.description;
    }

    /**
     * The strings are written as title, description, discount, which is not their declaration
     * order. The Parcel constructor follows this written order, and that order is the one that
     * must be kept.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        if (this.id == null) {
            dest.writeByte((byte) (int) 0);
        } else {
            dest.writeByte((byte) (int) 1);
            dest.writeInt(this.id);
        }
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.discount);
        dest.writeDouble(this.price);
        dest.writeInt(this.duration);
    }

    /**
     * Mirrors writeToParcel. The flag byte and the optional id come first, then title, description
     * and discount, then readDouble for price and readInt for duration. Reading discount before
     * description would swap those two values.
     */
    public Offer(Parcel in) {
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readInt();
        }
        this.title = in.readString();
        this.description = in.readString();
        this.discount = in.readString();
        this.price = in.readDouble();
        this.duration = in.readInt();
    }

    public static final Parcelable.Creator<Offer> CREATOR = new ParcelableCreator(13);

}
