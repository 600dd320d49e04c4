/*
 * Wraps the result array, singular key, of Result entries; getResult returns null when it is
 * missing.
 */
package tv.ixmevo.luga_link_tv.model.dto.video.videoMegalinkApi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoMegalinkApiResponse {

    @SerializedName("result")
    @Expose
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }
}
