package com.mivora.saikumar.a3x3;

import org.junit.Test;

public class page4x4Test extends ScreenTest {

    @Test
    public void theBoardIsPlayedWonLostAndTimedOut() throws Exception {
        playBoard(R.id.lin2, 2, R.id.countdisplay4, 250, R.id.timer4, 10, "l u r d l u u r d r r d l l l u r u u l", "level3", "level2/time",
                page4x4.class, R.id.timerreplaybtn6, R.id.preview4, R.id.soundonoff4, R.id.linearLayout54);
    }
}
