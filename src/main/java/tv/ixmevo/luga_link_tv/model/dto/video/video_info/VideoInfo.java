/*
 * Wraps a server response: a status and output string and a list of ResultVideoInfo records, bound
 * by Gson through @SerializedName. The three fields with no JSON key are filled only through their
 * setters and keep their initial values otherwise.
 */
package tv.ixmevo.luga_link_tv.model.dto.video.video_info;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VideoInfo {

    private int methodLoadVideo = 999;
    private String idCategory = "";
    private String idGender = "";

    public int getMethodLoadVideo() {
        return methodLoadVideo;
    }

    public void setMethodLoadVideo(int methodLoadVideo) {
        this.methodLoadVideo = methodLoadVideo;
    }

    public String getIdCategory() {
        return idCategory;
    }

    public void setIdCategory(String idCategory) {
        this.idCategory = idCategory;
    }

    public String getIdGender() {
        return idGender;
    }

    public void setIdGender(String idGender) {
        this.idGender = idGender;
    }

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Stays null when the response has no results key, so callers must check before iterating,
     * while an empty JSON array yields an empty list.
     */
    @SerializedName("results")
    @Expose
    private ArrayList<ResultVideoInfo> results = null;
    @SerializedName("output")
    @Expose
    private String output;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<ResultVideoInfo> getResults() {
        return results;
    }

    public void setResults(ArrayList<ResultVideoInfo> results) {
        this.results = results;
    }

    public String getOutput() {
        return output;
    }

    public void setOutput(String output) {
        this.output = output;
    }

}
