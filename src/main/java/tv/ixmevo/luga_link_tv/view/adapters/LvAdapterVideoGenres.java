/*
 * Genre adapter that adds nothing to ArrayAdapter: rows show each item's toString in the layout
 * given, and items change through inherited methods.
 */
package tv.ixmevo.luga_link_tv.view.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import tv.ixmevo.luga_link_tv.model.dto.video.video_genres.ResultVideoGenres;

/**
 * List of video genres; VIDEOFragment declares a field of this type.
 */
public class LvAdapterVideoGenres extends ArrayAdapter<ResultVideoGenres> {

    public LvAdapterVideoGenres(Context context, int resource) {
        super(context, resource);
    }
}
