/*
 * Wraps the results array of ResultCatPopular entries; getResults returns null when the key is
 * missing.
 */
package tv.ixmevo.luga_link_tv.model.dto.filter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PopularCatResponse {

    @SerializedName("results")
    @Expose
    private List<ResultCatPopular> results;

    public List<ResultCatPopular> getResults() {
        return results;
    }
}
