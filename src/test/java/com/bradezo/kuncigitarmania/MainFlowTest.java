/*
 * Tests the start-up route and the main screen. launchMain follows the manifest's launcher intent
 * through the splash activity and checks that the splash finishes. It then starts the activity the
 * splash asked for, and the other tests and StartApp use this as the entry route. The search test
 * relies on SearchView building an ACTION_SEARCH intent from the searchable info the search
 * service reports.
 */
package com.bradezo.kuncigitarmania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.support.v7.widget.SearchView;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Jobs 1 and 2: the launcher and the main screen. */
public class MainFlowTest extends AppTestBase {

    static MainActivity launchMain() {
        // The launcher intent comes from the manifest's launcher entry, so this exercises the
        // manifest as well as the code.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.bradezo.kuncigitarmania");
        Activity splash = start(launch);
        // Robolectric records the splash's startActivity instead of running it, and that recorded
        // intent is then started by hand.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertTrue(splash.isFinishing());
        return start(next);
    }

    @Test
    public void launcherOpensMainScreenAndFinishes() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.bradezo.kuncigitarmania");
        assertEquals(SplashScreenActivity.class.getName(), launch.getComponent().getClassName());
        assertTrue(launchMain() instanceof MainActivity);
    }

    @Test
    public void buttonsOpenTheirScreensWhileLoadingTextStays() {
        MainActivity main = launchMain();
        // Buttons and expected screens are parallel arrays, matched index for index.
        int[] buttons = {R.id.btn_top_lagu, R.id.btn_penyanyi, R.id.btn_favorite};
        Class<?>[] screens = {TopLaguActivity.class, PenyanyiActivity.class, LaguFavoritActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            idle();
            // getNextStartedActivity removes the intent it returns, so each round sees only its
            // own button's intent.
            assertEquals(screens[i].getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // onAdLoaded has not run in the test, so the loading text is still shown after all three
        // clicks.
        assertEquals(View.VISIBLE, main.findViewById(R.id.text_loading_ads).getVisibility());
    }

    @Test
    public void searchBoxOpensSearchResultsTitledWithTheQuery() {
        MainActivity main = launchMain();
        // The SearchView is the menu item's action view inside the toolbar, so it is found by
        // searching the whole decor view.
        SearchView searchView = find(main.getWindow().getDecorView(), SearchView.class);
        // submit=true sends the query as if the user pressed search, which starts the intent
        // checked below.
        searchView.setQuery("senja", true);

        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEARCH, search.getAction());
        assertEquals("senja", search.getStringExtra(SearchManager.QUERY));
        assertEquals(SearchResultsActivity.class.getName(), search.getComponent().getClassName());
        // Starting the recorded intent opens the results screen, whose title is the query.
        assertEquals("senja", start(search).getTitle().toString());
    }
}
