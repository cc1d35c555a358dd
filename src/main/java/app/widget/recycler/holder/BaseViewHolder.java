/*
 * A RecyclerView holder that subclasses complete by binding one ListItem into their view.
 */
package app.widget.recycler.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.widget.recycler.adapter.ListItem;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(ListItem item);
}
