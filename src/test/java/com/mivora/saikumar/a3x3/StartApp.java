/*
 * Resolves the launcher activity of the app under test, starts it with the launcher intent and
 * prints the visible view tree. The printing walks the decor view depth first, collecting lines in
 * one StringBuilder.
 */
package com.mivora.saikumar.a3x3;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;

/**
 * Starts the app on Robolectric as a launcher would (README: mvn -q test -Dtest=StartApp): the
 * activity that the manifest's launcher intent names, then prints what its screen shows. Its name
 * keeps it out of the test run.
 */
public class StartApp extends ScreenTest {

    @Test
    public void start() throws Exception {
        // setPackage limits the query to the target package, so launchers of other installed apps
        // are not matched.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(InstrumentationRegistry.getInstrumentation().getTargetContext().getPackageName());
        ResolveInfo found = main(() -> InstrumentationRegistry.getInstrumentation().getTargetContext()
                .getPackageManager().queryIntentActivities(launcher, 0).get(0));
        assertNotNull(found);
        // The activity class is loaded by the resolved name, so whichever activity the manifest
        // marks as launcher is started.
        Activity screen = start(Class.forName(found.activityInfo.name).asSubclass(Activity.class), launcher);
        StringBuilder shown = new StringBuilder("Started " + found.activityInfo.name + ". The screen shows:\n");
        run(() -> print(screen.getWindow().getDecorView(), shown));
        System.out.print(shown);
    }

    private static void print(View view, StringBuilder shown) {
        // A hidden view returns before its children are visited, so a whole invisible or gone
        // subtree is left out.
        if (view.getVisibility() != View.VISIBLE) return;
        // Output looks like "  TextView: Start" for an AppCompatTextView. A TextView with empty
        // text but an id falls to the next branch and is listed as "(image)".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            shown.append("  ").append(view.getClass().getSimpleName().replace("AppCompat", ""))
                    .append(": ").append(((TextView) view).getText()).append('\n');
        } else if (view.getId() != View.NO_ID && !(view instanceof ViewGroup)) {
            shown.append("  ").append(view.getResources().getResourceEntryName(view.getId())).append(" (image)\n");
        }
        // Children are visited in index order after their parent's own line, so the output follows
        // layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), shown);
        }
    }
}
