/*
 * Checks the start screen: the signed-in user's name, the sound toggle's icon, and where each
 * button leads. The sound state set on this screen travels to Selection as the checkSound extra.
 * Exit hands over to the home screen instead of an app screen.
 */
package com.mivora.saikumar.a3x3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;

public class SplashTest extends ScreenTest {

    @Test
    public void startScreenShowsTheUserAndOpensEachScreen() {
        Splash splash = start(Splash.class, new Intent());
        assertEquals("Player", text(splash, R.id.nameofuser));
        assertEquals(R.drawable.soundon, icon(splash, R.id.soundonoff));
        click(splash, R.id.soundonoff);
        assertEquals(R.drawable.soundoff, icon(splash, R.id.soundonoff));

        click(splash, R.id.startbtn);
        Intent selection = next(splash);
        assertEquals(Selection.class.getName(), selection.getComponent().getClassName());
        assertEquals("Player", selection.getStringExtra("user"));
        // Sound was switched off just before, so checkSound arrives false, even though the default
        // passed here is true.
        assertFalse(selection.getBooleanExtra("checkSound", true));
        click(splash, R.id.soundonoff);
        assertEquals(R.drawable.soundon, icon(splash, R.id.soundonoff));

        click(splash, R.id.helpbtn);
        assertOpens(help.class, splash);
        click(splash, R.id.dev1);
        assertOpens(Developer.class, splash);
        // Exit is checked as a home intent: ACTION_MAIN with CATEGORY_HOME.
        click(splash, R.id.exitbtn);
        Intent home = next(splash);
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }
}
