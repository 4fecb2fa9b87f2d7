/*
 * Shows every news category in a bottom sheet where the user drags rows into a new order. The
 * RecyclerView's adapter holds the working list. Each drag step swaps two of its entries and
 * copies the whole list into the shared static Util.newsCategories, and the Done button copies it
 * once more before dismissing. Reset asks for confirmation and then has the adapter restore its
 * list. A dismiss listener passed to newInstance is called whenever the sheet closes.
 */
package com.lanvodex.ibdapp.newsarticle;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lanvodex.ibdapp.databinding.FragmentNewsCategoriesBinding;
import com.lanvodex.ibdapp.listdetail.MyItemTouchCallback;
import com.lanvodex.ibdapp.listdetail.NewsCategoryAdapter;
import com.lanvodex.ibdapp.listdetail.SwipeItemListener;
import com.lanvodex.ibdapp.model.SotmBean;
import com.lanvodex.ibdapp.utils.Util;

import java.util.Collections;
import java.util.List;

/**
 * A fragment for showing news categories and reorder them
 */
public class NewsCategoriesFragment extends BottomSheetDialogFragment implements SwipeItemListener, NewsCategoryAdapter.OnNewsCategoryToggleListener {

    private FragmentNewsCategoriesBinding binding;

    private NewsCategoryAdapter newsCategoryAdapter;

    private DialogInterface.OnDismissListener mOnDismiss;
    private OnFragmentInteractionListener mListener;

    public NewsCategoriesFragment() {
    }

    public static NewsCategoriesFragment newInstance(DialogInterface.OnDismissListener listener) {
        NewsCategoriesFragment fragment = new NewsCategoriesFragment();
        // The listener is kept only in this field, so a fragment built through the no-argument
        // constructor has none.
        fragment.mOnDismiss = listener;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The null check covers fragments created without newInstance; super.onDismiss runs in
        // every case.
        if(mOnDismiss != null) {
            mOnDismiss.onDismiss(dialog);
        }
        super.onDismiss(dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment adds the returned view itself.
        binding = FragmentNewsCategoriesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initRecyclerView();

        // Reset runs only after the user taps OK in the confirmation dialog; closing the dialog
        // any other way leaves the list unchanged.
        binding.reset.setOnClickListener(v -> {
            AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
            alert.setMessage("Are you sure?");

            alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss(); //dismiss the dialog
                    resetWithConfirmation(); // do the actual operation
                }
            });
            alert.create().show();
        });

        // The order is copied before dismiss(), so the dismiss listener already sees the final
        // order in Util.newsCategories.
        binding.btnDone.setOnClickListener(v -> {
            rearrangeCategoryList();
            dismiss();
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding stops the fragment from holding destroyed views.
        binding = null;
    }

    private void initRecyclerView() {

        binding.myNewsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        MyItemTouchCallback callback = new MyItemTouchCallback() {
            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }
        };
        callback.adapterTouchCallback = new MyItemTouchCallback.AdapterTouchCallback() {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {

                // Each drag step swaps two adapter positions and then notifies the adapter. For
                // example, dragging row 0 down two rows arrives as swap(0,1) and then swap(1,2).
                Collections.swap(newsCategoryAdapter.getData(), source.getAdapterPosition(), target.getAdapterPosition());

                newsCategoryAdapter.notifyCategoryMoved(source.getAdapterPosition(), target.getAdapterPosition());

                // Saving after every step keeps Util.newsCategories in the new order even if the
                // sheet is closed without Done.
                rearrangeCategoryList();

                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(binding.myNewsRecyclerView);

        // The adapter starts from the full category list returned by Util.getAllNewsCategories().
        newsCategoryAdapter = new NewsCategoryAdapter(getContext(), Util.getAllNewsCategories(), true, null, this);

        newsCategoryAdapter.setSwipeItemListener(this);
        newsCategoryAdapter.setInStockList(true);
        newsCategoryAdapter.setItemTouchHelper(itemTouchHelper);

        binding.myNewsRecyclerView.setAdapter(newsCategoryAdapter);
    }


    private void resetWithConfirmation() {
        // Only the adapter is reset here; Util.newsCategories picks up the restored order at the
        // next drag step or Done.
        newsCategoryAdapter.reset();
    }

    private void rearrangeCategoryList() {
        // Replaces the contents of the shared list in place rather than swapping in a new list, so
        // code holding a reference to Util.newsCategories sees the new order.
        List<NewsCategory> newsCategoryWithNewOrder = newsCategoryAdapter.getData();

        // update Util list
        Util.newsCategories.clear();
        Util.newsCategories.addAll(newsCategoryWithNewOrder);
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     * <p/>
     * See the Android Training lesson <a href=
     * "http://developer.android.com/training/basics/fragments/communicating.html"
     * >Communicating with Other Fragments</a> for more information.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Left empty, so delete clicks and category toggles from the adapter have no effect in this
     * sheet.
     */
    @Override
    public void onStockDeleteClicked(View v, SotmBean.StocksBean selectedBean) {

    }

    @Override
    public void onItemToggled(NewsCategory category, boolean isSelected) {

    }
}
