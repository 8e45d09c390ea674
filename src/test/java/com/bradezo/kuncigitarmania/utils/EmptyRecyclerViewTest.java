/*
 * Drives an EmptyRecyclerView with a LaguAdapter through attaching, inserting, removing and
 * swapping adapters. After each step it checks that exactly one of the list and the empty view is
 * VISIBLE and the other is GONE. The test keeps its own reference to songs and changes it
 * directly, then sends adapter notifications, so the view must recount rows on those events.
 */
package com.bradezo.kuncigitarmania.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import com.bradezo.kuncigitarmania.adapter.LaguAdapter;
import com.bradezo.kuncigitarmania.databases.Lagu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Job 14: the empty view stands in for the list while the adapter has no rows. */
@RunWith(RobolectricTestRunner.class)
public class EmptyRecyclerViewTest {

    private EmptyRecyclerView list;
    private View empty;

    /**
     * The argument order is the list's visibility first, then the empty view's.
     */
    private void assertShown(int listVisibility, int emptyVisibility) {
        assertEquals(listVisibility, list.getVisibility());
        assertEquals(emptyVisibility, empty.getVisibility());
    }

    @Test
    public void showsEmptyViewOnlyWhileAdapterHasNoRows() {
        Context context = RuntimeEnvironment.getApplication();
        list = new EmptyRecyclerView(context);
        empty = new View(context);
        LaguAdapter adapter = new LaguAdapter(context, lagu -> { });
        List<Lagu> songs = new ArrayList<>();
        list.setAdapter(adapter);
        list.setEmptyView(empty);
        // Before setmList is called the adapter reports no rows, so the empty view shows as soon
        // as both views are attached.
        assertShown(View.GONE, View.VISIBLE);

        // An empty list still counts as no rows.
        adapter.setmList(songs);
        assertShown(View.GONE, View.VISIBLE);
        songs.add(new Lagu(1, "1", "Jalan Pulang", "Band Senja", "", "1", ""));
        // Only this notification tells the view that the shared list grew.
        adapter.notifyItemInserted(0);
        assertShown(View.VISIBLE, View.GONE);
        songs.clear();
        adapter.notifyItemRemoved(0);
        assertShown(View.GONE, View.VISIBLE);

        // The attached adapter is a new, empty one, so filling the old, detached adapter must not
        // change visibility. Reattaching the old adapter must show the list at once, without any
        // notify call.
        list.setAdapter(new LaguAdapter(context, lagu -> { }));
        songs.add(new Lagu(1, "1", "Jalan Pulang", "Band Senja", "", "1", ""));
        adapter.setmList(songs);
        assertShown(View.GONE, View.VISIBLE);
        list.setAdapter(adapter);
        assertShown(View.VISIBLE, View.GONE);
    }
}
