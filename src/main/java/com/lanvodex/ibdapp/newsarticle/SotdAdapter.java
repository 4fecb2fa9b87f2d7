/*
 * Renders a fixed three-item list for one stock-of-the-day record: position 0 is an analysis card,
 * position 1 is a ratings card with an emerging-pattern image, and position 2 is a chart image.
 * onCreateViewHolder inflates a data-binding layout for each view type. onBindViewHolder passes
 * the shared sotdData to the matching holder, and the holder also receives capture time and date
 * strings formatted in New York time. The constructor builds pattern-name lookups to drawables and
 * descriptions once, and a click on the pattern area goes to an optional listener set from
 * outside.
 */
package com.lanvodex.ibdapp.newsarticle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.databinding.ChildNewsArticleSotdAnalysisBinding;
import com.lanvodex.ibdapp.databinding.ChildNewsArticleSotdChartBinding;
import com.lanvodex.ibdapp.databinding.ChildNewsArticleSotdRatingsBinding;
import com.lanvodex.ibdapp.model.NewsBean;
import com.lanvodex.ibdapp.utils.TimeFormatter;

import j$.util.DesugarTimeZone;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SotdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType for positions 0, 1 and 2, in that order.
     */
    private static final int ITEM_TYPE_LEFT = 1;
    private static final int ITEM_TYPE_MIDDLE = 2;
    private static final int ITEM_TYPE_RIGHT = 3;

    private NewsBean.SotdData sotdData;
    private Context context;

    /**
     * Parallel to patternNames: index i of each array describes the same pattern, so both arrays
     * must keep the same length and order.
     */
    private int[] patternImages = {R.drawable.ascending_base, R.drawable.breakdown, R.drawable.climax_top,
            R.drawable.consolidation, R.drawable.cup, R.drawable.cup_with_handle, R.drawable.double_bottom,
            R.drawable.flat_base, R.drawable.high_rs, R.drawable.high_tight_flag, R.drawable.ipo_base,
            R.drawable.pullback, R.drawable.saucer, R.drawable.saucer_with_handle, R.drawable.three_weeks_tight};

    private String[] patternNames = {"Ascending Base", "Breakdown", "Climax Top", "Consolidation", "Cup",
            "Cup with Handle", "Double Bottom", "Flat Base", "High RS", "High Tight Flag", "IPO Base",
            "Pullback", "Saucer", "Saucer with Handle", "Three Weeks Tight"};

    /**
     * Keyed by the exact name strings in patternNames, so a lookup with any other spelling returns
     * null.
     */
    private Map<String, Integer> patternImagesMap = new HashMap<>();

    private Map<String, String> patternDescriptionMap = new HashMap<>();

    /**
     * The context must be usable here because initPatternImagesMap reads string resources from it
     * during construction.
     */
    public SotdAdapter(NewsBean.SotdData sotdData, Context context) {
        this.sotdData = sotdData;
        this.context = context;
        initPatternImagesMap();
    }

    /**
     * Only the reference is replaced, so the caller must trigger a rebind (for example
     * notifyDataSetChanged) before visible cards show the new data.
     */
    public void setSotdData(NewsBean.SotdData sotdData) {
        this.sotdData = sotdData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types 1 and 2 get their own layouts; every other value, including ITEM_TYPE_RIGHT, falls
        // through to the chart layout.
        switch (viewType) {
            case ITEM_TYPE_LEFT:
                ChildNewsArticleSotdAnalysisBinding analysisBinding =
                        DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.child_news_article_sotd_analysis,
                                parent, false);
                return new SotdAnalysisViewHolder(analysisBinding);
            case ITEM_TYPE_MIDDLE:
                ChildNewsArticleSotdRatingsBinding ratingsBinding =
                        DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.child_news_article_sotd_ratings,
                                parent, false);
                return new SotdRatingsViewHolder(ratingsBinding);
            default:
                ChildNewsArticleSotdChartBinding chartBinding =
                        DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.child_news_article_sotd_chart,
                                parent, false);
                return new SotdChartViewHolder(chartBinding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // With null data the holders are left unbound and keep whatever content they already had.
        if (sotdData != null) {
            switch (holder.getItemViewType()) {
                case ITEM_TYPE_LEFT:
                    ((SotdAnalysisViewHolder) holder).bind(sotdData);
                    break;
                case ITEM_TYPE_MIDDLE:
                    ((SotdRatingsViewHolder) holder).bind(sotdData);
                    break;
                case ITEM_TYPE_RIGHT:
                    ((SotdChartViewHolder) holder).bind(sotdData.getChartImageUrl());
                    break;
            }
        }
    }

    /**
     * Parses the capture date with the shared eastern format and reformats it as a 12-hour clock
     * with AM/PM, such as 09:30AM. A ParseException yields an empty string.
     */
    private String getTime(String captureDate) {
        SimpleDateFormat date = null;
        try {
            date = new SimpleDateFormat("hh:mma", Locale.US);
            date.setTimeZone(DesugarTimeZone.getTimeZone("America/New_York"));
            return date.format(TimeFormatter.getEasternDateFormat().parse(captureDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Formats the date part as MM/dd/yyyy in New York time. It reads the capture date from
     * sotdData, not from its argument, so it needs sotdData to be non-null. A ParseException
     * yields an empty string.
     */
    private String getYeah(String captureDate) {
        SimpleDateFormat date = null;
        try {
            date = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
            date.setTimeZone(DesugarTimeZone.getTimeZone("America/New_York"));
            return date.format(TimeFormatter.getEasternDateFormat().parse(sotdData.getCaptureDate()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Fills both lookup maps by index, so the pattern_descriptions string array must have at least
     * as many entries as patternImages.
     */
    private void initPatternImagesMap() {
        patternImagesMap.clear();
        for (int i = 0; i < patternImages.length; i++) {
            patternImagesMap.put(patternNames[i], patternImages[i]);
        }
        patternDescriptionMap.clear();
        for (int i = 0; i < patternImages.length; i++) {
            patternDescriptionMap.put(patternNames[i], context.getResources().getStringArray(R.array.pattern_descriptions)[i]);
        }

    }

    /**
     * Binds the analysis layout with the whole record plus the formatted time and date strings.
     */
    class SotdAnalysisViewHolder extends RecyclerView.ViewHolder {
        private ChildNewsArticleSotdAnalysisBinding analysisBinding;

        public SotdAnalysisViewHolder(ChildNewsArticleSotdAnalysisBinding analysisBinding) {
            super(analysisBinding.getRoot());
            this.analysisBinding = analysisBinding;
        }

        public void bind(NewsBean.SotdData sotdData) {
            analysisBinding.setSotdData(sotdData);
            analysisBinding.setTime(getTime(sotdData.getCaptureDate()));
            analysisBinding.setYeah(getYeah(sotdData.getCaptureDate()));
        }
    }

    class SotdRatingsViewHolder extends RecyclerView.ViewHolder {

        private ChildNewsArticleSotdRatingsBinding ratingsBinding;

        public SotdRatingsViewHolder(ChildNewsArticleSotdRatingsBinding ratingsBinding) {
            super(ratingsBinding.getRoot());
            this.ratingsBinding = ratingsBinding;
        }

        public void bind(NewsBean.SotdData sotdData) {
            ratingsBinding.setSotdData(sotdData);
            ratingsBinding.setTime(getTime(sotdData.getCaptureDate()));
            ratingsBinding.setYeah(getYeah(sotdData.getCaptureDate()));
            // The image is found from the emerging-pattern name through patternImagesMap, so a
            // name that is not one of the fifteen keys gives a null model.
            Glide.with(ratingsBinding.emergingPattern.getContext())
                    .load(patternImagesMap.get(sotdData.getEmergingPattern()))
                    .placeholder(R.drawable.placeholder)
                    .dontAnimate()
                    .into(ratingsBinding.emergingPattern);
            // The listener field is read at click time, so a listener registered after binding
            // still receives clicks. Each click passes the pattern name and the description looked
            // up under that same name.
            ratingsBinding.patternContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onPatternImageClickListener != null) {
                        onPatternImageClickListener.onPatternImageClick(v, sotdData.getEmergingPattern(),
                                patternDescriptionMap.get(sotdData.getEmergingPattern()));
                    }
                }
            });
        }
    }

    /**
     * Binds only the chart image URL; the rest of the record is not given to this layout.
     */
    class SotdChartViewHolder extends RecyclerView.ViewHolder {
        private ChildNewsArticleSotdChartBinding chartBinding;

        public SotdChartViewHolder(ChildNewsArticleSotdChartBinding chartBinding) {
            super(chartBinding.getRoot());
            this.chartBinding = chartBinding;
        }

        public void bind(String chartImageUrl) {
            chartBinding.setChartImageUrl(chartImageUrl);
        }
    }

    /**
     * Optional; while it is null, pattern clicks do nothing.
     */
    private onPatternImageClickListener onPatternImageClickListener;
    protected interface onPatternImageClickListener {
        void onPatternImageClick(View v, String pattern, String description);
    }

    public void setOnPatternImageClickListener(SotdAdapter.onPatternImageClickListener listener) {
        this.onPatternImageClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // Fixed at three whatever sotdData holds, so the cards exist even before data is set.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 maps to the analysis card, 1 to the ratings card, and any other position to
        // the chart.
        if (position == 0) {
            return ITEM_TYPE_LEFT;
        } else if (position == 1) {
            return ITEM_TYPE_MIDDLE;
        } else {
            return ITEM_TYPE_RIGHT;
        }
    }
}
