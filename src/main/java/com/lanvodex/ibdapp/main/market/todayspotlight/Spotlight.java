package com.lanvodex.ibdapp.main.market.todayspotlight;

/**
 * One banner of Today's Spotlight; field names match the reply's keys.
 */
public class Spotlight {

    private String Title;

    private String Text;

    private String ImageURL;

    private String URL;

    public String getTitle() {
        return Title;
    }

    public String getText() {
        return Text;
    }

    public String getImageURL() {
        return ImageURL;
    }

    public String getURL() {
        return URL;
    }
}
