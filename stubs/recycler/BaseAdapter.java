package recycler;

import android.view.ViewGroup;

/** Stand-in for the AndroidX RecyclerView adapter. */
public abstract class BaseAdapter {
    public abstract int getItemCount();

    public abstract void onBindViewHolder(BaseViewHolder viewHolder, int position);

    /**
     * Lacks RecyclerView.Adapter's viewType argument.
     */
    public abstract BaseViewHolder onCreateViewHolder(ViewGroup viewGroup);
}
