/*
 * Opens help and Developer through Splash's buttons, checks that each screen's text holds a
 * phrase, and that Back from it starts Splash.
 */
package com.mivora.saikumar.a3x3;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

public class HelpAndDeveloperTest extends ScreenTest {

    void opensShowsAndGoesBack(int button, String words) throws Exception {
        Splash splash = start(Splash.class, new Intent());
        click(splash, button);
        Intent intent = next(splash);
        // The screen class comes from the intent Splash started, so the test follows Splash's own
        // choice.
        Activity screen = start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        // Reads the root view of the screen's layout, which the cast requires to be a TextView.
        String text = main(() -> ((TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getText().toString());
        assertTrue(text, text.contains(words));
        run(screen::onBackPressed);
        assertOpens(Splash.class, screen);
    }

    @Test
    public void helpTellsHowToPlay() throws Exception {
        opensShowsAndGoesBack(R.id.helpbtn, "Swipe a tile into the blank cell");
    }

    @Test
    public void developerNamesTheApp() throws Exception {
        opensShowsAndGoesBack(R.id.dev1, "A sliding-tile puzzle");
    }
}
