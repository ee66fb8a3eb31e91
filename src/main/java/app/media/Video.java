/*
 * Video holds one video entry from JSON: text fields, a duration string, playas and downloadas
 * strings, and a list of Source objects. Unlike most of its neighbours it is not Parcelable. The
 * only behaviour beyond getters is the two methods that overwrite playas or downloadas with "1".
 */
package app.media;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Video {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("duration")
    @Expose
    private String duration;
    @SerializedName("playas")
    @Expose
    private String playas;
    @SerializedName("downloadas")
    @Expose
    private String downloadas;
    /**
     * sources stays null when the JSON has no "sources" key, so getSources can return null.
     */
    @SerializedName("sources")
    @Expose
    private List<Source> sources = null;

    public final String getDescription() {
        return this.description;
    }

    public final String getDownloadas() {
        return this.downloadas;
    }

    public final String getDuration() {
        return this.duration;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getPlayas() {
        return this.playas;
    }

    public final List getSources() {
        return this.sources;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Replaces downloadas with the literal "1", ignoring any parsed value.
     */
    public final void setDownloadasToDefault() {
        this.downloadas = "1";
    }

    public final void setPlayasToDefault() {
        this.playas = "1";
    }
}
