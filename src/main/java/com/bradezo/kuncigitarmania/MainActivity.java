/*
 * Runs the app's main menu screen. Three buttons each start their own list screen, and the
 * toolbar's search box sends a typed query to SearchResultsActivity. A banner ad is requested in
 * onCreate, with a loading text shown until it arrives. ButterKnife.bind must run before the ad
 * listener can touch textLoadingBannerAds. The search box only exists once the menu has been
 * inflated, so it gets its searchable info in onCreateOptionsMenu.
 */
package com.bradezo.kuncigitarmania;

import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Opens the top songs, the singers and the favourites, and sends a query typed in the menu's
 * search box to SearchResultsActivity.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Bound by ButterKnife.bind in onCreate and null before it, which is why the ad listener that
     * hides it is only set after binding.
     */
    @BindView(R.id.text_loading_ads)
    TextView textLoadingBannerAds;

    /**
     * Banner ad view from the layout; it holds the listener that hides the loading text.
     */
    private AdView mAdView;

    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The listener only hides the loading text when an ad arrives, so if no ad ever loads the
        // text stays visible, as MainFlowTest checks.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                textLoadingBannerAds.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // A submitted query goes out as ACTION_SEARCH to the activity the searchable info names.
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // The search box is the action view of the menu_search item, so it exists only after the
        // menu above has been inflated.
        SearchView searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(
                new ComponentName(this, SearchResultsActivity.class)));
        // Returning true makes the inflated menu show.
        return true;
    }

    /**
     * Each button opens its screen with an explicit intent and no extras; this activity is not
     * finished, so it stays beneath the new screen.
     */
    @OnClick(R.id.btn_top_lagu)
    void openTopActivity() {
        startActivity(new Intent(this, TopLaguActivity.class));
    }

    @OnClick(R.id.btn_penyanyi)
    void openPenyanyiActivity() {
        startActivity(new Intent(this, PenyanyiActivity.class));
    }

    @OnClick(R.id.btn_favorite)
    void openFavoriteActivity() {
        startActivity(new Intent(this, LaguFavoritActivity.class));
    }
}
