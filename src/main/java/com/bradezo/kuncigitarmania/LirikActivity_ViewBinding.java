/*
 * Wires LirikActivity's five view fields to views found by id, and clears them again. The
 * one-argument constructor uses the window's decor view as the root, and the two-argument one
 * looks each id up under the given root. unbind nulls the same fields and may run only once.
 */
package com.bradezo.kuncigitarmania;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LirikActivity_ViewBinding implements Unbinder {
  private LirikActivity target;

  @UiThread
  public LirikActivity_ViewBinding(LirikActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LirikActivity_ViewBinding(LirikActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has the
    // wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.fabAutoScroll = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fabAutoScroll'", FloatingActionButton.class);
    target.scrollLirik = Utils.findRequiredViewAsType(source, R.id.scrollable_lirik, "field 'scrollLirik'", ScrollView.class);
    target.textLirik = Utils.findRequiredViewAsType(source, R.id.text_lirik, "field 'textLirik'", TextView.class);
    target.textLoadingBannerAds = Utils.findRequiredViewAsType(source, R.id.text_loading_ads, "field 'textLoadingBannerAds'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LirikActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.fabAutoScroll = null;
    target.scrollLirik = null;
    target.textLirik = null;
    target.textLoadingBannerAds = null;
  }
}
