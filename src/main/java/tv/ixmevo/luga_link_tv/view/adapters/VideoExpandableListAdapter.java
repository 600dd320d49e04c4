/*
 * Feeds the video side panel from a list of group items and a map from each group to its children,
 * drawing groups and children with the same icon and title row. The icon helpers change, in place,
 * the icons of the groups at two fixed positions and then redraw the list.
 */
package tv.ixmevo.luga_link_tv.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.List;

import tv.ixmevo.luga_link_tv.R;
import tv.ixmevo.luga_link_tv.model.dto.ExpandableItem;

/**
 * Side panel of the video catalogue. Groups come in VIDEOPresenter.getDataVideoInfo's order, so
 * the favourites group is at 4 and the not-ended group at 5.
 */
public class VideoExpandableListAdapter extends BaseExpandableListAdapter {
    /**
     * Group indexes the icon helpers rely on; the titles list needs at least six entries, or they
     * throw IndexOutOfBoundsException.
     */
    private static final int FAV_GROUP = 4, NOT_ENDED_GROUP = 5;
    private final Context context;
    private final List<ExpandableItem> titles;
    /**
     * Each group must be a key here, or the child counts and lookups throw NullPointerException.
     */
    private final LinkedHashMap<ExpandableItem, List<ExpandableItem>> details;

    /**
     * Keeps the caller's list and map themselves, so the icon changes below are seen by anyone
     * else who holds them.
     */
    public VideoExpandableListAdapter(Context context, List<ExpandableItem> titles,
                                      LinkedHashMap<ExpandableItem, List<ExpandableItem>> details) {
        this.context = context;
        this.titles = titles;
        this.details = details;
    }

    /**
     * Puts back the star on the favourites group and the clock on the not-ended group.
     */
    public void resetIcons() {
        changeFavIcon(R.drawable.icn_star, R.drawable.icn_clock);
    }

    public void changeFavIcon(int favIcon, int notEndedIcon) {
        titles.get(FAV_GROUP).drawableRecource = favIcon;
        titles.get(NOT_ENDED_GROUP).drawableRecource = notEndedIcon;
        notifyDataSetChanged();
    }

    /**
     * Same as changeFavIcon with its arguments swapped: changeClockIcon(a, b) puts b on group 4
     * and a on group 5.
     */
    public void changeClockIcon(int clockIcon, int favIcon) {
        changeFavIcon(favIcon, clockIcon);
    }

    @Override public int getGroupCount() { return titles.size(); }
    @Override public int getChildrenCount(int g) { return details.get(titles.get(g)).size(); }
    @Override public ExpandableItem getGroup(int g) { return titles.get(g); }
    @Override public ExpandableItem getChild(int g, int c) { return details.get(titles.get(g)).get(c); }
    @Override public long getGroupId(int g) { return g; }
    @Override public long getChildId(int g, int c) { return c; }
    @Override public boolean hasStableIds() { return false; }
    @Override public boolean isChildSelectable(int g, int c) { return true; }

    @Override
    public View getGroupView(int g, boolean isExpanded, View convertView, ViewGroup parent) {
        return bind(getGroup(g), convertView, parent);
    }

    @Override
    public View getChildView(int g, int c, boolean isLastChild, View convertView, ViewGroup parent) {
        return bind(getChild(g, c), convertView, parent);
    }

    /**
     * One layout serves groups and children; icon and title are set on every call, so a reused row
     * shows only the current item.
     */
    private View bind(ExpandableItem item, View view, ViewGroup parent) {
        if (view == null) view = LayoutInflater.from(context).inflate(R.layout.item_video_panel, parent, false);
        ImageView icon = view.findViewById(R.id.ivPanelIcon);
        // -1 marks an item without icon
        if (item.drawableRecource == -1) icon.setImageDrawable(null);
        else icon.setImageResource(item.drawableRecource);
        ((TextView) view.findViewById(R.id.tvPanelTitle)).setText(item.title);
        return view;
    }
}
