/*
 * Binds programme items to guide rows and colours each row by its state; the highlighted position
 * is set together with the list.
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

import tv.ixmevo.luga_link_tv.R;
import tv.ixmevo.luga_link_tv.model.dto.epg.ResultEpg;

/**
 * Guide rows: start time and name of each programme; the current one (startCut) in the accent
 * colour, the ones with an archive in the main text colour, the rest greyed.
 */
public class LvAdapterEpgGid extends ArrayAdapter<ResultEpg> {

    private final int resource;
    /**
     * Position of the row drawn in the accent colour; it stays 0 until the first updateList, so
     * the first row is highlighted until then.
     */
    private int startCut;
    private final SimpleDateFormat time = new SimpleDateFormat("HH:mm");

    public LvAdapterEpgGid(Context context, int resource) {
        super(context, resource);
        this.resource = resource;
    }

    /**
     * startCut is stored before the items change, so any redraw the change triggers already sees
     * the new highlight.
     */
    public void updateList(List<ResultEpg> epg, int startCut) {
        this.startCut = startCut;
        clear();
        addAll(epg);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        ResultEpg epg = getItem(position);
        TextView tvTime = row.findViewById(R.id.tvTimeGid);
        TextView tvName = row.findViewById(R.id.tvNameGid);
        tvTime.setText(time.format(new Date(epg.getStart() * 1000L)));
        tvName.setText(epg.getName());
        // The position check wins over the archive flag, and Integer.valueOf(1).equals copes with
        // a null flag. With startCut 2, row 2 is accent, row 4 with inArchive 1 is main text and
        // row 5 with a null flag is grey.
        int color = position == startCut ? R.color.colorAccent
                : Integer.valueOf(1).equals(epg.getInArchive()) ? R.color.main_text : R.color.gid_no_archive;
        // Both texts are recoloured on every bind, so a reused row drops the colour of the item it
        // showed before.
        tvTime.setTextColor(getContext().getResources().getColor(color));
        tvName.setTextColor(getContext().getResources().getColor(color));
        return row;
    }
}
