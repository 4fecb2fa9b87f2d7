package com.lanvodex.ibdapp.newsarticle;

/**
 * One news tab: a fixed section, a user's stock list, or the header that separates shown tabs
 * from hidden ones. defaultIndex is the place it was created at; customIndex the place the user
 * moved it to.
 */
public class NewsCategory {

    public enum CategoryType {
        GENERAL,
        LIST,
        HEADER
    }

    private final String title;

    private final String url;

    private final CategoryType type;

    /**
     * Public as well as behind isShown/setShown, so Kotlin reads and writes it as "shown".
     */
    public boolean shown;

    private final int defaultIndex;

    private int customIndex;

    public NewsCategory(String title, String url, CategoryType type, boolean shown, int defaultIndex) {
        this.title = title;
        this.url = url;
        this.type = type;
        this.shown = shown;
        this.defaultIndex = defaultIndex;
        this.customIndex = defaultIndex;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public CategoryType getType() {
        return type;
    }

    public boolean isShown() {
        return shown;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    public int getDefaultIndex() {
        return defaultIndex;
    }

    public int getCustomIndex() {
        return customIndex;
    }

    public void setCustomIndex(int customIndex) {
        this.customIndex = customIndex;
    }
}
