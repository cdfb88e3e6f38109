/*
 * Wires SetFragment's views. Each of the four text rows is looked up, cast to TextView, stored on
 * the fragment and given a click listener that forwards to onclick. The switch is bound as a field
 * only. unbind clears the fields and detaches the listeners, and the click views are kept in
 * fields so unbind can reach them.
 */
package com.dravitro.mvp.fragment;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravitro.R;

public class SetFragment_ViewBinding implements Unbinder {
  private SetFragment target;

  private View shareClickView;

  private View feedbackClickView;

  private View scoreClickView;

  private View abousClickView;

  public SetFragment_ViewBinding(final SetFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is not in the inflated layout, so
    // every row must exist.
    view = Utils.findRequiredView(source, R.id.share_tv, "field 'shareTv' and method 'onclick'");
    target.shareTv = Utils.castView(view, R.id.share_tv, "field 'shareTv'", TextView.class);
    shareClickView = view;
    // A quick repeated tap is dropped while an earlier click is still pending, so one tap opens
    // one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_tv, "field 'feedbackTv' and method 'onclick'");
    target.feedbackTv = Utils.castView(view, R.id.feedback_tv, "field 'feedbackTv'", TextView.class);
    feedbackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.score_tv, "field 'scoreTv' and method 'onclick'");
    target.scoreTv = Utils.castView(view, R.id.score_tv, "field 'scoreTv'", TextView.class);
    scoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.abous_tv, "field 'abousTv' and method 'onclick'");
    target.abousTv = Utils.castView(view, R.id.abous_tv, "field 'abousTv'", TextView.class);
    abousClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // No listener is set here, because the switch's change listener is attached in
    // SetFragment.initView.
    target.btnSwitch = Utils.findRequiredViewAsType(source, R.id.btnSwitch, "field 'btnSwitch'", Switch.class);
  }

  @Override
  public void unbind() {
    SetFragment target = this.target;
    // target is cleared first, so a second unbind throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareTv = null;
    target.feedbackTv = null;
    target.scoreTv = null;
    target.abousTv = null;
    target.btnSwitch = null;

    // Removing the listeners stops the views from referencing the fragment through the anonymous
    // click classes.
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    feedbackClickView.setOnClickListener(null);
    feedbackClickView = null;
    scoreClickView.setOnClickListener(null);
    scoreClickView = null;
    abousClickView.setOnClickListener(null);
    abousClickView = null;
  }
}
