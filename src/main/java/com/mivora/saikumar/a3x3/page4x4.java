package com.mivora.saikumar.a3x3;

import android.view.GestureDetector;

/**
 * Level 2: the 4x4 board, with 250 moves and 10:00 on the clock.
 */
public class page4x4 extends Board {

    public page4x4() {
        super(4, 250, "10:00", R.layout.activity_page4x4, R.layout.pre4x4, "level3", "level2");
    }

    @Override
    GestureDetector.OnGestureListener swipping() {
        swipping4 swipping = new swipping4();
        swipping.setActivity(this);
        return swipping;
    }
}
