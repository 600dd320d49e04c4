/*
 * Holds a type string and msg text from the reply; neither value is checked against any fixed set
 * here.
 */
package tv.ixmevo.luga_link_tv.model.dto.user_message;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResultMessage {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("msg")
    @Expose
    private String msg;

    public String getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }

}
