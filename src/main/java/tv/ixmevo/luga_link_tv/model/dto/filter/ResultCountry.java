/*
 * Holds a country list read from the country key, plus an English and a Russian name set through
 * the constructor.
 */
package tv.ixmevo.luga_link_tv.model.dto.filter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResultCountry {

    @SerializedName("country")
    @Expose
    private List<String> country;

    /**
     * These two fields carry no serialized-name annotation; in code paths shown they are set only
     * by the constructor, and the country list stays null for objects built that way.
     */
    private String countryRu;
    private String countryEn;

    public ResultCountry(String countryEn, String countryRu) {
        this.countryEn = countryEn;
        this.countryRu = countryRu;
    }

    public List<String> getCountry() {
        return country;
    }

    public String getCountryRu() {
        return countryRu;
    }

    public String getCountryEn() {
        return countryEn;
    }
}
