package com.mivora.saikumar.a3x3;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Fling listener for page5x5. Direction words go to slide. setActivity must be called
 * first, because activity is null until then.
 */
public class swipping5 extends GestureDetector.SimpleOnGestureListener {
        private page5x5 activity=null;
        public swipping5 () {
        super();
    }
        public page5x5 getActivity() {
        return activity;
    }

        public void setActivity(page5x5 activity) {
        this.activity = activity;
    }

        /**
         * These limits are static and not final, so changing them at runtime affects every
         * swipping5 instance.
         */
        public static  int MINX =100;
        public static  int MINY =100;

        public static  int MAXX =1000;
        public static  int MAXY =1000;

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Start minus end: moving right from x 200 to 700 gives dx -500, which is in range and
        // reports "right".
        float dx = e1.getX() - e2.getX();
        float dy = e1.getY() - e2.getY();

        float x_range= Math.abs(dx);
        float y_range= Math.abs(dy);


        // Travel below 100 or above 1000 pixels on an axis is ignored. Only the axis with the
        // longer travel reports a direction, so a diagonal reports one.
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

        // Always reports the fling as handled.
        return  true;

        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
        return super.onSingleTapConfirmed(e);
        }
        }
