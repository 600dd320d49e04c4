/*
 * Holds one ResultEpg entry: a string id and name, start and end numbers, and an in_archive flag.
 */
package tv.ixmevo.luga_link_tv.model.dto.epg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResultEpg {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * start and end are primitive ints, so a missing key leaves 0, not null; inArchive is boxed
     * and stays null instead.
     */
    @SerializedName("start")
    @Expose
    private int start;
    @SerializedName("end")
    @Expose
    private int end;
    @SerializedName("in_archive")
    @Expose
    private Integer inArchive;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public Integer getInArchive() {
        return inArchive;
    }

}
