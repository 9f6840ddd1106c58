// Stand-in for Groupie (pre-2.6) GroupDataObserver: a group's parent hears of its changes.
package com.xwray.groupie;

public interface GroupDataObserver {
    void onItemRangeChanged(Group group, int positionStart, int itemCount);

    void onItemRangeInserted(Group group, int positionStart, int itemCount);

    void onItemRangeRemoved(Group group, int positionStart, int itemCount);
}
