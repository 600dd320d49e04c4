/*
 * Binds programme items to rows of the layout passed in, filling a time view and a name view;
 * updateList replaces all items at once.
 */
package tv.ixmevo.luga_link_tv.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import tv.ixmevo.luga_link_tv.R;
import tv.ixmevo.luga_link_tv.model.dto.epg.ResultEpg;

/** Programme rows: start time (HH:mm, local) and name. */
public class LvAdapterEpg extends ArrayAdapter<ResultEpg> {
    private final int resource;
    /**
     * One formatter per adapter, read only from getView, so rows use the device's default zone as
     * well as its locale.
     */
    private final SimpleDateFormat time = new SimpleDateFormat("HH:mm", Locale.getDefault());

    public LvAdapterEpg(Context context, int resource) {
        super(context, resource);
        this.resource = resource;
    }

    public void updateList(List<ResultEpg> list) {
        clear();
        addAll(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A handed-in row is reused as it is; both texts are set on every call, so no old values
        // stay.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        }
        // getStart is in seconds, and the long literal makes the product long: 90 becomes 90000
        // ms, shown as 00:01 in a UTC zone.
        ResultEpg epg = getItem(position);
        ((TextView) convertView.findViewById(R.id.tvTimeEvent)).setText(time.format(new Date(epg.getStart() * 1000L)));
        ((TextView) convertView.findViewById(R.id.tvNameEvent)).setText(epg.getName());
        return convertView;
    }
}
