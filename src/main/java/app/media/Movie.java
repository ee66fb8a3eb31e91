package app.media;

import android.os.Parcel;
import android.os.Parcelable;
import app.model.ParcelableCreator;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A poster as the server sends it: a movie or a serie, told apart by type ("movie" / "serie").
 * rating is the average of the users' ratings.
 */
public class Movie implements Parcelable {

    @SerializedName("id") @Expose private Integer id;
    @SerializedName("type") @Expose private String type;
    @SerializedName("title") @Expose private String title;
    @SerializedName("label") @Expose private String label;
    @SerializedName("sublabel") @Expose private String sublabel;
    @SerializedName("description") @Expose private String description;
    @SerializedName("year") @Expose private Integer year;
    @SerializedName("imdb") @Expose private String imdb;
    @SerializedName("rating") @Expose private Float rating;
    @SerializedName("duration") @Expose private String duration;
    @SerializedName("classification") @Expose private String classification;
    @SerializedName("image") @Expose private String image;
    @SerializedName("cover") @Expose private String cover;
    /** "1" free to play, "2" / "3" gated (subscription / rewarded ad), as the source premium flags. */
    @SerializedName("playas") @Expose private String playas;
    /** Same values as playas, for downloads. */
    @SerializedName("downloadas") @Expose private String downloadas;
    @SerializedName("comment") @Expose private Boolean comment;
    @SerializedName("views") @Expose private Integer views;
    @SerializedName("shares") @Expose private Integer shares;
    @SerializedName("genres") @Expose private List<Genre> genres = new ArrayList<>();
    @SerializedName("sources") @Expose private List<Source> sources = new ArrayList<>();
    /**
     * Row kind for the list adapters, not from JSON: 1 a poster, 2 a header, 3 the channels
     * strip, 4 / 5 a native ad slot.
     */
    public int sortOrder = 1;

    public Movie() {}

    public Integer getId() { return id; }
    public String getType() { return type; }
    public String getTitle() { return title; }
    public String getLabel() { return label; }
    public String getSublabel() { return sublabel; }
    public String getDescription() { return description; }
    public Integer getYear() { return year; }
    public String getImdb() { return imdb; }
    public Float getRating() { return rating; }
    public String getDuration() { return duration; }
    public String getClassification() { return classification; }
    public String getImage() { return image; }
    public String getCover() { return cover; }
    public String getPlayAs() { return playas; }
    public String getDownloadType() { return downloadas; }
    public Boolean getComment() { return comment; }
    public Integer getViews() { return views; }
    public Integer getShares() { return shares; }
    public List<Genre> getGenres() { return genres; }
    public List<Source> getSources() { return sources; }

    /** Reads in writeToParcel order. */
    public Movie(Parcel in) {
        id = (Integer) in.readValue(null);
        type = in.readString();
        title = in.readString();
        label = in.readString();
        sublabel = in.readString();
        description = in.readString();
        year = (Integer) in.readValue(null);
        imdb = in.readString();
        rating = (Float) in.readValue(null);
        duration = in.readString();
        classification = in.readString();
        image = in.readString();
        cover = in.readString();
        playas = in.readString();
        downloadas = in.readString();
        comment = (Boolean) in.readValue(null);
        views = (Integer) in.readValue(null);
        shares = (Integer) in.readValue(null);
        genres = in.createTypedArrayList(Genre.CREATOR);
        sources = in.createTypedArrayList(Source.CREATOR);
        sortOrder = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(type);
        dest.writeString(title);
        dest.writeString(label);
        dest.writeString(sublabel);
        dest.writeString(description);
        dest.writeValue(year);
        dest.writeString(imdb);
        dest.writeValue(rating);
        dest.writeString(duration);
        dest.writeString(classification);
        dest.writeString(image);
        dest.writeString(cover);
        dest.writeString(playas);
        dest.writeString(downloadas);
        dest.writeValue(comment);
        dest.writeValue(views);
        dest.writeValue(shares);
        dest.writeTypedList(genres);
        dest.writeTypedList(sources);
        dest.writeInt(sortOrder);
    }

    public static final Parcelable.Creator<Movie> CREATOR = new ParcelableCreator(14);
}
