/*
 * Track describes an id, image and language with a list of Subtitle entries, parsed by Gson and
 * passed between components as a Parcelable. isDefault is set locally rather than from JSON. It is
 * parcelled as a three-state byte after the subtitles, and the Parcel constructor reads everything
 * back in that same order.
 */
package app.media;

import android.os.Parcel;
import android.os.Parcelable;
import app.model.ParcelableCreator;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Track implements Parcelable{

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("language")
    @Expose
    private String language;
    @SerializedName("subtitles")
    @Expose
    private List<Subtitle> subtitles = null;
    /**
     * isDefault is a public boxed Boolean with no JSON annotation. It starts false, but the parcel
     * round trip can turn it into null if a null was written.
     */
    public Boolean isDefault = false;

    public final Integer getId() {
        return this.id;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getLanguage() {
        return this.language;
    }


    public final List getSubtitles() {
        return this.subtitles;
    }

    public final void setDefault(Boolean isDefault) {
        this.isDefault = isDefault;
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
        dest.writeString(this.image);
        dest.writeString(this.language);
        dest.writeTypedList(this.subtitles);
        Boolean bool = this.isDefault;
        // Three-state encoding: null becomes 0, true becomes 1 and false becomes 2. The
        // constructor maps 0 back to null and any other value except 1 to false.
        dest.writeByte((byte) (bool == null ? 0 : bool ? 1 : 2));
    }

    public Track(Parcel in) {
        // These assignments repeat the field initializers before the parcel data overwrites them.
        this.subtitles = null;
        this.isDefault = false;
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readInt();
        }
        this.image = in.readString();
        this.language = in.readString();
        // The subtitles come back through Subtitle.CREATOR, which pairs with writeTypedList in
        // writeToParcel.
        this.subtitles = in.createTypedArrayList(Subtitle.CREATOR);
        byte b = in.readByte();
        this.isDefault = b == 0 ? null : b == 1;
    }

    public static final Parcelable.Creator<Track> CREATOR = new ParcelableCreator(12);

}
