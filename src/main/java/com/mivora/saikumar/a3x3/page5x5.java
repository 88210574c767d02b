package com.mivora.saikumar.a3x3;

import android.view.GestureDetector;

/**
 * Level 3: the 5x5 board, with 500 moves and 15:00 on the clock.
 */
public class page5x5 extends Board {

    public page5x5() {
        super(5, 500, "15:00", R.layout.activity_page5x5, R.layout.pre5x5, "level4", "level3");
    }

    @Override
    GestureDetector.OnGestureListener swipping() {
        swipping5 swipping = new swipping5();
        swipping.setActivity(this);
        return swipping;
    }
}
