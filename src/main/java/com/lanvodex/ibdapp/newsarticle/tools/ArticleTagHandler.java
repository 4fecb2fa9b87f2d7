/*
 * A tag handler for Html parsing that does nothing with any tag it is given.
 */
package com.lanvodex.ibdapp.newsarticle.tools;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

public class ArticleTagHandler implements Html.TagHandler {
    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
    }
}
