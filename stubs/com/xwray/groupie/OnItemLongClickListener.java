// Stand-in for Groupie (pre-2.6) OnItemLongClickListener.
package com.xwray.groupie;

import android.view.View;

public interface OnItemLongClickListener {
    boolean onItemLongClick(Item item, View view);
}
