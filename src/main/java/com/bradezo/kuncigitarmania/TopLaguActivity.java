/*
 * Shows the top songs in a list with a banner ad and opens LirikActivity when one is tapped,
 * showing an interstitial every few taps. onCreate loads both ads, attaches a LaguAdapter whose
 * taps call onItemSelected, and starts observing TopViewModel's LiveData. The tap counter uses the
 * same default SharedPreferences keys as SearchResultsActivity, so taps on both screens add up
 * toward one shared threshold.
 */
package com.bradezo.kuncigitarmania;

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
import com.bradezo.kuncigitarmania.viewmodel.TopViewModel;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

public class TopLaguActivity extends AppCompatActivity implements LaguAdapter.LaguAdapterListener{

    //declare adapter
    private LaguAdapter mAdapter;

    private AppRoomDatabase mDb;

    @BindView(R.id.my_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.text_loading_ads)
    TextView textLoadingBannerAds;

    private InterstitialAd mInterstitialAd;

    private AdView mAdView;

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

        // The label stays visible until a banner has actually loaded.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                textLoadingBannerAds.setVisibility(View.GONE);
            }
        });

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);


        // Passing this activity as the listener is how row taps reach onItemSelected.
        mAdapter = new LaguAdapter(this,this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mRecyclerView.setAdapter(mAdapter);


        mDb = AppRoomDatabase.getDatabase(this);

        setupViewModel();
        setTitle("Top 100 Lagu");

    }

    private void setupViewModel() {
        // With no factory given, the default provider factory creates TopViewModel; it survives
        // configuration changes, so rotating does not start a new query.
        TopViewModel viewModel= ViewModelProviders.of(this).get(TopViewModel.class);
        viewModel.getTopLagu().observe(this, new Observer<List<Lagu>>() {
            @Override
            public void onChanged(@Nullable List<Lagu> laguList) {
                // Every list emitted while the activity is started is handed to the adapter; the
                // parameter may be null.
                mAdapter.setmList(laguList);
            }
        });
    }

    @Override
    public void onItemSelected(Lagu lagu){


        final int laguId = lagu.getId();
        final String judulLagu = lagu.getJudulLagu();
        final String namaPenyanyi = lagu.getNamaPenyanyiLagu();

        // A missing count reads as 3 and so meets the default threshold of 3 at once.
        clickCount = sharedPrefs.getInt("click_count",3);
        final int clickCountRemoteConfig = sharedPrefs.getInt("click_count_remote_config",3);

        final Intent openLirikActivity = new Intent(TopLaguActivity.this,
                LirikActivity.class);
        openLirikActivity.putExtra("EXTRA_LAGU_ID", laguId);
        openLirikActivity.putExtra("EXTRA_JUDUL_LAGU", judulLagu);
        openLirikActivity.putExtra("EXTRA_NAMA_PENYANYI", namaPenyanyi);

        // With a threshold of 2, stored counts 0 and 1 open the song directly; at 2 a loaded ad
        // resets the count to 0 and is shown. Without a loaded ad the count goes on to 3, 4 and so
        // on, and each of those taps shows the ad once one is ready.
        if (mInterstitialAd.isLoaded() && clickCount>=clickCountRemoteConfig) {
            sharedPrefs.edit().putInt("click_count", 0).apply();
            mInterstitialAd.show();
        } else {
            clickCount++;
            sharedPrefs.edit().putInt("click_count", clickCount).apply();
            // Each tap that opens the song directly also requests another interstitial.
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
