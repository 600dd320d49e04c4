/*
 * Holds a reply whose results key is one string rather than a list; it is null when absent.
 */
package tv.ixmevo.luga_link_tv.model.dto.chanel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LinkChanel {

    @SerializedName("results")
    @Expose
    private String results;

    public String getResults() {
        return results;
    }

}
