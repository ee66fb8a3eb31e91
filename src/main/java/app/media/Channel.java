/*
 * Describes a channel entry parsed from JSON by Gson, including nested lists of Source, Category
 * and Country. It travels between components as a Parcelable. writeToParcel and the Parcel
 * constructor walk the same sequence: nullable numbers behind presence bytes, a three-state byte
 * for comment, three typed lists that use each element type's CREATOR, and position last. Any
 * change to the field order must be made on both sides at once.
 */
package app.media;

import android.os.Parcel;
import android.os.Parcelable;
import app.model.ParcelableCreator;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Channel implements Parcelable{

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("sublabel")
    @Expose
    private String sublabel;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("website")
    @Expose
    private String website;
    @SerializedName("classification")
    @Expose
    private String classification;
    @SerializedName("views")
    @Expose
    private Integer views;
    @SerializedName("shares")
    @Expose
    private Integer shares;
    @SerializedName("rating")
    @Expose
    private Float rating;
    @SerializedName("comment")
    @Expose
    private Boolean comment;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("playas")
    @Expose
    private String playas;
    /**
     * The lists start out empty. A JSON null or the parcel constructor can replace them, and the
     * getters return the live list rather than a copy.
     */
    @SerializedName("sources")
    @Expose
    private List<Source> sources = new ArrayList<>();
    @SerializedName("categories")
    @Expose
    private List<Category> categories = new ArrayList<>();
    @SerializedName("countries")
    @Expose
    private List<Country> countries = new ArrayList<>();
    public int position = 1;

    public Channel() {}

    public final List getCategories() {
        return this.categories;
    }

    public final String getClassification() {
        return this.classification;
    }

    public final List getCountries() {
        return this.countries;
    }

    public final Integer getId() {
        return this.id;
    }


    public final String getImage() {
        return this.image;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getPlayas() {
        return this.playas;
    }

    public final String getDescription() {
        return description;
    }

    public final Float getRating() {
        return this.rating;
    }

    public final List getSources() {
        return this.sources;
    }

    public final String getSublabel() {
        return this.sublabel;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getWebsite() {
        return this.website;
    }

    /**
     * Overwrites playas with the literal "1", whatever the JSON supplied.
     */
    public final void setPlayasToDefault() {
        this.playas = "1";
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them. Each nullable Integer or Float
     * is preceded by a byte that is 0 for null, and the typed lists are rebuilt through the
     * element classes' CREATOR objects.
     */
    public Channel(Parcel in) {
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readInt();
        }
        this.title = in.readString();
        this.label = in.readString();
        this.sublabel = in.readString();
        this.description = in.readString();
        this.website = in.readString();
        this.classification = in.readString();
        if (in.readByte() == 0) {
            this.views = null;
        } else {
            this.views = in.readInt();
        }
        if (in.readByte() == 0) {
            this.shares = null;
        } else {
            this.shares = in.readInt();
        }
        if (in.readByte() == 0) {
            this.rating = null;
        } else {
            this.rating = in.readFloat();
        }
        // comment is a nullable Boolean stored as one byte. 0 restores null, 1 restores true, and
        // any other value (2 from the writer) restores false.
        byte b = in.readByte();
        this.comment = b == 0 ? null : b == 1;
        this.image = in.readString();
        this.playas = in.readString();
        this.sources = in.createTypedArrayList(Source.CREATOR);
        this.categories = in.createTypedArrayList(Category.CREATOR);
        this.countries = in.createTypedArrayList(Country.CREATOR);
        this.position = in.readInt();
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
        dest.writeString(this.label);
        dest.writeString(this.sublabel);
        dest.writeString(this.description);
        dest.writeString(this.website);
        dest.writeString(this.classification);
        if (this.views == null) {
            dest.writeByte((byte) (int) 0);
        } else {
            dest.writeByte((byte) (int) 1);
            dest.writeInt(this.views);
        }
        if (this.shares == null) {
            dest.writeByte((byte) (int) 0);
        } else {
            dest.writeByte((byte) (int) 1);
            dest.writeInt(this.shares);
        }
        if (this.rating == null) {
            dest.writeByte((byte) (int) 0);
        } else {
            dest.writeByte((byte) (int) 1);
            dest.writeFloat(this.rating);
        }
        Boolean bool = this.comment;
        // Encodes the three states of comment: null becomes 0, true becomes 1 and false becomes 2.
        // The constructor above decodes this mapping.
        dest.writeByte((byte) (bool == null ? 0 : bool ? 1 : 2));
        dest.writeString(this.image);
        dest.writeString(this.playas);
        // Each list element is written through its own writeToParcel, so Source, Category and
        // Country must stay Parcelable, with creators that match their writers.
        dest.writeTypedList(this.sources);
        dest.writeTypedList(this.categories);
        dest.writeTypedList(this.countries);
        // position is written last, which matches the final readInt in the constructor.
        dest.writeInt(this.position);
    }

    public static final Parcelable.Creator<Channel> CREATOR = new ParcelableCreator(8);

}
