/*
 * Tests the lyrics screen against the database row for song 4, "Pelangi Sore" by "Rina Pelangi".
 * Helpers open the screen with the extras the song lists send, and wait until the lyrics text is
 * non-empty as the sign that the song's query has finished. The stored row is read straight
 * through the open helper. Some tests hold Room's disk-IO work with holdQueries to catch the
 * screen before its song loads, and releaseQueries runs after every test to restore the executor.
 * NATIVE graphics mode renders with real native graphics.
 */
package com.bradezo.kuncigitarmania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.arch.core.executor.ArchTaskExecutor;
import android.arch.core.executor.DefaultTaskExecutor;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.graphics.drawable.Drawable;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bradezo.kuncigitarmania.databases.AppRoomDatabase;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** Jobs 9 to 13: the lyrics screen, its favourite, share and auto-scroll, and the settings. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LirikActivityTest extends AppTestBase {

    /** Starts the lyrics screen for song 4 with the extras that the song lists send. */
    static LirikActivity startSong() {
        // Returns without waiting for the song to load, so tests that hold queries can look at the
        // screen before it does.
        return start(SongListsTest.intentFor(LirikActivity.class).putExtra("EXTRA_LAGU_ID", 4)
                .putExtra("EXTRA_JUDUL_LAGU", "Pelangi Sore").putExtra("EXTRA_NAMA_PENYANYI", "Rina Pelangi"));
    }

    /** Waits until the screen shows its song's lyrics. */
    static LirikActivity loaded(LirikActivity activity) throws InterruptedException {
        TextView lirik = activity.findViewById(R.id.text_lirik);
        // The lyrics view is empty until the song's Room query returns, so non-empty text marks
        // the loaded state; idleUntil gives up after about 10 s.
        idleUntil(() -> lirik.length() > 0);
        return activity;
    }

    static LirikActivity openSong() throws InterruptedException {
        return loaded(startSong());
    }

    static String column(String name) {
        // Reads song 4's column through the open helper on the calling thread, bypassing Room's
        // executor, so it works even while holdQueries is holding Room's work. name is pasted into
        // the SQL and is only ever a fixed column name here.
        try (Cursor cursor = AppRoomDatabase.getDatabase(RuntimeEnvironment.getApplication()).getOpenHelper()
                .getReadableDatabase().query("SELECT " + name + " FROM tbl_lagu WHERE id = ?", new Object[] {4})) {
            // Assumes row 4 exists; getString returns the value as text, so the favourite flag
            // reads as "1" or "".
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

    static int iconOf(Drawable drawable) {
        // getCreatedFromResId gives the resource a Robolectric drawable was made from, so icons
        // can be compared with R.drawable ids.
        return shadowOf(drawable).getCreatedFromResId();
    }

    static float sp(float value) {
        // Converts sp to pixels with the app's display metrics, because getTextSize reports
        // pixels; sp(16) is 16 times the metrics' scaled density.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value,
                RuntimeEnvironment.getApplication().getResources().getDisplayMetrics());
    }

    @Test
    public void showsLyricsAsHtmlWithTitleSingerAndDefaultFontKeepingScreenOn() throws InterruptedException {
        LirikActivity activity = openSong();
        TextView lirik = activity.findViewById(R.id.text_lirik);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);

        // Checks for a line of the lyrics and for no literal <b>, so the stored text is shown
        // rendered as HTML, not raw.
        assertTrue(lirik.getText().toString().contains("warna warni di langit sore"));
        assertFalse(lirik.getText().toString().contains("<b>"));
        assertEquals("Pelangi Sore", toolbar.getTitle().toString());
        assertEquals("Rina Pelangi", toolbar.getSubtitle().toString());
        // 16 sp is the font size used when no preference has been stored.
        assertEquals(sp(16), lirik.getTextSize(), 0.01);
        // The window keeps the screen on while the lyrics are shown.
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    static int heartIcon(LirikActivity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The heart is the menu_add_favorite item's icon: ic_favorite when the song is marked,
        // ic_favorite_border when it is not.
        return iconOf(toolbar.getMenu().findItem(R.id.menu_add_favorite).getIcon());
    }

    static void assertStoredFavorite(String value) throws InterruptedException {
        // The screen writes the flag off the main thread, so this polls until the row holds value;
        // the assert after it reports both values if the wait timed out.
        idleUntil(() -> value.equals(column("favorite")));
        assertEquals(value, column("favorite"));
    }

    static void clickUndo(LirikActivity activity) {
        // Idles first so the snackbar posted by the heart tap is on screen before its Undo action
        // is clicked.
        idle();
        activity.findViewById(R.id.snackbar_action).performClick();
    }

    @Test
    public void heartTogglesStoredFavouriteAndUndoReversesIt() throws InterruptedException {
        LirikActivity activity = openSong();

        // First round: mark the song, then Undo, which clears the stored flag and empties the
        // heart again.
        shadowOf(activity).clickMenuItem(R.id.menu_add_favorite);
        assertStoredFavorite("1");
        assertEquals(R.drawable.ic_favorite, heartIcon(activity));
        clickUndo(activity);
        assertStoredFavorite("");
        assertEquals(R.drawable.ic_favorite_border, heartIcon(activity));

        // Second round: mark, then unmark. The unmark snackbar shows hapus_favorited, and its Undo
        // marks the song again.
        shadowOf(activity).clickMenuItem(R.id.menu_add_favorite);
        assertStoredFavorite("1");
        shadowOf(activity).clickMenuItem(R.id.menu_add_favorite);
        assertStoredFavorite("");
        assertEquals(R.drawable.ic_favorite_border, heartIcon(activity));
        assertEquals(activity.getString(R.string.hapus_favorited),
                ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString());
        clickUndo(activity);
        assertStoredFavorite("1");
        assertEquals(R.drawable.ic_favorite, heartIcon(activity));
    }

    /** Holds Room's queries back until the test hands them on, so a screen starts before its song loads. */
    static List<Runnable> holdQueries() {
        // Room hands its queries to ArchTaskExecutor's disk-IO executor. This delegate only
        // collects them, so nothing reaches the database until the list is run.
        List<Runnable> held = new ArrayList<>();
        ArchTaskExecutor.getInstance().setDelegate(new DefaultTaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                held.add(runnable);
            }
        });
        return held;
    }

    @After
    public void releaseQueries() {
        // A null delegate returns ArchTaskExecutor to its default executor so later queries run
        // normally; this runs after every test, even one that already called it.
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    @Test
    public void favouriteSongShowsAFullHeartOnceItLoads() throws InterruptedException {
        // Written through the open helper, which the hold does not affect.
        SongListsTest.markFavourite(4);
        List<Runnable> held = holdQueries();
        LirikActivity activity = startSong();
        // Before the song loads, the heart shows the empty border whatever the stored flag is.
        assertEquals(R.drawable.ic_favorite_border, heartIcon(activity));

        // Queries are released first so new ones run at once, then the held ones run on the
        // AsyncTask pool; once the lyrics show, the heart must be full.
        releaseQueries();
        held.forEach(AsyncTask.THREAD_POOL_EXECUTOR::execute);
        assertEquals(R.drawable.ic_favorite, heartIcon(loaded(activity)));
    }

    @Test
    public void heartTappedBeforeTheSongLoadsLeavesTheStoredRow() throws InterruptedException {
        // Read before the hold, although column does not go through Room's executor anyway.
        String lyrics = column("lirik_lagu");
        holdQueries();
        LirikActivity activity = startSong();
        shadowOf(activity).clickMenuItem(R.id.menu_add_favorite);
        // The pause gives any write started by the tap time to land before the row is read; the
        // row must keep its lyrics and an empty favourite flag.
        Thread.sleep(300);
        idle();
        assertEquals(lyrics, column("lirik_lagu"));
        assertEquals("", column("favorite"));
    }

    @Test
    public void shareSendsLyricsAsPlainTextThroughChooser() throws InterruptedException {
        LirikActivity activity = openSong();
        shadowOf(activity).clickMenuItem(R.id.menu_share);

        // Share starts a chooser wrapping an ACTION_SEND plain-text intent whose text equals the
        // stored lyrics column.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(column("lirik_lagu"), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void fabStartsAndStopsAutoScroll() throws InterruptedException {
        LirikActivity activity = openSong();
        FloatingActionButton fab = activity.findViewById(R.id.fab);
        ScrollView scroll = activity.findViewById(R.id.scrollable_lirik);

        // While scrolling, the button shows the pause icon; polling then waits until the scroll
        // position has moved from 0.
        fab.performClick();
        assertEquals(R.drawable.ic_pause_scroll, iconOf(fab.getDrawable()));
        idleUntil(() -> scroll.getScrollY() > 0);
        assertTrue(scroll.getScrollY() > 0);

        // A second tap restores the auto-scroll icon, and the position read after one idle must
        // not change over the next 300 ms.
        fab.performClick();
        assertEquals(R.drawable.ic_auto_scroll, iconOf(fab.getDrawable()));
        idle();
        int stoppedAt = scroll.getScrollY();
        Thread.sleep(300);
        idle();
        assertEquals(stoppedAt, scroll.getScrollY());
    }

    @Test
    public void autoScrollStopsByItselfAtTheEnd() throws InterruptedException {
        // Committed before the screen opens, so the screen reads this speed at start; it is stored
        // as a string, as ListPreference stores it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(RuntimeEnvironment.getApplication().getString(R.string.pref_scroll_key), "1").commit();
        LirikActivity activity = openSong();
        FloatingActionButton fab = activity.findViewById(R.id.fab);
        ScrollView scroll = activity.findViewById(R.id.scrollable_lirik);

        fab.performClick();
        // The icon goes back to ic_auto_scroll without a second tap, which shows the scroll
        // stopped on its own, with a toast.
        idleUntil(() -> iconOf(fab.getDrawable()) == R.drawable.ic_auto_scroll);
        assertEquals(R.drawable.ic_auto_scroll, iconOf(fab.getDrawable()));
        assertEquals("Auto Scroll Stopped", ShadowToast.getTextOfLatestToast());
        // The last reachable position is the content height minus the scroll view's height, plus
        // its bottom padding. The lyrics must be longer than the view, and the scroll must stop
        // exactly there.
        int end = scroll.getChildAt(0).getHeight() - scroll.getHeight() + scroll.getPaddingBottom();
        assertTrue(end > 0);
        assertEquals(end, scroll.getScrollY());
    }

    @Test
    public void settingsAreStoredAndAppliedToAnOpenLyricsScreen() throws InterruptedException {
        LirikActivity lirik = openSong();
        // Opened while the lyrics screen is still alive, so the changes must reach it through its
        // preference listener, not through a restart.
        SettingsActivity settings = start(SongListsTest.intentFor(SettingsActivity.class));
        String fontKey = settings.getString(R.string.pref_font_key);
        String scrollKey = settings.getString(R.string.pref_scroll_key);

        ((ListPreference) settings.findPreference(fontKey)).setValue("24");
        ((ListPreference) settings.findPreference(scrollKey)).setValue("30");

        // The setValue calls above wrote each string to the default SharedPreferences. The open
        // lyrics screen must then show 24 sp text and hold 30 in its scrollSpeed field, which is
        // read by reflection.
        assertEquals("24", PreferenceManager.getDefaultSharedPreferences(settings).getString(fontKey, null));
        assertEquals("30", PreferenceManager.getDefaultSharedPreferences(settings).getString(scrollKey, null));
        assertEquals(sp(24), ((TextView) lirik.findViewById(R.id.text_lirik)).getTextSize(), 0.01);
        assertEquals(30, (int) ReflectionHelpers.getField(lirik, "scrollSpeed"));
    }
}
