/*
 * Binds radio station items to rows of the given layout, setting the name text and loading each
 * cover with Picasso; updateList replaces the list.
 */
package tv.ixmevo.luga_link_tv.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import tv.ixmevo.luga_link_tv.R;
import tv.ixmevo.luga_link_tv.model.dto.radio.ResultRadioImg;

/**
 * Radio station rows: the station's cover and name.
 */
public class LvAdapterRadio extends ArrayAdapter<ResultRadioImg> {

    private final int resource;

    public LvAdapterRadio(Context context, int resource) {
        super(context, resource);
        this.resource = resource;
    }

    public void updateList(List<ResultRadioImg> radios) {
        clear();
        addAll(radios);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A handed-in row is reused, and every field is set again below, so nothing from its
        // previous item remains.
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        ResultRadioImg radio = getItem(position);
        ((TextView) row.findViewById(R.id.tvRadioName)).setText(radio.getName());
        // The cover is scaled to 70 by 70 pixels; Picasso loads it off the main thread and drops
        // any earlier request aimed at the same reused ImageView.
        Picasso.with(getContext()).load(radio.getCover()).resize(70, 70).into((ImageView) row.findViewById(R.id.ivRadioCover));
        return row;
    }
}
