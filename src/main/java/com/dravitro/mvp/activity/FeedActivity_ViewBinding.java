/*
 * Connects FeedActivity's annotated members to its views. One view serves as both the sure Button
 * field and the source of onclick calls; the two EditText fields are looked up by id. unbind nulls
 * all three fields and removes the click listener.
 */
package com.dravitro.mvp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravitro.R;

public class FeedActivity_ViewBinding implements Unbinder {
  private FeedActivity target;

  private View sureClickView;

  public FeedActivity_ViewBinding(FeedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedActivity_ViewBinding(final FeedActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding. castView then fails if R.id.sure is
    // not a Button.
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onclick'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", Button.class);
    sureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick();
      }
    });
    // Each lookup throws when its id is missing or of the wrong type.
    target.feedContent = Utils.findRequiredViewAsType(source, R.id.feed_content, "field 'feedContent'", EditText.class);
    target.feedPhone = Utils.findRequiredViewAsType(source, R.id.feed_phone, "field 'feedPhone'", EditText.class);
  }

  @Override
  public void unbind() {
    FeedActivity target = this.target;
    // Calling unbind twice throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sure = null;
    target.feedContent = null;
    target.feedPhone = null;

    // Removing the listener drops its reference to the activity.
    sureClickView.setOnClickListener(null);
    sureClickView = null;
  }
}
