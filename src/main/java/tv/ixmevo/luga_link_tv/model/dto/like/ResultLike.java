/*
 * Holds like and dislike counts plus the user's own like and dislike markers. All four are
 * strings, so numeric use needs parsing, and a missing key gives null.
 */
package tv.ixmevo.luga_link_tv.model.dto.like;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResultLike {

    @SerializedName("likes")
    @Expose
    private String likes;
    /**
     * The JSON key here is the singular dislike, while the count above uses likes.
     */
    @SerializedName("dislike")
    @Expose
    private String dislike;
    @SerializedName("user_like")
    @Expose
    private String userLike;
    @SerializedName("user_dislike")
    @Expose
    private String userDislike;

    public String getLikes() {
        return likes;
    }

    public String getDislike() {
        return dislike;
    }

    public String getUserLike() {
        return userLike;
    }

    public String getUserDislike() {
        return userDislike;
    }
}
