package com.mivora.saikumar.a3x3;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class page7x7Test extends ScreenTest {

    @Test
    public void theBoardIsPlayedWonLostAndTimedOut() throws Exception {
        playBoard(R.id.lin5, 5, R.id.countdisplay7, 1000, R.id.timer7, 25, "d r d d d l u r d l u r d l d r d r u u u u u l u r r d d l u l u l", null, "level5/time",
                page7x7.class, R.id.timerreplaybtn6, R.id.preview7, R.id.soundonoff7, R.id.linearLayout57);
    }

    @Test
    public void aBlankOnTheRightAndBottomEdgesTakesNoTileFromBeyondThem() {
        page7x7 board = start(page7x7.class, extras(true));
        String before = board(board);
        swipe(board, "left", "up");
        assertEquals(before, board(board));
        assertEquals("1000", text(board, R.id.countdisplay7));
    }
}
