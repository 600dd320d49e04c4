/*
 * Maps the storage_name key of one JSON object to a string through Gson, and the value stays null
 * when that key is absent.
 */
package tv.ixmevo.luga_link_tv.model.dto.domen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResultDomenChanel {

    @SerializedName("storage_name")
    @Expose
    private String storageName;

    public String getStorageName() {
        return storageName;
    }

    public void setStorageName(String storageName) {
        this.storageName = storageName;
    }
}
