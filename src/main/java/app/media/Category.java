/*
 * Category is a small id and title pair, filled by Gson from the "id" and "title" keys or through
 * its setters. It is parcelled with a presence byte before the nullable id, followed by the title.
 */
package app.media;

import android.os.Parcel;
import android.os.Parcelable;
import app.model.ParcelableCreator;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Category implements Parcelable{

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;

    public Category() {}

    public final Integer getId() {
        return id;
    }

    public final String getTitle() {
        return title;
    }

    public final void setId(Integer num) {
        this.id = num;
    }

    public final void setTitle(String str) {
        this.title = str;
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
    }


    /**
     * This constructor must read in the order writeToParcel writes: the flag byte, the id only
     * when the flag is nonzero, then the title. Channel reads lists of Category through CREATOR,
     * so a mismatch here would corrupt those lists too.
     */
    public Category(Parcel in) {
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readInt();
        }
        this.title = in.readString();
    }

    public static final Parcelable.Creator<Category> CREATOR = new ParcelableCreator(7);

}
