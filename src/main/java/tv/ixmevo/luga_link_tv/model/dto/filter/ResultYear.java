/*
 * Carries the list read from the JSON key year through Gson, plus two strings that are set only
 * through the constructors or setters.
 */
package tv.ixmevo.luga_link_tv.model.dto.filter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResultYear {

    @SerializedName("year")
    @Expose
    private List<String> year = null;

    /**
     * yearRu and yearEn have no JSON mapping. The one-argument constructor leaves yearRu null, and
     * neither constructor sets the year list, so getYear returns null unless setYear is called.
     */
    private String yearRu;
    private String yearEn;

    public ResultYear(String yearEn) {
        this.yearEn = yearEn;
    }

    public ResultYear(String yearEn, String yearRu) {
        this.yearEn = yearEn;
        this.yearRu = yearRu;
    }

    public String getYearRu() {
        return yearRu;
    }

    public void setYearRu(String yearRu) {
        this.yearRu = yearRu;
    }

    public String getYearEn() {
        return yearEn;
    }

    public void setYearEn(String yearEn) {
        this.yearEn = yearEn;
    }

    public List<String> getYear() {
        return year;
    }

    public void setYear(List<String> year) {
        this.year = year;
    }

}
