package com.mivora.saikumar.a3x3;

import org.junit.Test;

public class page5x5Test extends ScreenTest {

    @Test
    public void theBoardIsPlayedWonLostAndTimedOut() throws Exception {
        playBoard(R.id.lin3, 3, R.id.countdisplay5, 500, R.id.timer5, 15, "r u u u l d l u r d l u r r d d d l d l u u u u", "level4", "level3/time",
                page5x5.class, R.id.timerreplaybtn6, R.id.preview5, R.id.soundonoff5, R.id.linearLayout55);
    }
}
