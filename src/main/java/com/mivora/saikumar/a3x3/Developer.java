/*
 * Shows the developer screen's layout full screen without a title bar; Back opens Splash with
 * FLAG_ACTIVITY_CLEAR_TOP and finishes this activity.
 */
package com.mivora.saikumar.a3x3;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

public class Developer extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_developer);
    }

    /**
     * Back leads to Splash, as on every other screen.
     */
    @Override
    public void onBackPressed() {
        Intent i=new Intent(Developer.this,Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        // Finishing keeps this screen from staying behind once Splash is shown.
        finish();
    }
}
