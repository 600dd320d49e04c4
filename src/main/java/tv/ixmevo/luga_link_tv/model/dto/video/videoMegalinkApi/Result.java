/*
 * Holds one entry with a list of screenshot strings, a time string and a censored value. Here
 * censored is a String, while ResultChanel keeps its censored as an Integer.
 */
package tv.ixmevo.luga_link_tv.model.dto.video.videoMegalinkApi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Result {

    @SerializedName("screenshots")
    @Expose
    private List<String> screenshots;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("censored")
    @Expose
    private String censored;

    public List<String> getScreenshots() {
        return screenshots;
    }

    public String getTime() {
        return time;
    }

    public String getCensored() {
        return censored;
    }
}
