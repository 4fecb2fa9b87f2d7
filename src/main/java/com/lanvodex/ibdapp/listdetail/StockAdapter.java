/*
 * Binds stock rows into a RecyclerView. A null entry in the data list becomes a subscription
 * roadblock row, and optional header and footer views wrap the list. Each stock row can be swiped,
 * and a tap expands it to show a horizontal list of related articles. Those articles are fetched
 * once per stock through a news presenter and cached on the stock bean. expandState maps adapter
 * positions to expanded flags, and expanding a row first collapses the row already recorded as
 * expanded. Column widths come once from layout weights and the screen width, and each value text
 * gets a left margin so the values in a column share one right edge.
 */
package com.lanvodex.ibdapp.listdetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.lanvodex.ibdapp.ADBManager;
import com.lanvodex.ibdapp.BaseActivity;
import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.api.NewsAPI;
import com.lanvodex.ibdapp.databinding.StockBinding;
import com.lanvodex.ibdapp.databinding.SubscriptionCommonLayoutBinding;
import com.lanvodex.ibdapp.listdetail.view.IListDetailView;
import com.lanvodex.ibdapp.main.market.AccordionListAdapter;
import com.lanvodex.ibdapp.main.news.presenter.NewsPresenter;
import com.lanvodex.ibdapp.model.ErrorObject;
import com.lanvodex.ibdapp.model.NewsBean;
import com.lanvodex.ibdapp.model.RoadBlock;
import com.lanvodex.ibdapp.model.SotmBean;
import com.lanvodex.ibdapp.newsarticle.NewsArticleActivity;
import com.lanvodex.ibdapp.utils.ActivityStateManager;
import com.lanvodex.ibdapp.utils.SimpleItemDecoration;
import com.lanvodex.ibdapp.utils.Util;
import com.lanvodex.ibdapp.video.VideoActivity;
import com.lanvodex.ibdapp.widgets.expandablelayout.ExpandableLayout;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter over SotmBean.StocksBean entries where null entries mean roadblock rows; header and
 * footer views, when set, add one position each around the data.
 */
public class StockAdapter extends RecyclerView.Adapter {

    /**
     * View type codes returned by getItemViewType; the default branch of onCreateViewHolder also
     * builds a stock row for any unknown type.
     */
    private static final int TYPE_ROAD_BLOCK = 1;
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_HEADER = 2;
    private static final int TYPE_FOOTER = 3;

    /**
     * Optional wrapper views; each setter ignores calls once a value is held, so each can be set
     * only once.
     */
    private View headerView;
    private View footerView;

    private ItemTouchHelper itemTouchHelper;
    private Context context;
    private List<SotmBean.StocksBean> data;
    /**
     * Expanded flag per adapter position, counting the header slot, read by findExpandedPosition
     * and written by StockHolder.expand.
     */
    private SparseBooleanArray expandState;
    private ExpandLayoutItemListener itemListener;
    /**
     * Captured in onAttachedToRecyclerView; StockHolder.expand and onExpansionUpdate use it, so
     * rows must not expand before the adapter is attached.
     */
    private RecyclerView recyclerView;
    private ExpandedListener expandedListener;

    /**
     * Supplies the click listener for roadblock rows; while it is null, roadblock rows are bound
     * without a listener.
     */
    private RoadBlock roadBlockData;
    private IListDetailView view;
    private AccordionListAdapter.OnNewsClickListener appendNewsClickListener;

    /**
     * Seeds expandState with false for every data index; data must be non-null because its size is
     * read here, and showRank keeps its default false.
     */
    public StockAdapter(Context context, List<SotmBean.StocksBean> data, IListDetailView view)
    {
        super();
        this.context = context;
        this.data = data;
        this.view = view;
        this.expandState = new SparseBooleanArray();
        for (int i = 0; i < data.size(); i ++)
        {
            this.expandState.put(i, false);
        }
    }

    /**
     * Field initializers run inside the delegated constructor, so showRank set after this(...) is
     * not reset to false; it must be set before any row holder is created.
     */
    public StockAdapter(Context context, List<SotmBean.StocksBean> data, IListDetailView view, boolean isShowRank) {
        this(context, data, view);
        this.showRank = isShowRank;
    }

    /**
     * One wrapper per adapter is handed to every row binding, so setSwipeItemListener can change
     * the real listener later without rebinding rows.
     */
    private StockSwipeItemListenerWrapper swipeItemListenerWrapper = new StockSwipeItemListenerWrapper();

    private boolean isSwipeable = true;
    private boolean isInStockList = false;
    private boolean showRank = false;

    /**
     * Forwards delete clicks to the current inner listener and drops them while none is set.
     */
    private static class StockSwipeItemListenerWrapper implements SwipeItemListener{
        private SwipeItemListener innerListener;

        @Override
        public void onStockDeleteClicked(View v, SotmBean.StocksBean stocksBean) {
            if(innerListener != null){
                innerListener.onStockDeleteClicked(v, stocksBean);
            }
        }

        SwipeItemListener getInnerListener() {
            return innerListener;
        }

        void setInnerListener(SwipeItemListener innerListener) {
            this.innerListener = innerListener;
        }
    }

    /**
     * Screen size in pixels, shared by all adapter instances and read on first use; zero means not
     * read yet.
     */
    private static int widthPixels = 0;
    private static int heightPixels = 0;

    /**
     * Returns the system display width, read once; findContainerWidth treats it as the full row
     * width.
     */
    public static int getScreenWidth () {
        if (widthPixels == 0) {
            widthPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
        }
        return widthPixels;
    }

    public static int getScreenHeight () {
        if (heightPixels == 0) {
            heightPixels = Resources.getSystem().getDisplayMetrics().heightPixels;
        }
        return heightPixels;
    }

    /**
     * Subscription prompt row whose texts are fixed string resources set in the constructor; bind
     * only attaches the click listener and ignores the title and description passed to it.
     */
    static class RoadblockHolder extends RecyclerView.ViewHolder{

        private final SubscriptionCommonLayoutBinding binding;

        public RoadblockHolder(SubscriptionCommonLayoutBinding binding){
            super(binding.getRoot());
            this.binding = binding;

            // The container is made to wrap its content height and gets the roadblock background,
            // regardless of what the shared layout declares.
            ViewGroup.LayoutParams params = binding.subscriptionLayoutContainer.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            binding.subscriptionLayoutContainer.setBackgroundResource(R.drawable.roadblock);
            initRoadBlockTexts();
        }
        private void initRoadBlockTexts(){
            binding.subscriptionTxt1.setText(R.string.stock_subs_header);
            binding.subscriptionTxt2.setText(R.string.stock_subs_highlight);
            binding.subscriptionTxt3.setText(R.string.subscription_title_text);
            binding.subscriptionTxt4.setText(R.string.subscription_button_text);
        }

        public void bind(String title, String description, View.OnClickListener clickListener) {
            binding.subscriptionAction.setOnClickListener(clickListener);
        }
    }

    /**
     * Header and footer holders wrap the same stored view each time, while stock rows and
     * roadblocks are inflated fresh from their layouts.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch(viewType){
            case TYPE_ROAD_BLOCK:
                SubscriptionCommonLayoutBinding roadBlockBinding = SubscriptionCommonLayoutBinding
                        .inflate(LayoutInflater.from(context), parent, false);
                return new RoadblockHolder(roadBlockBinding);

            case TYPE_HEADER:
                return new WrapperHolder(headerView);

            case TYPE_FOOTER:
                return new WrapperHolder(footerView);

            case TYPE_ITEM:
            default:
                StockBinding stockBinding = DataBindingUtil
                        .inflate(LayoutInflater.from(context), R.layout.child_stock, parent, false);
                return new StockHolder(stockBinding);
        }
    }
    class WrapperHolder extends RecyclerView.ViewHolder {
        public WrapperHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        // Header and footer rows need no binding because their views are supplied ready-made by
        // the caller.
        final int viewType = getItemViewType(position);
        switch(viewType){
            case TYPE_ROAD_BLOCK:
                RoadblockHolder roadblockHolder = (RoadblockHolder)h;
                RoadBlock roadBlock = roadBlockData;

                if(roadBlock != null){
                    roadblockHolder.bind(roadBlock.getTitle(), roadBlock.getDescription(), roadBlock.getClickListener());
                }
                break;

            case TYPE_HEADER:
            case TYPE_FOOTER:
                break;

            case TYPE_ITEM:
            default:
                final StockHolder holder = (StockHolder)h;
                // Data indices lag adapter positions by one when a header exists: with a header,
                // position 3 binds data.get(2). The adapter position itself is passed to bind as
                // the row index.
                final int dataIndex = hasHeader() ? position - 1 : position;
                holder.bind(data.get(dataIndex), isSwipeable, position);
                // Runs after bind so the article list matches the bean just bound; it may start a
                // network fetch when the bean has no articles cached yet.
                holder.initRecyclerViewInExpandableLayout(holder.relatedArticleRecyclerView, data.get(dataIndex), holder.noDataContainer);
                break;
        }
    }

    private void collapse(StockHolder holder){
        if (holder.expandableLayout.isExpanded()){
            holder.expand(false, false);
        }
    }

    /**
     * Drops the header slot first, then treats any position past the data as the footer and a null
     * data entry as a roadblock. With a header, a footer and 3 data items, position 0 is the
     * header, positions 1 to 3 map to data 0 to 2, and position 4 maps to index 3, which is the
     * footer.
     */
    @Override
    public int getItemViewType(int position) {
        if(hasHeader()){
            if(position == 0){
                return TYPE_HEADER;
            }else{
                position --;
            }
        }

        if(position >= data.size() && hasFooter()){
            return TYPE_FOOTER;
        }else{
            if(data.get(position) == null){
                return TYPE_ROAD_BLOCK;
            }else {
                return TYPE_ITEM;
            }
        }
    }

    /**
     * Data size plus one for each wrapper view present, matching the offsets used in
     * getItemViewType.
     */
    @Override
    public int getItemCount() {
        int count = data.size();
        if(hasHeader()){
            count ++;
        }
        if(hasFooter()){
            count ++;
        }
        return count;
    }

    /**
     * Replaces only the wrapper's inner listener; bindings made earlier still point at the same
     * wrapper and pick up the change.
     */
    public void setSwipeItemListener(SwipeItemListener listener){
        swipeItemListenerWrapper.setInnerListener(listener);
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

    public List<SotmBean.StocksBean> getData() {
        return data;
    }

    /**
     * Swaps the list reference only; it does not notify the RecyclerView, reset expandState or
     * re-measure the cached column widths.
     */
    public void setData(List<SotmBean.StocksBean> data) {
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

    /**
     * Read at bind time and passed to the row binding, so only rows bound after the change reflect
     * it.
     */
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

    public boolean isShowRank() {
        return showRank;
    }

    /**
     * Extra listener called after the built-in handling of a news tap in an expanded row.
     */
    public AccordionListAdapter.OnNewsClickListener getAppendedNewsClickListener() {
        return appendNewsClickListener;
    }

    public void appendNewsClickListener(AccordionListAdapter.OnNewsClickListener clickListener) {
        this.appendNewsClickListener = clickListener;
    }

    /**
     * SparseBooleanArray keeps keys sorted, so this returns the lowest adapter position flagged
     * true, or -1 when no position is flagged.
     */
    private int findExpandedPosition(){
        for (int i = 0; i < expandState.size(); i++) {
            if (expandState.valueAt(i)) {
                return expandState.keyAt(i);
            }
        }

        return -1;
    }

    /**
     * Appends to the list held by the adapter and redraws everything; the new positions get no
     * expandState entry until a row is expanded or collapsed, and cached text widths stay as first
     * measured.
     */
    public void addItems(List<SotmBean.StocksBean> stocks) {
        data.addAll(stocks);
        notifyDataSetChanged();
    }

    /**
     * Adapter position whose price should animate on its next bind; bind resets it to -1 once that
     * row is bound.
     */
    private int animatedPriceItemIndex = -1;

    /**
     * index is an adapter position: bind compares it with the position it receives, and
     * notifyItemChanged causes that rebind.
     */
    public void notifyItemPriceChanged(int index) {
        this.animatedPriceItemIndex = index;
        notifyItemChanged(index);
    }

    /**
     * Layout values measured once by the first StockHolder created and reused by every later row;
     * zero means not measured yet.
     */
    private float totalWeight = 0;
    private int maxWidthPriceText = 0;
    private int maxWidthPriceChangeText = 0;
    private int maxWidthPriceChangePercText = 0;
    private int maxWidthPriceVolumeChangePercText = 0;

    private int priceContainerWidth = 0;
    private int priceChangeContainerWidth = 0;
    private int priceChangePercentageContainerWidth = 0;
    private int volumeChangeContainerWidth = 0;

    /**
     * Widest price text across all non-null beans, measured with the row's price paint; roadblock
     * entries are skipped.
     */
    private int findMaxPriceWidth(Paint textPaint) {
        List<String> texts = new ArrayList<>();
        for (SotmBean.StocksBean bean : data) {
            if (bean == null) {
                continue;
            }

            texts.add(bean.getPriceString());
        }

        return findMaxWidthFromList(textPaint, texts, false);
    }

    /**
     * Same as findMaxPriceWidth for the price-change text, also skipping null strings; it is the
     * only caller passing true to findMaxWidthFromList.
     */
    private int findMaxPriceChangeWidth(Paint textPaint) {
        List<String> texts = new ArrayList<>();
        for (SotmBean.StocksBean bean : data) {
            if (bean == null) {
                continue;
            }

            String priceChangeString = bean.getPriceChangeString();
            if (priceChangeString != null) {
                texts.add(priceChangeString);
            }
        }

        return findMaxWidthFromList(textPaint, texts, true);
    }

    /**
     * Widest percent-change text, skipping roadblock entries and null strings.
     */
    private int findMaxPricePercentChangeWidth(Paint textPaint) {
        List<String> texts = new ArrayList<>();
        for (SotmBean.StocksBean bean : data) {
            if (bean == null) {
                continue;
            }

            String pricePercentChangeString = bean.getPricePercentChangeString();
            if (pricePercentChangeString != null) {
                texts.add(pricePercentChangeString);
            }
        }

        return findMaxWidthFromList(textPaint, texts, false);
    }

    /**
     * Widest volume-percent text, skipping roadblock entries and null strings.
     */
    private int findMaxVolumePercentWidth(Paint textPaint) {
        List<String> texts = new ArrayList<>();
        for (SotmBean.StocksBean bean : data) {
            if (bean == null) {
                continue;
            }

            String volumePercentString = bean.getVolumePercentChangeString();
            if (volumePercentString != null) {
                texts.add(volumePercentString);
            }
        }

        return findMaxWidthFromList(textPaint, texts, false);
    }

    /**
     * Returns 0 for an empty list, so with no stocks the cached width stays 0 and the next holder
     * measures again. When the flag is true, each width and the maximum are printed to standard
     * output.
     */
    private int findMaxWidthFromList(Paint textPaint, List<String> texts, boolean disableLogs) {
        int maxWidth = 0;
        for (String text : texts) {
            int width = findEstimatedTextWidth(textPaint, text);
            if (disableLogs) {
                System.out.println("-- [" + text + "]: width: [" + width + "] --");
            }

            maxWidth = Math.max(maxWidth, width);
        }

        if (disableLogs) {
            System.out.println("-- maxWidth: [" + maxWidth + "] --");
        }

        return maxWidth;
    }

    /**
     * Paint.getTextBounds gives the tight bounds of the drawn glyphs, so the result can be
     * narrower than the advance width; null is measured as an empty string.
     */
    private int findEstimatedTextWidth(Paint textPaint, String text) {
        Rect bound = new Rect();
        if (text == null) {
            text = "";
        }

        textPaint.getTextBounds(text, 0, text.length(), bound);
        return bound.width();
    }

    /**
     * Splits the screen width by layout weight: a section of weight 2 out of a total of 10 on a
     * 1080 px screen gets 216 px. totalWeight must already be computed, which the StockHolder
     * constructor does before calling this.
     */
    private int findContainerWidth(View view) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        return (int)(params.weight * getScreenWidth() / totalWeight);
    }

    private boolean hasFooter(){
        return getFooterView() != null;
    }

    private boolean hasHeader(){
        return getHeaderView() != null;
    }

    public View getHeaderView() {
        return headerView;
    }

    /**
     * Ignored once a header is set, so this setter cannot replace or remove the header.
     */
    public void setHeaderView(View headerView) {
        if(hasHeader()){
            return;
        }

        this.headerView = headerView;
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        if(hasFooter()){
            return;
        }

        this.footerView = footerView;
    }

    /**
     * Sums the LinearLayout weights of sections that are not GONE, so hiding the rank column hands
     * its share to the other columns.
     */
    private float findTotalWeight(View ... views) {
        float weight = 0;
        for (View v : views) {
            if (v.getVisibility() == View.GONE) {
                continue;
            }

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.getLayoutParams();
            weight += params.weight;
        }

        return weight;
    }

    /**
     * Row holder for one stock: a swipeable summary line with aligned value columns and an
     * expandable area holding a horizontal list of related articles, whose adapter is kept across
     * rebinds.
     */
    class StockHolder extends RecyclerView.ViewHolder implements View.OnClickListener, ExpandableLayout.OnExpansionUpdateListener {
        private StockBinding binding;
        private LinearLayout itemContainer;
        private ExpandableLayout expandableLayout;
        private RecyclerView relatedArticleRecyclerView;
        private AccordionListAdapter adapter;
        private LinearLayout noDataContainer;
        private ImageView refreshImageView;
        private TextView txtPrice;
        private SwipeLayout swipeLayout;
        private ImageView arrowImageView;

        private View sectionIndex, sectionSymbol, sectionPrice, sectionPriceChange, sectionPricePercent, sectionVolumePercent, sectionArrow;
        private TextView txtPriceChange, txtPricePercentChange, txtVolumePercentChange;

        public StockHolder(StockBinding binding){
            super(binding.getRoot());

            this.binding = binding;
            binding.setSwipeItemListener(swipeItemListenerWrapper);

            expandableLayout = binding.getRoot().findViewById(R.id.expandableLayout);
            itemContainer = binding.getRoot().findViewById(R.id.stom_item_container);
            relatedArticleRecyclerView = binding.getRoot().findViewById(R.id.expandableLayout_recyclerView);
            noDataContainer = binding.getRoot().findViewById(R.id.expandableLayout_noDataContainer);
            // The refresh button lives inside the no-data container and is looked up from it.
            refreshImageView = noDataContainer.findViewById(R.id.expandableLayout_refresh_imageView);
            txtPrice = binding.getRoot().findViewById(R.id.txt_price);

            // item click to expand
            itemContainer.setOnClickListener(this);
            expandableLayout.setOnExpansionUpdateListener(this);
            swipeLayout = binding.getRoot().findViewById(R.id.swipeLayout);
            arrowImageView = binding.getRoot().findViewById(R.id.arrow_imageView);

            sectionIndex = binding.getRoot().findViewById(R.id.section_index);
            sectionSymbol = binding.getRoot().findViewById(R.id.section_symbol);
            sectionPrice = binding.getRoot().findViewById(R.id.section_price);
            sectionPriceChange = binding.getRoot().findViewById(R.id.section_price_change);
            sectionPricePercent = binding.getRoot().findViewById(R.id.section_price_perc);
            sectionVolumePercent = binding.getRoot().findViewById(R.id.section_volume_perc);
            sectionArrow = binding.getRoot().findViewById(R.id.section_arrow);

            txtPrice = binding.getRoot().findViewById(R.id.txt_price);
            txtPriceChange = binding.getRoot().findViewById(R.id.txt_price_change);
            txtPricePercentChange = binding.getRoot().findViewById(R.id.txt_price_change_perc);
            txtVolumePercentChange = binding.getRoot().findViewById(R.id.txt_volume_change_perc);

            // While the row is expanded, swipes that start at or below the top of the
            // related-articles list are denied, so horizontal scrolling of that list is not taken
            // as a row swipe. Touches above the list may still swipe.
            swipeLayout.addSwipeDenier(new SwipeLayout.SwipeDenier() {
                @Override
                public boolean shouldDenySwipe(MotionEvent event) {
                    if (expandableLayout.isExpanded() && swipeLayout.isSwipeEnabled()) {
                        float y = event.getRawY();

                        int[] location = new int[2];
                        relatedArticleRecyclerView.getLocationInWindow(location);

                        if (location[1] > y) {
                            return false;
                        }

                        return true;
                    }

                    return false;
                }
            });

            // showRank is read when the holder is created, so the rank column's visibility is
            // fixed for the holder's lifetime.
            if (showRank) {
                sectionIndex.setVisibility(View.VISIBLE);
            } else {
                sectionIndex.setVisibility(View.GONE);
            }

            // Shared measurements come from the first holder's views and the data at that moment.
            // totalWeight is set before the container widths because findContainerWidth divides by
            // it.
            if (totalWeight == 0) {
                totalWeight = findTotalWeight(sectionIndex, sectionSymbol, sectionPrice, sectionPriceChange, sectionPricePercent, sectionVolumePercent, sectionArrow);
            }

            if (maxWidthPriceText == 0) {
                maxWidthPriceText = findMaxPriceWidth(txtPrice.getPaint());
            }

            if (maxWidthPriceChangeText == 0) {
                maxWidthPriceChangeText = findMaxPriceChangeWidth(txtPriceChange.getPaint());
            }

            if (maxWidthPriceChangePercText == 0) {
                maxWidthPriceChangePercText = findMaxPricePercentChangeWidth(txtPricePercentChange.getPaint());
            }

            if (maxWidthPriceVolumeChangePercText == 0) {
                maxWidthPriceVolumeChangePercText = findMaxVolumePercentWidth(txtVolumePercentChange.getPaint());
            }

            if (priceContainerWidth == 0) {
                priceContainerWidth = findContainerWidth(sectionPrice);
            }

            if (priceChangeContainerWidth == 0) {
                priceChangeContainerWidth = findContainerWidth(sectionPriceChange);
            }

            if (priceChangePercentageContainerWidth == 0) {
                priceChangePercentageContainerWidth = findContainerWidth(sectionPricePercent);
            }

            if (volumeChangeContainerWidth == 0) {
                volumeChangeContainerWidth = findContainerWidth(sectionVolumePercent);
            }
        }
        

        /**
         * Adapter position of the last bind; -1 until the holder is bound.
         */
        int currentIndex = -1;

        public void bind(final SotmBean.StocksBean bean, boolean isEnableSwipe, int index){
            currentIndex = index;

            // Refresh clears the cached articles so initRecyclerViewInExpandableLayout takes its
            // fetch branch again for this bean.
            refreshImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bean.setRelatedArticles(null);
                    initRecyclerViewInExpandableLayout(relatedArticleRecyclerView, bean, noDataContainer);
                }
            });

            // Hides the no-data panel when articles are cached; otherwise its visibility is left
            // to initRecyclerViewInExpandableLayout.
            if (bean.getRelatedArticles() != null && bean.getRelatedArticles().size() != 0) {
                noDataContainer.setVisibility(View.GONE);
            }

            swipeLayout.setSwipeEnabled(isEnableSwipe);
            binding.setStock(bean);
            binding.setIsInStockList(isInStockList);
            binding.setItemListener(itemListener);

            if (showRank) {
                binding.setPosition(index + 1);
            }

            // Applies pending binding expressions immediately, before the value texts below are
            // set directly on the views.
            binding.executePendingBindings();

            String priceChangeString = bean.getPriceChangeString();
            txtPrice.setText(bean.getPriceString());
            txtPriceChange.setText(priceChangeString);
            txtPricePercentChange.setText(bean.getPricePercentChangeString());
            txtVolumePercentChange.setText(bean.getVolumePercentChangeString());

            // Animates only the row marked by notifyItemPriceChanged, choosing the increase or
            // decrease animation by the sign of getDirection. A direction of zero animates
            // nothing, and the mark is cleared either way.
            if (animatedPriceItemIndex == index) {
                try {
                    if(bean.getDirection() > 0){
                        Util.setValueIncreaseAnimation(txtPrice.getContext(), txtPrice);
                    } else if(bean.getDirection() < 0){
                        Util.setValueDecreaseAnimation(txtPrice.getContext(), txtPrice);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                animatedPriceItemIndex = -1;
            }

            // Holders are recycled, so the state is restored from expandState. The row opens
            // without animation when its position is the one recorded as expanded; otherwise it
            // collapses, which also records false for this position.
            if (currentIndex != -1 && currentIndex == findExpandedPosition()) {
                expandableLayout.setExpanded(true, false);
                arrowImageView.setImageResource(R.drawable.ic_contract_arrow);
            } else {
                expand(false, false);
            }

            // Each value column lines up on a shared right edge derived from the widest text in
            // that column.
            adjustDynamicMargin(txtPrice, priceContainerWidth, maxWidthPriceText);
            adjustDynamicMargin(txtPriceChange, priceChangeContainerWidth, maxWidthPriceChangeText);
            adjustDynamicMargin(txtPricePercentChange, priceChangePercentageContainerWidth, maxWidthPriceChangePercText);
            adjustDynamicMargin(txtVolumePercentChange, volumeChangeContainerWidth, maxWidthPriceVolumeChangePercText);
        }

        /**
         * Centres the widest text of the column in its container and shifts every other text right
         * so it ends where the widest one ends. With a 200 px container, 80 px widest text and 50
         * px current text, totalPadding is 120 and requiredLeftPadding is 60. The margin is then
         * 60 + 80 − 50 = 90, so the text spans 90 to 140 px, like the widest one. The view must
         * sit in a RelativeLayout for the cast.
         */
        private void adjustDynamicMargin(TextView textView, int containerWidth, int maxTextWidth) {
            int currentTextWidth = findEstimatedTextWidth(textView.getPaint(), textView.getText().toString());
            int totalPadding = containerWidth - maxTextWidth;
            int requiredLeftPadding = (int) (totalPadding / 2.0);
            int finalPadding = requiredLeftPadding + maxTextWidth - currentTextWidth;

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textView.getLayoutParams();
            params.leftMargin = finalPadding;
            textView.setLayoutParams(params);
        }

        /**
         * Expanding first collapses the row recorded as expanded: through its holder with
         * animation if it is on screen, or by just clearing its flag if it is not. It then opens
         * this row, records this adapter position and tells expandedListener the bound stock.
         * Collapsing only closes this row and clears its flag.
         */
        public void expand(boolean isExpanded, boolean animate) {
            if (isExpanded) {
                int expandedPosition = findExpandedPosition();
                if (expandedPosition != -1) {
                    StockHolder holder = (StockHolder)recyclerView.findViewHolderForAdapterPosition(expandedPosition);
                    if (holder != null) {
                        holder.expand(false);
                    } else {
                        expandState.put(expandedPosition, false);
                    }
                }

                expandableLayout.setExpanded(true, animate);
                arrowImageView.setImageResource(R.drawable.ic_contract_arrow);

                expandState.put(getAdapterPosition(), true);

                if (expandedListener != null) {
                    expandedListener.onExpand(binding.getStock());
                }
            } else {
                expandableLayout.setExpanded(false, animate);
                arrowImageView.setImageResource(R.drawable.ic_expand_arrow);

                expandState.put(getAdapterPosition(), false);
            }
        }

        /**
         * Animated form, used by taps and when another visible row is collapsed.
         */
        public void expand(boolean isExpanded){
            expand(isExpanded, true);
        }

        /**
         * Tapping the item container toggles the row's current expanded state.
         */
        @Override
        public void onClick(View v) {
            boolean isExpanded = expandableLayout.isExpanded();
            expand(!isExpanded);
        }

        /**
         * Shows the bean's cached related articles if it has a list. Otherwise it starts one fetch
         * for the bean and re-enters itself when the response completes.
         */
        private void initRecyclerViewInExpandableLayout(final RecyclerView recyclerView, final SotmBean.StocksBean stocksBean, final LinearLayout noDataContainer) {
            final List<NewsBean> beans = stocksBean.getRelatedArticles();
            if (recyclerView == null) {
                return;
            }

            // A non-null list, even an empty one, counts as loaded; an empty list shows the
            // no-data panel with its refresh button.
            if(beans != null){

                if (beans.size() == 0) {
                    noDataContainer.setVisibility(View.VISIBLE);
                }

                // The layout manager and item decoration are added once per holder, since the
                // nested RecyclerView travels with the holder and each added decoration would add
                // its offsets again.
                if(recyclerView.getLayoutManager() == null){
                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
                    recyclerView.setLayoutManager(layoutManager);
                }

                if (adapter == null) {
                    adapter = new AccordionListAdapter(context, beans);
                    final int itemOffset = 30;
                    recyclerView.addItemDecoration(new SimpleItemDecoration(itemOffset, 0, itemOffset, 0));
                    recyclerView.setAdapter(adapter);
                } else {
                    // A recycled holder keeps its adapter and only swaps in this bean's list.
                    adapter.setData(beans);
                    adapter.notifyDataSetChanged();
                }

                // Reassigned on every call; a tap records analytics data, opens the article or
                // video page, then calls the appended listener if one is set.
                adapter.onNewsClickListener = new AccordionListAdapter.OnNewsClickListener() {
                    @Override
                    public void onNewsClicked(View v, NewsBean bean) {
                        Map<String, Object> data = new HashMap<>();

                        if (bean.isIsVideo()) {
                            data.put("videoName", bean.getTitle());
                            data.put("videoCategory", bean.getColumn());
                            data.put("videoAuthor", bean.getAuthor());
                            data.put("contentType", "video");
                            data.put("onPage", "Stock List Pages - Expanded Stock Details");
                        } else {
                            // The escaped ampersand entity in the title is turned back into a
                            // plain ampersand before tracking.
                            data.put("articleName", bean.getTitle().replace("&amp;", "&"));
                            data.put("contentType", "article");
                            data.put("articleCategory", bean.getColumn());
                            data.put("onPage", "Stock List Pages - Expanded Stock Details");
                        }

                        // A BaseActivity opens the page through its own method. Otherwise an
                        // Intent is started from the adapter's context, and FLAG_ACTIVITY_NEW_TASK
                        // lets this work when that context is not an Activity.
                        Activity currentActivity = ActivityStateManager.instance().getCurrentActivity();
                        if(currentActivity instanceof BaseActivity){
                            ((BaseActivity)currentActivity).goToNewsArticleVideoPage(bean);
                        }else{
                            Intent in;
                            if (bean.isIsVideo()) {
                                in = new Intent(context, VideoActivity.class);
                            } else {
                                in = new Intent(context, NewsArticleActivity.class);
                            }
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("NewsBean", bean);
                            in.putExtras(bundle);
                            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(in);
                        }

                        ADBManager.trackAction("newsVideoExpandedMarketpageTaps", data);

                        if (appendNewsClickListener != null) {
                            appendNewsClickListener.onNewsClicked(v, bean);
                        }
                    }
                };
            }else{

                // The loading flag on the bean stops a second request while one is in flight, for
                // example when the row is rebound during the fetch.
                if (stocksBean.isLoading()) {
                    return;
                }

                stocksBean.setLoading(true);
                noDataContainer.setVisibility(View.GONE);
                // The stock symbol is appended as a path segment to the related-articles endpoint.
                String url = NewsAPI.RELATED_ARTICLES + String.format("/%s", stocksBean.getSymbol());
                // Callbacks can arrive after the holder has been rebound to another stock, so
                // views are touched only if the binding still holds this bean. The result is
                // stored on the bean either way, so a later bind finds it.
                NewsPresenter presenter = new NewsPresenter(new NewsPresenter.NewsViewProxy(null) {

                    @Override
                    public void onResponseComplete() {
                        stocksBean.setLoading(false);
                        if (binding.getStock() == stocksBean) {
                            initRecyclerViewInExpandableLayout(recyclerView, stocksBean, noDataContainer);
                        }
                    }

                    @Override
                    public void onNewsFailed(ErrorObject msg) {
                        Logger.w(msg.getErrorMessage());
                        stocksBean.setLoading(false);
                        // An empty list marks the bean as loaded, so later binds show the no-data
                        // panel instead of fetching again until refresh is tapped.
                        stocksBean.setRelatedArticles(new ArrayList<NewsBean>());
                        if (binding.getStock() == stocksBean) {
                            noDataContainer.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onNewsReceived(List<NewsBean> beans) {
                        // A null result is stored as an empty list, so the bean still counts as
                        // loaded.
                        if (beans == null) {
                            beans = new ArrayList<>();
                        }
                        stocksBean.setRelatedArticles(beans);
                    }
                });

                presenter.getNews(url, 5, 0);
            }
        }

        /**
         * Swipe is turned off once a row is fully expanded and back on once fully collapsed,
         * overriding the value set in bind; in-between states leave it unchanged. When expansion
         * finishes, the list scrolls so the expanded row is visible.
         */
        @Override
        public void onExpansionUpdate(float expansionFraction, int state) {
            if (state == ExpandableLayout.State.COLLAPSED) {
                swipeLayout.setSwipeEnabled(true);
            }

            if (state == ExpandableLayout.State.EXPANDED) {
                swipeLayout.setSwipeEnabled(false);
            }

            // Scroll to move current expanded column to be visible.
            if (state == ExpandableLayout.State.EXPANDED && expansionFraction == 1 && findExpandedPosition() != -1) {
                recyclerView.smoothScrollToPosition(findExpandedPosition());
            }
        }
    }
}
