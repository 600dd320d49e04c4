/*
 * Binds menu items to rows of the given layout, each row with an icon resource and a title;
 * updateList replaces all entries.
 */
package tv.ixmevo.luga_link_tv.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import tv.ixmevo.luga_link_tv.R;
import tv.ixmevo.luga_link_tv.model.dto.MenuItem;

/**
 * Rows of the main menu: the entry's icon and its label.
 */
public class LvMenuAdapter extends ArrayAdapter<MenuItem> {

    /**
     * Inflated for each new row in getView.
     */
    private final int layout;

    public LvMenuAdapter(Context context, int layout) {
        super(context, layout);
        this.layout = layout;
    }

    public void updateList(List<MenuItem> items) {
        clear();
        addAll(items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflation happens only when there is no recycled row; the icon and title are set every
        // time.
        if (convertView == null)
            convertView = LayoutInflater.from(getContext()).inflate(layout, parent, false);
        // drawableRecource must name a drawable resource, because setImageResource loads it
        // directly.
        MenuItem item = getItem(position);
        ((ImageView) convertView.findViewById(R.id.ivMenu)).setImageResource(item.drawableRecource);
        ((TextView) convertView.findViewById(R.id.tvMenu)).setText(item.title);
        return convertView;
    }
}
