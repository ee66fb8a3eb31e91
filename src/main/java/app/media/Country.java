/*
 * Country pairs an id with a title and an image, filled by Gson from JSON. It is parcelled as a
 * presence byte and the id, then title and image, so Channel can carry a list of countries across
 * components.
 */
package app.media;

import android.os.Parcel;
import android.os.Parcelable;
import app.model.ParcelableCreator;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Country implements Parcelable{

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("image")
    @Expose
    private String image;

    public Country() {}

    public final Integer getId() {
        return id;
    }

    public final String getTitle() {
        return title;
    }


    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        if (this.id == null) {
            dest.writeByte((byte) (int) 0);
        } else {
            dest.writeByte((byte) (int) 1);
            dest.writeInt(this.id);
        }
        dest.writeString(this.title);
        dest.writeString(this.image);
    }

    /**
     * The read order must mirror writeToParcel: flag byte, the optional id, then title and then
     * image. Swapping the two strings would silently exchange their values.
     */
    public Country(Parcel in) {
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readInt();
        }
        this.title = in.readString();
        this.image = in.readString();
    }

    public static final Parcelable.Creator<Country> CREATOR = new ParcelableCreator(9);
}
