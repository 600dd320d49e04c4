/*
 * Supplies group-to-children data in insertion order. Keys match by identity, because
 * ExpandableItem defines no equals.
 */
package tv.ixmevo.luga_link_tv.other;

import java.util.LinkedHashMap;
import java.util.List;

import tv.ixmevo.luga_link_tv.model.dto.ExpandableItem;

public interface ExpandableListDataPamp {
    LinkedHashMap<ExpandableItem, List<ExpandableItem>> getDataVideoInfo();
}
