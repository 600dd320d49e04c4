/*
 * Wraps the results array of ResultCountry entries; getResults gives null when the key is missing.
 */
package tv.ixmevo.luga_link_tv.model.dto.filter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CountryResponse {

    @SerializedName("results")
    @Expose
    private List<ResultCountry> results;

    public List<ResultCountry> getResults() {
        return results;
    }
}
