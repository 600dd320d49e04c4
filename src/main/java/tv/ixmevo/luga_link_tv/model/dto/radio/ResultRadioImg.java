/*
 * Holds one radio entry's name, cover and cmd strings as given in the reply; any missing key
 * leaves that field null.
 */
package tv.ixmevo.luga_link_tv.model.dto.radio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResultRadioImg {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("cover")
    @Expose
    private String cover;
    @SerializedName("cmd")
    @Expose
    private String cmd;

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getCmd() {
        return cmd;
    }

}
