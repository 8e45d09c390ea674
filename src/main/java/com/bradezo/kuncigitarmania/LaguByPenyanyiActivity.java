/*
 * Lists the songs of one singer, whose id and name arrive as intent extras, and opens the lyrics
 * screen for a tapped song. onCreate binds the views, starts a banner ad and an interstitial ad,
 * and then hands the id to a view model. The view model's live list is pushed into the adapter on
 * every change. onItemSelected keeps a tap counter in default shared preferences and shows the
 * interstitial once that counter reaches a stored threshold; in that case the lyrics screen waits
 * until the ad is closed. LaguFavoritActivity uses the same counter key, so taps on either screen
 * count toward one ad.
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
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradezo.kuncigitarmania.adapter.LaguAdapter;
import com.bradezo.kuncigitarmania.databases.AppRoomDatabase;
import com.bradezo.kuncigitarmania.databases.Lagu;
import com.bradezo.kuncigitarmania.viewmodel.LaguViewModel;
import com.bradezo.kuncigitarmania.viewmodel.LaguViewModelFactory;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

public class LaguByPenyanyiActivity extends AppCompatActivity implements LaguAdapter.LaguAdapterListener {

    /**
     * Filled by ButterKnife.bind in onCreate; like the other bound fields it is null before that
     * call.
     */
    @BindView(R.id.rv_lagu)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.text_loading_ads)
    TextView textLoadingBannerAds;

    private LaguAdapter mAdapter;
    private AdView mAdView;
    private FirebaseAnalytics mFirebaseAnalytics;
    private InterstitialAd mInterstitialAd;
    private AppRoomDatabase mDb;
    /**
     * Holds a copy of the stored tap count only; it is reread from preferences on every selection,
     * so the preference is what counts.
     */
    private int clickCount;
    private SharedPreferences sharedPrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lagu_by_penyanyi);
        // Must follow setContentView, because binding looks the annotated views up in the inflated
        // layout, and the ad listener below uses textLoadingBannerAds.
        ButterKnife.bind(this);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Hides the placeholder text only once the banner has content; if the load fails,
                // the text stays visible.
                textLoadingBannerAds.setVisibility(View.GONE);
            }
        });

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));

        // Loaded here so that an ad can be ready by the first tap; onItemSelected shows it only
        // when isLoaded() is true.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        setSupportActionBar(toolbar);

        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        Intent intent = getIntent();
        // Either extra is null if the starting intent omits it; the id goes to the view model
        // factory unchecked.
        String idPenyanyi = intent.getStringExtra("EXTRA_ID");
        String nama = intent.getStringExtra("EXTRA_NAMA_PENYANYI");

        setTitle(nama);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        }

        mAdapter = new LaguAdapter(this, this);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        mDb = AppRoomDatabase.getDatabase(this);

        setupViewModel(idPenyanyi);
    }

    private void setupViewModel(String idPenyanyi) {

        LaguViewModelFactory factory = new LaguViewModelFactory(mDb, idPenyanyi);
        final LaguViewModel viewModel
                = ViewModelProviders.of(this, factory).get(LaguViewModel.class);
        // With the activity as lifecycle owner, updates stop once it is destroyed; each emission
        // replaces the adapter's whole list.
        viewModel.getmLagu().observe(this, new Observer<List<Lagu>>() {
            @Override
            public void onChanged(@Nullable List<Lagu> laguLists) {

                mAdapter.setmList(laguLists);
            }
        });
    }

    @Override
    public void onItemSelected(Lagu lagu) {

        int laguId = lagu.getId();
        String judulLagu = lagu.getJudulLagu();
        String namaPenyanyi = lagu.getNamaPenyanyiLagu();

        // The default of 3 equals the default threshold, so with nothing stored the very first tap
        // shows a loaded ad. Example with threshold 3: after an ad the count is 0, taps then store
        // 1, 2 and 3 and open the lyrics directly, and the next tap shows the ad again.
        clickCount = sharedPrefs.getInt("click_count", 3);
        int clickCountRemote = sharedPrefs.getInt("click_count_remote_config", 3);

        final Intent openLirikActivity = new Intent(LaguByPenyanyiActivity.this, LirikActivity.class);

        openLirikActivity.putExtra("EXTRA_LAGU_ID", laguId);
        openLirikActivity.putExtra("EXTRA_JUDUL_LAGU", judulLagu);
        openLirikActivity.putExtra("EXTRA_NAMA_PENYANYI", namaPenyanyi);

        // While no ad is loaded the count keeps rising past the threshold, so the ad shows on the
        // first tap at which it is ready.
        if (mInterstitialAd.isLoaded() && clickCount >= clickCountRemote) {
            sharedPrefs.edit().putInt("click_count", 0).apply();

            mInterstitialAd.show();
        } else {
            clickCount++;

            sharedPrefs.edit().putInt("click_count", clickCount).apply();
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
            startActivity(openLirikActivity);
        }

        // Open the lyrics once the interstitial is dismissed
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // The captured intent belongs to the tap that set this listener; the listener is
                // replaced on every tap, so the latest song is the one that opens.
                startActivity(openLirikActivity);
                // Loading before show would drop the ready ad, so the next one is requested here.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }
}
