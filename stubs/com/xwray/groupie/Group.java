// Stand-in for Groupie (pre-2.6) Group: a run of adapter items.
package com.xwray.groupie;

public interface Group {
    int getItemCount();

    Item getItem(int position);

    int getPosition(Item item);

    void registerGroupDataObserver(GroupDataObserver observer);

    void unregisterGroupDataObserver(GroupDataObserver observer);
}
