/*
 * Wraps the result array, singular key, of Result entries; getResult returns null when the key is
 * missing.
 */
package tv.ixmevo.luga_link_tv.model.dto.video.videoMegalinkInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoSerialMagalinkApiResponse {

    @SerializedName("result")
    @Expose
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }
}
