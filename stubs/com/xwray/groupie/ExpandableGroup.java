// Stand-in for Groupie (pre-2.6) ExpandableGroup: a header item whose children show only when expanded.
package com.xwray.groupie;

import java.util.ArrayList;
import java.util.List;

public class ExpandableGroup extends NestedGroup {
    private final Group parent;
    private final List<Group> children = new ArrayList<>();
    private boolean isExpanded;

    public ExpandableGroup(Group expandableItem) {
        this(expandableItem, false);
    }

    public ExpandableGroup(Group expandableItem, boolean isExpanded) {
        this.parent = expandableItem;
        this.isExpanded = isExpanded;
        ((ExpandableItem) expandableItem).setExpandableGroup(this);
        expandableItem.registerGroupDataObserver(this);
    }

    @Override
    public void add(Group group) {
        super.add(group);
        int start = getItemCount();
        children.add(group);
        if (isExpanded) notifyItemRangeInserted(start, group.getItemCount());
    }

    @Override
    public void remove(Group group) {
        int index = getPosition(group);
        if (!children.contains(group)) return;
        super.remove(group);
        int start = index >= 0 ? getItemCountBeforeGroup(index) : -1;
        children.remove(group);
        if (start >= 0) notifyItemRangeRemoved(start, group.getItemCount());
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void onToggleExpanded() {
        int oldCount = getItemCount();
        isExpanded = !isExpanded;
        int newCount = getItemCount();
        if (newCount > oldCount) notifyItemRangeInserted(oldCount, newCount - oldCount);
        else notifyItemRangeRemoved(newCount, oldCount - newCount);
    }

    @Override
    public int getGroupCount() {
        return 1 + (isExpanded ? children.size() : 0);
    }

    @Override
    public Group getGroup(int position) {
        return position == 0 ? parent : children.get(position - 1);
    }

    @Override
    public int getPosition(Group group) {
        if (group == parent) return 0;
        int index = children.indexOf(group);
        return isExpanded && index >= 0 ? index + 1 : -1;
    }
}
