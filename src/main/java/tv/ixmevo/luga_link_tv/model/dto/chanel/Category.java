/*
 * Holds one category with an id and a title, both read as strings even when the JSON id is
 * numeric.
 */
package tv.ixmevo.luga_link_tv.model.dto.chanel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Category {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

}
