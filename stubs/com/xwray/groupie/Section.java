// Stand-in for Groupie (pre-2.6) Section: an ordered list of groups shown one after another.
package com.xwray.groupie;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Section extends NestedGroup {
    private final List<Group> children = new ArrayList<>();

    public Section() {
    }

    public Section(Collection<? extends Group> children) {
        addAll(children);
    }

    @Override
    public int getGroupCount() {
        return children.size();
    }

    @Override
    public Group getGroup(int position) {
        return children.get(position);
    }

    @Override
    public int getPosition(Group group) {
        return children.indexOf(group);
    }

    @Override
    public void add(Group group) {
        super.add(group);
        int start = getItemCount();
        children.add(group);
        notifyItemRangeInserted(start, group.getItemCount());
    }

    public void add(int index, Group group) {
        super.add(group);
        children.add(index, group);
        notifyItemRangeInserted(getItemCountBeforeGroup(index), group.getItemCount());
    }

    @Override
    public void addAll(Collection<? extends Group> groups) {
        if (groups.isEmpty()) return;
        super.addAll(groups);
        int start = getItemCount();
        children.addAll(groups);
        notifyItemRangeInserted(start, getItemCount(groups));
    }

    @Override
    public void remove(Group group) {
        int index = children.indexOf(group);
        if (index < 0) return;
        super.remove(group);
        int start = getItemCountBeforeGroup(index);
        children.remove(index);
        notifyItemRangeRemoved(start, group.getItemCount());
    }

    public void removeAll(Collection<? extends Group> groups) {
        for (Group group : new ArrayList<Group>(groups)) remove(group);
    }

    /** Replaces the children by the given groups: common positions are rebound, the rest inserted or removed. */
    public void update(Collection<? extends Group> groups) {
        // This stub marks the first min(old, new) rows as changed and only inserts or removes the
        // tail, while Groupie's Section.update diffs the old and new items with DiffUtil, so moved
        // or unchanged rows are reported differently.
        int oldCount = getItemCount();
        for (Group group : children) group.unregisterGroupDataObserver(this);
        children.clear();
        children.addAll(groups);
        for (Group group : children) group.registerGroupDataObserver(this);
        int newCount = getItemCount();
        notifyItemRangeChanged(0, Math.min(oldCount, newCount));
        if (newCount > oldCount) notifyItemRangeInserted(oldCount, newCount - oldCount);
        else notifyItemRangeRemoved(newCount, oldCount - newCount);
    }
}
