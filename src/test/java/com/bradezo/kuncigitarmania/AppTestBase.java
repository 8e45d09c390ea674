/*
 * Gives every Robolectric test class a common base. Before each test the database singleton is
 * cleared, so each test sees a newly built database rather than the last test's writes. Static
 * helpers start activities, drain the main looper and read list rows. Room queries run on
 * background threads, so idleUntil polls by mixing looper idling with short sleeps instead of
 * idling once. rows and find walk views, so call them after start.
 */
package com.bradezo.kuncigitarmania;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradezo.kuncigitarmania.databases.AppRoomDatabase;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: a fresh database for each test (a static singleton that outlives
 * Robolectric's per-test app), and ways to start, wait on and read screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void resetSingletons() {
        // Clearing INSTANCE makes the next getDatabase call build a new database for this test's
        // application; without it a previous test's changes, such as a favourite mark, would carry
        // over.
        ReflectionHelpers.setStaticField(AppRoomDatabase.class, "INSTANCE", null);
    }

    /** Builds and shows the activity that the intent names, as the system would. */
    static <T extends Activity> T start(Intent intent) {
        try {
            // The class is loaded from the intent's component name, so the intent must be
            // explicit; the cast is unchecked and the caller's T must match that class.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup drives create, start, post-create, resume and visible, so the activity is
            // showing when it is returned.
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            // Runs the runnables the activity posted while starting before handing it to the test.
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            // A missing class fails the test as an assertion rather than a checked exception.
            throw new AssertionError(e);
        }
    }

    static void idle() {
        // Runs every task already due on the paused main looper; it does not wait for background
        // threads.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper while Room and AsyncTask work on their own threads, up to 10 s. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // At most 1000 rounds of 10 ms, about 10 s. The loop ends as soon as done is true and
        // never fails on timeout, leaving the caller's assert to report it.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        // One last idle delivers what the background work posted in the round where done became
        // true.
        idle();
    }

    /** Waits for the list's rows, lays them all out and returns the text of textId in each. */
    static List<String> rows(RecyclerView list, int textId) throws InterruptedException {
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        // An exact 480 by 4000 pixel size lets the RecyclerView lay out every row of these short
        // lists, since only laid-out rows are its children.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<String> texts = new ArrayList<>();
        // Children come in layout order, top row first, which matches adapter order here.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** The first view of the given type under root, depth first. */
    static <T extends View> T find(View root, Class<T> type) {
        // The root itself counts as a match; null is returned when nothing under it matches.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
