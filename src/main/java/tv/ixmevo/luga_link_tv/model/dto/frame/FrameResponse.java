/*
 * Wraps the results array of ResultFrame entries; getResults returns null when the key is missing.
 */
package tv.ixmevo.luga_link_tv.model.dto.frame;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FrameResponse {

    @SerializedName("results")
    @Expose
    private List<ResultFrame> results;

    public List<ResultFrame> getResults() {
        return results;
    }
}
