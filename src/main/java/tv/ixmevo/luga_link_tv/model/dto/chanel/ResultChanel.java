/*
 * Holds one entry of a Chanel list: id, name, number, genre_id, logo and four integer flags
 * (archive, pvr, censored, favorite). Gson fills every field from the reply.
 */
package tv.ixmevo.luga_link_tv.model.dto.chanel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResultChanel {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("number")
    @Expose
    private Integer number;
    @SerializedName("genre_id")
    @Expose
    private String genreId;
    @SerializedName("logo")
    @Expose
    private String logo;
    /**
     * archive, pvr, censored and favorite are boxed Integers, so a missing key leaves null and
     * unboxing to int throws; check for null or compare with equals first.
     */
    @SerializedName("archive")
    @Expose
    private Integer archive;
    @SerializedName("pvr")
    @Expose
    private Integer pvr;
    @SerializedName("censored")
    @Expose
    private Integer censored;
    @SerializedName("favorite")
    @Expose
    private Integer favorite;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getNumber() {
        return number;
    }

    public String getGenreId() {
        return genreId;
    }

    public String getLogo() {
        return logo;
    }

    public Integer getArchive() {
        return archive;
    }

    public Integer getPvr() {
        return pvr;
    }

    public Integer getCensored() {
        return censored;
    }

    public Integer getFavorite() {
        return favorite;
    }

    /**
     * This is the only setter, so favorite is the one field callers can change after parsing. The
     * new value lives only in this object.
     */
    public void setFavorite(Integer favorite) {
        this.favorite = favorite;
    }

}
