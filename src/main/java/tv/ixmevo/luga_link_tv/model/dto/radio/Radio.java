/*
 * Wraps the results array of ResultRadio entries; getResults returns null when the key is missing.
 */
package tv.ixmevo.luga_link_tv.model.dto.radio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Radio {

    @SerializedName("results")
    @Expose
    private List<ResultRadio> results = null;

    public List<ResultRadio> getResults() {
        return results;
    }

}
