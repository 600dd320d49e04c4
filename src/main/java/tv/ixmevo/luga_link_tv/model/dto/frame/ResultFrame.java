/*
 * Holds one frame entry: is_serial and frames as strings, and an episodes list of Episodes
 * objects.
 */
package tv.ixmevo.luga_link_tv.model.dto.frame;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResultFrame {

    /**
     * is_serial is read as a String, not a boolean, so any test on it compares text, and a missing
     * key gives null.
     */
    @SerializedName("is_serial")
    @Expose
    private String isSerial;
    @SerializedName("frames")
    @Expose
    private String frames;
    @SerializedName("episodes")
    @Expose
    private List<Episodes> episodes;

    public String getIsSerial() {
        return isSerial;
    }

    public String getFrames() {
        return frames;
    }

    public List<Episodes> getEpisodes() {
        return episodes;
    }
}
