/*
 * Holds one cast member's details as read from JSON by Gson, using the @SerializedName keys, and
 * lets the object move between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor form a pair. They write and read the same eight fields in the same order, with a
 * presence byte before the nullable id, so a field added to one must be added to the other at the
 * same position.
 */
package app.media;

import android.os.Parcel;
import android.os.Parcelable;
import app.model.ParcelableCreator;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Actor implements Parcelable{

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("role")
    @Expose
    private String role;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("born")
    @Expose
    private String born;
    @SerializedName("height")
    @Expose
    private String height;
    @SerializedName("bio")
    @Expose
    private String bio;

    public final String getBio() {
        return bio;
    }

    public final String getBorn() {
        return born;
    }

    public final String getHeight() {
        return height;
    }

    public final Integer getId() {
        return id;
    }

    public final String getImage() {
        return image;
    }

    public final String getName() {
        return name;
    }

    public final String getRole() {
        return role;
    }

    public final String getType() {
        return type;
    }


    /**
     * Rebuilds an Actor from a parcel written by writeToParcel. A leading byte of 0 means id was
     * null and no int follows; any other byte means an int follows. The seven strings are then
     * read in the order they were written, so reordering either side would shift every later field
     * into the wrong slot.
     */
    public Actor(Parcel in) {
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readInt();
        }
        this.name = in.readString();
        this.type = in.readString();
        this.role = in.readString();
        this.image = in.readString();
        this.born = in.readString();
        this.height = in.readString();
        this.bio = in.readString();
    }


    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // A boxed Integer has no null form in a Parcel, so a flag byte goes first: id 42 becomes
        // byte 1 then int 42, while a null id becomes byte 0 alone.
        if (this.id == null) {
            dest.writeByte((byte) (int) 0);
        } else {
            dest.writeByte((byte) (int) 1);
            dest.writeInt(this.id);
        }
        dest.writeString(this.name);
        dest.writeString(this.type);
        dest.writeString(this.role);
        dest.writeString(this.image);
        dest.writeString(this.born);
        dest.writeString(this.height);
        dest.writeString(this.bio);
    }

    public static final Parcelable.Creator<Actor> CREATOR = new ParcelableCreator(6);

}
