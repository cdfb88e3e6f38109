/*
 * Binds the weightRecyler field of a WeightFragment to the view with id weight_recyler under the
 * given root, and clears that field again on unbind.
 */
package com.dravitro.mvp.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravitro.R;

public class WeightFragment_ViewBinding implements Unbinder {
  private WeightFragment target;

  public WeightFragment_ViewBinding(WeightFragment target, View source) {
    this.target = target;

    target.weightRecyler = Utils.findRequiredViewAsType(source, R.id.weight_recyler, "field 'weightRecyler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WeightFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weightRecyler = null;
  }
}
