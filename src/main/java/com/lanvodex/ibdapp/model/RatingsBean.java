/*
 * Builds the display model for one stock rating. GetTopRatings copies the rating's name,
 * description, value and pass text from a CheckupBean.PerformanceBean. It adds a subtitle from the
 * checked stock's industry group. It turns each rating leader into a RatingLeadersEx that has an
 * ordinal rank and a flag marking the checked stock's own row. Display names and descriptions come
 * from fixed lookups keyed by the source rating name, and calcSuffix supplies the ordinal ending
 * for each rank.
 */
package com.lanvodex.ibdapp.model;

import java.util.ArrayList;
import java.util.List;

public class RatingsBean {
    private String ratingName;
    private String subtitle;
    private String ratingDescription;
    /**
     * Stored exactly as set; the getter, not the setter, turns null or blank text into "N/A".
     */
    private String ratingValue;
    private List<RatingLeadersEx> ratingLeaders;
    /**
     * After GetTopRatings this holds the source pass text with surrounding spaces trimmed, or null
     * when the source had none.
     */
    private String pass;

    public String getRatingName() {
        return ratingName;
    }

    public void setRatingName(String ratingName) {
        this.ratingName = ratingName;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getRatingDescription() {
        return ratingDescription;
    }

    public void setRatingDescription(String ratingDescription) {
        this.ratingDescription = ratingDescription;
    }

    public String getRatingValue() {
        // All whitespace is removed before the empty check, so text made only of spaces, tabs or
        // newlines also counts as missing. For example, "  " gives "N/A", while " 85 " is returned
        // untouched with its spaces.
        if (ratingValue == null || ratingValue.replaceAll("\\s+", "").isEmpty()) {
            return "N/A";
        }
        return ratingValue;
    }

    public void setRatingValue(String ratingValue) {
        this.ratingValue = ratingValue;
    }

    public List<RatingLeadersEx> getRatingLeaders() {
        return ratingLeaders;
    }

    public void setRatingLeaders(List<RatingLeadersEx> ratingLeaders) {
        this.ratingLeaders = ratingLeaders;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    /**
     * symbolModel is the stock being checked: its industry group sets the subtitle and its symbol
     * decides which leader row gets isMe. The same source rating name keys both the display-name
     * and the description lookups, so the two always belong to one rating. A fresh RatingLeadersEx
     * list is built on each call.
     */
    public static RatingsBean GetTopRatings(CheckupBean symbolModel, CheckupBean.PerformanceBean performanceModel) {
        RatingsBean result = new RatingsBean();

        result.setRatingName(getSmartSelectRatingName(performanceModel.getRatingName()));
        result.setRatingDescription(getSmartSelectRatingDesc(performanceModel.getRatingName()));
        result.setRatingValue(performanceModel.getRatingValue());
        // Only surrounding spaces are trimmed; a null pass stays null instead of being trimmed.
        result.setPass(performanceModel.getPass()!=null?performanceModel.getPass().trim():null);
        String subtitle = null;
        // Without an industry group the subtitle stays null rather than being built from a missing
        // group.
        if (symbolModel.getIndustryGroup() != null)
            subtitle = "Rank within " + symbolModel.getIndustryGroup();
        result.setSubtitle(subtitle);

        List<RatingLeadersEx> exs = new ArrayList<>();
        for (CheckupBean.PerformanceBean.RatingLeadersBean rlb : performanceModel.getRatingLeaders()) {

            RatingLeadersEx rl = new RatingLeadersEx();
            rl.setCompanyName(rlb.getConame());
            rl.setSymbol(rlb.getSymbol());
            String rank = rlb.getRank();
            // temp stays 0 when the rank text is not an integer. That gives calcSuffix(-1), so x
            // becomes 0 and the suffix is "th".
            int temp = 0;

            // A parse failure is swallowed here, so a rank that is not a number still produces a
            // row, just with the "th" suffix.
            try {
                temp = Integer.parseInt(rank.trim());
            } catch (Exception e) {
            }

            // calcSuffix adds 1 back to its argument, so passing temp - 1 yields the suffix for
            // temp itself. For example, rank "2" gives calcSuffix(1), then x = 2, then "nd", and
            // the rank becomes "2nd". The suffix is appended to the untrimmed original text, so "
            // 3" becomes " 3rd".
            rank = rank + RatingsBean.calcSuffix(temp - 1);

            rl.setRank(rank);
            // Symbols are compared case-insensitively, so "abc" in the leaders matches a checked
            // symbol "ABC" and that row is marked. Every other row gets an explicit false rather
            // than being left null.
            if (rl.getSymbol().toUpperCase().equals(symbolModel.getSymbol().toUpperCase())) {
                rl.setMe(true);
            } else {
                rl.setMe(false);
            }
            exs.add(rl);
        }
        result.setRatingLeaders(exs);
        return result;
    }

    /**
     * Maps a source rating name to its display name. Of the five known names only "Acc/Dis Rating"
     * changes, to "ACC/DIS Rating". The other known names, any unknown name and null are returned
     * as they came.
     */
    private static String getSmartSelectRatingName(String name) {
        if ("Composite Rating".equals(name))
            return "Composite Rating";

        if ("EPS Rating".equals(name))
            return "EPS Rating";

        if ("Relative Strength Rating".equals(name))
            return "Relative Strength Rating";

        // The match includes the ® sign, so a plain "SMR Rating" does not match here and passes
        // through unchanged.
        if (("SMR®"+" Rating").equals(name))
            return "SMR®"+" Rating";

        if ("Acc/Dis Rating".equals(name))
            return "ACC/DIS Rating";
        return name;
    }

    /**
     * Returns a fixed explanation for each of the five known names, matched exactly and
     * case-sensitively like getSmartSelectRatingName. Inside the texts, \n separates lines.
     */
    private static String getSmartSelectRatingDesc(String name) {
        if ("Composite Rating".equals(name))
            return "The IBD SmartSelect Composite Rating combines all 5 SmartSelect Ratings into one easy-to-use rating. More weight is placed on EPS and RS Rating, and the stock's percent off its 52-week high is also included in the formula. Results are then compared to all other companies, and each company is assigned a rating from 1-99 with 99 being the best. A 90 rating means that the stock has outperformed 90% of all other stocks in terms of its combined SmartSelect Ratings.";

        if ("EPS Rating".equals(name))
            return "Exclusive rating found in Investor’s Business Daily's SmartSelect Corporate Ratings. Stocks are rated on a 1 to 99 scale (with 99 being best) comparing a company’s earnings per share growth on both a current and annual basis with all other publicly traded companies in the William O’Neil + Co database. Stocks with EPS Ratings of 80 or above have outperformed 80% of all publicly traded companies in earnings. The EPS Rating combines each company’s most recent two quarters of earnings-per-share growth with its three- to five-year annual growth rate.";

        if ("Relative Strength Rating".equals(name))
            return "This IBD SmartSelect Corporate Rating is a measure of a stock’s price performance over the last twelve months, compared to all stocks in our database.\n" +
                    "The rating scale ranges from 1 (lowest) to 99 (highest).\n" +
                    "Initial Public Offering (IPO) stocks will be assigned a \"1\" rating until the data from five trading sessions are available for calculation.";

        if (("SMR®"+" Rating").equals(name))
            return "A proprietary rating pioneered by Investor's Business Daily to help investors identify companies with superior Sales Growth, Profit Margins, and Return on Equity ratios.\n" +
                    "The SMR Rating data item is one of five Investor's Business Daily SmartSelect® Corporate Ratings. This data item combines into one simple \"A\" to \"E\" rating system, four fundamental factors used by analysts:\n" +
                    "Sales growth rate over the last three quarters;\n" +
                    "Pre-tax profit margins;\n" +
                    "After-tax profit margins;\n" +
                    "Return on equity (ROE).\n" +
                    "Sales growth and after-tax margins are computed with quarterly figures, while return on equity and pre-tax margins are calculated using annual figures. All four factors take into account acceleration of the variables (rate of increase).\n" +
                    "The rating system is weighted in the following manner:\n" +
                    "A = Top 20% (Outperforming over 80% of other stocks)\n" +
                    "B = Next 20% (Outperforming 60%-80% of other stocks)\n" +
                    "C = Next 20% (Outperforming 40%-60% of other stocks)\n" +
                    "D = Next 20% (Outperforming 20%-40% of other stocks)\n" +
                    "E = Bottom 20% (Outperformed by over 80% of other stocks)\n" +
                    "NOTE: Stocks will be listed as \"N/A\" when some or all of the variables used for calculation, are not available";

        if ("Acc/Dis Rating".equals(name))
            return "Exclusive rating in Investor's Business Daily. One of the IBD SmartSelect Corporate Ratings, it tracks the relative degree of institutional buying (accumulation) and selling (distribution) in a particular stock over the last 13 weeks. Updated daily, stocks are rated on an A+ to E scale.\n" +
                    "A = Heavy buying \n" +
                    "B = Moderate buying \n" +
                    "C = Equal amount of buying and selling\n" +
                    "D = Moderate selling \n" +
                    "E = Heavy selling\n" +
                    "The rating is enhanced by \"+\" and \"-\" signs to show additional detail on institutional activity; a \"B+\" indicates greater accumulation than a \"B\" rating, whereas a \"B-\" indicates less accumulation than a \"B\" rating, and so on.";
        // Unknown or null names get an empty string, so the description set by GetTopRatings is
        // never null.
        return "";
    }


    // parse a rating to int, so it can be compared to others
    private static int parseRating(String rating) {
        if (rating == null)
            return -10000;

        rating = rating.trim().toUpperCase();

        if ("A+".equals(rating)) {
            return 200;
        }
        if ("A".equals(rating)) {
            return 100;
        }
        if ("A-".equals(rating)) {
            return -100;
        }
        if ("B+".equals(rating)) {
            return -200;
        }
        if ("B".equals(rating)) {
            return -300;
        }
        if ("B-".equals(rating)) {
            return -400;
        }
        if ("C+".equals(rating)) {
            return -500;
        }
        if ("C".equals(rating)) {
            return -600;
        }
        if ("C-".equals(rating)) {
            return -700;
        }
        if ("D+".equals(rating)) {
            return -800;
        }
        if ("D".equals(rating)) {
            return -900;
        }
        if ("D-".equals(rating)) {
            return -1000;
        }
        if ("E+".equals(rating)) {
            return -1100;
        }
        if ("E".equals(rating)) {
            return -1200;
        }
        if ("E-".equals(rating)) {
            return -1300;
        }

        return parseInt(rating);
    }

    private static int parseInt(String str) {
        if (str == null)
            return 0;

        int result = 0;
        try {
            result = Integer.parseInt(str);
        } catch (NumberFormatException e) {
            result = 0;
        }
        return result;
    }

    // ordinal suffix for the rank x + 1
    private static String calcSuffix(int x) {
        int length = 0;
        x = x + 1;
        // 11th, 12th and 13th take "th"
        if (x % 100 >= 11 && x % 100 <= 13) {
            return "th";
        }
        // The last digit of n chooses the suffix; 0 and 4 to 9 all fall through to "th".
        length = x % 10;
        if (length == 1) {
            return "st";
        } else if (length == 2) {
            return "nd";
        } else if (length == 3) {
            return "rd";
        } else {
            return "th";
        }
    }

    /**
     * One row of the leaders list as GetTopRatings fills it: company name, symbol, rank text with
     * its ordinal suffix, and whether the row is the checked stock.
     */
    public static class RatingLeadersEx {
        private String symbol;
        private String companyName;
        private String value;
        private String rank;
        /**
         * A boxed Boolean, so it is null until set; GetTopRatings sets it to true or false for
         * every row it builds.
         */
        private Boolean isMe;

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public Boolean getMe() {
            return isMe;
        }

        public void setMe(Boolean me) {
            isMe = me;
        }
    }

}
