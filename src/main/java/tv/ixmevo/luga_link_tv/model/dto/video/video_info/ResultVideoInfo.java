/*
 * Holds one video record read from JSON by Gson, with each field bound to its key through
 * @SerializedName. Six getters replace null with a zero value (0, 0.0 or the string "0"), while
 * the rest pass null straight through. Because these defaults come from getters rather than
 * fields, a record lacking a key and one sending an explicit zero read the same.
 */
package tv.ixmevo.luga_link_tv.model.dto.video.video_info;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResultVideoInfo {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("censored")
    @Expose
    private String censored;
    /**
     * Boxed, so an absent key stays null. getHd has no fallback, so unboxing its result into an
     * int throws NullPointerException for a missing key, and the same holds for added, favorite
     * and downloadable.
     */
    @SerializedName("hd")
    @Expose
    private Integer hd;
    @SerializedName("director")
    @Expose
    private String director;
    @SerializedName("actors")
    @Expose
    private String actors;
    @SerializedName("year")
    @Expose
    private String year;
    @SerializedName("added")
    @Expose
    private Integer added;
    @SerializedName("genres")
    @Expose
    private String genres;
    /**
     * Stays null when the key is missing, because nothing replaces the initializer's null and
     * getGenresIds has no fallback.
     */
    @SerializedName("genres_ids")
    @Expose
    private List<String> genresIds = null;
    @SerializedName("cover")
    @Expose
    private String cover;
    @SerializedName("original_name")
    @Expose
    private String originalName;
    @SerializedName("rating_kinopoisk")
    @Expose
    private Double ratingKinopoisk;
    @SerializedName("rating_imdb")
    @Expose
    private Double ratingImdb;
    /**
     * Declared with Object elements, so Gson fills it with its generic forms: maps for JSON
     * objects, lists, strings, and Double for every number. Callers must cast each element, and an
     * absent key leaves the list null.
     */
    @SerializedName("series")
    @Expose
    private List<Object> series = null;
    @SerializedName("favorite")
    @Expose
    private Integer favorite;
    @SerializedName("not_ended")
    @Expose
    private Integer notEnded;
    @SerializedName("downloadable")
    @Expose
    private Integer downloadable;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("is_series")
    @Expose
    private Integer isSeries;
    @SerializedName("not_ended_episode")
    @Expose
    private String notEndedEpisode;
    @SerializedName("episode")
    @Expose
    private String episode;
    /**
     * Gson builds this class through its implicit no-argument constructor, so the initializer runs
     * and JSON without end_time leaves "0". An explicit JSON null or setEnd_time(null) replaces
     * that value, and getEnd_time, unlike getEpisode, has no fallback.
     */
    @SerializedName("end_time")
    @Expose
    private String end_time = "0";


    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCensored() {
        return censored;
    }

    public void setCensored(String censored) {
        this.censored = censored;
    }

    public Integer getHd() {
        return hd;
    }

    public void setHd(Integer hd) {
        this.hd = hd;
    }

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public String getActors() {
        return actors;
    }

    public void setActors(String actors) {
        this.actors = actors;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public Integer getAdded() {
        return added;
    }

    public void setAdded(Integer added) {
        this.added = added;
    }

    public String getGenres() {
        return genres;
    }

    public void setGenres(String genres) {
        this.genres = genres;
    }

    public List<String> getGenresIds() {
        return genresIds;
    }

    public void setGenresIds(List<String> genresIds) {
        this.genresIds = genresIds;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getOriginalName() {
        return originalName;
    }

    public void setOriginalName(String originalName) {
        this.originalName = originalName;
    }

    /**
     * Example: a record whose JSON lacks rating_kinopoisk returns 0.0 here, the same as one rated
     * 0, so callers cannot tell an unrated video from a zero rating.
     */
    public Double getRatingKinopoisk() {
        if (ratingKinopoisk == null){
            return 0.0;
        }else {
            return ratingKinopoisk;
        }
    }

    public void setRatingKinopoisk(Double ratingKinopoisk) {
        this.ratingKinopoisk = ratingKinopoisk;
    }

    public Double getRatingImdb() {
        if (ratingImdb == null){
            return 0.0;
        }else {
            return ratingImdb;
        }
    }

    public void setRatingImdb(Double ratingImdb) {
        this.ratingImdb = ratingImdb;
    }

    public List<Object> getSeries() {
        return series;
    }

    public void setSeries(List<Object> series) {
        this.series = series;
    }

    public Integer getFavorite() {
        return favorite;
    }

    public void setFavorite(Integer favorite) {
        this.favorite = favorite;
    }

    /**
     * Returning 0 for null means a check such as getNotEnded() == 1 is simply false for a missing
     * key instead of throwing on unboxing.
     */
    public Integer getNotEnded() {
        if (notEnded == null){
            return 0;
        }else {
            return notEnded;
        }
    }

    public void setNotEnded(Integer notEnded) {
        this.notEnded = notEnded;
    }

    public Integer getDownloadable() {
        return downloadable;
    }

    public void setDownloadable(Integer downloadable) {
        this.downloadable = downloadable;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getIsSeries() {
        if (isSeries == null){
            return 0;
        }else {
            return isSeries;
        }
    }

    public void setIsSeries(Integer isSeries) {
        this.isSeries = isSeries;
    }

    /**
     * Falls back to the string "0", so Integer.parseInt on a missing key yields 0. A non-numeric
     * server value is returned unchanged and would fail that parse.
     */
    public String getNotEndedEpisode() {
        if (notEndedEpisode == null){
            return "0";
        }else {
            return notEndedEpisode;
        }
    }

    public void setNotEndedEpisode(String notEndedEpisode) {
        this.notEndedEpisode = notEndedEpisode;
    }

    public String getEpisode() {
        if (episode == null){
            return "0";
        }else {
            return episode;
        }
    }

    public void setEpisode(String episode) {
        this.episode = episode;
    }

}
