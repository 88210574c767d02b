package com.mivora.saikumar.a3x3;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Fling listener for page7x7. Swipes become "left", "right", "up" or "down" sent to slide.
 * setActivity must run before any fling is delivered.
 */
public class swipping7 extends GestureDetector.SimpleOnGestureListener {
        private page7x7 activity=null;
        public swipping7() {
        super();
    }
        public page7x7 getActivity() {
        return activity;
    }

        public void setActivity(page7x7 activity) {
        this.activity = activity;
    }

        /**
         * Shared static limits: a change here applies to all swipping7 instances.
         */
        public static  int MINX =100;
        public static  int MINY =100;

        public static  int MAXX =1000;
        public static  int MAXY =1000;

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Start minus end. For example, x from 900 to 850 gives 50, which is below MINX, so no
        // horizontal move is reported.
        float dx = e1.getX() - e2.getX();
        float dy = e1.getY() - e2.getY();

        float x_range= Math.abs(dx);
        float y_range= Math.abs(dy);


        // Only the axis with the longer travel is checked, so a diagonal within range on both axes
        // reports one move.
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

        // The fling is always marked handled.
        return  true;

        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
        return super.onSingleTapConfirmed(e);
        }
        }
