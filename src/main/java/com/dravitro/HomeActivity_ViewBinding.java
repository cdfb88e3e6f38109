/*
 * Looks up HomeActivity's three tab TextViews, stores them in its fields and routes their clicks
 * to onclick; unbind reverses all of this. The one-argument constructor searches the window's
 * decor view. Each click goes through a debouncing listener, so rapid repeat clicks are
 * suppressed.
 */
package com.dravitro;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  /**
   * Kept so that unbind can remove the listener even after the activity's fields are cleared.
   */
  private View planClickView;
  private View weightClickView;
  private View setClickView;

  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // The description text is only used in the error that is thrown when the view is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.tv_plan, "field 'tvPlan' and method 'onclick'");
    target.tvPlan = Utils.castView(view, R.id.tv_plan, "field 'tvPlan'", TextView.class);
    planClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weight, "field 'tvWeight' and method 'onclick'");
    target.tvWeight = Utils.castView(view, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    weightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set, "field 'tvSet' and method 'onclick'");
    target.tvSet = Utils.castView(view, R.id.tv_set, "field 'tvSet'", TextView.class);
    setClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlan = null;
    target.tvWeight = null;
    target.tvSet = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listeners.
    planClickView.setOnClickListener(null);
    planClickView = null;
    weightClickView.setOnClickListener(null);
    weightClickView = null;
    setClickView.setOnClickListener(null);
    setClickView = null;
  }
}
