package com.mivora.saikumar.a3x3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.Callable;

/** Shared set-up: a fresh database per test and ways to drive screens on the main thread. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public abstract class ScreenTest {
    final Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();

    /** Empties the in-memory database, as a new process would find it, and signs the user up. */
    @Before
    public void freshDatabase() throws Exception {
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        for (String name : new String[]{"root", "listeners"}) {
            Field field = FirebaseDatabase.class.getDeclaredField(name);
            field.setAccessible(true);
            Object value = field.get(database);
            if (value instanceof Map) ((Map<?, ?>) value).clear(); else ((Collection<?>) value).clear();
        }
        for (int level = 2; level <= 5; level++) node().child("level" + level).setValue("no");
    }

    static DatabaseReference node() {
        return FirebaseDatabase.getInstance().getReference().child(FirebaseAuth.getInstance().getCurrentUser().getUid());
    }

    <T> T main(Callable<T> work) {
        Object[] result = new Object[1];
        instrumentation.runOnMainSync(() -> {
            try {
                result[0] = work.call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        @SuppressWarnings("unchecked") T t = (T) result[0];
        return t;
    }

    void run(Runnable work) {
        instrumentation.runOnMainSync(work);
    }

    /** Lets posted work (database events and what they write) run. */
    void settle() {
        for (int i = 0; i < 4; i++) instrumentation.runOnMainSync(() -> { });
    }

    <A extends Activity> A start(Class<A> screen, Intent intent) {
        A activity = main(() -> Robolectric.buildActivity(screen, intent).setup().get());
        settle();
        return activity;
    }

    /** Starts a screen and destroys it, as the system does once it has finished. */
    <A extends Activity> A destroyed(Class<A> screen, Intent intent) {
        A activity = main(() -> Robolectric.buildActivity(screen, intent).setup().pause().stop().destroy().get());
        settle();
        return activity;
    }

    /** The intent that Selection's level buttons and the boards hand on. */
    static Intent extras(boolean sound) {
        return new Intent().putExtra("user", "Player").putExtra("checkSound", sound);
    }

    String text(Activity activity, int id) {
        return main(() -> ((TextView) activity.findViewById(id)).getText().toString());
    }

    int icon(Activity activity, int id) {
        return main(() -> shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId());
    }

    void click(Activity activity, int id) {
        run(() -> activity.findViewById(id).performClick());
        settle();
    }

    Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        return intent;
    }

    void assertOpens(Class<?> screen, Activity activity) {
        assertEquals(screen.getName(), next(activity).getComponent().getClassName());
    }

    /** A fling from (x1, y1) to (x2, y2), sent to the screen as a finger would, in one go. */
    void fling(Activity activity, float x1, float y1, float x2, float y2) {
        run(() -> {
            long t = SystemClock.uptimeMillis();
            for (int i = 0; i <= 4; i++) {
                int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 4 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, action, x1 + (x2 - x1) * i / 4, y1 + (y2 - y1) * i / 4, 0));
            }
        });
        settle();
    }

    void later(Duration time) {
        ShadowSystemClock.advanceBy(time);
        settle();
    }

    /**
     * The main thread's clock also moves on by itself, a frame at a time, while it works. So the
     * clock is moved to a few seconds short of the time limit of a screen started after since,
     * and then runs on until that screen shows a dialog.
     */
    void runOutOfTime(long since, int minutes) {
        Dialog before = dialog();
        ShadowSystemClock.advanceBy(Duration.ofMillis(minutes * 60_000L - (SystemClock.uptimeMillis() - since) - 5_000));
        for (int i = 0; i < 1000 && dialog() == before; i++) settle();
    }

    Dialog dialog() {
        return main(ShadowDialog::getLatestDialog);
    }

    /** Reads the database at a path through the stand-in's own listener. */
    Object stored(String path) {
        Object[] value = new Object[1];
        node().child(path).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        settle();
        return value[0];
    }

    /** The board's cells, row by row, as their texts joined by commas. */
    String board(Activity activity) {
        return main(() -> {
            GridLayout grid = grid(activity.getWindow().getDecorView());
            StringBuilder cells = new StringBuilder();
            for (int k = 0; k < grid.getChildCount(); k++) {
                cells.append(k == 0 ? "" : ",").append(((TextView) grid.getChildAt(k)).getText());
            }
            return cells.toString();
        });
    }

    private static GridLayout grid(View view) {
        if (view instanceof GridLayout) return (GridLayout) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GridLayout found = grid(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** "l u r d" as the swipes "left", "up", "right", "down". */
    static String[] moves(String letters) {
        String[] swipes = letters.split(" ");
        for (int i = 0; i < swipes.length; i++) {
            swipes[i] = swipes[i].equals("l") ? "left" : swipes[i].equals("r") ? "right" : swipes[i].equals("u") ? "up" : "down";
        }
        return swipes;
    }

    /** Swipes the board through its own slide method, as its gesture listener does. */
    void swipe(Activity activity, String... directions) {
        run(() -> {
            for (String direction : directions) move(activity, direction);
        });
        settle();
    }

    /** Moves a tile back and forth until the count on screen reaches 0. */
    void useUpMoves(Activity activity, int countId) {
        run(() -> {
            TextView count = activity.findViewById(countId);
            for (int i = 0; !count.getText().toString().equals("0"); i++) move(activity, i % 2 == 0 ? "left" : "right");
        });
        settle();
    }

    private static void move(Activity activity, String direction) {
        try {
            activity.getClass().getMethod("slide", String.class).invoke(activity, direction);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** The latest dialog is showing and holds the given view; it is then clicked. */
    void clickInDialog(int id) {
        Dialog dialog = dialog();
        assertTrue(main(dialog::isShowing));
        run(() -> dialog.findViewById(id).performClick());
        settle();
    }

    /**
     * A fling of 200 px in the swipe's direction that drifts 120 px toward drift, starting over the
     * middle of the board.
     */
    void flingOverBoard(Activity activity, String direction, String drift) {
        int[] at = main(() -> {
            GridLayout grid = grid(activity.getWindow().getDecorView());
            int[] xy = new int[2];
            grid.getLocationInWindow(xy);
            return new int[]{xy[0] + grid.getWidth() / 2, xy[1] + grid.getHeight() / 2};
        });
        int[] move = toward(direction, 200), aside = toward(drift, 120);
        fling(activity, at[0], at[1], at[0] + move[0] + aside[0], at[1] + move[1] + aside[1]);
    }

    private static int[] toward(String direction, int px) {
        return new int[]{direction.equals("left") ? -px : direction.equals("right") ? px : 0,
                direction.equals("up") ? -px : direction.equals("down") ? px : 0};
    }

    /** The screen's clock no longer moves. */
    void assertClockStopped(Activity activity, int timerId) {
        String shown = text(activity, timerId);
        later(Duration.ofSeconds(2));
        assertEquals(shown, text(activity, timerId));
    }

    /**
     * One board's whole round, opened from Selection as a player would: its controls, a slanted
     * fling that moves one tile, a solve after 1:05 that stops the clock, writes the next level's
     * flag and beats the best time, then a game that runs out of moves and stops the clock, one
     * that runs out of time, and one whose clock stops when it is destroyed. solution is the
     * swipes that solve the starting board; its first two are perpendicular.
     */
    void playBoard(int levelButton, int level, int countId, int moves, int timerId, int minutes,
                   String solution, String unlocks, String bestTime, Class<?> afterWin,
                   int timeoutButton, int previewId, int soundId, int linkId) throws Exception {
        if (level > 1) node().child("level" + level).setValue("yes");
        Selection selection = start(Selection.class, extras(true));
        click(selection, levelButton);
        Intent intent = next(selection);
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity board = start(screen, intent);
        // The level's own key holds its unlock flag; a best time stored there replaces the flag.
        if (level > 1) node().child(bestTime).setValue("9:59");
        assertEquals(String.valueOf(moves), text(board, countId));

        click(board, previewId);
        assertTrue(main(dialog()::isShowing));
        click(board, soundId);
        assertEquals(R.drawable.soundoff, icon(board, soundId));

        String[] swipes = moves(solution);
        String before = board(board);
        flingOverBoard(board, swipes[0], swipes[1]);
        assertNotEquals(before, board(board));
        assertEquals(String.valueOf(moves - 1), text(board, countId));
        later(Duration.ofSeconds(65));
        assertTrue(text(board, timerId).matches("1:\\d\\d"));
        swipe(board, Arrays.copyOfRange(swipes, 1, swipes.length));
        String time = main(() -> ((TextView) dialog().findViewById(R.id.wintime)).getText().toString());
        assertTrue(time.matches("1:\\d\\d"));
        assertClockStopped(board, timerId);
        if (unlocks != null) assertEquals("yes", stored(unlocks));
        assertEquals(time, stored(bestTime));
        clickInDialog(R.id.replaybtn);
        assertOpens(afterWin, board);
        click(board, linkId);
        assertOpens(Selection.class, board);
        run(board::onBackPressed);
        assertOpens(Splash.class, board);

        Activity losing = start(screen, extras(true));
        useUpMoves(losing, countId);
        assertClockStopped(losing, timerId);
        clickInDialog(R.id.replaybtn1);
        assertOpens(screen, losing);

        long since = SystemClock.uptimeMillis();
        Activity late = start(screen, extras(true));
        runOutOfTime(since, minutes);
        clickInDialog(timeoutButton);
        assertOpens(screen, late);

        assertClockStopped(destroyed(screen, extras(true)), timerId);
    }
}
