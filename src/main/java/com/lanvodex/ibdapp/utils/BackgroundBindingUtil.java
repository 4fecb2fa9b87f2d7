/*
 * Colours a view's background from an SMR rating string, using the application context when the
 * view has none.
 */
package com.lanvodex.ibdapp.utils;

import android.content.Context;
import android.view.View;

import com.lanvodex.ibdapp.MyApplication;
import com.lanvodex.ibdapp.R;

public class BackgroundBindingUtil {

  public static void setSmrBackground(View view, String smrRating) {
    setSmrBackground(view, smrRating, null);
  }

  public static void setSmrBackground(View view, String smrRating, Boolean isGray) {

    if (view == null) {
      return;
    }

    Context c = view.getContext();
    if (c == null) {
      c = MyApplication.getGlobalMyApp();
    }

    // Checked in order: isGray true gives gray, then "N/A" gives gray, "P" green and "F" red.
    // Anything else, null included, gives yellow.
    view.setBackgroundColor(
        null != isGray && isGray ? c.getColor(R.color.color_gray) :
        "N/A".equals(smrRating) ? c.getColor(R.color.color_gray) :
        "P".equals(smrRating) ? c.getColor(R.color.color_green) :
         "F".equals(smrRating) ? c.getColor(R.color.color_red) : c.getColor(R.color.color_yellow)
    );
  }
}
