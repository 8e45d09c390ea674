/*
 * Lists the songs that match a search query, shows a banner ad, and opens LirikActivity when a
 * song is tapped, sometimes after an interstitial ad. onCreate binds the views, starts both ad
 * loads and attaches a LaguAdapter that reports taps back here. Only for a search intent does it
 * build a SearchViewModel, whose LiveData feeds the adapter. onItemSelected counts taps in default
 * SharedPreferences and either opens the song at once or opens it when the ad closes.
 */
package com.bradezo.kuncigitarmania;

import android.app.SearchManager;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradezo.kuncigitarmania.adapter.LaguAdapter;
import com.bradezo.kuncigitarmania.databases.AppRoomDatabase;
import com.bradezo.kuncigitarmania.databases.Lagu;
import com.bradezo.kuncigitarmania.viewmodel.SearchViewModel;
import com.bradezo.kuncigitarmania.viewmodel.SearchViewModelFactory;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

public class SearchResultsActivity extends AppCompatActivity implements LaguAdapter.LaguAdapterListener {

    /**
     * Stays null unless the activity was started with ACTION_SEARCH; it is also shown as the
     * screen title.
     */
    private String query;

    //declare adapter
    private LaguAdapter mAdapter;

    private AppRoomDatabase mDb;

    @BindView(R.id.my_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.text_loading_ads)
   TextView textLoadingBannerAds;

    private InterstitialAd mInterstitialAd;

    private AdView mAdView;

    /**
     * Re-read from preferences on every tap, so taps made on other screens that share the key are
     * counted too.
     */
    private int clickCount;

    private SharedPreferences sharedPrefs;

    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recyclerview_layout);
        ButterKnife.bind(this);

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Create the adView.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Only a successful banner load hides the loading label; a failed load leaves it showing.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                textLoadingBannerAds.setVisibility(View.GONE);
            }
        });

        // The interstitial is requested here so it may already be loaded by the first tap.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        Intent intent = getIntent();

        mAdapter = new LaguAdapter(this,this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mRecyclerView.setAdapter(mAdapter);


        mDb = AppRoomDatabase.getDatabase(this);

        // Any other launch never sets up the ViewModel, so no list reaches the adapter and the
        // title is null.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            query = intent.getStringExtra(SearchManager.QUERY);
            setupViewModel(query);
        }

        setTitle(query);

    }

    private void setupViewModel(String query) {
        // Wraps the query in percent wildcards, e.g. "abc" becomes "%abc%". The factory is used
        // only when the ViewModel is first created; after a configuration change the existing
        // instance, with its original query, is returned.
        SearchViewModelFactory factory = new SearchViewModelFactory(mDb,"%" + query + "%");
        SearchViewModel viewModel=ViewModelProviders.of(this,factory).get(SearchViewModel.class);
        // Using the activity as lifecycle owner delivers lists only while it is started and
        // removes the observer when it is destroyed.
        viewModel.getSearchresults().observe(this, new Observer<List<Lagu>>() {
            @Override
            public void onChanged(@Nullable List<Lagu> laguList) {
                mAdapter.setmList(laguList);
            }
        });
    }

    @Override
    public void onItemSelected(Lagu lagu){


        final int laguId = lagu.getId();
        final String judulLagu = lagu.getJudulLagu();
        final String namaPenyanyi = lagu.getNamaPenyanyiLagu();

        // Both values default to 3 when unset, so on a fresh install the first tap already meets
        // the threshold and shows a loaded ad.
        clickCount = sharedPrefs.getInt("click_count",3);
        final int clickCountRemoteConfig = sharedPrefs.getInt("click_count_remote_config",3);

        final Intent openLirikActivity = new Intent(SearchResultsActivity.this,
                LirikActivity.class);
        openLirikActivity.putExtra("EXTRA_LAGU_ID", laguId);
        openLirikActivity.putExtra("EXTRA_JUDUL_LAGU", judulLagu);
        openLirikActivity.putExtra("EXTRA_NAMA_PENYANYI", namaPenyanyi);

        // With a threshold of 3, stored counts 0, 1 and 2 open the song directly and become 1, 2
        // and 3; the next tap with a loaded ad resets the count to 0 and shows the ad. While no ad
        // is loaded, the count keeps rising past the threshold.
        if (mInterstitialAd.isLoaded() && clickCount>=clickCountRemoteConfig) {
            sharedPrefs.edit().putInt("click_count", 0).apply();
            mInterstitialAd.show();
        } else {
            clickCount++;
            sharedPrefs.edit().putInt("click_count", clickCount).apply();
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
            startActivity(openLirikActivity);
        }

        // Set the ad listener and wait until the ad is closed to pass the intent.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Code to be executed when the interstitial ad is closed.
                startActivity(openLirikActivity);
                // Loading before show would drop the ready ad, so the next one is requested here.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

    }
}
