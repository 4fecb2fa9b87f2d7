/*
 * Shows a no-title dialog that summarizes the market pulse for an article's date. It renders a
 * trend icon, the action text, the outlook, the distribution days, and tappable rows for the
 * leaders up and down in volume. Data comes from the "data" parcelable argument, or from
 * MarketPulsePresenter by article date when that argument is absent or a retry forces a new
 * request. The presenter reports back through the IMarketPulseView callbacks, which switch between
 * the progress, content and error views. Those callbacks use binding, which exists only from
 * onCreateView until onDestroyView. The host activity supplies the blurred background, the context
 * for inflating rows, and navigation to quotes.
 */
package com.lanvodex.ibdapp.newsarticle.marketpulse;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvodex.ibdapp.BaseActivity;
import com.lanvodex.ibdapp.BaseDialogFragment;
import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.databinding.DialogFragmentMarketPulseBinding;
import com.lanvodex.ibdapp.model.ErrorObject;
import com.lanvodex.ibdapp.model.MarketPulseBean;
import com.lanvodex.ibdapp.newsarticle.marketpulse.presenter.MarketPulsePresenter;
import com.lanvodex.ibdapp.utils.ActivityStateManager;
import com.lanvodex.ibdapp.utils.ConnectivityHandler;
import com.lanvodex.ibdapp.utils.Util;
import com.orhanobut.logger.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Show the article marketPulse while there's one in the specific market pulse source.
 */
public class MarketPulseDialogFragment extends BaseDialogFragment implements IMarketPulseView {

    private String articleId;
    /**
     * Raw date string from the arguments, used both for the date label and as the key for the
     * presenter request.
     */
    private String articleDate;
    /**
     * Taken from onAttach, or from ActivityStateManager in onCreate if still null, and cleared in
     * onDestroy.
     */
    private Activity hostActivity;
    /**
     * Cached result, seeded from the "data" argument and replaced by every received result, so an
     * unforced getMarketPulse renders it without a request.
     */
    private MarketPulseBean marketPulseBean;
    private MarketPulsePresenter marketPulsePresenter;
    /**
     * Computed at most once per fragment instance, so a recreated view reuses the same blurred
     * bitmap.
     */
    private Bitmap background;
    private DialogFragmentMarketPulseBinding binding;
    /**
     * Entries in "symbol-coname" form, rebuilt on every render and handed to the quote screen as
     * the list to move through.
     */
    private String[] totalLeaderUpSymbols;
    private String[] totalLeaderdownSymbols;

    /**
     * The bundle is expected to carry "articleId", "articleDate" and "data", the keys read in
     * onCreate.
     */
    public static MarketPulseDialogFragment newInstance(Bundle args) {

        MarketPulseDialogFragment m = new MarketPulseDialogFragment();

        m.setArguments(args);

        return m;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Falls back to getActivity when the attached context is not itself an Activity.
        if (context instanceof  Activity) {
            this.hostActivity = (Activity) context;

        } else {
            hostActivity = getActivity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set here, before the dialog is built, so the dialog has no title and uses
        // MarketPulseStyle.
        setStyle(STYLE_NO_TITLE, R.style.MarketPulseStyle);

        Bundle arguments = getArguments();
        if (arguments != null) {
            articleId = arguments.getString("articleId", null);
            articleDate = arguments.getString("articleDate", null);
            marketPulseBean = arguments.getParcelable("data");
        }


        // Make sure that we have our original host activity here.
        if (hostActivity == null) {
            // Covers the case where onAttach left no activity, which keeps the background and row
            // inflation working.
            hostActivity = ActivityStateManager.instance().getCurrentActivity();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogFragmentMarketPulseBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Reattach this view to the cached presenter, which was detached in onDestroyView.
        getMarketPulsePresenter().setMarketPulseView(this);

        // Stays hidden until onRequestStart shows it.
        binding.progressBar.setVisibility(View.INVISIBLE);

        // Default dismissal is turned off; the back key is instead routed to close() by the key
        // listener below.
        setCancelable(false);

        // Use a blurred copy of the host activity's content as the background.
        if (background == null && hostActivity != null) {
            // Blurs the host's content view; the check on background skips this work when the view
            // is recreated.
            background = Util.lightGrayBlurredBackground(hostActivity.getWindow().getDecorView()
                    .findViewById(android.R.id.content));
        }

        if (background != null) {
            // This local variable shadows the field, so the field is read through this.background.
            BitmapDrawable background = new BitmapDrawable(getResources(), this.background);
            background.setDither(true);
            view.setBackground(background);
        }

        if (articleDate != null) {
            try {
                // Parses with one pattern, then reuses the same formatter with applyPattern to
                // print month/day/two-digit year. Parsing starts at the beginning of the string,
                // so characters after the seconds are ignored.
                SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss", Locale.getDefault());
                Date current = parser.parse(articleDate);
                parser.applyPattern("MM/dd/yy");
                String formatted = parser.format(current);
                binding.marketPulseDateTextView.setText(formatted);
            } catch (ParseException e) {
                // On failure the date label keeps whatever text the layout gave it.
                e.printStackTrace();
            }
        }

        // Handle the Content here.
        binding.marketPulseCloseImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close();
            }
        });

        binding.marketPulseRetryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing true skips the cached bean and always goes to the presenter.
                getMarketPulse(true);
            }
        });

        // The root must be focusable to receive key events, since setCancelable(false) leaves back
        // presses to this listener.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if( keyCode == KeyEvent.KEYCODE_BACK ) {
                    close();
                    return true;
                }
                // Keys other than back are not consumed and pass on normally.
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume either re-renders the cached bean or starts a request.
        getMarketPulse();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The presenter is unsubscribed and detached while binding is still set; binding is nulled
        // only after the view is destroyed.
        getMarketPulsePresenter().unSubscribe();
        getMarketPulsePresenter().setMarketPulseView(null);
        super.onDestroyView();

        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        hostActivity = null;
    }

    /**
     * With forced false and a cached bean, the bean is rendered right away. Otherwise an empty or
     * null date shows the error view without any request, and any other date asks the presenter.
     */
    public void getMarketPulse(boolean forced) {
        if (marketPulseBean != null && !forced) {
            onMarketPulseReceived(marketPulseBean);
        } else {
            if (TextUtils.isEmpty(articleDate)) {
                onMarketPulseFailed(new ErrorObject("article date error."));
            } else {
                getMarketPulsePresenter().getMarketPulseByDate(articleDate);
            }
        }
    }

    public void getMarketPulse() {
        getMarketPulse(false);
    }

    /**
     * Lazily created and kept on the fragment, so it outlives view recreation and is reattached in
     * onViewCreated.
     */
    public MarketPulsePresenter getMarketPulsePresenter() {

        if (marketPulsePresenter == null) {
            marketPulsePresenter = new MarketPulsePresenter(this);
        }
        return marketPulsePresenter;
    }

    public void close() {
        dismiss();
    }

    @Override
    public void onMarketPulseReceived(MarketPulseBean marketPulseBean) {
        // A null result is stored too, which clears the cache so the next unforced call requests
        // again.
        this.marketPulseBean = marketPulseBean;
        if (marketPulseBean != null) {
            binding.content.setVisibility(View.VISIBLE);
            binding.errorContent.setVisibility(View.GONE);
            setMarketPulseData(marketPulseBean);
        } else {
            binding.content.setVisibility(View.GONE);
            binding.errorContent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onMarketPulseFailed(ErrorObject errorObject) {
        // Shows the error view, which holds the retry button.
        Logger.w(errorObject.getErrorMessage());
        binding.content.setVisibility(View.GONE);
        binding.errorContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRequestStart() {
        // Only the progress bar is visible while a request runs.
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.content.setVisibility(View.GONE);
        binding.errorContent.setVisibility(View.GONE);
    }

    @Override
    public void onResponseComplete() {
        binding.progressBar.setVisibility((View.INVISIBLE));
    }

    @Override
    public void onNetworkConnectionFailed(ConnectivityHandler connectivityHandler) {
        // Hides the progress bar itself, then reuses the normal failure path to show the error
        // view.
        binding.progressBar.setVisibility((View.INVISIBLE));
        onMarketPulseFailed(new ErrorObject("No network connection."));
    }

    private void setMarketPulseData(MarketPulseBean marketPulseBean) {
        // Only these two exact strings select special icons; any other non-null outlook gets the
        // upward icon, and a null outlook leaves the image unchanged.
        String currentOutlook = marketPulseBean.getCurrentOutlook();
        if (currentOutlook != null) {
            switch (currentOutlook) {
                case "Market in correction":
                    binding.marketPulseTrendImageView.setImageResource(R.drawable.ibd_dowmward_trend_icon);
                    break;
                case "Uptrend under pressure":
                    binding.marketPulseTrendImageView.setImageResource(R.drawable.ibd_under_pressure_icon);
                    break;
                default:
                    binding.marketPulseTrendImageView.setImageResource(R.drawable.ibd_upward_trend_icon);
            }
        }

        binding.marketPulseActionTitleTextView.setText(marketPulseBean.getActionWeekday());
        binding.marketPulseActionContentTextView.setText(marketPulseBean.getAction());

        // Each optional section is hidden when its text is null or empty.
        if (TextUtils.isEmpty(marketPulseBean.getCurrentOutlook())) {
            binding.marketPulseCurrentOutlookContainer.setVisibility(View.GONE);
        } else {
            binding.marketPulseCurrentOutlookContainer.setVisibility(View.VISIBLE);
            binding.marketPulseCurrentOutlookTextView.setText(marketPulseBean.getCurrentOutlook());
        }

        if (TextUtils.isEmpty(marketPulseBean.getDistributionDays())) {
            binding.marketPulseDistributionDaysContainer.setVisibility(View.GONE);
        } else {
            binding.marketPulseDistributionDaysContainer.setVisibility(View.VISIBLE);
            binding.marketPulseDistributionDaysTextView.setText(marketPulseBean.getDistributionDays());
        }

        // For example, symbol "ABC" with coname "Abc Co" becomes "ABC-Abc Co". The coname here is
        // not HTML-decoded, unlike in the rows. The code assumes both leader lists are non-null.
        List<String> totalLeaderUpSymbosList = new ArrayList<>();
        for (int i=0; i<marketPulseBean.getLeadersUpInVol().size(); i++){
            totalLeaderUpSymbosList.add(marketPulseBean.getLeadersUpInVol().get(i).getSymbol() + "-" + marketPulseBean.getLeadersUpInVol().get(i).getConame());
        }
        totalLeaderUpSymbols = totalLeaderUpSymbosList.toArray(new String[0]);

        List<String> totalLeaderDownSymbolsList = new ArrayList<>();
        for (int i=0; i<marketPulseBean.getLeadersDownInVol().size(); i++){
            totalLeaderDownSymbolsList.add(marketPulseBean.getLeadersDownInVol().get(i).getSymbol() + "-" + marketPulseBean.getLeadersDownInVol().get(i).getConame());
        }
        totalLeaderdownSymbols = totalLeaderDownSymbolsList.toArray(new String[0]);


        // Clearing first keeps rows from piling up when data is rendered again, for example after
        // a retry.
        binding.marketPulseLeadersUpContainer.removeAllViews();
        for (MarketPulseBean.LeadersVolBean leadersVolBean : marketPulseBean.getLeadersUpInVol()){
            View childView = leadersVolChildView(leadersVolBean, binding.marketPulseLeadersUpContainer, true);
            if (childView != null){
                binding.marketPulseLeadersUpContainer.addView(childView);
            }
        }
        binding.marketPulseLeadersDownContainer.removeAllViews();
        for (MarketPulseBean.LeadersVolBean leadersVolBean : marketPulseBean.getLeadersDownInVol()){
            View childView = leadersVolChildView(leadersVolBean, binding.marketPulseLeadersDownContainer, false);
            if (childView != null){
                binding.marketPulseLeadersDownContainer.addView(childView);
            }
        }
    }

    private View leadersVolChildView(final MarketPulseBean.LeadersVolBean leadersVolBean, ViewGroup parent, final boolean isLeadersUpLayout){
        // Inflated with the host activity as context; the parent is passed only for layout params
        // and is not attached.
        View childView = LayoutInflater.from(hostActivity).inflate(R.layout.child_market_pulse_leaders_vol, parent, false);
        TextView symbolTextView = (TextView) childView.findViewById(R.id.market_pulse_leaders_child_symbol_textView);
        // The null checks let the row layout omit either text view.
        if (symbolTextView != null) {
            symbolTextView.setText(leadersVolBean.getSymbol());
        }
        TextView conameTextView = (TextView) childView.findViewById(R.id.market_pulse_leaders_child_coname_textView);
        if (conameTextView != null) {
            // Decodes HTML entities, e.g. "&amp;" becomes "&". toString drops any styling.
            conameTextView.setText(Html.fromHtml(leadersVolBean.getConame()).toString());
        }

        childView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the quote for the tapped symbol along with the whole list for the same
                // direction, but only when the host is a BaseActivity.
                if (hostActivity instanceof BaseActivity){
                    ((BaseActivity)hostActivity).goToQuoteActivity(leadersVolBean.getSymbol(), isLeadersUpLayout ? totalLeaderUpSymbols : totalLeaderdownSymbols);
                }
            }
        });

        return childView;
    }
}
