package app.media;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The server's usual reply: its own code (200 done; others as each call defines), a message to
 * show, and named values (user fields, settings, the new average rating ...).
 */
public class ApiResponse {

    @SerializedName("code") @Expose private Integer code;
    @SerializedName("message") @Expose private String message;
    @SerializedName("values") @Expose private List<KeyValue> values = new ArrayList<>();

    public Integer getCode() { return code; }
    public String getMessage() { return message; }
    public List<KeyValue> getValues() { return values; }
}
