/*
 * Wraps the result array of ResponseQuality entries; getResult returns null when the key is
 * missing.
 */
package tv.ixmevo.luga_link_tv.model.dto.video.videoQuality;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoQualityResponse {

    @SerializedName("result")
    @Expose
    private List<ResponseQuality> result;

    public List<ResponseQuality> getResult() {
        return result;
    }
}
