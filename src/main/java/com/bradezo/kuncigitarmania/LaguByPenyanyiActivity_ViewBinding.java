/*
 * Connects the three annotated view fields of LaguByPenyanyiActivity to views in its layout, and
 * clears them again on unbind. The one-argument constructor searches the activity's decor view;
 * the two-argument one accepts any root view.
 */
package com.bradezo.kuncigitarmania;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LaguByPenyanyiActivity_ViewBinding implements Unbinder {
  private LaguByPenyanyiActivity target;

  @UiThread
  public LaguByPenyanyiActivity_ViewBinding(LaguByPenyanyiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaguByPenyanyiActivity_ViewBinding(LaguByPenyanyiActivity target, View source) {
    this.target = target;

    // Finds the view by id and casts it; the quoted field name goes into the error thrown when the
    // view is missing or is of another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_lagu, "field 'mRecyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textLoadingBannerAds = Utils.findRequiredViewAsType(source, R.id.text_loading_ads, "field 'textLoadingBannerAds'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LaguByPenyanyiActivity target = this.target;
    // A second unbind fails loudly instead of passing silently, because the first one nulls
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object lives on.
    target.mRecyclerView = null;
    target.toolbar = null;
    target.textLoadingBannerAds = null;
  }
}
