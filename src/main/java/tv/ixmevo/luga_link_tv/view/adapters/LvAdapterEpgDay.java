/*
 * Shows day labels that the caller has already formatted, one per row of the layout given to the
 * constructor; updateList replaces the whole list.
 */
package tv.ixmevo.luga_link_tv.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import tv.ixmevo.luga_link_tv.R;

/**
 * Day rows of the guide, one formatted date each.
 */
public class LvAdapterEpgDay extends ArrayAdapter<String> {

    private final int resource;

    public LvAdapterEpgDay(Context context, int resource) {
        super(context, resource);
        this.resource = resource;
    }

    /**
     * Clearing before adding makes this a replacement; an empty list leaves the guide without
     * days.
     */
    public void updateList(ArrayList<String> days) {
        clear();
        addAll(days);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when none is handed in for reuse; the text is set on every
        // call either way.
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        ((TextView) row.findViewById(R.id.tvEpgDay)).setText(getItem(position));
        return row;
    }
}
