/*
 * Holds a genre list read from the genres key, plus an English and a Russian name set through the
 * constructor.
 */
package tv.ixmevo.luga_link_tv.model.dto.filter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResultGenre {

    @SerializedName("genres")
    @Expose
    private List<String> genres;

    /**
     * These fields have no serialized-name annotation and are set only by the constructor here;
     * objects built by that constructor leave genres null.
     */
    private String genreRu;
    private String genreEn;

    public ResultGenre(String genreEn, String genreRu) {
        this.genreEn = genreEn;
        this.genreRu = genreRu;
    }

    public List<String> getGenres() {
        return genres;
    }

    public String getGenreRu() {
        return genreRu;
    }

    public String getGenreEn() {
        return genreEn;
    }
}
