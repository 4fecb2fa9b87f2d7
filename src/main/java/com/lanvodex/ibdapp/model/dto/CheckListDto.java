/*
 * Turns a map of checklist rows, grouped under section keys, into an ordered list of titled
 * collections for one stock symbol, and supplies help text for single rows. The constructor runs
 * the whole build: the presence of the CurrentEarnings key picks either the subscribed layout
 * (market direction, fundamental and technical collections) or the unsubscribed one (stock data
 * and company data). Most sections pass through initCollection, which filters rows with
 * processItemDataList and drops empty sections and collections, so callers can test isAvailable
 * before showing anything. getDataDescription is separate from the build and maps a row's name
 * plus a section title to a description string.
 */
package com.lanvodex.ibdapp.model.dto;

import android.content.Context;
import android.util.Pair;

import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.main.market.model.MarketExposure;
import com.lanvodex.ibdapp.model.CheckupBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CheckListDto {
    /**
     * Source rows keyed by ValueKey strings; the map is read only during construction, but the
     * DataBean objects inside it end up in the built lists, and processItemDataList can rewrite
     * their values.
     */
    private final Map<String, List<CheckupBean.DataBean>> _data;
    private final String _stockSymbol;
    /**
     * Set once in init from the presence of the CurrentEarnings key, and used only to choose which
     * layout to build.
     */
    private boolean _isLoggedIn = false;

    /**
     * Row labels compared with equals against the name passed to getDataDescription, and for the
     * SMR rating against a DataBean's criteria in processItemDataList; some metrics have several
     * spellings (with or without a space before a parenthesis, or with the registered sign), and
     * each spelling needs its own constant to match.
     */
    private static class NameKey {
        public static String marketDirection = "Market Direction";
        public static String generalMarket = "General Market";
        public static String marketExposure = "Stock Market Exposure";
        public static String industryGroupRank = "Industry Group Rank (1 to 142)";
        public static String groupRating = "Group RS Rating";
        public static String epsDueDate = "EPS Due Date";
        public static String epsRating = "EPS Rating";
        public static String epsChgLastQtr = "EPS % Chg (Last Qtr)";
        public static String last3QtrAvgEps = "Last 3 Qtrs Avg EPS Growth";
        public static String qtrEpsAcceleration = "# Qtrs of EPS Acceleration";
        public static String epsEstChgCurrentQtr = "EPS Est % Chg (Current Qtr)";
        public static String estimateRevisions = "Estimate Revisions";
        public static String lastQtrEarningsSurprise = "Last Quarter % Earnings Surprise";
        public static String threeYrEpsGrowthRate = "3 Yr EPS Growth Rate";
        public static String consecutiveYrsAnnualGrowth = "Consecutive Yrs of Annual EPS Growth";
        public static String epsEstChgCurrentYear = "EPS Est % Chg for Current Year";
        public static String smrRating = "SMR Rating";
        public static String smrRRating = "SMR\u00ae Rating";
        public static String salesChgLastQtr = "Sales % Chg (Last Qtr)";
        public static String threeYrSalesGrowthRate = "3 Yr Sales Growth Rate";
        public static String annualPreTaxMargin = "Annual Pre-Tax Margin";
        public static String annualRoe = "Annual ROE";
        public static String debtEquityRatio = "Debt/Equity Ratio";
        public static String price = "Price";
        public static String rsRating = "RS Rating";
        public static String relativeStrengthRating = "Relative Strength Rating";
        public static String fiftyTwoWeeksHigh = "% Off 52 Week High";
        public static String priceVsFiftyDayMovAvg = "Price vs. 50-Day Moving Average";
        public static String fiftyDayAverageVol = "50-Day Average Volume";
        public static String marketCapitalization = "Market Capitalization";
        public static String accumulationDistributionRating = "Accumulation/Distribution Rating";
        public static String upDownVolume = "Up/Down Volume";
        public static String chgInFundsOwningStock = "% Change In Funds Owning Stock";
        public static String qtrIncreasingFundOwnership = "Qtrs Of Increasing Fund Ownership";
        public static String todayRange = "Today's Range";
        public static String fiftyTwoWeekRange = "52-Week Range";
        public static String priceChangeYTD = "Price % Chg. YTD";
        public static String priceChgLastFourWeeks = "Price % Chg. Last 4 Weeks";
        public static String fiftyDayAvgVol = "50-Day Avg. Volume";
        public static String sharesOutstanding = "Shares Outstanding";
        public static String floatVal = "Float";
        public static String ipoDate = "IPO Date";
        public static String investmentBank = "Investment Bank";
        public static String mgmtOwns = "% Mgmt Owns";
        public static String peRatio = "PE Ratio";
        public static String dividendYield = "Dividend Yield";
        public static String alpha = "Alpha";
        public static String beta = "Beta";
        public static String epsEstChgCurrentYr = "EPS Est % Chg(Current Yr)";
        public static String epsEstChgCurrentYrSpace = "EPS Est % Chg (Current Yr)";
        public static String salesChgLastQtrNoSpace = "Sales % Chg(Last Qtr)";
        public static String threeYearsEpsGrowthRate = "3 Year EPS Growth Rate";
        public static String threeYearsSalesGrowthRate = "3-Year Sales Growth Rate";
        public static String debtPct = "Debt %";
        public static String marketCap = "Market Cap";
        public static String profitMargin = "Profit Margin";
        public static String sector = "Sector";
        public static String industryGroup= "Industry Group";
        public static String industryGroupRankAll = "Industry Group Rank" ;
    }

    /**
     * Section titles with two roles: the build code uses them as SingleCheckList and collection
     * titles, and getDataDescription looks for them as substrings of its criteria argument, so
     * editing one of these strings changes both the title and which descriptions match.
     */
    private static class SectionKey {
        /**
         * The market collection title appends " (SYMBOL)" to this text; matching with contains
         * still finds it, e.g. in "MARKET DIRECTION AND INDUSTRY GROUP FOR (XYZ)".
         */
        public static String marketDirection = "MARKET DIRECTION AND INDUSTRY GROUP FOR";
        public static String currentEarnings = "Current Earnings";
        public static String annualEarnings = "Annual Earnings";
        public static String salesMarginRoe = "Sales, Margin, ROE";
        public static String priceVolume = "Price And Volume";
        public static String supplyAndDemand = "Supply And Demand";
        public static String stockData = "Stock Data";
        public static String companyData = "Company Data";
    }

    /**
     * Keys into _data; each names a group of rows, and the order in which subscribedInit and
     * unsubscribedInit list them sets the order of sections in checklists.
     */
    private static class ValueKey {
        public static String marketDirection = "MarketDirection";
        public static String currentEarnings = "CurrentEarnings";
        public static String annualEarnings = "AnnualEarnings";
        public static String salesMarginRoe = "SalesMarginROE";
        public static String priceVolume = "PriceVolume";
        public static String supplyDemand = "SupplyDemand";
        public static String stockData = "StockData";
        public static String companyFundamentals = "CompanyFundamentals";
        public static String industryGroupList = "IndustryGroupCheckList";
        public static String marketExposure = "MarketExposure";
    }

    /**
     * Result of the build in insertion order; every collection added here holds at least one
     * SingleCheckList, and each of those holds at least one row.
     */
    public List<CheckListCollection> checklists = new ArrayList<>();

    /**
     * All work happens here through init, so the result reflects the map as it was at
     * construction; data must be non-null because init calls containsKey on it at once.
     */
    public CheckListDto(Map<String, List<CheckupBean.DataBean>> data, String stockSymbol) {
        _data = data;
        _stockSymbol = stockSymbol;
        init();
    }

    private void init() {
        // The CurrentEarnings group alone decides the layout: with it present the subscribed
        // sections are built, otherwise the stock and company data sections, whatever other keys
        // the map holds.
        if (_data.containsKey(ValueKey.currentEarnings))
            _isLoggedIn = true;

        if (_isLoggedIn)
            subscribedInit();
        else
            unsubscribedInit();
    }

    /**
     * True when the build produced at least one collection; an empty map, or one with no matching
     * keys or only blank rows, gives false.
     */
    public Boolean isAvailable() {
        return !this.checklists.isEmpty();
    }

    /**
     * Builds up to three collections in fixed order: market direction, then fundamental, then
     * technical, each added only if it ends up with rows.
     */
    private void subscribedInit() {
        // The MarketDirection key only opens this branch; its own rows are not read, and the list
        // is filled from MarketExposure and IndustryGroupCheckList.
        if (_data.containsKey(ValueKey.marketDirection) || _data.containsKey(ValueKey.industryGroupList)) {
            CheckListCollection sc = new CheckListCollection();

            // The collection and its single inner list get the same title, e.g. "MARKET DIRECTION
            // AND INDUSTRY GROUP FOR (XYZ)".
            sc.setTitle(SectionKey.marketDirection + " (" + _stockSymbol + ")");
            // create market key section
            {
                SingleCheckList sCheckList = new SingleCheckList();
                sCheckList.setTitle(SectionKey.marketDirection + " (" + _stockSymbol + ")");
                // Rows here bypass processItemDataList, so blank and "N/A" values are kept; market
                // exposure rows come first, then industry group rows.
                sCheckList.setItemData(new ArrayList<>());
                if (_data.containsKey(ValueKey.marketExposure)) {
                    List<CheckupBean.DataBean> itemList = _data.get(ValueKey.marketExposure);
                    sCheckList.getItemData().addAll(itemList);
                }
                if (_data.containsKey(ValueKey.industryGroupList)) {
                    List<CheckupBean.DataBean> itemList = _data.get(ValueKey.industryGroupList);
                    sCheckList.getItemData().addAll(itemList);
                }
                // If only MarketDirection is present, neither list is appended, the inner list
                // stays empty and nothing is attached.
                if (sCheckList.getItemData().size() > 0)
                    sc.getChecklists().add(sCheckList);
            }
            // At this point the collection holds either one list or none, and only the first case
            // is published.
            if (sc.getChecklists().size() > 0)
                checklists.add(sc);
        }

        // create aggregated section
        {
            // Double-brace initialisation makes an anonymous ArrayList subclass, which is
            // Serializable without a serialVersionUID; the annotation silences that warning. Each
            // pair maps a _data key to the title of its SingleCheckList.
            @SuppressWarnings("serial")
            List<Pair<String, String>> currentEarningsPairs = new ArrayList<Pair<String, String>>() {
                {
                    add(new Pair<String, String>(ValueKey.currentEarnings, SectionKey.currentEarnings));
                    add(new Pair<String, String>(ValueKey.annualEarnings, SectionKey.annualEarnings));
                    add(new Pair<String, String>(ValueKey.salesMarginRoe, SectionKey.salesMarginRoe));
                }
            };
            // Sections missing from the map or emptied by filtering are left out; if all three go,
            // no fundamental collection is added.
            initCollection("FUNDAMENTAL PERFORMANCE FOR (" + _stockSymbol + ")", currentEarningsPairs);

            @SuppressWarnings("serial")
            List<Pair<String, String>> techPairs = new ArrayList<Pair<String, String>>() {
                {
                    add(new Pair<String, String>(ValueKey.priceVolume, SectionKey.priceVolume));
                    add(new Pair<String, String>(ValueKey.supplyDemand, SectionKey.supplyAndDemand));
                }
            };
            // Same rule for the technical group: PriceVolume and SupplyDemand each become a list
            // only when rows remain after filtering.
            initCollection("TECHNICAL PERFORMANCE FOR (" + _stockSymbol + ")", techPairs);
        }
    }

    /**
     * Builds the Stock Data and Company Data collections, each holding at most one list whose
     * title equals the collection title.
     */
    private void unsubscribedInit() {
        // create stock data stub group
        {
            @SuppressWarnings("serial")
            List<Pair<String, String>> unsubscribedPairs = new ArrayList<Pair<String, String>>() {
                {
                    add(new Pair<String, String>(ValueKey.stockData, SectionKey.stockData));
                }
            };
            initCollection(SectionKey.stockData, unsubscribedPairs);
        }
        // create company data stub group
        {
            @SuppressWarnings("serial")
            List<Pair<String, String>> unsubscribedPairs = new ArrayList<Pair<String, String>>() {
                {
                    add(new Pair<String, String>(ValueKey.companyFundamentals, SectionKey.companyData));
                }
            };
            initCollection(SectionKey.companyData, unsubscribedPairs);
        }
    }

    /**
     * Returns a new list of the rows worth showing, in their original order; the input list itself
     * is not changed, but kept SMR rows may have their value rewritten.
     */
    private List<CheckupBean.DataBean> processItemDataList(List<CheckupBean.DataBean> bindingList) {
        List<CheckupBean.DataBean> resultData = new ArrayList<>();
        for (CheckupBean.DataBean item : bindingList) {
            // an empty SMR rating is shown as "N/A" instead of being dropped
            if (item.getCriteria() != null && item.getCriteria().equals(NameKey.smrRating)
                    && item.getValue() != null && item.getValue().trim().isEmpty()) {
                // This writes into the shared DataBean, so the row in _data also reads "N/A"
                // afterwards. Only blank values reach here: an SMR row whose value is already
                // "N/A" or null falls to the else branch and is dropped, and the check uses the
                // plain "SMR Rating" spelling, not the one with the registered sign.
                item.setValue("N/A");
                resultData.add(item);
            } else {
                // Keeps a row only if its value is non-null, non-blank and not "N/A" ignoring case
                // and surrounding spaces; e.g. " n/a " trims to "n/a", uppercases to "N/A" and is
                // dropped, while "0" is kept.
                if (item.getValue() != null && !item.getValue().trim().isEmpty() && !item.getValue().trim().toUpperCase().equals("N/A")) {
                    resultData.add(item);
                }
            }
        }
        return resultData;
    }

    /**
     * Builds one collection titled sectionTitle from the (key, list title) pairs in their given
     * order; keys absent from _data are skipped without error.
     */
    private void initCollection(String sectionTitle, List<Pair<String, String>> pairs) {
        CheckListCollection sc = new CheckListCollection();
        sc.setTitle(sectionTitle);

        for (Pair<String, String> pair : pairs) {
            if (this._data.containsKey(pair.first)) {
                SingleCheckList sCheckList = new SingleCheckList();
                sCheckList.setTitle(pair.second);

                // Filtering is per section; a section whose rows are all blank or "N/A" yields an
                // empty list and is not attached.
                List<CheckupBean.DataBean> processedItemData = processItemDataList(this._data.get(pair.first));
                if (processedItemData.size() > 0) {
                    sCheckList.setItemData(processedItemData);
                    sc.getChecklists().add(sCheckList);
                }
            }
        }
        // An empty collection would make isAvailable return true with nothing to show, so it is
        // only added when some list survived.
        if (sc.getChecklists().size() > 0)
            checklists.add(sc);
    }

    /**
     * One titled group of SingleCheckLists; getChecklists returns the live list, which the build
     * code appends to directly.
     */
    public static class CheckListCollection {
        private String title;
        private List<SingleCheckList> checklists = new ArrayList<>();

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<SingleCheckList> getChecklists() {
            return checklists;
        }

        public void setChecklists(List<SingleCheckList> checklists) {
            this.checklists = checklists;
        }

        /**
         * Total rows across all inner lists, e.g. lists of 4 and 3 rows give 7; it reads each
         * list's itemData, which this class sets before adding any list.
         */
        public int getItemsCount(){
            int count = 0;
            for(SingleCheckList list : checklists){
                count+=list.getItemData().size();
            }
            return  count;
        }
    }

    /**
     * A titled list of rows within a collection; itemData starts null and is only filled by
     * setItemData, so a new instance has no list to append to.
     */
    public static class SingleCheckList {
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<CheckupBean.DataBean> getItemData() {
            return itemData;
        }

        public void setItemData(List<CheckupBean.DataBean> itemData) {
            this.itemData = itemData;
        }

        private List<CheckupBean.DataBean> itemData;
    }

    /**
     * Looks up help text for a row: name must equal a NameKey label exactly, and criteria must
     * contain the matching SectionKey title. Checks run top to bottom, the first match wins, and
     * with no match the result is the empty string. criteria is only read after a name matches, so
     * a null name returns "" while a null criteria throws only for a known name.
     */
    public CharSequence getDataDescription(String name, String criteria, String value, Context context) {
        // General Market and Market Direction share one description; e.g. name "General Market"
        // with criteria "MARKET DIRECTION AND INDUSTRY GROUP FOR (XYZ)" returns the general market
        // string.
        if ((NameKey.generalMarket.equals(name) || NameKey.marketDirection.equals(name)) && criteria.contains(SectionKey.marketDirection))
            return context.getString(R.string.quote_general_market_description);
        if (NameKey.industryGroupRank.equals(name) && criteria.contains(SectionKey.marketDirection))
            return context.getString(R.string.quote_industry_group_rank_description);
        // This case returns the label text itself rather than a string resource.
        if (NameKey.groupRating.equals(name) && criteria.contains(SectionKey.marketDirection)) return NameKey.groupRating;
        // The only case that uses the row's value: the exposure value is handed to MarketExposure
        // to choose the text.
        if (NameKey.marketExposure.equals(name) && criteria.contains(SectionKey.marketDirection))
            return MarketExposure.Companion.getDescription(value, context);
        // EPS Due Date also appears under Company Data further down; the criteria decides which
        // text comes back, e.g. criteria "Company Data" fails this check and reaches the company
        // variant.
        if (NameKey.epsDueDate.equals(name) && criteria.contains(SectionKey.currentEarnings))
            return context.getString(R.string.quote_eps_due_date_description);
        if (NameKey.epsRating.equals(name) && criteria.contains(SectionKey.currentEarnings))
            return context.getString(R.string.quote_eps_rating_description);
        if (NameKey.epsChgLastQtr.equals(name) && criteria.contains(SectionKey.currentEarnings))
            return context.getString(R.string.quote_eps_change_last_qtr_description);
        if (NameKey.last3QtrAvgEps.equals(name) && criteria.contains(SectionKey.currentEarnings))
            return context.getString(R.string.quote_last_qtr_avg_eps_description);
        if (NameKey.qtrEpsAcceleration.equals(name) && criteria.contains(SectionKey.currentEarnings))
            return context.getString(R.string.quote_qtr_eps_acceleration_description);
        if (NameKey.epsEstChgCurrentQtr.equals(name) && criteria.contains(SectionKey.currentEarnings))
            return context.getString(R.string.quote_eps_est_current_qtr_description);
        if (NameKey.estimateRevisions.equals(name) && criteria.contains(SectionKey.currentEarnings))
            return context.getString(R.string.quote_estimate_revisions_description);
        if (NameKey.lastQtrEarningsSurprise.equals(name) && criteria.contains(SectionKey.currentEarnings))
            return context.getString(R.string.quote_last_qtr_earnings_surprise_description);
        if (NameKey.threeYrEpsGrowthRate.equals(name) && criteria.contains(SectionKey.annualEarnings))
            return context.getString(R.string.quote_three_years_eps_rate_description);
        if (NameKey.consecutiveYrsAnnualGrowth.equals(name) && criteria.contains(SectionKey.annualEarnings))
            return context.getString(R.string.quote_consecutive_year_annual_growth_description);
        if (NameKey.epsEstChgCurrentYear.equals(name) && criteria.contains(SectionKey.annualEarnings))
            return context.getString(R.string.quote_eps_est_chg_current_year_description);
        // Both SMR spellings are accepted, in either the Sales, Margin, ROE section or Stock Data.
        if ((NameKey.smrRating.equals(name) || NameKey.smrRRating.equals(name))
                && (criteria.contains(SectionKey.salesMarginRoe) || criteria.contains(SectionKey.stockData)))
            return context.getString(R.string.quote_smr_rating_description);
        if (NameKey.salesChgLastQtr.equals(name) && criteria.contains(SectionKey.salesMarginRoe))
            return context.getString(R.string.quote_sales_chg_last_qtr_description);
        if (NameKey.threeYrSalesGrowthRate.equals(name) && criteria.contains(SectionKey.salesMarginRoe))
            return context.getString(R.string.quote_three_years_sales_growth_description);
        if (NameKey.annualPreTaxMargin.equals(name) && criteria.contains(SectionKey.salesMarginRoe))
            return context.getString(R.string.quote_annual_pre_tax_margin_description);
        if (NameKey.annualRoe.equals(name) && criteria.contains(SectionKey.salesMarginRoe))
            return context.getString(R.string.quote_annual_roe_description);
        if (NameKey.debtEquityRatio.equals(name) && criteria.contains(SectionKey.salesMarginRoe))
            return context.getString(R.string.quote_debt_equity_ratio_description);
        if (NameKey.price.equals(name) && criteria.contains(SectionKey.priceVolume))
            return context.getString(R.string.quote_price_description);
        // Either RS spelling matches, in Price And Volume or Stock Data.
        if ((NameKey.rsRating.equals(name) || NameKey.relativeStrengthRating.equals(name)) &&
                (criteria.contains(SectionKey.priceVolume) || criteria.contains(SectionKey.stockData)))
            return context.getString(R.string.quote_rs_rating_description);
        if (NameKey.fiftyTwoWeeksHigh.equals(name) && criteria.contains(SectionKey.priceVolume))
            return context.getString(R.string.quote_52_weeks_high_description);
        if (NameKey.priceVsFiftyDayMovAvg.equals(name) && criteria.contains(SectionKey.priceVolume))
            return context.getString(R.string.quote_price_vs_50day_mov_avg_description);
        if (NameKey.fiftyDayAverageVol.equals(name) && criteria.contains(SectionKey.priceVolume))
            return context.getString(R.string.quote_50day_avg_vol_description);
        if (NameKey.marketCapitalization.equals(name) && criteria.contains(SectionKey.supplyAndDemand))
            return context.getString(R.string.quote_market_capitalization_description);
        if (NameKey.accumulationDistributionRating.equals(name) && criteria.contains(SectionKey.supplyAndDemand))
            return context.getString(R.string.quote_accumulation_distribution_rtg_description);
        if (NameKey.upDownVolume.equals(name) && criteria.contains(SectionKey.supplyAndDemand))
            return context.getString(R.string.quote_up_down_volume_description);
        if (NameKey.chgInFundsOwningStock.equals(name) && criteria.contains(SectionKey.supplyAndDemand))
            return context.getString(R.string.quote_chg_in_funds_owning_description);
        if (NameKey.qtrIncreasingFundOwnership.equals(name) && criteria.contains(SectionKey.supplyAndDemand))
            return context.getString(R.string.quote_qtr_increasing_fund_ownership_description);
        if (NameKey.todayRange.equals(name) && criteria.contains(SectionKey.stockData))
            return context.getString(R.string.quote_today_range_description);
        if (NameKey.fiftyTwoWeekRange.equals(name) && criteria.contains(SectionKey.stockData))
            return context.getString(R.string.quote_fifty_two_week_range_description);
        if (NameKey.priceChangeYTD.equals(name) && criteria.contains(SectionKey.stockData))
            return context.getString(R.string.quote_price_change_ytd_description);
        if (NameKey.priceChgLastFourWeeks.equals(name) && criteria.contains(SectionKey.stockData))
            return context.getString(R.string.quote_price_change_last_four_weeks_description);
        if (NameKey.fiftyDayAvgVol.equals(name) && criteria.contains(SectionKey.stockData))
            return context.getString(R.string.quote_fifty_day_avg_volume_description);
        if (NameKey.sharesOutstanding.equals(name) && criteria.contains(SectionKey.stockData))
            return context.getString(R.string.quote_shares_outstanding_description);
        if (NameKey.floatVal.equals(name) && criteria.contains(SectionKey.stockData))
            return context.getString(R.string.quote_float_description);
        if (NameKey.ipoDate.equals(name) && criteria.contains(SectionKey.stockData))
            return context.getString(R.string.quote_ipo_date_description);
        if (NameKey.investmentBank.equals(name) && criteria.contains(SectionKey.stockData))
            return context.getString(R.string.quote_investment_bank_description);
        if (NameKey.mgmtOwns.equals(name) && criteria.contains(SectionKey.stockData))
            return context.getString(R.string.quote_mgmt_owns_description);
        if (NameKey.peRatio.equals(name) && criteria.contains(SectionKey.stockData))
            return context.getString(R.string.quote_pe_ratio_description);
        if (NameKey.dividendYield.equals(name) && criteria.contains(SectionKey.stockData))
            return context.getString(R.string.quote_dividend_yield_description);
        if (NameKey.alpha.equals(name) && criteria.contains(SectionKey.stockData))
            return context.getString(R.string.quote_alpha_description);
        if (NameKey.beta.equals(name) && criteria.contains(SectionKey.stockData))
            return context.getString(R.string.quote_beta_description);


        // Company Data variants: earlier checks for the same labels require a different section
        // title, so a criteria holding only "Company Data" lands on these.
        if (NameKey.epsDueDate.equals(name) && criteria.contains(SectionKey.companyData))
            return context.getString(R.string.quote_eps_due_date_company_description);
        if (NameKey.epsChgLastQtr.equals(name) && criteria.contains(SectionKey.companyData))
            return context.getString(R.string.quote_eps_chg_last_qtr_company_description);
        if (NameKey.threeYearsEpsGrowthRate.equals(name) && criteria.contains(SectionKey.companyData))
            return context.getString(R.string.quote_three_years_eps_rate_company_description);
        // Both spellings of the current-year estimate label are accepted here.
        if ((NameKey.epsEstChgCurrentYr.equals(name) || NameKey.epsEstChgCurrentYrSpace.equals(name)) && criteria.contains(SectionKey.companyData))
            return context.getString(R.string.quote_eps_est_chg_current_year_company_description);
        if (NameKey.annualRoe.equals(name) && criteria.contains(SectionKey.companyData))
            return context.getString(R.string.quote_annual_roe_company_description);
        // Sales % Chg is accepted with or without a space before the parenthesis.
        if ((NameKey.salesChgLastQtrNoSpace.equals(name)  || NameKey.salesChgLastQtr.equals(name) ) && criteria.contains(SectionKey.companyData))
            return context.getString(R.string.quote_sales_chg_last_qtr_company_description);
        if (NameKey.threeYearsSalesGrowthRate.equals(name) && criteria.contains(SectionKey.companyData))
            return context.getString(R.string.quote_three_years_sales_growth_company_description);
        if (NameKey.debtPct.equals(name) && criteria.contains(SectionKey.companyData))
            return context.getString(R.string.quote_debt_pct_description);
        if (NameKey.marketCap.equals(name) && criteria.contains(SectionKey.companyData))
            return context.getString(R.string.quote_market_cap_description);
        if (NameKey.profitMargin.equals(name) && criteria.contains(SectionKey.companyData))
            return context.getString(R.string.quote_profit_margin_description);
        if (NameKey.sector.equals(name) && criteria.contains(SectionKey.companyData))
            return context.getString(R.string.quote_sector_description);
        if (NameKey.industryGroup.equals(name) && criteria.contains(SectionKey.companyData))
            return context.getString(R.string.quote_industry_group_description);
        // Exact equality keeps "Industry Group Rank" apart from the longer Industry Group Rank
        // label matched in the market section.
        if (NameKey.industryGroupRankAll.equals(name) && criteria.contains(SectionKey.companyData))
            return context.getString(R.string.quote_industry_group_rank_all_description);

        // Fallback for unknown names and for names whose section title did not match.
        return "";
    }
}
