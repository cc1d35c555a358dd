/*
 * Base list adapter for ListItem subclasses: DiffUtil matches items by getItemId, compares
 * contents with equals, and binding goes to the holder.
 */
package app.widget.recycler.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.widget.recycler.holder.BaseViewHolder;

// A list of ListItems, diffed by their id and bound by their BaseViewHolder.
public abstract class BaseItemAdapter<T extends ListItem> extends ListAdapter<T, RecyclerView.ViewHolder> {
    public BaseItemAdapter() {
        super(new DiffUtil.ItemCallback<T>() {
            @Override
            public boolean areItemsTheSame(@NonNull T oldItem, @NonNull T newItem) {
                // getItemId must not return null for old items, since equals is called on it.
                return oldItem.getItemId().equals(newItem.getItemId());
            }

            @Override
            public boolean areContentsTheSame(@NonNull T oldItem, @NonNull T newItem) {
                return oldItem.equals(newItem);
            }
        });
    }

    /**
     * Subclasses must create BaseViewHolder instances, or this cast throws ClassCastException.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).bind(getItem(position));
    }
}
