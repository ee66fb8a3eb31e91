/*
 * Records a downloaded or downloadable media item: a title, type, file path, image, size and
 * duration, a nullable element reference and a numeric downloadId. It can be built by Gson from
 * JSON, by the seven-argument constructor, or from a Parcel. writeToParcel and the Parcel
 * constructor share one field order, with presence bytes for id and element. position is outside
 * both JSON and the parcel.
 */
package app.media;

import android.os.Parcel;
import android.os.Parcelable;
import app.model.ParcelableCreator;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Download implements Parcelable{

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("path")
    @Expose
    private String path;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("size")
    @Expose
    private String size;
    @SerializedName("duration")
    @Expose
    private String duration;
    /**
     * position has no JSON annotation and is not written to the parcel, so every Download rebuilt
     * from a parcel starts again at 1.
     */
    public int position = 1;
    @SerializedName("element")
    @Expose
    private Integer element;
    /**
     * downloadId is a primitive long, so it reads as 0 when the JSON lacks "downloadid", and it
     * needs no presence byte in the parcel.
     */
    @SerializedName("downloadid")
    @Expose
    private long downloadId;

    /**
     * size and duration start as empty strings instead of null, so getSize and getDuration return
     * a non-null value until a setter replaces it.
     */
    public Download(Integer id, String title, String type, String path, String image, Integer element, long downloadId) {
        this.id = id;
        this.title = title;
        this.type = type;
        this.path = path;
        this.image = image;
        this.size = "";
        this.duration = "";
        this.element = element;
        this.downloadId = downloadId;
    }

    public final long getDownloadId() {
        return this.downloadId;
    }

    public final String getDuration() {
        return this.duration;
    }

    public final Integer getElement() {
        return this.element;
    }

    public final Integer getId() {
        return this.id;
    }



    public final String getImage() {
        return this.image;
    }

    public final String getPath() {
        return this.path;
    }

    public final String getSize() {
        return this.size;
    }

    public final String getType() {
        return this.type;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setDuration(String str) {
        this.duration = str;
    }

    public final void setElement(Integer num) {
        this.element = num;
    }

    public final void setId(Integer num) {
        this.id = num;
    }

    public final void setImage(String str) {
        this.image = str;
    }

    public final void setPath(String str) {
        this.path = str;
    }

    public final void setSize(String str) {
        this.size = str;
    }

    public final void setTitle(String str) {
        this.title = str;
    }

    public final void setType(String str) {
        this.type = str;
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
        dest.writeString(this.type);
        dest.writeString(this.path);
        dest.writeString(this.image);
        dest.writeString(this.size);
        dest.writeString(this.duration);
        // element is a nullable Integer, so it uses the same flag byte as id: byte 1 then int 7
        // for element 7, or byte 0 alone for null.
        if (this.element == null) {
            dest.writeByte((byte) (int) 0);
        } else {
            dest.writeByte((byte) (int) 1);
            dest.writeInt(this.element);
        }
        dest.writeLong(this.downloadId);
    }

    /**
     * The no-arg constructor leaves every other field at its Java default: null for the objects
     * and 0 for downloadId.
     */
    public Download() {
        this.position = 1;
    }

    /**
     * Rebuilds the fields in writeToParcel order: id flag, id, six strings, element flag, element
     * and finally the long downloadId. position is reset because the parcel never holds it.
     */
    public Download(Parcel in) {
        this.position = 1;
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readInt();
        }
        this.title = in.readString();
        this.type = in.readString();
        this.path = in.readString();
        this.image = in.readString();
        this.size = in.readString();
        this.duration = in.readString();
        if (in.readByte() == 0) {
            this.element = null;
        } else {
            this.element = in.readInt();
        }
        this.downloadId = in.readLong();
    }

    public static final Parcelable.Creator<Download> CREATOR = new ParcelableCreator(10);

}
