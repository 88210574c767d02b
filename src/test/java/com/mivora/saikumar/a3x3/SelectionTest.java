/*
 * Tests the level selection screen against the in-memory database that stands in for Firebase. The
 * first test checks that each locked level starts no screen and shows a snackbar. It then writes
 * each level's flag and checks that the level unlocks and opens its board. It also checks the
 * unlocked first level, the menu actions and the back button. The second test seeds one flag
 * before start, to show that each level reads only its own flag.
 */
package com.mivora.saikumar.a3x3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import java.time.Duration;

public class SelectionTest extends ScreenTest {
    /**
     * LEVELS, LOCKS and BOARDS are matched by index with flag "level" + (i + 2). For example,
     * index 0 pairs lin2, lock2, page4x4 and flag level2.
     */
    static final int[] LEVELS = {R.id.lin2, R.id.lin3, R.id.lin4, R.id.lin5};
    static final int[] LOCKS = {R.id.lock2, R.id.lock3, R.id.lock4, R.id.lock5};
    static final Class<?>[] BOARDS = {page4x4.class, page5x5.class, page6x6.class, page7x7.class};

    int visibility(Selection selection, int id) {
        return main(() -> selection.findViewById(id).getVisibility());
    }

    /**
     * Gives null when the screen holds no snackbar text view, so the locked-level check then fails
     * with a NullPointerException instead of an assertion message.
     */
    String snackbar(Selection selection) {
        return main(() -> {
            View bar = selection.findViewById(android.support.design.R.id.snackbar_text);
            return bar == null ? null : ((TextView) bar).getText().toString();
        });
    }

    @Test
    public void levelsOpenOnceClearedAndTheButtonsOpenTheirScreens() {
        Selection selection = start(Selection.class, extras(true));
        assertEquals("Player", text(selection, R.id.nameofuser21));
        click(selection, R.id.soundonoff1);
        assertEquals(R.drawable.soundoff, icon(selection, R.id.soundonoff1));
        click(selection, R.id.soundonoff1);
        assertEquals(R.drawable.soundon, icon(selection, R.id.soundonoff1));
        for (int i = 0; i < LEVELS.length; i++) {
            assertEquals(View.VISIBLE, visibility(selection, LOCKS[i]));
            click(selection, LEVELS[i]);
            assertNull(shadowOf(selection).getNextStartedActivity());
            // The snackbar text is read only after the clock moves one second on.
            later(Duration.ofSeconds(1));
            assertTrue(snackbar(selection).startsWith("Sorry, You need to clear the previous level"));
        }

        // This second screen is destroyed before any flag is written, and the final lock2 check
        // expects it to stay locked.
        Selection gone = destroyed(Selection.class, extras(true));
        for (int i = 0; i < LEVELS.length; i++) {
            // For i = 0 this writes level2 = "yes". The stub posts listener updates to the main
            // thread, so settle comes before the lock is read.
            node().child("level" + (i + 2)).setValue("yes");
            settle();
            assertEquals(View.GONE, visibility(selection, LOCKS[i]));
            click(selection, LEVELS[i]);
            assertOpens(BOARDS[i], selection);
        }
        assertEquals(View.VISIBLE, visibility(gone, R.id.lock2));
        // lin1 has no lock and no flag, and it starts MainActivity directly with the user and
        // checkSound extras.
        click(selection, R.id.lin1);
        Intent first = next(selection);
        assertEquals(MainActivity.class.getName(), first.getComponent().getClassName());
        assertEquals("Player", first.getStringExtra("user"));
        assertTrue(first.getBooleanExtra("checkSound", false));
        click(selection, R.id.action2);
        assertOpens(help.class, selection);
        click(selection, R.id.action1);
        assertOpens(Developer.class, selection);
        run(selection::onBackPressed);
        assertOpens(Splash.class, selection);
    }

    @Test
    public void aLevelWithoutItsFlagStaysLocked() {
        // Only level3 is seeded, so lock3 is hidden while lock2 stays visible and lin2 still opens
        // nothing.
        node().setValue(java.util.Collections.singletonMap("level3", "yes"));
        Selection selection = start(Selection.class, extras(true));
        assertEquals(View.VISIBLE, visibility(selection, R.id.lock2));
        assertEquals(View.GONE, visibility(selection, R.id.lock3));
        click(selection, R.id.lin2);
        assertNull(shadowOf(selection).getNextStartedActivity());
    }
}
