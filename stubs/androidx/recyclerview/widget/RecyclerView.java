package androidx.recyclerview.widget;

import recycler.BaseAdapter;
import recycler.BaseViewHolder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridLayout;

/**
 * Stand-in for the AndroidX RecyclerView: a grid (columnCount in the layout) that shows one bound
 * holder per adapter item, without recycling.
 */
public final class RecyclerView extends GridLayout {
    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Creates and binds a holder for every item, in place of the ones shown before. */
    public void setAdapter(BaseAdapter adapter) {
        removeAllViews();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            BaseViewHolder holder = adapter.onCreateViewHolder(this);
            holder.recyclerView = this;
            addView(holder.itemView);
            adapter.onBindViewHolder(holder, position);
        }
    }

    /** The holder's adapter position, or -1 when this view does not show it. */
    public int getAdapterPositionInRecyclerView(BaseViewHolder holder) {
        return indexOfChild(holder.itemView);
    }
}
