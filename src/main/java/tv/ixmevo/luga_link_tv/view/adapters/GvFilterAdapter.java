/*
 * Holds the plain strings of one filter tab as text cells for a grid.
 */
package tv.ixmevo.luga_link_tv.view.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Grid cells of the filter tabs: one text cell per year, genre or country.
 */
public class GvFilterAdapter extends ArrayAdapter<String> {

    public GvFilterAdapter(Context context, int resource) {
        super(context, resource);
    }

    public void updateList(List<String> list) {
        // Replaces the whole list, so old filter values never mix with the new ones.
        clear();
        addAll(list);
    }
}
