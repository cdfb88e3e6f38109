/*
 * Connects ChooseSportActivity's annotated members to its views. The constructor finds the
 * recycler view and the back button in a root view, assigns the field and routes back clicks to
 * onclick. unbind reverses this.
 */
package com.dravitro.mvp.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravitro.R;

public class ChooseSportActivity_ViewBinding implements Unbinder {
  private ChooseSportActivity target;

  private View backClickView;

  public ChooseSportActivity_ViewBinding(ChooseSportActivity target) {
    // With no explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseSportActivity_ViewBinding(final ChooseSportActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks R.id.choose_recyler or it is not a RecyclerView.
    target.chooseRecyler = Utils.findRequiredViewAsType(source, R.id.choose_recyler, "field 'chooseRecyler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onclick'");
    backClickView = view;
    // The debouncing listener suppresses rapid repeat clicks before calling onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseSportActivity target = this.target;
    // A second unbind call fails fast instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chooseRecyler = null;

    // Clearing the listener drops its reference to the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
