/*
 * Wraps a single ResultsUser object, not a list, under the results key; it is null if the key is
 * missing.
 */
package tv.ixmevo.luga_link_tv.model.dto.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User {

    @SerializedName("results")
    @Expose
    private ResultsUser results;

    public ResultsUser getResults() {
        return results;
    }

}
