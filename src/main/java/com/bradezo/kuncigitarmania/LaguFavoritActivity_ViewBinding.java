/*
 * Connects the two annotated view fields of LaguFavoritActivity to views under a root view and
 * clears them on unbind; when no root is given, the activity's decor view is searched.
 */
package com.bradezo.kuncigitarmania;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LaguFavoritActivity_ViewBinding implements Unbinder {
  private LaguFavoritActivity target;

  @UiThread
  public LaguFavoritActivity_ViewBinding(LaguFavoritActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaguFavoritActivity_ViewBinding(LaguFavoritActivity target, View source) {
    this.target = target;

    // Throws with the quoted field name if the id is absent or the view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.textLoadingBannerAds = Utils.findRequiredViewAsType(source, R.id.text_loading_ads, "field 'textLoadingBannerAds'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LaguFavoritActivity target = this.target;
    // Guards against a second unbind, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    // Leaves the activity with null views, so they must not be touched after unbind.
    target.textLoadingBannerAds = null;
  }
}
