package com.mivora.saikumar.a3x3;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Turns flings on the MainActivity board into "left", "right", "up" and "down" calls to
 * slide. setActivity must be called before the first fling, because activity starts as
 * null.
 */
public class Swipping extends GestureDetector.SimpleOnGestureListener {
        private MainActivity activity=null;
        public Swipping () {
        super();
    }
        public MainActivity getActivity() {
        return activity;
    }

        public void setActivity(MainActivity activity) {
        this.activity = activity;
    }

        public static  int MINX =100;
        public static  int MINY =100;

        public static  int MAXX =1000;
        public static  int MAXY =1000;

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Start minus end, so a positive dx means the finger moved left. For example, x going from
        // 500 to 300 gives dx 200, which is in range, so "left" is reported.
        float dx = e1.getX() - e2.getX();
        float dy = e1.getY() - e2.getY();

        float x_range= Math.abs(dx);
        float y_range= Math.abs(dy);


        // Only the axis with the longer travel reports a move; a diagonal of 150 on each axis
        // reports "left" or "right". Travel under 100 or over 1000 on that axis reports nothing.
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

        // Every fling is consumed, even when no direction was reported.
        return  true;

        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
        return super.onSingleTapConfirmed(e);
        }
        }
