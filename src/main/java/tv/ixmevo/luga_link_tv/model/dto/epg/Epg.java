/*
 * Wraps the results array of ResultEpg entries; the list is null when the reply has no results
 * key.
 */
package tv.ixmevo.luga_link_tv.model.dto.epg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Epg {

    @SerializedName("results")
    @Expose
    private List<ResultEpg> results = null;

    public List<ResultEpg> getResults() {
        return results;
    }

}
