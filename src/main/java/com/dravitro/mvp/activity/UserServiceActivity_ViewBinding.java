/*
 * Binds UserServiceActivity's single WebView field and clears it on unbind. unbind() may be called
 * only once.
 */
package com.dravitro.mvp.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravitro.R;

public class UserServiceActivity_ViewBinding implements Unbinder {
  private UserServiceActivity target;

  public UserServiceActivity_ViewBinding(UserServiceActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public UserServiceActivity_ViewBinding(UserServiceActivity target, View source) {
    this.target = target;

    // Throws if R.id.user_webview is missing or is not a WebView.
    target.userWebview = Utils.findRequiredViewAsType(source, R.id.user_webview, "field 'userWebview'", WebView.class);
  }

  @Override
  public void unbind() {
    UserServiceActivity target = this.target;
    // A second unbind() call finds target already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userWebview = null;
  }
}
