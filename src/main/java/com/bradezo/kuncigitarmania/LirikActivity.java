/*
 * Shows one Lagu row's HTML text in a scroll view and lets the user favorite it, share it and
 * auto-scroll through it. The row id comes in as an intent extra and feeds the ViewModel, which
 * hands over the row once; populateUi then copies its columns into fields. Each favorite toggle
 * rebuilds a whole Lagu from those copies, writes it through the ViewModel and offers an undo
 * snackbar. Auto-scroll runs a Timer whose ticks hop to the UI thread and move the view one pixel
 * at a time, with font size and tick period taken from default shared preferences.
 */
package com.bradezo.kuncigitarmania;

import android.app.Application;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradezo.kuncigitarmania.databases.AppRoomDatabase;
import com.bradezo.kuncigitarmania.databases.Lagu;
import com.bradezo.kuncigitarmania.viewmodel.LirikViewModel;
import com.bradezo.kuncigitarmania.viewmodel.LirikViewModelFactory;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Timer;
import java.util.TimerTask;

public class LirikActivity extends AppCompatActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.fab)
    FloatingActionButton fabAutoScroll;

    @BindView(R.id.scrollable_lirik)
    ScrollView scrollLirik;

    @BindView(R.id.text_lirik)
    TextView textLirik;

    @BindView(R.id.text_loading_ads)
    TextView textLoadingBannerAds;

    private AdView mAdView;

    private AppRoomDatabase mDb;

    private LirikViewModel mLirikViewModel;
    private Application mApp;

    private MenuItem menuFavorite;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * These hold copies of the loaded row's columns, so the favorite writes can rebuild a complete
     * Lagu. They stay null until populateUi runs.
     */
    private String idPenyanyi;
    private String judulLagu;
    private String lirikLagu;
    private String namaPenyanyi;
    private String topLagu;
    /**
     * A null or empty value means not favorite, and anything else (the code writes "1") means
     * favorite. The menu icon and the toggle both test it this way.
     */
    private String favorite;
    /**
     * Falls back to 1 when the intent has no EXTRA_LAGU_ID.
     */
    private int laguId;

    // Auto Scroller
    private Timer scrollTimer = null;
    private int scrollPos = 0;
    private Boolean isFaceDown = true;
    private Timer clickTimer = null;
    private Timer faceTimer = null;
    private TimerTask faceAnimationSchedule;
    private TimerTask scrollerSchedule;
    private TimerTask clickSchedule;
    private Boolean isScroll = false;

    /**
     * This is the scroll offset at which moveScrollView stops. It is recomputed by
     * getScrollMaxAmount each time scrolling starts.
     */
    private int verticalScrollMax;
    /**
     * Milliseconds between one-pixel scroll steps, so a larger value scrolls more slowly.
     */
    private int scrollSpeed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lirik);
        ButterKnife.bind(this);

        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        setSupportActionBar(toolbar);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The placeholder text is hidden only when a banner actually loads. If the load fails, the
        // placeholder stays.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                textLoadingBannerAds.setVisibility(View.GONE);
            }
        });

        Intent intent = getIntent();

        if (intent != null) {
            judulLagu = intent.getStringExtra("EXTRA_JUDUL_LAGU");
            laguId = intent.getIntExtra("EXTRA_LAGU_ID", 1);
            namaPenyanyi = intent.getStringExtra("EXTRA_NAMA_PENYANYI");
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(judulLagu);
            getSupportActionBar().setSubtitle(namaPenyanyi);
        }

        mApp = new Application();
        mDb = AppRoomDatabase.getDatabase(getApplicationContext());

        // This must come after the intent is read, because the factory receives laguId.
        setupViewModel();
        setupSharedPreferences();

        fabAutoScroll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The maximum is computed before the timer starts, because moveScrollView compares
                // every step against it.
                if (isScroll == false) {
                    fabAutoScroll.setImageDrawable(getResources().getDrawable(R.drawable.ic_pause_scroll));
                    isScroll = true;
                    getScrollMaxAmount();
                    startAutoScrolling();
                } else {
                    stopScroll();
                }

            }
        });

    }

    private void setupSharedPreferences() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        String fontSize = sharedPreferences.getString(getString(R.string.pref_font_key), "16");
        // A stored value that is not a number makes Float.valueOf throw NumberFormatException
        // here.
        float fontSizeFloat = Float.valueOf(fontSize);

        textLirik.setTextSize(fontSizeFloat);

        String scrolltSpeed = sharedPreferences.getString(getString(R.string.pref_scroll_key), "60");
        // For example, "60" gives one step every 60 ms, about 16 pixels per second.
        scrollSpeed = Integer.parseInt(scrolltSpeed);

        // The listener is registered here and unregistered in onDestroy.
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);

    }

    private void setupViewModel() {
        // ViewModelProviders returns the same ViewModel across configuration changes, so the
        // factory and its laguId are used only when the ViewModel is first created.
        mLirikViewModel = ViewModelProviders.of(this, new LirikViewModelFactory(mApp, mDb, laguId))
                .get(LirikViewModel.class);
        mLirikViewModel.getLirikLagu().observe(this, new Observer<Lagu>() {
            @Override
            public void onChanged(@Nullable Lagu lagu) {
                // Only the first value, even a null one, is used. Later database changes,
                // including this activity's own favorite writes, do not re-run populateUi, and
                // favorite state is tracked locally after that.
                mLirikViewModel.getLirikLagu().removeObserver(this);
                populateUi(lagu);
            }
        });
    }

    private void populateUi(Lagu lagu) {

        if (lagu == null) {
            return;
        }

        idPenyanyi = lagu.getIdPenyanyi();
        judulLagu = lagu.getJudulLagu();
        lirikLagu = lagu.getLirikLagu();
        namaPenyanyi = lagu.getNamaPenyanyiLagu();
        topLagu = lagu.getTopLagu();
        favorite = lagu.getFavorite();

        textLirik.setText(Html.fromHtml(lirikLagu));
        // The menu may already be built, so it is built again to show the loaded favorite.
        invalidateOptionsMenu();

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_lirik, menu);
        // The item is kept so the query methods can swap its icon without rebuilding the menu.
        menuFavorite = menu.findItem(R.id.menu_add_favorite);
        if (favorite == null || favorite.isEmpty()) {
            menuFavorite.setIcon(R.drawable.ic_favorite_border);
        } else {
            menuFavorite.setIcon(R.drawable.ic_favorite);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.menu_add_favorite:
                // Until populateUi has loaded the row there is nothing to write back.
                if (lirikLagu == null) {
                    return true;
                }
                if(favorite == null || favorite.isEmpty()){
                    addToFavorite(laguId);
                } else {
                    removeFromFavorite(laguId);
                }
                return true;

            case R.id.menu_share:
                shareLirikLagu();
                return true;

            case R.id.menu_settings:
                Intent intent = new Intent(this, SettingsActivity.class);
                startActivity(intent);
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void shareLirikLagu() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // The raw lirikLagu string is shared, markup included, since it is not passed through
        // Html.fromHtml.
        sendIntent.putExtra(Intent.EXTRA_TEXT, lirikLagu);
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, "Bagikan ke"));
    }

    private void addToFavorite(final int id) {

        queryAddToFavorite(id);

        // The write happens first. Undo calls the opposite query, which writes again and flips the
        // icon back.
        final Snackbar snackbar = Snackbar.make(findViewById(R.id.myCoordinatorLayout),
                getString(R.string.favorited), Snackbar.LENGTH_LONG);

        snackbar.setAction("UNDO", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                queryRemoveFromFavorite(id);
            }
        }).show();

    }

    private void removeFromFavorite(final int id) {

        queryRemoveFromFavorite(id);

        final Snackbar snackbar = Snackbar.make(findViewById(R.id.myCoordinatorLayout),
                getString(R.string.hapus_favorited), Snackbar.LENGTH_LONG);

        snackbar.setAction("UNDO", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                queryAddToFavorite(id);
            }
        }).show();

    }

    private void queryAddToFavorite(int id){

        // Every column comes from the cached copies, with the favorite flag set to "1", and the
        // whole row goes to the ViewModel.
        Lagu lagu = new Lagu(laguId,idPenyanyi,judulLagu,namaPenyanyi,lirikLagu,topLagu, "1");
        mLirikViewModel.addToFavorite(lagu);
        menuFavorite.setIcon(R.drawable.ic_favorite);
        favorite = "1";

    }

    private void queryRemoveFromFavorite(int id){

        // Removal goes through the same addToFavorite call, rewriting the row with an empty flag
        // instead of deleting it.
        Lagu lagu = new Lagu(laguId,idPenyanyi,judulLagu,namaPenyanyi,lirikLagu,topLagu, "");
        mLirikViewModel.addToFavorite(lagu);
        menuFavorite.setIcon(R.drawable.ic_favorite_border);
        favorite = "";

    }

    public void getScrollMaxAmount() {
        // Child 0 is the scrolled content. Example: 2000 px of content in an 800 px view gives
        // 2000 - 800 + 60 = 1260.
        int actualHeight = scrollLirik.getChildAt(0).getMeasuredHeight();
        int scrollViewHeight = scrollLirik.getMeasuredHeight();
        verticalScrollMax = actualHeight - scrollViewHeight + 60;
    }

    public void startAutoScrolling() {
        // The null check keeps a second start from creating another timer while one runs.
        if (scrollTimer == null) {
            scrollTimer = new Timer();
            final Runnable Timer_Tick = new Runnable() {
                public void run() {
                    moveScrollView();
                }
            };

            if (scrollerSchedule != null) {
                scrollerSchedule.cancel();
                scrollerSchedule = null;
            }
            scrollerSchedule = new TimerTask() {
                @Override
                public void run() {
                    //this function will be called everytime the timer goes off
                    runOnUiThread(Timer_Tick);
                }
            };

            // The first step comes after 60 ms, then one every scrollSpeed ms. The period is read
            // only here, so a changed preference applies the next time scrolling starts.
            scrollTimer.schedule(scrollerSchedule, 60, scrollSpeed);

        }
    }

    public void moveScrollView() {
        // The current position is read on each step, so a manual drag during auto-scroll moves the
        // starting point of the next step.
        scrollPos = scrollLirik.getScrollY() + 1;

        if (scrollPos >= verticalScrollMax) {
            stopScroll();
        }
        // Even on the step that stops the timer, the view still moves to scrollPos.
        scrollLirik.scrollTo(0, scrollPos);
    }

    private void stopScroll() {
        // This resets the flag and icon, then cancels and nulls the timer so startAutoScrolling
        // can create a fresh one.
        isScroll = false;
        fabAutoScroll.setImageDrawable(getResources().getDrawable(R.drawable.ic_auto_scroll));
        Toast.makeText(this, "Auto Scroll Stopped", Toast.LENGTH_SHORT).show();
        stopAutoScrolling();
    }

    public void stopAutoScrolling() {
        if (scrollTimer != null) {
            scrollTimer.cancel();
            scrollTimer = null;
        }
    }

    private void clearTimers(Timer timer) {
        if (timer != null) {
            timer.cancel();
        }
    }

    private void clearTimerTaks(TimerTask TT) {
        if (TT != null) {
            TT.cancel();
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

        if (key.equals(getString(R.string.pref_font_key))) {

            String fontSize = sharedPreferences.getString(getString(R.string.pref_font_key), "16");
            float fontSizeFloat = Float.valueOf(fontSize);

            textLirik.setTextSize(fontSizeFloat);

        } else if (key.equals(getString(R.string.pref_scroll_key))) {

            String scrolltSpeed = sharedPreferences.getString(getString(R.string.pref_scroll_key), "60");
            // A running timer keeps its old period.
            scrollSpeed = Integer.parseInt(scrolltSpeed);
        }

    }

    @Override
    public void onDestroy() {

        // Tasks and timers are cancelled so no pending step touches views after destruction.
        clearTimerTaks(clickSchedule);
        clearTimerTaks(scrollerSchedule);
        clearTimerTaks(faceAnimationSchedule);

        clearTimers(scrollTimer);
        clearTimers(clickTimer);
        clearTimers(faceTimer);

        clickSchedule = null;
        scrollerSchedule = null;
        faceAnimationSchedule = null;

        scrollTimer = null;
        clickTimer = null;
        faceTimer = null;

        super.onDestroy();
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
    }

}
