package com.lanvodex.ibdapp.model;

import android.view.View;

/**
 * The subscribe row shown inside a stock list to users without access.
 */
public class RoadBlock {

    private String title;

    private String description;

    private View.OnClickListener clickListener;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
