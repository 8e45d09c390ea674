/*
 * Looks up the RecyclerView and loading label for a TopLaguActivity and stores them in its fields,
 * setting them back to null on unbind.
 */
package com.bradezo.kuncigitarmania;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TopLaguActivity_ViewBinding implements Unbinder {
  private TopLaguActivity target;

  @UiThread
  public TopLaguActivity_ViewBinding(TopLaguActivity target) {
    // Uses the decor view as the root, and that view holds these children only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopLaguActivity_ViewBinding(TopLaguActivity target, View source) {
    this.target = target;

    // A missing or mistyped view raises an exception that names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.textLoadingBannerAds = Utils.findRequiredViewAsType(source, R.id.text_loading_ads, "field 'textLoadingBannerAds'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopLaguActivity target = this.target;
    // Clearing the target before the fields makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.textLoadingBannerAds = null;
  }
}
