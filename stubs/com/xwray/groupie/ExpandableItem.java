// Stand-in for Groupie (pre-2.6) ExpandableItem: the header of an ExpandableGroup.
package com.xwray.groupie;

public interface ExpandableItem {
    void setExpandableGroup(ExpandableGroup onToggleListener);
}
