/*
 * Pairs a quality label with its url; both are strings taken unchanged from the reply.
 */
package tv.ixmevo.luga_link_tv.model.dto.video.videoQuality;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseQuality {

    @SerializedName("quality")
    @Expose
    private String quality;
    @SerializedName("url")
    @Expose
    private String url;

    public String getQuality() {
        return quality;
    }

    public String getUrl() {
        return url;
    }
}
