package com.mivora.saikumar.a3x3;

import android.view.GestureDetector;

/**
 * Level 5: the 7x7 board, with 1000 moves and 25:00 on the clock.
 */
public class page7x7 extends Board {

    public page7x7() {
        super(7, 1000, "25:00", R.layout.activity_page7x7, R.layout.pre7x7, null, "level5");
    }

    @Override
    GestureDetector.OnGestureListener swipping() {
        swipping7 swipping = new swipping7();
        swipping.setActivity(this);
        return swipping;
    }
}
