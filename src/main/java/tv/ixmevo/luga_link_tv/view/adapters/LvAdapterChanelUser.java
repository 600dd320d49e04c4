/*
 * Channel adapter that adds nothing to ArrayAdapter: rows show each item's toString in the given
 * layout, and items change only through inherited methods.
 */
package tv.ixmevo.luga_link_tv.view.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import tv.ixmevo.luga_link_tv.model.dto.chanel.ResultChanel;

/**
 * The user's channel list. USERFragment keeps a field of it and shows no list yet.
 */
public class LvAdapterChanelUser extends ArrayAdapter<ResultChanel> {

    public LvAdapterChanelUser(Context context, int resource) {
        super(context, resource);
    }
}
