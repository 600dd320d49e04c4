/*
 * Wraps the results array of ResultVideoGenres entries. The setter lets callers replace the parsed
 * list, and getResults returns whatever list was last set.
 */
package tv.ixmevo.luga_link_tv.model.dto.video.video_genres;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoGenres {

    @SerializedName("results")
    @Expose
    private List<ResultVideoGenres> results;

    public List<ResultVideoGenres> getResults() {
        return results;
    }

    public void setResults(List<ResultVideoGenres> results) {
        this.results = results;
    }
}
