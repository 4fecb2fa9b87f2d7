/*
 * Looks up a RelatedNewsActivity's login button, article title and fragment container in its view
 * tree and stores them on the activity. unbind nulls the three fields and throws if it is called a
 * second time.
 */
package com.lanvodex.ibdapp.quote;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvodex.ibdapp.R;

public class RelatedNewsActivity_ViewBinding implements Unbinder {
  private RelatedNewsActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view has to be in
   * place before this runs.
   */
  public RelatedNewsActivity_ViewBinding(RelatedNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RelatedNewsActivity_ViewBinding(RelatedNewsActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException if the id is missing or the view is not of the
    // requested type, so all three views must exist in the layout.
    target.userLoginBtn = Utils.findRequiredViewAsType(source, R.id.user_login_btn, "field 'userLoginBtn'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_article_textView, "field 'titleTextView'", TextView.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reading and then clearing this.target makes a repeated unbind throw instead of running
    // twice.
    RelatedNewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userLoginBtn = null;
    target.titleTextView = null;
    target.fragmentContainer = null;
  }
}
