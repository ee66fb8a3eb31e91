/*
 * LinksResponse wraps the "response" JSON array as a list of Link entries. It starts null when the
 * key is absent.
 */
package app.media;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LinksResponse {

    @SerializedName("response")
    @Expose
    private java.util.List<Link> response = null;

    public final List getResponse() {
        return this.response;
    }


    /**
     * Link is an inner, non-static class, so each instance is tied to an enclosing LinksResponse.
     * Only link has a getter; id and type are parsed but not exposed.
     */
    public class Link {

        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("type")
        @Expose
        private String type;
        @SerializedName("link")
        @Expose
        private String link;

        public final String getLink() {
            return this.link;
        }

    }

}
