/*
 * Maps one JSON episode entry through Gson into season number, frames and series number. All three
 * are kept as strings, so callers must parse any numeric value themselves, and a key absent from
 * the JSON leaves its field null because no getter supplies a fallback.
 */
package tv.ixmevo.luga_link_tv.model.dto.frame;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Episodes {

    @SerializedName("season_number")
    @Expose
    private String seasonNumber;
    @SerializedName("frames")
    @Expose
    private String frames;
    @SerializedName("series_number")
    @Expose
    private String seriesNumber;

    public String getSeasonNumber() {
        return seasonNumber;
    }

    public void setSeasonNumber(String seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    public String getFrames() {
        return frames;
    }

    public void setFrames(String frames) {
        this.frames = frames;
    }

    public String getSeriesNumber() {
        return seriesNumber;
    }

    public void setSeriesNumber(String seriesNumber) {
        this.seriesNumber = seriesNumber;
    }

}
