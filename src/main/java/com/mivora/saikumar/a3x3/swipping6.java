package com.mivora.saikumar.a3x3;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Fling listener for page6x6 that reports directions to slide. activity is null until
 * setActivity is called, and a fling before that call would reach a null reference.
 */
public class swipping6 extends GestureDetector.SimpleOnGestureListener {
        private page6x6 activity=null;
        public swipping6() {
        super();
    }
        public page6x6 getActivity() {
        return activity;
    }

        public void setActivity(page6x6 activity) {
        this.activity = activity;
    }

        public static  int MINX =100;
        public static  int MINY =100;

        /**
         * A swipe longer than 1000 pixels on an axis reports nothing for that axis.
         */
        public static  int MAXX =1000;
        public static  int MAXY =1000;

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Start minus end. For example, y from 300 to 900 gives dy -600, which reports "down".
        float dx = e1.getX() - e2.getX();
        float dy = e1.getY() - e2.getY();

        float x_range= Math.abs(dx);
        float y_range= Math.abs(dy);


        // Only the axis with the longer travel counts, so a fling of 150 by 150 calls
        // slide once, with "left" or "right".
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

        // Consumes every fling, including ones outside all ranges.
        return  true;

        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
        return super.onSingleTapConfirmed(e);
        }
        }
