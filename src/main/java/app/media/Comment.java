/*
 * Represents one user comment as parsed by Gson, with setters so code can also build a comment
 * locally. It is a plain data holder: it is not Parcelable and has no logic beyond field access.
 */
package app.media;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Comment {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("user")
    @Expose
    private String user;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("created")
    @Expose
    private String created;
    /**
     * A boxed Boolean, so it stays null when the JSON omits "enabled"; callers that unbox
     * getEnabled must handle null.
     */
    @SerializedName("enabled")
    @Expose
    private Boolean enabled;

    public final String getContent() {
        return content;
    }

    public final String getCreated() {
        return created;
    }

    public final Boolean getEnabled() {
        return enabled;
    }

    public final String getImage() {
        return image;
    }

    public final String getUser() {
        return this.user;
    }

    public final void setContent(String str) {
        this.content = str;
    }

    public final void setCreated(String str) {
        this.created = str;
    }

    public final void setEnabled(Boolean bool) {
        this.enabled = bool;
    }

    public final void setId(Integer num) {
        this.id = num;
    }

    public final void setImage(String str) {
        this.image = str;
    }

    public final void setUser(String str) {
        this.user = str;
    }

}
