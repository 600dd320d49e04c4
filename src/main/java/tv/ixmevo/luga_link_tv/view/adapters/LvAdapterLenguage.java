/*
 * Short string choices for dialogs, bound by ArrayAdapter's default row logic; updateList replaces
 * the items with the given array.
 */
package tv.ixmevo.luga_link_tv.view.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Plain text rows for the choice dialogs (language, track type, top and sort). The row layout is a
 * single TextView.
 */
public class LvAdapterLenguage extends ArrayAdapter<String> {

    public LvAdapterLenguage(Context context, int resource) {
        super(context, resource);
    }

    public void updateList(String[] items) {
        clear();
        addAll(items);
    }
}
