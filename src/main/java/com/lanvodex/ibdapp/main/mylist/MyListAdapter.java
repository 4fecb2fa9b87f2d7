/*
 * Shows a user's stock lists in a RecyclerView, with one data-bound row per StockListDB item. Each
 * row's swipe actions are turned on or off by the login state when the row is created, and the
 * click listener passed in by the caller is handed to each row's binding. Rows are never recycled,
 * so every row that appears is built again and checks the login state again.
 */
package com.lanvodex.ibdapp.main.mylist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.databinding.ChildMyListBinding;
import com.lanvodex.ibdapp.model.StockListDB;
import com.lanvodex.ibdapp.utils.LoginUtils;

import java.util.List;

public class MyListAdapter extends RecyclerView.Adapter<MyListAdapter.MyListViewHolder> {
    /**
     * The caller's list is stored as it is, not copied; changes to it show only after the caller
     * notifies the adapter. It may be null, which counts as empty.
     */
    private List<StockListDB> myLists;
    private Context context;

    public MyListAdapter(Context context, List<StockListDB> myLists) {
        this.myLists = myLists;
        this.context = context;
    }

    /**
     * Stays null until setListClickListener is called; rows bound while it is null get no click
     * listener.
     */
    private OnMyListClickListener listClickListener;

    @NonNull
    @Override
    public MyListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent but without attaching (false), because RecyclerView adds the
        // row view to the parent itself.
        ChildMyListBinding childMyListBinding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.child_my_list, parent, false);
        return new MyListViewHolder(childMyListBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyListViewHolder holder, int position) {

        holder.bind(position);

    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows instead of throwing, so the adapter can be shown before data
        // arrives.
        return myLists == null ? 0 : myLists.size();
    }

    public OnMyListClickListener getListClickListener() {
        return listClickListener;
    }

    public void setListClickListener(OnMyListClickListener listClickListener) {
        // Only rows bound after this call get the new listener; rows already on screen keep their
        // old one until they are bound again.
        this.listClickListener = listClickListener;
    }

    class MyListViewHolder extends RecyclerView.ViewHolder {
        private ChildMyListBinding binding;
        private SwipeLayout swipeLayout;

        public MyListViewHolder(@NonNull ChildMyListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Turning off recycling makes RecyclerView create a new holder for each row that comes
            // into view, so the constructor's login check runs again and the swipe state follows
            // the current login rather than the state when the holder was first made.
            setIsRecyclable(false);
            // The SwipeLayout is looked up by id inside the row's root; the child_my_list layout
            // must contain a view with the id swipeLayout, or the next line throws a
            // NullPointerException.
            swipeLayout = binding.getRoot().findViewById(R.id.swipeLayout);
            // Swiping (list actions) is only available to logged-in users
            if (LoginUtils.isLogin()) {
                swipeLayout.setSwipeEnabled(true);
            } else {
                swipeLayout.setSwipeEnabled(false);
            }
        }

        public void bind(int position) {
            // position must be within the list; an index out of range throws
            // IndexOutOfBoundsException from get().
            binding.setListItem(myLists.get(position));


            // With a null listener the binding variable is left untouched, so the row keeps no
            // click handler rather than being given null.
            if (listClickListener != null) {
                binding.setClickListener(listClickListener);
            }
            // Applies the new variables at once instead of on the next frame, so the row is
            // measured with its real content before it is laid out.
            binding.executePendingBindings();
        }

    }


}
