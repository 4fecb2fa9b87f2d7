/*
 * Static helpers for showing article bodies. They fill dynamic stock-chart views from checkup
 * data, replace link spans with the article link span type, rewrite table HTML for a web view,
 * strip tables from a Jsoup document, and trim leading markup from article strings. Two nested
 * holders bind chart layouts, and each creates a MyWebView with the application context and adds
 * it to the layout's chart_container. ChartViewHolder also keeps a parameter map, read through
 * getParam with its KEY_ constants. Its dynamicChartSymbol and chartType fields are what
 * updateDynamicChart matches and shows, and nothing in this file sets them.
 */
package com.lanvodex.ibdapp.newsarticle.tools;

import android.content.Context;
import android.text.Spannable;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.model.CheckupBean;
import com.lanvodex.ibdapp.utils.URLSpanForArticleText;
import com.lanvodex.ibdapp.widgets.MyWebView;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class ArticleTools {

    /*
      更新动态股票图表
      @param checkupBean article price and direction informing.
      @param holders ChartViewHolder list. {{@link ChartViewHolder}}
     */
    public static void updateDynamicChart(Context context, CheckupBean checkupBean, List<ChartViewHolder> holders) {
        // A null checkup or holder list updates nothing.
        if (checkupBean == null || holders == null) return;

        for (ChartViewHolder holder :
                holders) {

            // Matching ignores case, so one checkup updates every holder with that symbol. A
            // holder whose symbol is null never matches.
            if (!checkupBean.getSymbol().equalsIgnoreCase(holder.dynamicChartSymbol)) continue;

            holder.chartTitleTextView.setText(checkupBean.getCompanyName());
            holder.chartSymbolTextView.setText("(" + checkupBean.getSymbol() + ")");
            holder.chartPriceTextView.setText("$" + checkupBean.getPrice());
            holder.chartPriceChangeTextView.setText(checkupBean.getPriceChange());
            holder.chartPeriodicityTextView.setText(holder.chartType);
            holder.chartPricePercChangeTextView.setText("(" + checkupBean.getPricePctChange() + "%)");
            // Only a positive direction shows the up arrow. Zero and negative values show the down
            // arrow, and the colours below follow the same rule.
            holder.chartDirectionImageView.setImageResource(checkupBean.getDirection() > 0 ? R.drawable.ibd_up : R.drawable.ibd_down);

            // Without a context the texts are still set, but their colours stay unchanged.
            if (context != null) {
                holder.chartPriceChangeTextView.setTextColor(checkupBean.getDirection() > 0 ? context.getColor(R.color.color_up) : context.getColor(R.color.color_down));
                holder.chartPricePercChangeTextView.setTextColor(checkupBean.getDirection() > 0 ? context.getColor(R.color.color_up) : context.getColor(R.color.color_down));
            }
        }
    }

    /**
     * formats the ULRSpan used in the body of the articles
     *
     * @param text The Spannable text to format
     */
    public static Spannable formatLinks(Spannable text) {
        // The spans are collected into an array first, so removing and adding spans in the loop
        // does not affect the iteration.
        URLSpan[] spans = text.getSpans(0, text.length(), URLSpan.class);
        for (URLSpan span : spans) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            text.removeSpan(span);
            span = new URLSpanForArticleText(span.getURL());
            // The replacement covers exactly the range of the removed span and keeps its URL.
            text.setSpan(span, start, end, 0);
        }
        return text;
    }

    /**
     * formats tables for the MyWebClient so they remove the inline styling, so they get all the css of the base
     *
     * @param string the string to format
     */
    public static String formatTableStyle(String string) {
        // A relative stylesheet link is prepended, so table.css resolves against the web view's
        // base URL.
        string = "<LINK href=\"table.css\" type=\"text/css\" rel=\"stylesheet\"/>" + string;
        final Pattern pattern = Pattern.compile("style=\"[^\"]*\"");
        final Matcher matcher = pattern.matcher(string);

        // If any inline style exists, every style attribute in the string is replaced, not only
        // those on tables. For example, '<td style="color:red">' becomes '<td style="width: 100%;
        // ">'. Otherwise opening table tags get the width style. On both paths, only bare "<td>"
        // tags get the padding and word-wrap style.
        if (matcher.find()) {
            return string.replaceAll("style=\"[^\"]*\"", "style=\"width: 100%; \"").replace("<td>", "<td  style=\"padding: 4px; word-wrap:break-word\">");
        } else {
            return string.replaceAll("<table ", "<table style=\"width: 100%; \"").replace("<td>", "<td  style=\"padding: 4px; word-wrap:break-word\">");
        }
    }


    /**
     * removes all the HTML <table> tags and contents, ure this only when there is no other native way to get to the content
     */
    public static Document removeTableElement(Document document) {
        // Every table the selector finds is removed, including nested ones, and the document
        // passed in is modified and returned.
        for (Element element : document.select("table"))
            element.remove();//remove the table tags

        return document;
    }


    /**
     * removes the beginning of the string that isn't wrapped in inside a "&quot;}\">"
     * this is mainly for the beginning of the articles
     *
     * @param string text/html string
     * @return not always the same string as the input
     */
    public static String safeRemoveExtraElements(String string) {
        // Keeps the text after the first "\">" that follows the first "&quot;}\"". For example,
        // 'x&quot;}" a">Body' gives "Body". When either marker is absent, the input is returned
        // unchanged.
        int start = 0;
        if (string.contains("&quot;}\"") && string.indexOf("\">", string.indexOf("&quot;}\"")) >= 0) {
            // Adds 2 to skip past the two characters of the "\">" marker itself.
            start = string.indexOf("\">", string.indexOf("&quot;}\"")) + 2;
            return string.substring(start, string.length());
        }
        return string;
    }

    public static class HtmlContentViewHolder {

        /*    body chart    */
        public FrameLayout chartContainer;
        public MyWebView webViewChart;

        public String htmlData;

        public HtmlContentViewHolder() {

        }

        public HtmlContentViewHolder(View convertView, String htmlData) {
            // Binds views before storing htmlData. A null convertView leaves the view fields
            // unset.
            bindView(convertView);
            this.htmlData = htmlData;
        }

        public void bindView(View convertView) {
            if (convertView == null) return;
            chartContainer = convertView.findViewById(R.id.chart_container);
            // Each bindView call creates and adds one more web view to chart_container, built from
            // the application context rather than the view's context.
            webViewChart = new MyWebView(convertView.getContext().getApplicationContext());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            webViewChart.setLayoutParams(layoutParams);
            chartContainer.addView(webViewChart);

            if (webViewChart != null) {
                webViewChart.initSettings(webViewChart.getSettings());
                // Nested scrolling is turned off so the web view does not take part in the
                // parent's nested scroll handling.
                webViewChart.setNestedScrollingEnabled(false);
            }

            // Move events are consumed so the web view itself does not scroll with them. Returning
            // false for every other event lets taps still reach the web view.
            webViewChart.setOnTouchListener((v, event) -> {
                // consume move events
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    return true;
                }
                return false;
            });

        }
    }

    public static class ChartViewHolder {

        /*    dynamic chart    */

        public static final String KEY_SYMBOL = "symbol";
        public static final String KEY_TYPE = "type";
        public static final String KEY_SIZE = "size";
        public static final String KEY_POSITION = "position";

        /**
         * Set only by the two-argument constructor. Until then, getParam returns null for every
         * key.
         */
        private Map<String, String> chartParams;

        public TextView chartTitleTextView;
        public TextView chartSymbolTextView;
        public TextView chartPriceTextView;
        public TextView chartPriceChangeTextView;
        public TextView chartPeriodicityTextView;
        public TextView chartPricePercChangeTextView;
        public ImageView chartDirectionImageView;
        public FrameLayout chartContainer;
        public MyWebView webViewChart;
        public String chartType;

        public String dynamicChartSymbol;


        public ChartViewHolder() {

        }

        /**
         * bindView runs before the params are stored, and a null view leaves every view field
         * null.
         */
        public ChartViewHolder(View convertView, Map<String, String> params) {
            bindView(convertView);
            this.chartParams = params;
        }

        public void bindView(View view) {
            if (view == null) return;
            chartTitleTextView = view.findViewById(R.id.txt_title);
            chartSymbolTextView = view.findViewById(R.id.txt_symbol);
            chartPriceTextView = view.findViewById(R.id.txt_price);
            chartPriceChangeTextView = view.findViewById(R.id.txt_price_change);
            chartPeriodicityTextView = view.findViewById(R.id.txt_periodicity);
            chartPricePercChangeTextView = view.findViewById(R.id.txt_price_change_perc);
            chartDirectionImageView = view.findViewById(R.id.img_direction);
            chartContainer = view.findViewById(R.id.chart_container);


            webViewChart = new MyWebView(view.getContext().getApplicationContext());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            webViewChart.setLayoutParams(layoutParams);
            chartContainer.addView(webViewChart);


            if (webViewChart != null) {
                webViewChart.initSettings(webViewChart.getSettings());
            }
        }

        /**
         * This method and the pause and resume methods below need a completed bindView, because
         * webViewChart stays null otherwise.
         */
        public void destroyChart() {
            this.webViewChart.destroy();
        }

        public void onPauseChart() {
            this.webViewChart.onPause();
        }

        public void onResumeChart() {
            this.webViewChart.onResume();
        }

        public String getParam(String key) {
            if (chartParams == null) return null;
            return chartParams.get(key);
        }

    }

}
