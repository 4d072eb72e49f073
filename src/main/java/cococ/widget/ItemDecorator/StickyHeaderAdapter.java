package cococ.widget.ItemDecorator;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Implemented by a list adapter whose rows are grouped under headers; rows of one group share an id.
 */
public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {

    /** The group of the row, or NO_HEADER_ID for a row without a header. */
    long getHeaderId(int position);

    T onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(T holder, int position);
}
