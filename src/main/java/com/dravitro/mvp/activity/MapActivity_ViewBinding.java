/*
 * Binds the twelve views that MapActivity reads into its fields and clears them again on unbind.
 * The one-argument constructor uses the activity's window decor view as the search root and
 * delegates to the two-argument one. That constructor looks up each view by ID and casts it to the
 * field's type. unbind() can run only once, because a second call finds target already null and
 * throws.
 */
package com.dravitro.mvp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.dravitro.R;

public class MapActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it stays non-null from construction until unbind() sets it to null, and
   * unbind() uses that to catch a repeated call.
   */
  private MapActivity target;

  public MapActivity_ViewBinding(MapActivity target) {
    // The decor view is the root of the whole window, so views anywhere in the activity's content
    // layout can be found. This only works once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public MapActivity_ViewBinding(MapActivity target, View source) {
    this.target = target;

    // Every lookup is required: if the ID is absent under source or the view has another type,
    // Utils throws, and the quoted field name appears in the message.
    target.locationbtn = Utils.findRequiredViewAsType(source, R.id.locationbtn, "field 'locationbtn'", TextView.class);
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.showAllDis = Utils.findRequiredViewAsType(source, R.id.show_all_dis, "field 'showAllDis'", TextView.class);
    target.kaTv = Utils.findRequiredViewAsType(source, R.id.ka_tv, "field 'kaTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.topLine = Utils.findRequiredViewAsType(source, R.id.top_line, "field 'topLine'", LinearLayout.class);
    target.kilometreTv = Utils.findRequiredViewAsType(source, R.id.kilometre_tv, "field 'kilometreTv'", TextView.class);
    target.bottomKaTv = Utils.findRequiredViewAsType(source, R.id.bottom_ka_tv, "field 'bottomKaTv'", TextView.class);
    target.bottomTimeTv = Utils.findRequiredViewAsType(source, R.id.bottom_time_tv, "field 'bottomTimeTv'", TextView.class);
    target.speedTv = Utils.findRequiredViewAsType(source, R.id.speed_tv, "field 'speedTv'", TextView.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sure_tv, "field 'sureTv'", TextView.class);
    target.bottomLine = Utils.findRequiredViewAsType(source, R.id.bottom_line, "field 'bottomLine'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local first so it can be set to null before the activity's fields
    // are cleared.
    MapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from holding onto views from a layout it no
    // longer uses.
    target.locationbtn = null;
    target.map = null;
    target.showAllDis = null;
    target.kaTv = null;
    target.timeTv = null;
    target.topLine = null;
    target.kilometreTv = null;
    target.bottomKaTv = null;
    target.bottomTimeTv = null;
    target.speedTv = null;
    target.sureTv = null;
    target.bottomLine = null;
  }
}
