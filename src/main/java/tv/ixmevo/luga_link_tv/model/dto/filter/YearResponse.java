/*
 * Wraps the results array of ResultYear entries; getResults returns null when the key is missing.
 */
package tv.ixmevo.luga_link_tv.model.dto.filter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class YearResponse {

    @SerializedName("results")
    @Expose
    private List<ResultYear> results;

    public List<ResultYear> getResults() {
        return results;
    }
}
