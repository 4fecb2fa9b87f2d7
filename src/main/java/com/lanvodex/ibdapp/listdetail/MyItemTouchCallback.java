package com.lanvodex.ibdapp.listdetail;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets a list's rows be dragged up and down, by a long press unless a subclass turns that off,
 * and hands each move to adapterTouchCallback, which reorders its data. Rows are not swiped here.
 */
public class MyItemTouchCallback extends ItemTouchHelper.Callback {

    public interface AdapterTouchCallback {
        boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target);

        void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);
    }

    public AdapterTouchCallback adapterTouchCallback;

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    /**
     * Without a callback nothing is reordered, so the move is refused.
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return adapterTouchCallback != null && adapterTouchCallback.onMove(recyclerView, viewHolder, target);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        if (adapterTouchCallback != null) {
            adapterTouchCallback.onSwiped(viewHolder, direction);
        }
    }
}
