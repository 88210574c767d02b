/*
 * Plays the 6x6 board through the shared playBoard helper with this board's ids, solution and
 * database paths. It also checks that a best time with two-digit minutes is compared correctly.
 */
package com.mivora.saikumar.a3x3;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.time.Duration;

public class page6x6Test extends ScreenTest {
    /**
     * Thirty space-separated moves, split by moves(), that solve the board.
     */
    static final String SOLUTION = "r u u u r d d d l u u l l d r u l u r u u l l d r r u l l l";

    @Test
    public void theBoardIsPlayedWonLostAndTimedOut() throws Exception {
        playBoard(R.id.lin4, 4, R.id.countdisplay6, 750, R.id.timer6, 20, SOLUTION, "level5", "level4/time",
                page6x6.class, R.id.timerreplaybtn6, R.id.preview6, R.id.soundonoff6, R.id.linearLayout56);
    }

    @Test
    public void bestTimesWithTwoDigitMinutesAreCompared() {
        // The stored best is 15:00. After the clock moves 12 minutes, the win must replace it; the
        // check accepts minutes 12 to 14, so "12:xx" must compare as less than "15:00".
        node().child("level4").child("time").setValue("15:00");
        page6x6 board = start(page6x6.class, extras(true));
        later(Duration.ofMinutes(12));
        swipe(board, moves(SOLUTION));
        assertTrue(stored("level4/time").toString().matches("1[2-4]:\\d\\d"));
    }
}
