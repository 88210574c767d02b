/*
 * Runs a 3x3 sliding-tile game on nine buttons, where b1–b3, b4–b6 and b7–b9 are the rows and the
 * empty cell is the button whose text is "". Touch events go to a gesture detector built on a
 * Swipping listener that holds this activity. slide(dir) moves one tile into the empty cell and
 * takes one move from a budget of 100, then calls countcheck for the out-of-moves dialog and check
 * for the solved test. A Handler-driven runnable runs a clock from onCreate and shows a timeout
 * dialog at 5:00. On a solve, the user's Firebase node is read once to record the best time, and
 * each screen change starts the next activity with the "user" and "checkSound" extras before
 * finishing this one.
 */
package com.mivora.saikumar.a3x3;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.io.File;

public class MainActivity extends AppCompatActivity{

    /**
     * Grid cells in reading order. A cell's text is its tile number, or "" for the one empty cell,
     * and slide and check read the board only from these texts.
     */
    Button b1,b2,b3,b4,b5,b6,b7,b8,b9;
    ImageView img;
    LinearLayout selectionLayout;
    TextView user,display,timer;
    /**
     * Moves left. It starts at 100 and drops by one for each tile slide moves, and countcheck ends
     * the game when it reaches exactly 0.
     */
    int count=100;
    private ImageView bSound;
    private int clickSound;
    private Sound sound;
    private boolean check;
    private int victorySound;
    private int setButtonSound;
    MediaPlayer mediaPlayer;
    String userName;
    private long startTime = 0L;
    /**
     * Runs updateTimer on the main thread. The same runnable is removed on a win, on running out
     * of moves and in onDestroy.
     */
    private Handler timerHandler = new Handler();
    long timeInMilliseconds = 0L;
    /**
     * Added to the elapsed time in updateTimer but never changed in this class, so the clock shows
     * plain time since startTime.
     */
    long timeSwapBuff = 0L;
    long updatedTime = 0L;
    private GestureDetectorCompat gestureDetectorCompat=null;
    /**
     * Both point to the same child node, named by the user's uid.
     */
    DatabaseReference ref,reference;
    String uid;
    FirebaseUser fuser;
    FirebaseAuth auth;
    /**
     * One dialog shared by the timeout and out-of-moves screens, each of which sets its layout
     * with setContentView before showing. The win and preview screens use their own local
     * AlertDialog, also named dialog, which hides this field.
     */
    Dialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the app cache directory before the layout is set. Failures are swallowed inside
        // deleteCache.
        deleteCache(this);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        // The launching intent must carry an extras bundle, since getExtras() is dereferenced
        // directly. Every intent this class starts puts "user" and "checkSound".
        userName = getIntent().getExtras().getString("user");
        auth=FirebaseAuth.getInstance();
        fuser=auth.getCurrentUser();
        // Requires a signed-in Firebase user. A null current user fails here, before any view is
        // looked up.
        uid=fuser.getUid();
        reference = FirebaseDatabase.getInstance().getReference().child(uid);
        ref = FirebaseDatabase.getInstance().getReference().child(uid);
        dialog=new Dialog(this);
        b1=findViewById(R.id.b1);
        b2=findViewById(R.id.b2);
        b3=findViewById(R.id.b3);
        b4=findViewById(R.id.b4);
        b5=findViewById(R.id.b5);
        b6=findViewById(R.id.b6);
        b7=findViewById(R.id.b7);
        b8=findViewById(R.id.b8);
        b9=findViewById(R.id.b9);
        user=findViewById(R.id.user3);
        display=findViewById(R.id.countdisplay);
        selectionLayout=findViewById(R.id.li1);
        timer = findViewById(R.id.timer);
        img = findViewById(R.id.preview);
        AssetManager assets = getAssets();
        sound = new Sound(assets);
        // loadSound returns ids that are kept in fields and passed to playSound later.
        clickSound = sound.loadSound("Schelchok.mp3");
        victorySound = sound.loadSound("Victory.mp3");
        setButtonSound=sound.loadSound("Schelchok1.mp3");
        // If reading the flag throws, sound defaults to on.
        try{
            sound.setCheckSound(getIntent().getExtras().getBoolean("checkSound"));
        }catch (Exception e){
            sound.setCheckSound(true);
        }
        bSound = findViewById(R.id.soundonoff2);
        // The icon mirrors the flag so that it matches what soundOffOn toggles.
        if(sound.getCheckSound())
            bSound.setImageResource(R.drawable.soundon);
        else
            bSound.setImageResource(R.drawable.soundoff);
        mediaPlayer = MediaPlayer.create(MainActivity.this,R.raw.sound);
        Swipping swipping=new Swipping();
        swipping.setActivity(MainActivity.this);
        gestureDetectorCompat= new GestureDetectorCompat(this,swipping);
        // The clock's origin. The zero delay makes the first tick run on the next pass of the
        // looper.
        startTime = SystemClock.uptimeMillis();
        timerHandler.postDelayed(updateTimer, 0);
        display.setText(String.valueOf(count));
        user.setText(userName);
        bSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundOffOn();
                sound.playSound(setButtonSound);

            }
        });
        // Opens Selection with the current sound flag and user name, then finishes this game, so
        // the clock and move count are dropped.
        selectionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sound.playSound(setButtonSound);
                Intent i = new Intent(MainActivity.this, Selection.class);
                i.putExtra("checkSound", sound.getCheckSound());
                i.putExtra("user",userName);
                startActivity(i);
                finish();
            }
        });
        // Shows the pre3x3 layout in a fresh AlertDialog with the DialogTheme window animation.
        // The clock keeps running behind it.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sound.playSound(setButtonSound);
                LayoutInflater inflater =LayoutInflater.from(MainActivity.this);
                final View view=inflater.inflate(R.layout.pre3x3, null, false);
                final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setView(view);
                final AlertDialog dialog =builder.create();
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
                dialog.show();
            }
        });
    }
    /**
     * Repaints the clock as "m:ss" and reposts itself with no delay, so it runs on every pass of
     * the main looper until the game is won or lost or the activity is destroyed.
     */
    private Runnable updateTimer = new Runnable()
    {

        // Example: 125,400 ms after startTime gives secs 125, then mins 2 and secs 5, and the text
        // "2:05".
        public void run()
        {

            timeInMilliseconds = SystemClock.uptimeMillis() - startTime;

            updatedTime = timeSwapBuff + timeInMilliseconds;

            int secs = (int) (updatedTime / 1000);
            int mins = secs / 60;
            secs = secs % 60;
            timer.setText("" + mins + ":"
                    + String.format("%02d", secs));
            // Reposted before the timeout test, so the loop keeps running after the timeout dialog
            // appears.
            timerHandler.postDelayed(this, 0);
            // The test is made on the shown text, so it holds on every pass during the second the
            // clock reads "5:00" (300,000 to 300,999 ms), and the dialog setup below runs on each
            // of those passes.
            if(timer.getText().toString().equals("5:00")){

                timer.setVisibility(View.GONE);
                dialog.setContentView(R.layout.timeout1);
                final Button timeoutButton=dialog.findViewById(R.id.timerreplaybtn3);
                // Skipped while the activity is finishing, because its window may no longer accept
                // a dialog.
                if (!MainActivity.this.isFinishing()){
                    //show dialog
                    dialog.show();
                }
                timeoutButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Replay restarts this same activity with CLEAR_TOP, carrying the sound
                        // flag and user name, and finishes the current instance, so a fresh board,
                        // clock and budget of 100 start.
                        dialog.cancel();
                        sound.playSound(setButtonSound);
                        Intent i=new Intent(MainActivity.this, MainActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        i.putExtra("checkSound", sound.getCheckSound());
                        i.putExtra("user",userName);
                        startActivity(i);
                        finish();
                    }
                });
                // Back presses and outside touches can't dismiss it, so the player has to use the
                // replay button.
                dialog.setCancelable(false);
            }
        }

    };
    /**
     * Ends the game when the move budget is exactly 0. It stops the clock and shows the losing
     * page, whose replay button restarts this activity. It is called after every slide, including
     * swipes that moved nothing.
     */
    private void countcheck() {
        if(count==0){
            timer.setVisibility(View.GONE);
            timerHandler.removeCallbacks(updateTimer);
            dialog.setContentView(R.layout.loosingpage);
            final Button replaybtn=dialog.findViewById(R.id.replaybtn1);
            replaybtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i=new Intent(MainActivity.this, MainActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.putExtra("checkSound", sound.getCheckSound());
                    i.putExtra("user",userName);
                    startActivity(i);
                    finish();
                }
            });
            dialog.show();
            dialog.setCancelable(false);
        }

    }
    /**
     * The board counts as solved when b1 through b8 read "1" through "8" in order; b9 is not
     * compared. It runs after every slide, after countcheck.
     */
    private void check(){

        String one = b1.getText().toString();

        String two = b2.getText().toString();

        String three = b3.getText().toString();

        String four = b4.getText().toString();

        String five = b5.getText().toString();

        String six = b6.getText().toString();

        String seven = b7.getText().toString();

        String eight = b8.getText().toString();

        // Captured while the clock still shows it, so the stored and displayed time is the "m:ss"
        // text on screen at the solve.
        final String solveTime=timer.getText().toString();
        if(one.equals("1") && two.equals("2") && three.equals("3") && four.equals("4") && five.equals("5") && six.equals("6") && seven.equals("7") && eight.equals("8")){
            // Stops the clock so that the shown time stays at solveTime.
            timerHandler.removeCallbacks(updateTimer);
            // The user's node is read once, as it stands at the solve.
            reference.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // If the user's node doesn't exist, nothing is written.
                    if(dataSnapshot.exists()){
                        // An existing level2 child is overwritten with "yes"; none is created when
                        // it is absent.
                        if(dataSnapshot.hasChild("level2")==true){
                            reference.child("level2").setValue("yes");
                        }
                        // First solve: the time is written. The snapshot was taken before this
                        // write and still has no level1 time, so the comparison below is skipped
                        // for this solve.
                        if(dataSnapshot.hasChild("level1")==false){
                            ref.child("level1").child("time").setValue(solveTime);
                        }
                        if(dataSnapshot.child("level1").hasChild("time")==true){
                            String bestTime=dataSnapshot.child("level1").child("time").getValue().toString();
                            // Parsing assumes "m:ss" with a one-digit minute: character 0 holds
                            // the minutes and characters 2 to 3 the seconds. Example: best "2:40"
                            // against solve "2:15" gives equal minutes and 15 < 40, so "2:15" is
                            // stored. A solve of "3:05" stores nothing.
                            int bestMinutes=Integer.parseInt(bestTime.substring(0,1));
                            int minutes=Integer.parseInt(solveTime.substring(0,1));
                            int bestSeconds=Integer.parseInt(bestTime.substring(2,4));
                            int seconds=Integer.parseInt(solveTime.substring(2,4));
                            if(minutes<bestMinutes){
                                ref.child("level1").child("time").setValue(solveTime);
                            }
                            if(minutes==bestMinutes){
                                if(seconds<bestSeconds){
                                    ref.child("level1").child("time").setValue(solveTime);
                                }
                            }
                        }
                    }
                }

                // Read errors are ignored, and the win dialog still shows.
                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
            // The win dialog is shown at once without waiting for the database read. It displays
            // the solve time and a button that leads to page4x4.
            LayoutInflater inflater =LayoutInflater.from(this);
            final View view=inflater.inflate(R.layout.winningpage, null, false);
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(view);
            final AlertDialog dialog =builder.create();
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
            final TextView wintime=view.findViewById(R.id.wintime);
            final Button replaybtn=view.findViewById(R.id.replaybtn);
            wintime.setText(solveTime);
            replaybtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   sound.playSound(setButtonSound);
                    // Moves on to page4x4 with CLEAR_TOP, passing the sound flag and user name,
                    // and finishes this activity.
                    Intent i=new Intent(MainActivity.this,page4x4.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.putExtra("checkSound", sound.getCheckSound());
                    i.putExtra("user",userName);
                    startActivity(i);
                    finish();
                }
            });
            dialog.show();
            // Non-cancelable, so the button is the way out.
            dialog.setCancelable(false);
        }

    }
    /**
     * Deletes the whole cache directory tree. Any exception is caught and dropped, including the
     * NullPointerException deleteDir raises when a directory can't be listed.
     */
    public static void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            if (dir != null && dir.isDirectory()) {
                deleteDir(dir);
            }
        } catch (Exception e) { }
    }

    /**
     * Depth-first recursive delete: children go first, so each directory is empty when its own
     * delete runs. It stops at the first child that fails, returns false and leaves the rest in
     * place. A plain file skips the loop and is deleted directly. Passing null throws on the final
     * delete.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }
    /**
     * Every touch is handed to the gesture detector and reported as consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetectorCompat.onTouchEvent(event);
        return true;
    }

    /**
     * Moves the tile on the opposite side of the empty cell into it. "left" pulls in the tile to
     * the empty cell's right, "right" the one to its left, "up" the one below and "down" the one
     * above. Texts are read once up front, so each branch sees the board as it was before the
     * move. If the empty cell has no neighbour on that side, nothing moves and count is unchanged,
     * but countcheck and check still run. An unknown dir does nothing.
     */
    public void slide(String dir){
        String one = b1.getText().toString();

        String two = b2.getText().toString();

        String three = b3.getText().toString();

        String four = b4.getText().toString();

        String five = b5.getText().toString();

        String six = b6.getText().toString();

        String seven = b7.getText().toString();

        String eight = b8.getText().toString();

        String nine = b9.getText().toString();
        // Example: with b5 empty, "left" copies b6's text into b5 and clears b6. An empty cell in
        // the right column (b3, b6 or b9) matches no branch.
        if(dir.equals("left")) {
            if ("".equals(one)) {

                // The vacated cell gets def_bg and the filled cell gets button_bg, so backgrounds
                // track which cell is empty.
                b2.setBackgroundResource(R.drawable.def_bg);
                b2.setText("");
                b1.setBackgroundResource(R.drawable.button_bg);
                b1.setText(two);
                sound.playSound(clickSound);
                count--;
                display.setText(String.valueOf(count));
            } else if("".equals(two)){

                b3.setBackgroundResource(R.drawable.def_bg);
                b3.setText("");
                b2.setBackgroundResource(R.drawable.button_bg);
                b2.setText(three);
                sound.playSound(clickSound);
                count--;
                display.setText(String.valueOf(count));
            }
            else if("".equals(four)){

                b5.setBackgroundResource(R.drawable.def_bg);
                b5.setText("");
                b4.setBackgroundResource(R.drawable.button_bg);
                b4.setText(five);
                sound.playSound(clickSound);
                count--;
                display.setText(String.valueOf(count));
            }
            else if("".equals(five)){
                b6.setBackgroundResource(R.drawable.def_bg);
                b6.setText("");
                b5.setBackgroundResource(R.drawable.button_bg);
                b5.setText(six);
                sound.playSound(clickSound);
                count--;
                display.setText(String.valueOf(count));
            }
            else if("".equals(seven)){

                b8.setBackgroundResource(R.drawable.def_bg);
                b8.setText("");
                b7.setBackgroundResource(R.drawable.button_bg);
                b7.setText(eight);
                sound.playSound(clickSound);
                count--;
                display.setText(String.valueOf(count));
            }
            else if("".equals(eight)){

                b9.setBackgroundResource(R.drawable.def_bg);
                b9.setText("");
                b8.setBackgroundResource(R.drawable.button_bg);
                b8.setText(nine);
                sound.playSound(clickSound);
                count--;
                display.setText(String.valueOf(count));
            }
            countcheck();
            check();
        }
        // An empty cell in the left column (b1, b4 or b7) matches no branch.
        if(dir.equals("right")) {
            if ("".equals(two)) {

                b1.setBackgroundResource(R.drawable.def_bg);
                b1.setText("");
                b2.setBackgroundResource(R.drawable.button_bg);
                b2.setText(one);
                sound.playSound(clickSound);
                count--;
                display.setText(String.valueOf(count));
            } else if("".equals(three)){

                b2.setBackgroundResource(R.drawable.def_bg);
                b2.setText("");
                b3.setBackgroundResource(R.drawable.button_bg);
                b3.setText(two);
                sound.playSound(clickSound);
                count--;
                display.setText(String.valueOf(count));
            }
            else if("".equals(five)){

                b4.setBackgroundResource(R.drawable.def_bg);
                b4.setText("");
                b5.setBackgroundResource(R.drawable.button_bg);
                b5.setText(four);
                sound.playSound(clickSound);
                count--;
                display.setText(String.valueOf(count));
            }
            else if("".equals(six)){
                b5.setBackgroundResource(R.drawable.def_bg);
                b5.setText("");
                b6.setBackgroundResource(R.drawable.button_bg);
                b6.setText(five);
                sound.playSound(clickSound);
                count--;
                display.setText(String.valueOf(count));
            }
            else if("".equals(eight)){

                b7.setBackgroundResource(R.drawable.def_bg);
                b7.setText("");
                b8.setBackgroundResource(R.drawable.button_bg);
                b8.setText(seven);
                sound.playSound(clickSound);
                count--;
                display.setText(String.valueOf(count));
            }
            else if("".equals(nine)){

                b8.setBackgroundResource(R.drawable.def_bg);
                b8.setText("");
                b9.setBackgroundResource(R.drawable.button_bg);
                b9.setText(eight);
                sound.playSound(clickSound);
                count--;
                display.setText(String.valueOf(count));
            }
            countcheck();
            check();
        }
        // The tile above drops into the empty cell, so an empty cell in the top row matches no
        // branch.
        if(dir.equals("down")) {
            if ("".equals(four)) {

                b1.setBackgroundResource(R.drawable.def_bg);
                b1.setText("");
                b4.setBackgroundResource(R.drawable.button_bg);
                b4.setText(one);
                sound.playSound(clickSound);
                count--;
                display.setText(String.valueOf(count));
            } else if("".equals(five)){

                b2.setBackgroundResource(R.drawable.def_bg);
                b2.setText("");
                b5.setBackgroundResource(R.drawable.button_bg);
                b5.setText(two);
                sound.playSound(clickSound);
                count--;
                display.setText(String.valueOf(count));
            }
            else if("".equals(six)){

                b3.setBackgroundResource(R.drawable.def_bg);
                b3.setText("");
                b6.setBackgroundResource(R.drawable.button_bg);
                b6.setText(three);
                sound.playSound(clickSound);
                count--;
                display.setText(String.valueOf(count));
            }
            else if("".equals(seven)){
                b4.setBackgroundResource(R.drawable.def_bg);
                b4.setText("");
                b7.setBackgroundResource(R.drawable.button_bg);
                b7.setText(four);
                sound.playSound(clickSound);
                count--;
                display.setText(String.valueOf(count));
            }
            else if("".equals(eight)){

                b5.setBackgroundResource(R.drawable.def_bg);
                b5.setText("");
                b8.setBackgroundResource(R.drawable.button_bg);
                b8.setText(five);
                sound.playSound(clickSound);
                count--;
                display.setText(String.valueOf(count));
            }
            else if("".equals(nine)){

                b6.setBackgroundResource(R.drawable.def_bg);
                b6.setText("");
                b9.setBackgroundResource(R.drawable.button_bg);
                b9.setText(six);
                sound.playSound(clickSound);
                count--;
                display.setText(String.valueOf(count));
            }
            countcheck();
            check();
        }
        // The tile below rises into the empty cell, so an empty cell in the bottom row matches no
        // branch.
        if(dir.equals("up")) {
            if ("".equals(one)) {

                b4.setBackgroundResource(R.drawable.def_bg);
                b4.setText("");
                b1.setBackgroundResource(R.drawable.button_bg);
                b1.setText(four);
                sound.playSound(clickSound);
                count--;
                display.setText(String.valueOf(count));
            } else if("".equals(two)){

                b5.setBackgroundResource(R.drawable.def_bg);
                b5.setText("");
                b2.setBackgroundResource(R.drawable.button_bg);
                b2.setText(five);
                sound.playSound(clickSound);
                count--;
                display.setText(String.valueOf(count));
            }
            else if("".equals(three)){

                b6.setBackgroundResource(R.drawable.def_bg);
                b6.setText("");
                b3.setBackgroundResource(R.drawable.button_bg);
                b3.setText(six);
                sound.playSound(clickSound);
                count--;
                display.setText(String.valueOf(count));
            }
            else if("".equals(four)){
                b7.setBackgroundResource(R.drawable.def_bg);
                b7.setText("");
                b4.setBackgroundResource(R.drawable.button_bg);
                b4.setText(seven);
                sound.playSound(clickSound);
                count--;
                display.setText(String.valueOf(count));
            }
            else if("".equals(five)){

                b8.setBackgroundResource(R.drawable.def_bg);
                b8.setText("");
                b5.setBackgroundResource(R.drawable.button_bg);
                b5.setText(eight);
                sound.playSound(clickSound);
                count--;
                display.setText(String.valueOf(count));
            }
            else if("".equals(six)){

                b9.setBackgroundResource(R.drawable.def_bg);
                b9.setText("");
                b6.setBackgroundResource(R.drawable.button_bg);
                b6.setText(nine);
                sound.playSound(clickSound);
                count--;
                display.setText(String.valueOf(count));
            }
            countcheck();
            check();
        }

    }

    /**
     * Flips the flag held by Sound and swaps the icon to match. The flag is passed on in every
     * intent this class starts.
     */
    public  void soundOffOn(){
        sound.setCheckSound(!sound.getCheckSound());
        if(sound.getCheckSound())
            bSound.setImageResource(R.drawable.soundon);
        else
            bSound.setImageResource(R.drawable.soundoff);
    }
    /**
     * Removing the callback stops the zero-delay loop, which would otherwise keep posting after
     * the activity is gone. The Sound object and the media player are released here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        timerHandler.removeCallbacks(updateTimer);
        sound.release();
        if (mediaPlayer != null)
            mediaPlayer.release();
    }
    /**
     * Back leaves the game for Splash with CLEAR_TOP, passing the sound flag and user name, and
     * finishes this activity.
     */
    @Override
    public void onBackPressed(){

        Intent i=new Intent(MainActivity.this,Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("checkSound", sound.getCheckSound());
        i.putExtra("user",userName);
        startActivity(i);
        finish();
    }

}
