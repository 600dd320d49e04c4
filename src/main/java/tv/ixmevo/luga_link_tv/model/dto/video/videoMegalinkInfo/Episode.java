/*
 * Holds one episode's season_number, series_number and url, all as strings. Sorting by number
 * therefore needs parsing, because text order puts "10" before "2".
 */
package tv.ixmevo.luga_link_tv.model.dto.video.videoMegalinkInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Episode {

    @SerializedName("season_number")
    @Expose
    private String seasonNumber;
    @SerializedName("series_number")
    @Expose
    private String seriesNumber;
    @SerializedName("url")
    @Expose
    private String url;

    public String getSeasonNumber() {
        return seasonNumber;
    }

    public String getSeriesNumber() {
        return seriesNumber;
    }

    public String getUrl() {
        return url;
    }
}
