/*
 * Wraps the results array of ResultRadioImg entries; getResults returns null when the key is
 * missing.
 */
package tv.ixmevo.luga_link_tv.model.dto.radio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RadioImg {

    @SerializedName("results")
    @Expose
    private List<ResultRadioImg> results = null;

    public List<ResultRadioImg> getResults() {
        return results;
    }

}
