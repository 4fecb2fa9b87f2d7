/*
 * Drives a RecyclerView for arranging news categories. The list holds one HEADER entry that splits
 * categories into a shown part above it and a hidden part below it, plus null entries that render
 * as a subscription road block. getItemViewType picks the row kind for each entry, and
 * onCreateViewHolder and onBindViewHolder build and fill the matching holder. Tapping an item's
 * add/remove button moves it across the header and reports the change to the toggle listener.
 * reset() restores the default order, and notifyCategoryMoved fixes the shown flag of an entry
 * that has already been moved in the list.
 */
package com.lanvodex.ibdapp.listdetail;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.databinding.NewsCategoryBinding;
import com.lanvodex.ibdapp.listdetail.view.IListDetailView;
import com.lanvodex.ibdapp.model.RoadBlock;
import com.lanvodex.ibdapp.newsarticle.NewsCategory;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class NewsCategoryAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<NewsCategory> data;
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_ROAD_BLOCK = 1;
    private static final int TYPE_TITLE = 2;
    private boolean isSwipeable = true;
    private boolean isInStockList = false;
    private boolean showNumber = false;
    /**
     * Per-position expanded flags, with keys 0 to size-1 filled with false by the constructor;
     * addItem, setData and removeItemSafely do not resize it.
     */
    private SparseBooleanArray expandState;
    private SwipeItemListener swipeItemListener;
    private ExpandLayoutItemListener itemListener;
    private ExpandedListener expandedListener;
    private IListDetailView view;
    private RecyclerView recyclerView;
    /**
     * Holders read this at bind time, so it must be set before rows bind for the drag handle and
     * the header's long-click handling to be wired.
     */
    private ItemTouchHelper itemTouchHelper;
    /**
     * When this is null, road-block rows bind nothing.
     */
    private RoadBlock roadBlockData;
    /**
     * Receives each toggle made by removeItemSafely together with the item's new shown flag; it
     * may be null.
     */
    private OnNewsCategoryToggleListener toggleListener;

    public NewsCategoryAdapter(Context context, List<NewsCategory> data, boolean isInStockList, IListDetailView view, OnNewsCategoryToggleListener toggleListener) {
        this.context = context;
        this.data = data;
        this.view = view;
        this.toggleListener = toggleListener;
        // Marks every starting position as collapsed; data must be non-null because its size is
        // read here.
        this.expandState = new SparseBooleanArray();
        for (int i = 0; i < data.size(); i++) {
            expandState.put(i, false);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View myView = null;
        ViewDataBinding binding = null;

        // Item rows use data binding so bind() can push the NewsCategory into the layout, while
        // title and road-block rows are plain inflated views. Any unknown type falls through to
        // the road-block layout.
        switch (viewType) {
            case TYPE_ITEM:
                binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_news_category, parent, false);
                return new NewsCategoryHolder((NewsCategoryBinding) binding);

            case TYPE_TITLE:
                myView = LayoutInflater.from(context).inflate(R.layout.item_news_category_title, parent, false);
                return new TitleHolder(myView);

            case TYPE_ROAD_BLOCK:
            default:
                myView = LayoutInflater.from(context).inflate(R.layout.subscription_common_layout, parent, false);
                return new RoadblockHolder(myView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The holder was created for this same view type, so each cast matches the holder built in
        // onCreateViewHolder.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_ITEM:
                NewsCategoryHolder myHolder = (NewsCategoryHolder) holder;
                myHolder.bind(data.get(position));
                break;
            case TYPE_TITLE:
                TitleHolder titleHolder = (TitleHolder) holder;
                final NewsCategory titleBean = data.get(position);
                titleHolder.bind(titleBean);
                break;
            case TYPE_ROAD_BLOCK:
                RoadblockHolder roadblockHolder = (RoadblockHolder) holder;
                if (roadBlockData != null) {
                    roadblockHolder.bind(roadBlockData.getTitle(), roadBlockData.getDescription(), roadBlockData.getClickListener());
                }
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The null check must come first, because a road-block entry is null and calling getType
        // on it would throw.
        if (data.get(position) == null) {
            return TYPE_ROAD_BLOCK;
        }


        if (data.get(position).getType() == NewsCategory.CategoryType.HEADER) {
            return TYPE_TITLE;
        }

        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // Null road-block entries and the header count as rows too.
        return data.size();
    }

    public void setSwipeItemListener(SwipeItemListener swipeItemListener) {
        this.swipeItemListener = swipeItemListener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    public ItemTouchHelper getItemTouchHelper() {
        return itemTouchHelper;
    }

    public void setItemTouchHelper(ItemTouchHelper itemTouchHelper) {
        this.itemTouchHelper = itemTouchHelper;
    }

    public List<NewsCategory> getData() {
        // Returns the live list, not a copy, so edits made through it bypass the adapter's notify
        // calls.
        return data;
    }

    public void setData(List<NewsCategory> data) {
        // Replaces the list without any notify call, so the caller must trigger a refresh.
        this.data = data;
    }

    public boolean isSwipeable() {
        return isSwipeable;
    }

    public void setSwipeable(boolean swipeable) {
        isSwipeable = swipeable;
    }

    public boolean isInStockList() {
        return isInStockList;
    }

    public void setInStockList(boolean inStockList) {
        isInStockList = inStockList;
    }

    public void setItemListener(ExpandLayoutItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public ExpandedListener getExpandedListener() {
        return expandedListener;
    }

    public void setExpandedListener(ExpandedListener expandedListener) {
        this.expandedListener = expandedListener;
    }

    public RoadBlock getRoadBlockData() {
        return roadBlockData;
    }

    public void setRoadBlockData(RoadBlock roadBlockData) {
        this.roadBlockData = roadBlockData;
    }

    public boolean isShowNumber() {
        return showNumber;
    }

    public void setShowNumber(boolean showNumber) {
        this.showNumber = showNumber;
    }

    private int findExpandedPosition() {
        // Scans keys 0 to size-1 in order, relying on the contiguous keys the constructor creates.
        // It returns the first expanded index, or -1 when none is expanded.
        for (int i = 0; i < expandState.size(); i++) {
            boolean isExpanded = expandState.get(i, false);
            if (isExpanded) {
                return i;
            }
        }
        return -1;
    }

    public void notifyCategoryMoved(int fromPosition, int toPosition) {
        // Expects data to be reordered already: it reads the entry now at toPosition and marks it
        // shown when it sits at or above the header. Example: [A, B, H, C] after moving C from 3
        // to 1 is [A, C, B, H]; the header index is 3, and 1 <= 3, so C is shown.
        // notifyItemChanged rebinds the row so its add/remove icon follows the new flag.
        data.get(toPosition).setShown(toPosition <= getHeaderItemIndex());
        notifyItemMoved(fromPosition, toPosition);
        notifyItemChanged(toPosition);
    }

    public void reset() {
        // Orders entries by default index, with null road-block entries first, because the
        // comparator returns -1 when only the first argument is null.
        Collections.sort(data, new Comparator<NewsCategory>() {
            @Override
            public int compare(NewsCategory newsCategory, NewsCategory t1) {
                if (newsCategory == null || t1 == null) {
                    return newsCategory == null ? (t1 == null ? 0 : -1) : 1;
                }
                return newsCategory.getDefaultIndex() - t1.getDefaultIndex();
            }
        });

        // The header index is read after sorting, so it reflects the default order. Entries before
        // it become shown, and everything from the header on, the header included, becomes hidden.
        // For example, a header sorted to index 2 gives shown, shown, then a hidden header and
        // hidden rest.
        int headerItemIndex = getHeaderItemIndex();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) == null) {
                continue;
            }
            if (i < headerItemIndex) {
                data.get(i).setShown(true);
            } else {
                data.get(i).setShown(false);
            }
        }
        // A full refresh is needed because sorting can move every row.
        notifyDataSetChanged();
    }

    public interface OnNewsCategoryToggleListener {
        /**
         * isAdded is the category's shown flag after the toggle.
         */
        void onItemToggled(NewsCategory newsCategory, boolean isAdded);
    }

    private void removeItemSafely(final NewsCategory item) {
        // List.remove matches by equals; if the item is absent, nothing changes and the listener
        // is not called.
        if (this.data.remove(item)) {

            // A shown item is moved to the end, below the header, and hidden
            if (item.isShown()) {
                this.data.add(item);
                item.setShown(false);
            } else {
                // A hidden item is moved to just before the header and shown
                int headerIndex = getHeaderItemIndex();
                // The index is taken after removal, so the item lands directly above the header.
                // Example: in [A, H, C, D], toggling C first gives [A, H, D]; the header index is
                // 1, and the insert gives [A, C, H, D]. With no header the index is size-1, which
                // places the item before the last entry.
                this.data.add(headerIndex, item);
                item.setShown(true);
            }

            // A full refresh is used because the move can shift every row between the old and new
            // positions.
            notifyDataSetChanged();

            if (toggleListener != null) {
                toggleListener.onItemToggled(item, item.isShown());
            }
        }
    }

    // Gets the header item in order to separate betweeen 'shown' and 'not shown' categories
    private int getHeaderItemIndex() {
        // Null entries fail the type check but are still counted. With no header the loop counts
        // every entry and returns size-1, which is -1 for an empty list.
        int i = 0;
        for (NewsCategory item : this.data) {
            if (item != null && item.getType() == NewsCategory.CategoryType.HEADER) {
                return i;
            }
            i++;
        }

        return i - 1;
    }

    public void addItem(final NewsCategory item) {
        // The position is the size before adding; for example, 4 entries give position 4. The new
        // entry lands after any header, and its shown flag is left as it is.
        int position = this.data.size();
        this.data.add(item);

        this.notifyItemInserted(position);
    }

    /**
     * Row for one category, with an add/remove button that toggles it across the header and an
     * optional drag handle.
     */
    class NewsCategoryHolder extends RecyclerView.ViewHolder {

        private NewsCategoryBinding binding;
        private ImageButton btn_add_remove;
        private TextView mylist_title;
        private View btn_reorder;

        public NewsCategoryHolder(NewsCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // These views are looked up once here and reused on every rebind.
            btn_add_remove = binding.getRoot().findViewById(R.id.btn_add_remove);
            mylist_title = binding.getRoot().findViewById(R.id.mylist_title);
            btn_reorder = binding.getRoot().findViewById(R.id.btn_reorder);
        }

        public void bind(final NewsCategory bean) {
            binding.setNewsCategory(bean);
            // Applies the binding at once rather than on the next frame, so the row shows the new
            // category before it is drawn.
            binding.executePendingBindings();

            // Set image resource on button
            if (bean.isShown()) {
                btn_add_remove.setImageResource(R.drawable.ic_vc_remove);
            } else {
                btn_add_remove.setImageResource(R.drawable.ic_vc_add);
            }

            // Only on the list types show an extra title
            if (bean.getType() == NewsCategory.CategoryType.LIST) {
                mylist_title.setVisibility(View.VISIBLE);
            } else {
                mylist_title.setVisibility(View.GONE);
            }

            // Connect add/remove button with the toggle call
            btn_add_remove.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// bean is the category captured at bind time; each toggle ends in
					// notifyDataSetChanged, which rebinds the rows with fresh captures.
					removeItemSafely(bean);
				}
			});

            // The handle's visibility and itemTouchHelper are both checked at bind time; if either
            // check fails, no touch listener is set here.
            if (btn_reorder.getVisibility() == View.VISIBLE && itemTouchHelper != null) {

                // Start dragging items if they're on their re-order button
                btn_reorder.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            itemTouchHelper.startDrag(NewsCategoryHolder.this);
                        }
                        // Returning false leaves the touch event unconsumed, so the handle's other
                        // handling still receives it.
                        return false;
                    }
                });
            }

        }
    }

    /**
     * Row for the HEADER entry, showing its title, an optional subtitle and a reset control.
     */
    class TitleHolder extends RecyclerView.ViewHolder {

        private View rootView;
        private TextView title;
        private TextView sub_title;
        private TextView reset;

        public TitleHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            title = itemView.findViewById(R.id.title);
            sub_title = itemView.findViewById(R.id.sub_title);
            reset = itemView.findViewById(R.id.reset);

        }

        public void bind(final NewsCategory bean) {
            title.setText(bean.getTitle());
            // The subtitle is shown only for a non-null, non-empty url; for example, an empty
            // string hides it.
            if (bean.getUrl() != null && bean.getUrl().length() > 0) {
                sub_title.setVisibility(View.VISIBLE);
                sub_title.setText(bean.getUrl());
            } else {
                sub_title.setVisibility(View.GONE);
            }

            // Only show reset button in the top
            if (bean.isShown()) {
                // This depends on the header's own shown flag, which reset() sets to false.
                reset.setVisibility(View.VISIBLE);
                reset.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            } else {
                reset.setVisibility(View.GONE);
            }

            // Set long click cancel to disable reorder swiping
            if (itemTouchHelper != null) {
                rootView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return true;
                    }
                });
            }
        }
    }

    class RoadblockHolder extends RecyclerView.ViewHolder {
        private LinearLayout subscriptionRoadblockContainer;
        private View learnMoreButton;

        public RoadblockHolder(View itemView) {
            super(itemView);
            subscriptionRoadblockContainer = itemView.findViewById(R.id.subscription_layout_container);
            learnMoreButton = itemView.findViewById(R.id.subscription_action);
            // The container is forced to wrap its content, overriding the layout's height;
            // getLayoutParams is non-null here because the layout is inflated against a parent.
            subscriptionRoadblockContainer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            subscriptionRoadblockContainer.setBackgroundResource(R.drawable.roadblock);
        }

        public void bind(String title, String message, View.OnClickListener clickListener) {
            learnMoreButton.setOnClickListener(clickListener);
        }
    }
}
