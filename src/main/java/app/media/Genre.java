/*
 * Groups a list of Movie posters under an id and title, as parsed by Gson. It is parcelled with
 * the id flag byte, the title and then the posters as a typed list. Because of that list, every
 * poster is written and read through Movie's own Parcelable code.
 */
package app.media;

import android.os.Parcel;
import android.os.Parcelable;
import app.model.ParcelableCreator;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Genre implements Parcelable{

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * posters starts empty but can become null from JSON; the getter returns this live list.
     */
    @SerializedName("posters")
    @Expose
    private List<Movie> posters = new ArrayList<>();

    public Genre() {}

    public final Integer getId() {
        return this.id;
    }

    public final List getPosters() {
        return this.posters;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setId(Integer num) {

        this.id = num;
    }


    @Override
    public final int describeContents() {
        return 0;
    }

    public final void setTitle(String str) {
        this.title = str;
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
        dest.writeTypedList(this.posters);
    }

    /**
     * Reads the id flag and value, then the title, then rebuilds posters through Movie.CREATOR.
     * This matches the order of writeTypedList in writeToParcel.
     */
    public Genre(Parcel in) {
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readInt();
        }
        this.title = in.readString();
        this.posters = in.createTypedArrayList(Movie.CREATOR);
    }

    public static final Parcelable.Creator<Genre> CREATOR = new ParcelableCreator(11);
}
