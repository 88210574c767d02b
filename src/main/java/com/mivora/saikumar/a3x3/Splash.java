/*
 * Start screen for the signed-in user: shows the display name, a sound toggle, buttons for start,
 * help and exit, and a developer image. The sound setting arrives in the launching intent and is
 * passed on to Selection together with the shown name. onCreate, onStart and onResume each invert
 * the setting, and each pair of flips cancels out. After the usual create, start and resume
 * sequence, the setting therefore equals the passed value, and flippedOnStart keeps a pause and
 * resume from adding an unpaired flip.
 */
package com.mivora.saikumar.a3x3;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.io.File;

public class Splash extends AppCompatActivity {
    Button start;
    Button help;
    Button exit;
    FirebaseAuth auth;
    FirebaseUser fuser;
    TextView user;
    String name;
    Dialog dialog;
    ImageView imageView;
    String userName;
    private Sound sound;
    private ImageView bSound;
    private int setButtonSound;
    /**
     * Set by onStart's flip and cleared by the onResume that cancels it.
     */
    private boolean flippedOnStart;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deleteCache(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);
        auth=FirebaseAuth.getInstance();
        // Requires a signed-in user, whose display name fills the label that the start button
        // later forwards.
        fuser=auth.getCurrentUser();
        name=fuser.getDisplayName();
        AssetManager assetManager= getAssets();
        sound=new Sound(assetManager);
        setButtonSound = sound.loadSound("Schelchok1.mp3");
        sound.setCheckSound(true);
        Typeface.createFromAsset(getAssets(),"font.ttf");
        user=findViewById(R.id.nameofuser);
        user.setText(name);
        start=findViewById(R.id.startbtn);
        help=findViewById(R.id.helpbtn);
        exit=findViewById(R.id.exitbtn);
        imageView=findViewById(R.id.dev1);
        // With no extras, as on first launch, this throws and leaves sound on; extras without
        // checkSound give false.
        try{
            Bundle extras=getIntent().getExtras();
            sound.setCheckSound(extras.getBoolean("checkSound"));
        }catch(Exception e){
            sound.setCheckSound(true);
        }

        bSound=findViewById(R.id.soundonoff);
        // Worked example with the extras saying true: this flip makes the setting false and shows
        // soundoff, then the soundOffOn call below restores true and shows soundon.
        sound.setCheckSound(!sound.getCheckSound());
        if (sound.getCheckSound())
            bSound.setImageResource(R.drawable.soundon);
        else
            bSound.setImageResource(R.drawable.soundoff);
        soundOffOn();

        // Same order as Selection's toggle: the click sounds only when the tap turns sound on.
        bSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sound.getCheckSound())
                    bSound.setImageResource(R.drawable.soundon);
                else
                    bSound.setImageResource(R.drawable.soundoff);
                soundOffOn();
                sound.playSound(setButtonSound);
            }
        });


        // Help keeps this screen open beneath it, while the developer image below finishes it.
        help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(Splash.this,help.class);
                startActivity(i);
            }
        });


        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(Splash.this,Developer.class);
                startActivity(i);
                finish();
            }
        });
        // Splash is not finished, so it stays beneath Selection, whose back press returns here
        // with CLEAR_TOP.
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name comes from the label, which holds the user's display name.
                userName=user.getText().toString();
                sound.playSound(setButtonSound);
                Intent i=new Intent(Splash.this,Selection.class);
                i.putExtra("user",userName);
                i.putExtra("checkSound",sound.getCheckSound());
                startActivity(i);
            }
        });
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Go to the home screen
                Intent intent1 = new Intent(Intent.ACTION_MAIN);
                intent1.addCategory(Intent.CATEGORY_HOME);
                // This screen is not finished, so it is still in the task when the app is
                // reopened.
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent1);

            }
        });
    }
    /**
     * Same cache cleanup as in Selection: the cache directory and its contents are deleted, and
     * any exception is swallowed.
     */
    public static void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            if(dir != null && dir.isDirectory())
                deleteDir(dir);
        } catch (Exception e) {}
    }
    /**
     * Deletes children before their directory and returns false at the first failure.
     */
    public static boolean deleteDir(File dir) {
        if(dir != null && dir.isDirectory()) {
            String[] files =dir.list();
            for (int i=0; i<files.length; i++) {
                boolean success =deleteDir(new File(dir, files[i]));
                if(!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }
    public void soundOffOn() {
        sound.setCheckSound(!sound.getCheckSound());

        if (sound.getCheckSound())
            bSound.setImageResource(R.drawable.soundon);
        else
            bSound.setImageResource(R.drawable.soundoff);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the sound pool; there is no database listener here to detach.
        sound.release();
    }
    @Override
    protected void onStart() {
        super.onStart();
        // The icon is drawn from the current value, then soundOffOn flips the setting and redraws
        // it; the following onResume flips it back.
        if (sound.getCheckSound())
            bSound.setImageResource(R.drawable.soundon);
        else
            bSound.setImageResource(R.drawable.soundoff);
        soundOffOn();
        flippedOnStart = true;
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (sound.getCheckSound())
            bSound.setImageResource(R.drawable.soundon);
        else
            bSound.setImageResource(R.drawable.soundoff);
        // Cancels out the flip made in onStart when both run; a resume after a pause alone has no
        // flip to cancel.
        if (flippedOnStart)
            soundOffOn();
        flippedOnStart = false;
    }



}
