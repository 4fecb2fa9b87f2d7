/*
 * Adapter that shows a RecyclerView of the user's stock lists, each row built from a
 * SelectMyListItem. onCreateViewHolder inflates a data-binding layout. onBindViewHolder hands the
 * position to MyListHolder.bind, which reads the item from the adapter's current data list. bind
 * then pushes the list, its stock count, a highlight flag and the click listener into the binding.
 * The data list, highlight name and listener are state shared by every holder, so changes show up
 * in rows bound afterwards.
 */
package com.lanvodex.ibdapp.main.market;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.databinding.SelectMyListBinding;
import com.lanvodex.ibdapp.model.SelectMyListItem;

import java.util.List;

public class SotmSelectMyListAdapter extends RecyclerView.Adapter<SotmSelectMyListAdapter.MyListHolder> {
    private List<SelectMyListItem> data;
    private Context context;
    private SelectMyListListener selectMyListListener;
    /**
     * Name of the list to highlight; rows are compared to it by exact, case-sensitive string
     * equality.
     */
    private String highLightListName;

    public SotmSelectMyListAdapter(Context context, List<SelectMyListItem> data, String highLightListName) {
        this.context = context;
        this.data = data;
        this.highLightListName = highLightListName;
    }

    @NonNull
    @Override
    public SotmSelectMyListAdapter.MyListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false leaves attaching the row view to RecyclerView.
        SelectMyListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.child_sotm_select_my_list, parent, false);
        return new SotmSelectMyListAdapter.MyListHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SotmSelectMyListAdapter.MyListHolder holder, int position) {
        holder.bind(position);
    }

    /**
     * Takes effect only for rows bound after the call, because bind is the only place the listener
     * is passed on.
     */
    public void setSelectMyListListener(SelectMyListListener selectMyListListener) {
        this.selectMyListListener = selectMyListListener;
    }

    public List<SelectMyListItem> getData() {
        return data;
    }

    /**
     * Replaces only the list reference and does not notify the adapter, so the caller must trigger
     * a refresh for the screen to change.
     */
    public void setData(List<SelectMyListItem> data){
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // The row count follows whatever list is current, so it must match the data that bind
        // reads by position.
        return data.size();
    }

    class MyListHolder extends RecyclerView.ViewHolder {
        private SelectMyListBinding binding;

        public MyListHolder(@NonNull SelectMyListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(int position) {
            // The position must be within data, or get throws IndexOutOfBoundsException.
            SelectMyListItem sotmSelectMyListItem = data.get(position);
            String listName = sotmSelectMyListItem.getStockList().getListName();
            int stocksCount = sotmSelectMyListItem.getStocksCount();

            // equals is called on highLightListName, so it must be non-null. Example: with
            // highLightListName "Watch" and listName "Watch", the row is highlighted; with
            // "watch", it is not.
            binding.setIsHighlight(highLightListName.equals(listName));
            binding.setStockList(sotmSelectMyListItem.getStockList());
            binding.setStockCount(stocksCount);

            // When no listener is set, the recycled binding keeps whatever listener it had before;
            // nothing is cleared.
            if (selectMyListListener != null) {
                binding.setClickListener(selectMyListListener);
            }
            // Applies the bound values right away so a recycled row doesn't briefly show the
            // previous item's values.
            binding.executePendingBindings();
        }
    }
}
