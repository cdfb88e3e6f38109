/*
 * Binds planRecycler from the plan_recycler view, failing if that view is missing or of another
 * type, and nulls it on unbind, which throws if called a second time.
 */
package com.dravitro.mvp.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravitro.R;

public class PlanFragment_ViewBinding implements Unbinder {
  private PlanFragment target;

  public PlanFragment_ViewBinding(PlanFragment target, View source) {
    this.target = target;

    target.planRecycler = Utils.findRequiredViewAsType(source, R.id.plan_recycler, "field 'planRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.planRecycler = null;
  }
}
