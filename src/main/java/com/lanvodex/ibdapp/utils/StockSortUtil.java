/*
 * Comparators that order SotmBean.StocksBean rows by ticker, price, price change, percent change
 * or volume percent change. Each is a lambda that reads the same string field from both beans,
 * converts it, and compares the results. Percent fields have "%" stripped before parsing.
 */
package com.lanvodex.ibdapp.utils;

import com.lanvodex.ibdapp.model.SotmBean;

import java.util.Comparator;

/**
 * Comparators for stock lists. Each "Down" variant negates its "Up" counterpart. Any exception,
 * such as a null field or an unparseable number, makes the pair compare as equal, except that a
 * null or unparseable price is read as NaN and so compares above every valid price.
 */
public class StockSortUtil {

    public static Comparator<SotmBean.StocksBean> tickerUp = (o1, o2) -> {
        try {
            // String.compareTo is case-sensitive and compares UTF-16 values, so "abc" sorts after
            // "XYZ".
            return o1.getSymbol().compareTo(o2.getSymbol());
        } catch (Exception e) {
            return 0;
        }
    };
    public static Comparator<SotmBean.StocksBean> tickerDown = (o1, o2) -> {
        try {
            return -o1.getSymbol().compareTo(o2.getSymbol());
        } catch (Exception e) {
            return 0;
        }
    };
    public static Comparator<SotmBean.StocksBean> priceUp = (o1, o2) -> {
        try {
            return Double.compare(parsePrice(o1.getPrice()), parsePrice(o2.getPrice()));
        } catch (Exception e) {
            return 0;
        }
    };
    public static Comparator<SotmBean.StocksBean> priceDown = (o1, o2) -> {
        try {
            // In descending order the NaN prices come first, e.g. "N/A" precedes "12.5".
            return -Double.compare(parsePrice(o1.getPrice()), parsePrice(o2.getPrice()));
        } catch (Exception e) {
            return 0;
        }
    };

    public static Comparator<SotmBean.StocksBean> priceChangeUp = (o1, o2) -> {
        try {
            // Here a failed parse aborts the whole comparison, so a row with "--" ties with every
            // other row instead of sorting to one end.
            return Double.compare(Double.parseDouble(o1.getPriceChange()), Double.parseDouble(o2.getPriceChange()));
        } catch (Exception e) {
            return 0;
        }
    };
    public static Comparator<SotmBean.StocksBean> priceChangeDown = (o1, o2) -> {
        try {
            return -Double.compare(Double.parseDouble(o1.getPriceChange()), Double.parseDouble(o2.getPriceChange()));
        } catch (Exception e) {
            return 0;
        }
    };
    public static Comparator<SotmBean.StocksBean> pricePercentChangeUp = (o1, o2) -> {
        try {
            // Double.parseDouble accepts a leading sign, so "+3.5%" becomes 3.5 and "-0.8%"
            // becomes -0.8.
            return Double.compare(Double.parseDouble(o1.getPricePercentChange().replace("%", "")), Double.parseDouble(o2.getPricePercentChange().replace("%", "")));
        } catch (Exception e) {
            return 0;
        }
    };
    public static Comparator<SotmBean.StocksBean> pricePercentChangeDown = (o1, o2) -> {
        try {
            return -Double.compare(Double.parseDouble(o1.getPricePercentChange().replace("%", "")), Double.parseDouble(o2.getPricePercentChange().replace("%", "")));
        } catch (Exception e) {
            return 0;
        }
    };
    public static Comparator<SotmBean.StocksBean> volChgUp = (o1, o2) -> {
        try {
            // Uses the same parsing as the percent-change comparators, applied to volume percent
            // change.
            return Double.compare(Double.parseDouble(o1.getVolumePercentChange().replace("%", "")), Double.parseDouble(o2.getVolumePercentChange().replace("%", "")));
        } catch (Exception e) {
            return 0;
        }
    };
    public static Comparator<SotmBean.StocksBean> volChgDown = (o1, o2) -> {
        try {
            return -Double.compare(Double.parseDouble(o1.getVolumePercentChange().replace("%", "")), Double.parseDouble(o2.getVolumePercentChange().replace("%", "")));
        } catch (Exception e) {
            return 0;
        }
    };

    /**
     * Only a null bean can now make the price comparators throw. A null price throws inside
     * parseDouble and a value such as "1,234.50" fails to parse; both give NaN.
     */
    private static double parsePrice(String price) {
        try {
            return Double.parseDouble(price);
        } catch (Exception e) {
            return Double.NaN;
        }
    }
}
