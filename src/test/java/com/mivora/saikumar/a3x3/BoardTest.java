/*
 * Plays the 4x4, 5x5 and 7x7 boards through playBoard from their Selection buttons, then checks on
 * a fresh 7x7 board that swipes with no tile to take change neither cells nor move count.
 */
package com.mivora.saikumar.a3x3;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The 4x4, 5x5 and 7x7 boards, which share Board. */
public class BoardTest extends ScreenTest {

    void play(int levelButton, int level, int moves, int minutes, String solution, String unlocks,
              String bestTime, Class<?> screen) throws Exception {
        // Fills in the view ids that every Board layout shares, including the timeout page's
        // replay button.
        playBoard(levelButton, level, R.id.countdisplay, moves, R.id.timer, minutes, solution, unlocks, bestTime,
                screen, R.id.timerreplaybtn6, R.id.preview, R.id.soundonoff, R.id.selectionlink);
    }

    @Test
    public void the4x4BoardIsPlayedWonLostAndTimedOut() throws Exception {
        play(R.id.lin2, 2, 250, 10, "l u r d l u u r d r r d l l l u r u u l", "level3", "level2/time", page4x4.class);
    }

    @Test
    public void the5x5BoardIsPlayedWonLostAndTimedOut() throws Exception {
        play(R.id.lin3, 3, 500, 15, "r u u u l d l u r d l u r r d d d l d l u u u u", "level4", "level3/time", page5x5.class);
    }

    @Test
    public void the7x7BoardIsPlayedWonLostAndTimedOut() throws Exception {
        // No unlock key, since page7x7 passes no next level; playBoard then skips the unlock
        // check.
        play(R.id.lin5, 5, 1000, 25, "d r d d d l u r d l u r d l d r d r u u u u u l u r r d d l u l u l", null, "level5/time", page7x7.class);
    }

    @Test
    public void aBlankOnTheRightAndBottomEdgesTakesNoTileFromBeyondThem() {
        page7x7 board = start(page7x7.class, extras(true));
        String before = board(board);
        // The test expects the starting blank to have no tile to its right or below.
        swipe(board, "left", "up");
        assertEquals(before, board(board));
        assertEquals("1000", text(board, R.id.countdisplay));
    }
}
