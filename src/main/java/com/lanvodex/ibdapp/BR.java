/*
 * Ids run in sorting order of the names, counting up by one from 1, so each name's id is its place
 * in that order. A binding class passes these values as bare ints, so changing a number here
 * without changing the same number in InnerBrLookup and in the binding classes makes a variable
 * update the wrong property or none.
 */
package com.lanvodex.ibdapp;

/**
 * Ids of the app's bindable variables, as the data-binding build would generate them: the same
 * numbers as DataBinderMapperImpl.InnerBrLookup, which the *BindingImpl classes also use as raw
 * ints in setVariable and notifyPropertyChanged. 0 (_all) means "every property".
 */
public class BR {
  public static final int _all = 0;

  /**
   * SotdData comes before act only because capital letters sort before lowercase ones in
   * code-point order.
   */
  public static final int SotdData = 1;

  public static final int act = 2;

  public static final int chartImageUrl = 3;

  public static final int chartType = 4;

  public static final int checkup = 5;

  public static final int clickListener = 6;

  public static final int confirmBean = 7;

  public static final int count = 8;

  public static final int description = 9;

  public static final int faqArticle = 10;

  public static final int fromFake = 11;

  public static final int hideDivider = 12;

  public static final int htmlImageGetter = 13;

  public static final int index = 14;

  public static final int isCompositeRating = 15;

  public static final int isHighlight = 16;

  public static final int isInStockList = 17;

  public static final int isLogin = 18;

  public static final int isUp = 19;

  public static final int isVideo = 20;

  public static final int isViewed = 21;

  public static final int item = 22;

  public static final int itemDescription = 23;

  public static final int itemImage = 24;

  public static final int itemListener = 25;

  public static final int itemTitle = 26;

  public static final int listItem = 27;

  public static final int marketExposure = 28;

  public static final int marketStatus = 29;

  public static final int marketStatusTypeId = 30;

  public static final int marketToday = 31;

  public static final int news = 32;

  public static final int newsArticle = 33;

  public static final int newsCategory = 34;

  public static final int newsClickListener = 35;

  public static final int onNewsClick = 36;

  public static final int performance = 37;

  public static final int position = 38;

  public static final int premiumCountStr = 39;

  public static final int premiumItem = 40;

  public static final int premiumListener = 41;

  public static final int presenter = 42;

  public static final int rating = 43;

  public static final int selectedSymbol = 44;

  public static final int shouldShowPricePcntChange = 45;

  public static final int showCat = 46;

  public static final int sortStatus = 47;

  public static final int stock = 48;

  public static final int stockCount = 49;

  public static final int stockList = 50;

  public static final int subtitle = 51;

  public static final int swipeItemListener = 52;

  public static final int symbol = 53;

  public static final int tagHandler = 54;

  public static final int time = 55;

  public static final int title = 56;

  public static final int urlClickListener = 57;

  /**
   * This is the highest id: there are 59 ids, 0 through 58.
   */
  public static final int yeah = 58;
}
