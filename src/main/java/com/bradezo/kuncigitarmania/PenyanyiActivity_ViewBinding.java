package com.bradezo.kuncigitarmania;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds PenyanyiActivity's RecyclerView and loading-text fields by id, using the decor view or a
 * given root. An id that is missing or of the wrong type throws. unbind nulls both fields and
 * throws if called a second time.
 */
public class PenyanyiActivity_ViewBinding implements Unbinder {
  private PenyanyiActivity target;

  @UiThread
  public PenyanyiActivity_ViewBinding(PenyanyiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PenyanyiActivity_ViewBinding(PenyanyiActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.textLoadingBannerAds = Utils.findRequiredViewAsType(source, R.id.text_loading_ads, "field 'textLoadingBannerAds'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PenyanyiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.textLoadingBannerAds = null;
  }
}
