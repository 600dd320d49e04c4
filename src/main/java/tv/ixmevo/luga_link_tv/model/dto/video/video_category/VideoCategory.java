/*
 * Wraps the results array of ResultVideoCategory entries; getResults returns null when the key is
 * missing.
 */
package tv.ixmevo.luga_link_tv.model.dto.video.video_category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoCategory {

    @SerializedName("results")
    @Expose
    private List<ResultVideoCategory> results;

    public List<ResultVideoCategory> getResults() {
        return results;
    }
}
