/*
 * Lists every Penyanyi from the database in a RecyclerView, under a banner ad. The ViewModel's
 * LiveData pushes each new list into the adapter. A tapped item calls back into onItemSelected,
 * which opens LaguByPenyanyiActivity with that item's id and name, and the up button returns to
 * the parent screen.
 */
package com.bradezo.kuncigitarmania;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.NavUtils;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradezo.kuncigitarmania.adapter.PenyanyiAdapter;
import com.bradezo.kuncigitarmania.databases.AppRoomDatabase;
import com.bradezo.kuncigitarmania.databases.Penyanyi;
import com.bradezo.kuncigitarmania.viewmodel.PenyanyiViewModel;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

public class PenyanyiActivity extends AppCompatActivity
        implements PenyanyiAdapter.PenyanyiAdapterListener{

    @BindView(R.id.my_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.text_loading_ads)
    TextView textLoadingBannerAds;

    private PenyanyiAdapter mAdapter;

    private AdView mAdView;
    private FirebaseAnalytics mFirebaseAnalytics;
    private AppRoomDatabase mDb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recyclerview_layout);
        ButterKnife.bind(this);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                textLoadingBannerAds.setVisibility(View.GONE);
            }
        });

        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The activity is passed as the listener, so taps on list items arrive in onItemSelected.
        mAdapter = new PenyanyiAdapter(this, this);

        // This tells the RecyclerView that adapter changes do not resize it, so its layout size is
        // not recomputed on updates.
        mRecyclerView.setHasFixedSize(true);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        mDb = AppRoomDatabase.getDatabase(this);
        setupViewModel();
    }

    private void setupViewModel(){
        // The default factory is used, so PenyanyiViewModel needs no extra arguments.
        PenyanyiViewModel penyanyiViewModel = ViewModelProviders.of(this).get(PenyanyiViewModel.class);
        penyanyiViewModel.getAllPenyanyi().observe(this, new Observer<List<Penyanyi>>() {
            @Override
            public void onChanged(@Nullable List<Penyanyi> penyanyis) {
                // Each database change replaces the whole adapter list, and the value passed in
                // may be null.
                mAdapter.setmList(penyanyis);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // This returns to the parent activity declared for this screen.
                NavUtils.navigateUpFromSameTask(this);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemSelected(Penyanyi penyanyi) {
        // The id is sent as a String extra, so the receiving activity must read EXTRA_ID as a
        // string, not an int.
        String extraId = String.valueOf(penyanyi.getId());
        String judul = penyanyi.getNamaPenyanyi();
        Intent intent = new Intent(this, LaguByPenyanyiActivity.class);
        intent.putExtra("EXTRA_ID", extraId);
        intent.putExtra("EXTRA_NAMA_PENYANYI", judul);
        startActivity(intent);
    }

}
