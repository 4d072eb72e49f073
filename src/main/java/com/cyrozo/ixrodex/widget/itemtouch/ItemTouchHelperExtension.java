package com.cyrozo.ixrodex.widget.itemtouch;

import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/** Item touch helper whose rows slide their front view aside to uncover actions behind it. */
public class ItemTouchHelperExtension extends ItemTouchHelper {

    public ItemTouchHelperExtension(Callback callback) {
        super(callback);
    }

    public abstract static class Callback extends ItemTouchHelper.Callback {
        /** The part of the row that slides; the rest stays behind it. */
        public abstract View getItemFrontView(RecyclerView.ViewHolder viewHolder);

        public static int makeMovementFlags(int dragFlags, int swipeFlags) {
            return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
        }
    }
}
