/*
 * Wraps the results array of ResultDomenChanel entries; getResults returns null rather than an
 * empty list when the key is missing.
 */
package tv.ixmevo.luga_link_tv.model.dto.domen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DomenChanel {

    @SerializedName("results")
    @Expose
    private List<ResultDomenChanel> results = null;

    public List<ResultDomenChanel> getResults() {
        return results;
    }

}
