// Stand-in for Groupie (pre-2.6) ViewHolder: holds the bound item and forwards row clicks.
package com.xwray.groupie;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {
    private Item item;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    private final View.OnClickListener onClickListener = v -> {
        if (onItemClickListener != null && item != null && getAdapterPosition() != RecyclerView.NO_POSITION)
            onItemClickListener.onItemClick(item, v);
    };

    private final View.OnLongClickListener onLongClickListener = v ->
            onItemLongClickListener != null && item != null && getAdapterPosition() != RecyclerView.NO_POSITION
                    && onItemLongClickListener.onItemLongClick(item, v);

    public ViewHolder(View rootView) {
        super(rootView);
    }

    public void bind(Item item, OnItemClickListener onItemClickListener, OnItemLongClickListener onItemLongClickListener) {
        this.item = item;
        this.onItemClickListener = onItemClickListener;
        this.onItemLongClickListener = onItemLongClickListener;
        if (onItemClickListener != null && item.isClickable()) itemView.setOnClickListener(onClickListener);
        if (onItemLongClickListener != null && item.isLongClickable()) itemView.setOnLongClickListener(onLongClickListener);
    }

    public void unbind() {
        if (onItemClickListener != null && item != null && item.isClickable()) itemView.setOnClickListener(null);
        if (onItemLongClickListener != null && item != null && item.isLongClickable()) itemView.setOnLongClickListener(null);
        item = null;
        onItemClickListener = null;
        onItemLongClickListener = null;
    }

    public Item getItem() {
        return item;
    }

    public View getRoot() {
        return itemView;
    }
}
