/*
 * Holds one entry with an id and a title, both read as strings exactly as the reply gives them.
 */
package tv.ixmevo.luga_link_tv.model.dto.video.video_genres;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResultVideoGenres {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
