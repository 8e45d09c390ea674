/*
 * Tests every list screen against the data each test starts with: search results, top songs,
 * singers, one singer's songs and favourites. It also checks that a tapped song opens the lyrics
 * screen with the right extras. Lists are read with AppTestBase.rows once their adapters fill, and
 * favourites are set by writing the row directly. The last two tests cover the click count in the
 * default SharedPreferences and the interstitial ad, which a song list shows before opening lyrics
 * when it is loaded.
 */
package com.bradezo.kuncigitarmania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.SearchManager;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bradezo.kuncigitarmania.databases.AppRoomDatabase;
import com.bradezo.kuncigitarmania.databases.Lagu;
import com.bradezo.kuncigitarmania.viewmodel.SearchViewModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs 3 to 8: search, top songs, singers, one singer's songs, favourites, opening a song. */
public class SongListsTest extends AppTestBase {

    static Intent intentFor(Class<? extends Activity> type) {
        // Explicit intent on the application context, which AppTestBase.start needs in order to
        // find the class.
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    static SearchResultsActivity search(String query) {
        // The same action and QUERY extra that the search box sends.
        return start(intentFor(SearchResultsActivity.class)
                .setAction(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, query));
    }

    /** The titles that the search screen's view model holds once the query has run. */
    static List<String> searchTitles(String query) throws InterruptedException {
        // ViewModelProviders.of on the activity returns the model the activity itself uses, so
        // this reads its results directly.
        SearchViewModel model = ViewModelProviders.of(search(query)).get(SearchViewModel.class);
        // Null means the query has not answered yet; an empty list is a real answer with no
        // matches.
        idleUntil(() -> model.getSearchresults().getValue() != null);
        List<String> titles = new ArrayList<>();
        for (Lagu lagu : model.getSearchresults().getValue()) {
            titles.add(lagu.getJudulLagu());
        }
        return titles;
    }

    static void markFavourite(int id) {
        // Written through the open helper on the calling thread, so the flag is set before any
        // screen queries it.
        AppRoomDatabase.getDatabase(RuntimeEnvironment.getApplication()).getOpenHelper().getWritableDatabase()
                .execSQL("UPDATE tbl_lagu SET favorite = ? WHERE id = ?", new Object[] {"1", id});
    }

    static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.my_recycler_view);
    }

    @Test
    public void searchListsMatchingSongsUnderTheQueryTitle() throws InterruptedException {
        SearchResultsActivity activity = search("senja");
        assertEquals("senja", activity.getTitle().toString());
        // Three songs match "senja" and are shown in this order.
        assertEquals(Arrays.asList("Jalan Pulang", "Kopi Pagi", "Lampu Kota"),
                rows(list(activity), R.id.text_judul_lagu));
    }

    @Test
    public void searchMatchesTitleOrSingerInAnyCase() throws InterruptedException {
        // Matches in title or singer regardless of case; a query with no match gives an empty
        // list, not null.
        assertEquals(Arrays.asList("Kopi Pagi"), searchTitles("KOPI"));
        assertEquals(Arrays.asList("Pelangi Sore", "Surat Kecil", "Di Tepi Danau"), searchTitles("pelangi"));
        assertEquals(Arrays.asList(), searchTitles("tidak ada"));
    }

    @Test
    public void topSongsComeInNumericRankOrderWithoutUnranked() throws InterruptedException {
        TopLaguActivity activity = start(intentFor(TopLaguActivity.class));
        assertEquals("Top 100 Lagu", activity.getTitle().toString());
        // Four ranked songs in numeric rank order; songs without a rank are left out.
        assertEquals(Arrays.asList("Jalan Pulang", "Pelangi Sore", "Angkasa Biru", "Lampu Kota"),
                rows(list(activity), R.id.text_judul_lagu));
    }

    @Test
    public void singersShowSongCountsAndOpenTheirSongs() throws InterruptedException {
        PenyanyiActivity activity = start(intentFor(PenyanyiActivity.class));
        RecyclerView list = list(activity);
        assertEquals(Arrays.asList("Band Senja", "Rina Pelangi", "Dimas Angkasa"), rows(list, R.id.text_nama_penyanyi));
        // Each singer row shows that singer's song count followed by the word Lagu.
        assertEquals(Arrays.asList("3 Lagu", "3 Lagu", "2 Lagu"), rows(list, R.id.text_jumlah_lagu));

        // Row 1 is Rina Pelangi, and her id goes out as the string "2", not an int.
        list.getChildAt(1).performClick();
        Intent songs = shadowOf(activity).getNextStartedActivity();
        assertEquals(LaguByPenyanyiActivity.class.getName(), songs.getComponent().getClassName());
        assertEquals("2", songs.getStringExtra("EXTRA_ID"));
        assertEquals("Rina Pelangi", songs.getStringExtra("EXTRA_NAMA_PENYANYI"));
    }

    @Test
    public void singersUpArrowGoesToMainScreen() {
        PenyanyiActivity activity = start(intentFor(PenyanyiActivity.class));
        // The up arrow is enabled, and the manifest names MainActivity as the parent.
        // clickMenuItem returning true means the home item was handled.
        assertNotEquals(0, activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        assertEquals(MainActivity.class.getName(),
                NavUtils.getParentActivityIntent(activity).getComponent().getClassName());
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
    }

    @Test
    public void singerScreenListsThatSingersSongsUnderItsName() throws InterruptedException {
        PenyanyiActivity singers = start(intentFor(PenyanyiActivity.class));
        // Waits for the rows and lays them out before clicking row 2, Dimas Angkasa.
        rows(list(singers), R.id.text_nama_penyanyi);
        list(singers).getChildAt(2).performClick();
        LaguByPenyanyiActivity activity = start(shadowOf(singers).getNextStartedActivity());

        assertEquals("Dimas Angkasa", activity.getSupportActionBar().getTitle().toString());
        assertEquals(Arrays.asList("Angkasa Biru", "Kereta Malam"),
                rows(activity.findViewById(R.id.rv_lagu), R.id.text_judul_lagu));
    }

    @Test
    public void favouritesListOnlySongsMarkedOne() throws InterruptedException {
        // Only song 7 is marked, so only it is listed, with its favourite image visible.
        markFavourite(7);
        LaguFavoritActivity activity = start(intentFor(LaguFavoritActivity.class));
        RecyclerView list = list(activity);
        assertEquals(Arrays.asList("Angkasa Biru"), rows(list, R.id.text_judul_lagu));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.image_favorite).getVisibility());
    }

    /** The four song lists, open on lists that hold "Pelangi Sore". */
    static Activity[] songLists() {
        // Marking song 4 puts it in the favourites list as well. It is found by "pelangi", it is
        // in the top list, and singer id 2 is its singer.
        markFavourite(4);
        Intent singerSongs = intentFor(LaguByPenyanyiActivity.class)
                .putExtra("EXTRA_ID", "2").putExtra("EXTRA_NAMA_PENYANYI", "Rina Pelangi");
        return new Activity[] {search("pelangi"), start(intentFor(TopLaguActivity.class)),
                start(intentFor(LaguFavoritActivity.class)), start(singerSongs)};
    }

    static void selectPelangiSore(Activity screen) throws InterruptedException {
        RecyclerView list = screen.findViewById(
                screen instanceof LaguByPenyanyiActivity ? R.id.rv_lagu : R.id.my_recycler_view);
        // rows waits and lays out the list, then the row whose title is Pelangi Sore is clicked by
        // its position.
        list.getChildAt(rows(list, R.id.text_judul_lagu).indexOf("Pelangi Sore")).performClick();
    }

    static void assertOpensPelangiSore(Intent lyrics) {
        // The lyrics screen gets song id 4 as an int, and title and singer as strings.
        assertEquals(LirikActivity.class.getName(), lyrics.getComponent().getClassName());
        assertEquals(4, lyrics.getIntExtra("EXTRA_LAGU_ID", 0));
        assertEquals("Pelangi Sore", lyrics.getStringExtra("EXTRA_JUDUL_LAGU"));
        assertEquals("Rina Pelangi", lyrics.getStringExtra("EXTRA_NAMA_PENYANYI"));
    }

    @Test
    public void everyListOpensLyricsAndCountsClicksWhileNoInterstitialIsLoaded() throws InterruptedException {
        Activity[] screens = songLists();
        for (int i = 0; i < screens.length; i++) {
            selectPelangiSore(screens[i]);
            assertOpensPelangiSore(shadowOf(screens[i]).getNextStartedActivity());
            // The click count is shared across screens: the first list's tap leaves it at 4, and
            // each later list adds one, up to 7.
            assertEquals(4 + i, PreferenceManager.getDefaultSharedPreferences(screens[i]).getInt("click_count", 0));
        }
    }

    @Test
    @Config(shadows = InterstitialShadow.class, instrumentedPackages = "com.google.android.gms.ads.")
    public void everyListShowsALoadedInterstitialThenOpensLyricsWhenItCloses() throws InterruptedException {
        for (Activity activity : songLists()) {
            // Each list screen keeps its interstitial in mInterstitialAd, which is read by
            // reflection to reach its shadow.
            InterstitialShadow ad = Shadow.extract(ReflectionHelpers.getField(activity, "mInterstitialAd"));
            // Marks the ad as filled, which no load in the shadow ever does.
            ad.loaded = true;
            int loads = ad.loads;
            // With the count at 3 and the ad loaded, the tap shows the ad, starts nothing yet and
            // resets the count to 0.
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("click_count", 3).commit();

            selectPelangiSore(activity);
            assertTrue(ad.shown);
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertEquals(0, PreferenceManager.getDefaultSharedPreferences(activity).getInt("click_count", -1));

            // Closing the ad by hand opens the lyrics and requests exactly one new ad.
            ad.listener.onAdClosed();
            assertOpensPelangiSore(shadowOf(activity).getNextStartedActivity());
            assertEquals(loads + 1, ad.loads);
        }
    }
}
