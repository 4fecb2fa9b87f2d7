// Stand-in for RichText's LinkHolder (not served here): one link of the text and its style.
package com.zzhoujay.richtext;

public class LinkHolder {
    private final String url;
    private boolean underLine = true;

    public LinkHolder(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public boolean isUnderLine() {
        return underLine;
    }

    public void setUnderLine(boolean underLine) {
        this.underLine = underLine;
    }
}
