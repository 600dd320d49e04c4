/*
 * Gson fills the one string field from the JSON key "results", and only getResults reads it back.
 */
package tv.ixmevo.luga_link_tv.model.dto.video.video_link;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoLink {

    @SerializedName("results")
    @Expose
    private String results;

    public String getResults() {
        return results;
    }
}
