/*
 * Wraps the results array of Category entries; getResults returns null, not an empty list, when
 * the key is missing.
 */
package tv.ixmevo.luga_link_tv.model.dto.chanel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChanelCategory {

    @SerializedName("results")
    @Expose
    private List<Category> results = null;

    public List<Category> getResults() {
        return results;
    }

}
