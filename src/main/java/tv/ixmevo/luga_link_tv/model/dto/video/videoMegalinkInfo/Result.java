/*
 * Wraps the episodes array of Episode entries; getEpisodes returns null when the key is missing.
 */
package tv.ixmevo.luga_link_tv.model.dto.video.videoMegalinkInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Result {

    @SerializedName("episodes")
    @Expose
    private List<Episode> episodes;

    public List<Episode> getEpisodes() {
        return episodes;
    }
}
