/*
 * Wraps the results array of ResultLike entries; getResults returns null when the key is missing.
 */
package tv.ixmevo.luga_link_tv.model.dto.like;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LikeResponse {

    @SerializedName("results")
    @Expose
    private List<ResultLike> results;

    public List<ResultLike> getResults() {
        return results;
    }
}
