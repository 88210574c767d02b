/*
 * Plays the first board, MainActivity, through playBoard, then checks the best-time rule, that
 * swipes moving no tile cost no move, and how flings of different lengths are taken.
 */
package com.mivora.saikumar.a3x3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.time.Duration;

public class MainActivityTest extends ScreenTest {
    static final String SOLUTION = "u l l u r r d l l d r u l u";

    void solveAfter(Duration time) {
        MainActivity board = start(MainActivity.class, extras(true));
        later(time);
        swipe(board, moves(SOLUTION));
    }

    @Test
    public void theBoardIsPlayedWonLostAndTimedOut() throws Exception {
        playBoard(R.id.lin1, 1, R.id.countdisplay, 100, R.id.timer, 5, SOLUTION, "level2", "level1/time",
                page4x4.class, R.id.timerreplaybtn3, R.id.preview, R.id.soundonoff2, R.id.li1);
        // playBoard's solve came after 1:05, so first reads "1:xx"; a later solve after 30 s reads
        // "0:xx", strictly shorter, so it replaces the best.
        String first = stored("level1/time").toString();
        solveAfter(Duration.ofSeconds(30));
        String best = stored("level1/time").toString();
        assertTrue(best.matches("0:\\d\\d") && first.matches("1:\\d\\d"));
    }

    @Test
    public void aSlowerTimeKeepsTheBest() {
        // "1:10" is 70 s; a solve after 90 s shows at least "1:30", not shorter, so the stored
        // time stays.
        node().child("level1").child("time").setValue("1:10");
        solveAfter(Duration.ofSeconds(90));
        assertEquals("1:10", stored("level1/time"));
    }

    @Test
    public void aSwipeThatMovesNoTileCostsNoMove() {
        MainActivity board = start(MainActivity.class, extras(true));
        String before = board(board);
        swipe(board, "right", "down");
        assertEquals(before, board(board));
        assertEquals("100", text(board, R.id.countdisplay));
    }

    @Test
    public void shortFlingsAreIgnoredAndADiagonalOneMovesOnce() {
        MainActivity board = start(MainActivity.class, extras(true));
        // A 50 px move on each axis is expected to move nothing; the 150 px fling below moves one
        // tile.
        fling(board, 200, 200, 150, 150);
        assertEquals("100", text(board, R.id.countdisplay));
        fling(board, 200, 200, 50, 50);
        assertEquals("99", text(board, R.id.countdisplay));
        assertEquals("3,,5,1,7,4,8,6,2", board(board));
    }
}
