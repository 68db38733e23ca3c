package recycler;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

/** Stand-in for the AndroidX view holder: recyclerView stays null until the holder is bound. */
public class BaseViewHolder {
    public final View itemView;
    public RecyclerView recyclerView;

    public BaseViewHolder(View itemView) {
        this.itemView = itemView;
    }
}
