package com.mivora.saikumar.a3x3;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Fling listener for page4x4 that reports swipe directions to slide. activity starts as
 * null, so setActivity has to run before any fling arrives.
 */
public class swipping4 extends GestureDetector.SimpleOnGestureListener {
    private page4x4 activity=null;
    public swipping4() {
        super();
    }
    public page4x4 getActivity() {
        return activity;
    }

    public void setActivity(page4x4 activity) {
        this.activity = activity;
    }

    public static  int MINX =100;
    public static  int MINY =100;

    public static  int MAXX =1000;
    public static  int MAXY =1000;

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Start minus end: a positive value means the finger moved left or up. For example, y
        // going from 800 to 500 gives dy 300, which reports "up".
        float dx = e1.getX() - e2.getX();
        float dy = e1.getY() - e2.getY();

        float x_range= Math.abs(dx);
        float y_range= Math.abs(dy);


        // Only the axis with the longer travel is checked, so one diagonal fling reports a single
        // move.
        if((x_range>=MINX) && (x_range<=MAXX) && (x_range>=y_range))
            if(dx>0)
                activity.slide("left");
            else
                activity.slide("right");

        if((y_range>=MINY) && (y_range<=MAXY) && (y_range>x_range))
            if(dy>0)
                activity.slide("up");
            else
                activity.slide("down");

        // The fling is always consumed, whether or not a direction was reported.
        return  true;

    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return super.onSingleTapConfirmed(e);
    }
}
