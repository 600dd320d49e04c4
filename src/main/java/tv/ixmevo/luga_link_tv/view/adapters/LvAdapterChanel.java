/*
 * Channel rows for a list view that rely on ArrayAdapter's own row binding, which puts each item's
 * toString into the given layout; updateList swaps the whole content.
 */
package tv.ixmevo.luga_link_tv.view.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

import tv.ixmevo.luga_link_tv.model.dto.chanel.ResultChanel;

/** The channels of the list last loaded; IPTVFragment keeps it up to date. */
public class LvAdapterChanel extends ArrayAdapter<ResultChanel> {

    public LvAdapterChanel(Context context, int resource) {
        super(context, resource);
    }

    public void updateList(List<ResultChanel> list) {
        clear();
        addAll(list);
    }
}
