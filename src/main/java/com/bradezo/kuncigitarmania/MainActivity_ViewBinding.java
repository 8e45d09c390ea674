/*
 * Binds MainActivity's loading-text field and connects three buttons to its openTopActivity,
 * openPenyanyiActivity and openFavoriteActivity methods. Lookups start from the decor view, or
 * from a given root, and throw if an id is missing. The button views are kept so unbind can detach
 * their listeners before dropping every reference.
 */
package com.bradezo.kuncigitarmania;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewBtnTopLagu;

  private View viewBtnPenyanyi;

  private View viewBtnFavorite;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.textLoadingBannerAds = Utils.findRequiredViewAsType(source, R.id.text_loading_ads, "field 'textLoadingBannerAds'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_top_lagu, "method 'openTopActivity'");
    viewBtnTopLagu = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap opens the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openTopActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_penyanyi, "method 'openPenyanyiActivity'");
    viewBtnPenyanyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openPenyanyiActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_favorite, "method 'openFavoriteActivity'");
    viewBtnFavorite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openFavoriteActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textLoadingBannerAds = null;

    // Detaching the listeners stops the captured target from being called after unbinding.
    viewBtnTopLagu.setOnClickListener(null);
    viewBtnTopLagu = null;
    viewBtnPenyanyi.setOnClickListener(null);
    viewBtnPenyanyi = null;
    viewBtnFavorite.setOnClickListener(null);
    viewBtnFavorite = null;
  }
}
