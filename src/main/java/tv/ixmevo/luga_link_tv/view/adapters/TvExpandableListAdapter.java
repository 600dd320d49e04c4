/*
 * Feeds an ExpandableListView from a list of group items and a map from each group to its
 * children. Groups and plain children share the title row, and children that carry a number get
 * the channel row with logo, number, name and favourite mark. One child index is kept as
 * activated, and any change to it or to the data redraws the whole list.
 */
package tv.ixmevo.luga_link_tv.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import tv.ixmevo.luga_link_tv.R;
import tv.ixmevo.luga_link_tv.model.dto.ExpandableItem;

/**
 * The TV side panel: groups (favorites, top, categories, channels) with an icon and a title;
 * channel children (those with a number) in item_chanel, the other children as plain titles. The
 * activated channel row is highlighted.
 */
public class TvExpandableListAdapter extends BaseExpandableListAdapter {
    private final Context context;
    private List<ExpandableItem> groups = new ArrayList<>();
    /**
     * Keyed by the group items themselves; every group must have an entry, or the child lookups
     * below throw NullPointerException.
     */
    private LinkedHashMap<ExpandableItem, List<ExpandableItem>> children = new LinkedHashMap<>();
    /**
     * A child index within a group, compared only with childPosition when rows are bound; it
     * starts at 0.
     */
    private int activatedPos = 0;

    public TvExpandableListAdapter(Context context) {
        this.context = context;
    }

    /**
     * The given list and map are kept rather than copied, so later changes to them show at the
     * next redraw.
     */
    public void updateAll(List<ExpandableItem> groups, LinkedHashMap<ExpandableItem, List<ExpandableItem>> children) {
        this.groups = groups;
        this.children = children;
        notifyDataSetChanged();
    }

    public int getActivatedPos() {
        return activatedPos;
    }

    public void setActivatedPos(int pos) {
        activatedPos = pos;
        notifyDataSetChanged();
    }

    /**
     * Marks the view at once, then stores the index; the redraw that follows rebinds all rows from
     * activatedPos.
     */
    public void setActivated(View v, int pos) {
        v.setActivated(true);
        setActivatedPos(pos);
    }

    @Override public int getGroupCount() { return groups.size(); }
    @Override public int getChildrenCount(int groupPosition) { return children.get(groups.get(groupPosition)).size(); }
    @Override public ExpandableItem getGroup(int groupPosition) { return groups.get(groupPosition); }
    @Override public ExpandableItem getChild(int groupPosition, int childPosition) { return children.get(groups.get(groupPosition)).get(childPosition); }
    @Override public long getGroupId(int groupPosition) { return groupPosition; }
    @Override public long getChildId(int groupPosition, int childPosition) { return childPosition; }
    @Override public boolean hasStableIds() { return false; }
    @Override public boolean isChildSelectable(int groupPosition, int childPosition) { return true; }
    /**
     * Two child types let the list recycle title rows and channel rows apart, so getChildView
     * never receives a view of the other layout.
     */
    @Override public int getChildTypeCount() { return 2; }
    /**
     * Type 0 is for items without numItem and type 1 for channel rows; this must agree with the
     * test in getChildView.
     */
    @Override public int getChildType(int groupPosition, int childPosition) { return getChild(groupPosition, childPosition).numItem == null ? 0 : 1; }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return titleView(getGroup(groupPosition), convertView, parent);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ExpandableItem item = getChild(groupPosition, childPosition);
        if (item.numItem == null) {
            return titleView(item, convertView, parent);
        }
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_chanel, parent, false);
        }
        // linkRecource is appended to a fixed host prefix that has no trailing slash, so the value
        // must bring its own leading one.
        Picasso.with(context).load("http://media.example:80" + item.linkRecource).into((ImageView) convertView.findViewById(R.id.ivLogoChanel));
        ((TextView) convertView.findViewById(R.id.tvNumberChanel)).setText(String.valueOf(item.numItem));
        ((TextView) convertView.findViewById(R.id.tvNameChanel)).setText(item.title);
        // INVISIBLE keeps the mark's space, so names line up whether or not a channel is a
        // favourite.
        convertView.findViewById(R.id.ivFavoriteChanel).setVisibility(item.isFavorite ? View.VISIBLE : View.INVISIBLE);
        // Set on every bind, so a recycled row loses an earlier highlight.
        convertView.setActivated(childPosition == activatedPos);
        return convertView;
    }

    /**
     * Shared by groups and plain children; a drawableRecource of -1 removes the icon from the
     * layout, and any other value must be a drawable resource.
     */
    private View titleView(ExpandableItem item, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_tv_group, parent, false);
        }
        ImageView icon = convertView.findViewById(R.id.ivIconGroup);
        if (item.drawableRecource == -1) {
            icon.setVisibility(View.GONE);
        } else {
            // Reset to visible because a recycled row may have had its icon hidden.
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(item.drawableRecource);
        }
        ((TextView) convertView.findViewById(R.id.tvTitleGroup)).setText(item.title);
        return convertView;
    }
}
