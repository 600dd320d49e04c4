/*
 * Wraps a single ResultMessage object, not a list, under the results key; it is null when missing.
 */
package tv.ixmevo.luga_link_tv.model.dto.user_message;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Message {

    @SerializedName("results")
    @Expose
    private ResultMessage results;

    public ResultMessage getResults() {
        return results;
    }

}
