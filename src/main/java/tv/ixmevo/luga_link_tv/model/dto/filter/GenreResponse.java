/*
 * Wraps the results array of ResultGenre entries; getResults gives null when the key is missing.
 */
package tv.ixmevo.luga_link_tv.model.dto.filter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GenreResponse {

    @SerializedName("results")
    @Expose
    private List<ResultGenre> results;

    public List<ResultGenre> getResults() {
        return results;
    }
}
