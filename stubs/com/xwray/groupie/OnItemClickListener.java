// Stand-in for Groupie (pre-2.6) OnItemClickListener.
package com.xwray.groupie;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(Item item, View view);
}
