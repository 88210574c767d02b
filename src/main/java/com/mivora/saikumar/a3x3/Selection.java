/*
 * Shows the level picker for the signed-in user and opens one of five game screens. onCreate reads
 * the user from Firebase Auth, loads a click sound, and takes the sound setting and user name from
 * the launching intent. It also attaches a database listener on the user's uid node, which unlocks
 * levels 2 to 5 by setting the levelCleared flags and hiding the lock icons. Each level tap checks
 * its flag, forwards the sound setting and user name to the game screen, and finishes this one.
 * onDestroy detaches the listener and frees the sound pool, and back returns to Splash.
 */
package com.mivora.saikumar.a3x3;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.io.File;

public class Selection extends AppCompatActivity {

    LinearLayout level1Layout;
    LinearLayout level2Layout;
    LinearLayout level3Layout;
    LinearLayout level4Layout;
    LinearLayout level5Layout;
    ImageView lockIcon2;
    ImageView lockIcon3;
    ImageView lockIcon4;
    ImageView lockIcon5;
    private Sound sound;
    private ImageView bSound;
    private int setButtonSound;
    String passedUser;
    ConstraintLayout rootLayout;
    FloatingActionButton developerButton;
    FloatingActionButton helpButton;
    FirebaseAuth auth;
    DatabaseReference reference;
    ValueEventListener levelListener;
    FirebaseUser fuser;
    TextView user;
    String name;
    /**
     * These start false, so levels 2 to 5 refuse to open until the listener reads a matching
     * value; level 1 has no flag and always opens.
     */
    boolean levelCleared2=false;
    boolean levelCleared3=false;
    boolean levelCleared4=false;
    boolean levelCleared5=false;
    /**
     * A levelN child counts as cleared only when its value's toString equals this; any other
     * value, or a missing child, leaves that level locked.
     */
    String check="yes";
    String uid;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Empties the app's cache directory before the screen is built; deleteCache swallows any
        // failure.
        deleteCache(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_selection);
        // Requires a signed-in user, because the display name and uid are read straight from the
        // current user. The uid selects the child of the database root that holds this user's
        // level flags.
        auth=FirebaseAuth.getInstance();
        fuser=auth.getCurrentUser();
        name=fuser.getDisplayName();
        uid=fuser.getUid();
        reference= FirebaseDatabase.getInstance().getReference().child(uid);
        user=findViewById(R.id.nameofuser21);
        user.setText(name);
        AssetManager assetManager= getAssets();
        sound=new Sound(assetManager);
        setButtonSound = sound.loadSound("Schelchok1.mp3");
        // Sound starts on here; the block below replaces this with the value passed by the caller.
        sound.setCheckSound(true);
        Typeface.createFromAsset(getAssets(),"font.ttf");
        // With no intent extras, getExtras returns null, the call throws and sound stays on. If
        // extras exist but lack checkSound, getBoolean returns false, so sound is off.
        try{
            Bundle extras=getIntent().getExtras();
            sound.setCheckSound(extras.getBoolean("checkSound"));
        }catch(Exception e){
            sound.setCheckSound(true);
        }

        bSound=findViewById(R.id.soundonoff1);
        // The icon is set from the final setting, so the first tap on it shows the change
        // correctly.
        if(sound.getCheckSound())
            bSound.setImageResource(R.drawable.soundon);
        else
            bSound.setImageResource(R.drawable.soundoff);


        lockIcon2=findViewById(R.id.lock2);
        lockIcon3=findViewById(R.id.lock3);
        lockIcon4=findViewById(R.id.lock4);
        lockIcon5=findViewById(R.id.lock5);

        rootLayout=findViewById(R.id.c1);
        developerButton=findViewById(R.id.action1);
        helpButton=findViewById(R.id.action2);
        // passedUser is only forwarded: every level screen, and the trip back to Splash, receive
        // it under the same user key.
        Bundle extras = getIntent().getExtras();
        passedUser = extras.getString("user");

        // The listener stays attached until onDestroy, so every later change under the node runs it
        // again and can unlock levels while the screen is open. It only ever sets flags to true.
        // onCancelled is empty, so after a read failure levels 2 to 5 stay locked.
        levelListener = reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if(dataSnapshot.exists()){
                    // hasChild runs first, so getValue is non-null when toString is called. Each
                    // level is checked on its own: level3 stored as yes unlocks level 3 even when
                    // level2 is absent.
                    if(dataSnapshot.hasChild("level2")&&dataSnapshot.child("level2").getValue().toString().equals(check)){
                        lockIcon2.setVisibility(View.GONE);
                        levelCleared2=true;
                    }
                    if(dataSnapshot.hasChild("level3")&&dataSnapshot.child("level3").getValue().toString().equals(check)){
                        lockIcon3.setVisibility(View.GONE);
                        levelCleared3=true;
                    }
                    if(dataSnapshot.hasChild("level4")&&dataSnapshot.child("level4").getValue().toString().equals(check)){
                        lockIcon4.setVisibility(View.GONE);
                        levelCleared4=true;
                    }
                    if(dataSnapshot.hasChild("level5")&&dataSnapshot.child("level5").getValue().toString().equals(check)){
                        lockIcon5.setVisibility(View.GONE);
                        levelCleared5=true;
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

        level1Layout=findViewById(R.id.lin1);
        level2Layout=findViewById(R.id.lin2);
        level3Layout=findViewById(R.id.lin3);
        level4Layout=findViewById(R.id.lin4);
        level5Layout=findViewById(R.id.lin5);

        // The developer and help buttons pass no extras, so those screens start without the sound
        // setting or the user name.
        developerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sound.playSound(setButtonSound);
                Intent i=new Intent(Selection.this,Developer.class);
                startActivity(i);
                // finish ends this screen, so onDestroy detaches the level listener and releases
                // the sound pool.
                finish();
            }
        });

        helpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sound.playSound(setButtonSound);
                Intent i=new Intent(Selection.this,help.class);
                startActivity(i);
                finish();
            }
        });

        // Level 1 opens with no flag check.
        level1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sound.playSound(setButtonSound);
                Intent i=new Intent(Selection.this,MainActivity.class);
                i.putExtra("checkSound",sound.getCheckSound());
                i.putExtra("user",passedUser);
                startActivity(i);
                finish();
            }
        });

        level2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // levelCleared2 becomes true only after onDataChange has seen level2 as yes. A tap
                // before the first snapshot arrives shows the Snackbar even for a cleared level.
                if(levelCleared2){
                sound.playSound(setButtonSound);
                Intent i=new Intent(Selection.this,page4x4.class);
                i.putExtra("checkSound",sound.getCheckSound());
                i.putExtra("user",passedUser);
                startActivity(i);
                finish();}
                else
                    Snackbar.make(rootLayout,"Sorry, You need to clear the previous level",Snackbar.LENGTH_LONG).show();
            }
        });

        level3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(levelCleared3) {
                    sound.playSound(setButtonSound);
                    Intent i = new Intent(Selection.this, page5x5.class);
                    i.putExtra("checkSound", sound.getCheckSound());
                    i.putExtra("user",passedUser);
                    startActivity(i);
                    finish();
                }
                else
                    Snackbar.make(rootLayout,"Sorry, You need to clear the previous levels",Snackbar.LENGTH_LONG).show();
            }
        });

        level4Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(levelCleared4) {
                    sound.playSound(setButtonSound);
                    Intent i = new Intent(Selection.this, page6x6.class);
                    i.putExtra("checkSound", sound.getCheckSound());
                    i.putExtra("user",passedUser);
                    startActivity(i);
                    finish();
                }
                else
                    Snackbar.make(rootLayout,"Sorry, You need to clear the previous levels",Snackbar.LENGTH_LONG).show();
            }
        });

        level5Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(levelCleared5) {
                    sound.playSound(setButtonSound);
                    Intent i = new Intent(Selection.this, page7x7.class);
                    i.putExtra("checkSound", sound.getCheckSound());
                    i.putExtra("user",passedUser);
                    startActivity(i);
                    finish();
                }
                else
                    Snackbar.make(rootLayout,"Sorry, You need to clear the previous levels",Snackbar.LENGTH_LONG).show();

            }
        });


        // Traced with sound on: the icon is set to soundon, then soundOffOn turns sound off and
        // shows soundoff, so the playSound that follows stays silent. Turning sound on does play
        // the click, because playSound runs after the flip.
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

    }
    /**
     * Deletes the cache directory and its contents through deleteDir, ignoring the boolean result
     * and any exception.
     */
    public static void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            if(dir != null && dir.isDirectory())
                deleteDir(dir);
        } catch (Exception e) {}
    }

    // Delete a directory on given path
    public static boolean deleteDir(File dir) {
        // Works depth-first: every entry of a directory is deleted before the directory itself,
        // because File.delete fails on a non-empty directory. A plain file skips the loop and goes
        // straight to delete, and the cache directory itself is removed last.
        if(dir != null && dir.isDirectory()) {
            String[] files =dir.list();
            for (int i=0; i<files.length; i++) {
                boolean success =deleteDir(new File(dir, files[i]));
                // Stops at the first failure and returns false, leaving the remaining entries and
                // every parent directory in place.
                if(!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }


    /**
     * Inverts the sound setting and redraws the icon from the new value; after onCreate, this is
     * the only place the setting changes.
     */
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
        // Detaches the listener so later database changes no longer reach this finished screen's
        // flags and views.
        reference.removeEventListener(levelListener);
        // Frees the pool's native resources; no sound can play after this.
        sound.release();
    }
    @Override
    public void onBackPressed() {
        // Returns to Splash, which stays in the task beneath this screen because its start button
        // does not finish it. CLEAR_TOP removes the screens above Splash, and the current sound
        // setting and user go along as extras.
        Intent i=new Intent(Selection.this,Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("checkSound",sound.getCheckSound());
        i.putExtra("user",passedUser);
        startActivity(i);
        finish();
    }
}
