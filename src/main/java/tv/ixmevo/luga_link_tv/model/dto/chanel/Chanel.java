/*
 * Wraps the results array of ResultChanel entries; getResults returns null, not an empty list,
 * when the key is missing.
 */
package tv.ixmevo.luga_link_tv.model.dto.chanel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Chanel {

    @SerializedName("results")
    @Expose
    private List<ResultChanel> results = null;

    public List<ResultChanel> getResults() {
        return results;
    }

}
