/*
 * Runs a 6x6 sliding-tile puzzle screen in which 35 numbered buttons and one blank tile are moved
 * by swipes, under a move budget and a running clock. Touches go to a gesture detector built on
 * swipping6. slide moves the tile next to the blank into it, spends one move, then calls
 * countcheck for the out-of-moves loss and check for the solved order. A Runnable that reposts
 * itself drives the on-screen clock and ends the game at 20:00. On a solve, the time is compared
 * with a best time stored under the signed-in user's database node, and every screen change passes
 * the sound flag and user name on.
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

public class page6x6 extends AppCompatActivity {
    /**
     * The 36 tiles form the grid in row-major order: tile1 to tile6 are the top row, and tile k
     * sits directly above tile k+6. That is why slide pairs horizontal neighbours one number apart
     * and vertical neighbours six apart. A tile's text is its number, and the blank tile has empty
     * text, which slide tests with "".equals.
     */
    Button tile1, tile2, tile3, tile4, tile5, tile6, tile7, tile8, tile9, tile10, tile11, tile12, tile13, tile14, tile15, tile16,
            tile17, tile18, tile19, tile20, tile21, tile22, tile23, tile24, tile25, tile26, tile27, tile28, tile29, tile30, tile31,
            tile32, tile33, tile34, tile35, tile36;
    /**
     * display shows the moves left, timer shows the clock as minutes, a colon and two-digit
     * seconds, and user shows the name passed in the "user" extra. check reads the clock text
     * straight from timer as the solve time, so the format written by updateTimer is also the
     * format saved to the database.
     */
    TextView display, timer, user;
    ImageView img;
    LinearLayout selectionLayout;
    /**
     * Moves left. slide takes one off only when a tile actually moves, and countcheck ends the
     * game when the value reaches exactly 0, so a fresh game allows 750 moves. The value is not
     * saved, and restarting the screen begins again at 750.
     */
    int count = 750;
    private boolean check;
    /**
     * Owns the loaded sound effects and the on/off flag. The flag is read back with getCheckSound
     * whenever another screen is started, so the user's choice carries over.
     */
    private Sound sound;
    /**
     * These hold the IDs returned by loadSound in onCreate and are passed back to playSound.
     * clickSound is played for each tile move and setButtonSound for button and icon taps.
     */
    private int clickSound;
    private int setButtonSound;
    private int victorySound;
    private ImageView bSound;
    MediaPlayer mediaPlayer;
    /**
     * One Dialog is shared by the out-of-moves path in countcheck and the timeout path in
     * updateTimer. Each path loads its own layout into it with setContentView before showing it.
     */
    Dialog dialog;
    String userName;
    FirebaseUser fuser;
    /**
     * Both references point at the same node: the child named by the signed-in user's uid at the
     * database root. The win handler reads the snapshot through reference and writes the level4
     * time through ref.
     */
    DatabaseReference reference,ref;
    FirebaseAuth auth;
    String uid;


    /**
     * Set to SystemClock.uptimeMillis() in onCreate, just before the first timer post. updateTimer
     * measures elapsed time from this value, so the clock starts at 0:00.
     */
    private long startTime = 0L;

    /**
     * Created while the activity object is built on the main thread, so it is bound to the main
     * looper. updateTimer therefore runs on the UI thread and can set the timer text directly.
     */
    private Handler timerHandler = new Handler();

    /**
     * timeSwapBuff is never changed from 0 in this class, so updatedTime equals
     * timeInMilliseconds, the time elapsed since startTime.
     */
    long timeInMilliseconds = 0L;
    long timeSwapBuff = 0L;
    long updatedTime = 0L;

    /**
     * Stays null until onCreate creates it. onTouchEvent calls it without a check, so it depends
     * on onCreate having run first.
     */
    private GestureDetectorCompat gestureDetectorCompat = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The superclass onCreate runs first, as Android requires for an AppCompatActivity, before
        // any window or content setup.
        super.onCreate(savedInstanceState);
        // Empties this app's cache directory each time the puzzle screen is created. Any failure
        // is swallowed inside deleteCache, so it cannot stop the screen from opening.
        deleteCache(this);
        // The no-title feature has to be requested before setContentView. Android refuses window
        // features that are requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_page6x6);

        // The screen expects to be started with extras. getExtras() is dereferenced directly, so
        // an intent without extras fails here. A missing "user" key only leaves userName null.
        userName = getIntent().getExtras().getString("user");

        auth = FirebaseAuth.getInstance();
        fuser = auth.getCurrentUser();
        // A signed-in Firebase user is required. getCurrentUser() returns null when nobody is
        // signed in, and getUid() is called on the result without a check.
        uid = fuser.getUid();
        reference = FirebaseDatabase.getInstance().getReference().child(uid);
        ref= FirebaseDatabase.getInstance().getReference().child(uid);

        // Built once, with no layout, for the whole life of the screen. countcheck and the timeout
        // branch each fill it with their own layout at the moment they need it.
        dialog = new Dialog(this);

//        assigning buttons to code from the layout
        tile1 = findViewById(R.id.j1);
        // Each layout id jN is bound to field tileN. slide and check use the tile number as the
        // grid position, so the numbering must follow the grid row by row in the layout for the
        // swipe directions to match the screen.
        tile2 = findViewById(R.id.j2);
        tile3 = findViewById(R.id.j3);
        tile4 = findViewById(R.id.j4);
        tile5 = findViewById(R.id.j5);
        tile6 = findViewById(R.id.j6);
        tile7 = findViewById(R.id.j7);
        tile8 = findViewById(R.id.j8);
        tile9 = findViewById(R.id.j9);
        tile10 = findViewById(R.id.j10);
        tile11 = findViewById(R.id.j11);
        tile12 = findViewById(R.id.j12);
        tile13 = findViewById(R.id.j13);
        tile14 = findViewById(R.id.j14);
        tile15 = findViewById(R.id.j15);
        tile16 = findViewById(R.id.j16);
        tile17 = findViewById(R.id.j17);
        tile18 = findViewById(R.id.j18);
        tile19 = findViewById(R.id.j19);
        tile20 = findViewById(R.id.j20);
        tile21 = findViewById(R.id.j21);
        tile22 = findViewById(R.id.j22);
        tile23 = findViewById(R.id.j23);
        tile24 = findViewById(R.id.j24);
        tile25 = findViewById(R.id.j25);
        tile26 = findViewById(R.id.j26);
        tile27 = findViewById(R.id.j27);
        tile28 = findViewById(R.id.j28);
        tile29 = findViewById(R.id.j29);
        tile30 = findViewById(R.id.j30);
        tile31 = findViewById(R.id.j31);
        tile32 = findViewById(R.id.j32);
        tile33 = findViewById(R.id.j33);
        tile34 = findViewById(R.id.j34);
        tile35 = findViewById(R.id.j35);
        tile36 = findViewById(R.id.j36);

        user = findViewById(R.id.user6);
        display = findViewById(R.id.countdisplay6);
        selectionLayout = findViewById(R.id.linearLayout56);
        timer = findViewById(R.id.timer6);
        img = findViewById(R.id.preview6);

       //using sound files on application
        AssetManager assetManager = getAssets();
        // Sound receives the AssetManager and loads the effects by file name from the app's
        // assets. Each loadSound returns the ID used for playback.
        sound = new Sound(assetManager);
        clickSound = sound.loadSound("Schelchok.mp3");
        victorySound = sound.loadSound("Victory.mp3");
        setButtonSound = sound.loadSound("Schelchok1.mp3");

//check sound ON or OFF
        try {
            // Bundle.getBoolean returns false for a missing key. An absent "checkSound" extra
            // therefore starts with sound off, and only an exception, for example from null
            // extras, falls back to sound on.
            sound.setCheckSound(getIntent().getExtras().getBoolean("checkSound"));
        } catch (Exception e) {
            sound.setCheckSound(true);
        }
        bSound = findViewById(R.id.soundonoff6);
        // The speaker icon is set once here to match the flag just read. After this, soundOffOn
        // keeps the icon and the flag in step.
        if (sound.getCheckSound()) {
            bSound.setImageResource(R.drawable.soundon);
        } else {
            bSound.setImageResource(R.drawable.soundoff);
        }


        // Created from the raw resource here and released in onDestroy if it is not null.
        mediaPlayer = MediaPlayer.create(this,R.raw.sound);

        // The gesture listener is handed this activity before the detector is built, so any
        // callback that reaches the activity finds the reference already set.
        swipping6 swipping = new swipping6();
        swipping.setActivity(this);
        gestureDetectorCompat = new GestureDetectorCompat(this, swipping);

        // The start time is captured immediately before the first post, so the first tick shows
        // 0:00 rather than including the setup time above.
        startTime = SystemClock.uptimeMillis();
        // A delay of 0 only queues the Runnable. It first runs on the main thread after onCreate
        // has returned, and from then on it reposts itself.
        timerHandler.postDelayed(updateTimer, 0);

        // Shows the starting budget of 750 before any move is made, because slide only updates
        // this text when a tile moves.
        display.setText(String.valueOf(count));
        user.setText(userName);

//        sound ON or OFF image
        bSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundOffOn();
                sound.playSound(setButtonSound);
            }
        });

        // onClick of selection link directing to selection page
        selectionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sound.playSound(setButtonSound);
                Intent in = new Intent(page6x6.this, Selection.class);
                // setFlags replaces every flag on the intent with CLEAR_TOP alone. If an existing
                // Selection activity is lower in the task, it is brought forward and the
                // activities above it are cleared.
                in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                in.putExtra("checkSound", sound.getCheckSound());
                in.putExtra("user", userName);
                startActivity(in);
                // Finishing this screen removes it from the back stack. onDestroy then stops the
                // timer and releases the players, so the clock does not keep running in the
                // background.
                finish();
            }
        });


//        onClick of image preview
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sound.playSound(setButtonSound);
                View v1 = LayoutInflater.from(page6x6.this).inflate(R.layout.pre6x6, null, false);
                AlertDialog.Builder ab = new AlertDialog.Builder(page6x6.this);
                ab.setView(v1);
                AlertDialog previewalert = ab.create();
                Window mWindow = previewalert.getWindow();
                WindowManager.LayoutParams wlp = mWindow.getAttributes();
                // The animation style is written into the window's attributes before show(), so
                // the dialog opens with the DialogTheme animations.
                wlp.windowAnimations = R.style.DialogTheme;

                previewalert.show();

            }
        });


    }//on create End

//  onTouch activity
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch that reaches the activity is passed to the detector, and returning true
        // marks the event as handled. Swipes are recognised from the whole stream of events, not
        // from single touches.
        this.gestureDetectorCompat.onTouchEvent(event);
        return true;
    }

//   slide method used for right, left, up, down swipes
    public void slide(String dir) {
        // slide works in two stages. First it reads all 36 tile texts into locals; then it writes
        // from these values. A moved tile therefore takes the text it had before this call, even
        // though the blank tile's text is cleared in the same branch. Only "left", "right", "down"
        // and "up" do anything; any other string falls through all four blocks and changes
        // nothing.
        String a1 = tile1.getText().toString();
        String a2 = tile2.getText().toString();
        String a3 = tile3.getText().toString();
        String a4 = tile4.getText().toString();
        String a5 = tile5.getText().toString();
        String a6 = tile6.getText().toString();
        String a7 = tile7.getText().toString();
        String a8 = tile8.getText().toString();
        String a9 = tile9.getText().toString();
        String a10 = tile10.getText().toString();
        String a11 = tile11.getText().toString();
        String a12 = tile12.getText().toString();
        String a13 = tile13.getText().toString();
        String a14 = tile14.getText().toString();
        String a15 = tile15.getText().toString();
        String a16 = tile16.getText().toString();
        String a17 = tile17.getText().toString();
        String a18 = tile18.getText().toString();
        String a19 = tile19.getText().toString();
        String a20 = tile20.getText().toString();
        String a21 = tile21.getText().toString();
        String a22 = tile22.getText().toString();
        String a23 = tile23.getText().toString();
        String a24 = tile24.getText().toString();
        String a25 = tile25.getText().toString();
        String a26 = tile26.getText().toString();
        String a27 = tile27.getText().toString();
        String a28 = tile28.getText().toString();
        String a29 = tile29.getText().toString();
        String a30 = tile30.getText().toString();
        String a31 = tile31.getText().toString();
        String a32 = tile32.getText().toString();
        String a33 = tile33.getText().toString();
        String a34 = tile34.getText().toString();
        String a35 = tile35.getText().toString();
        String a36 = tile36.getText().toString();

        // On a left swipe, the tile to the right of the blank moves left into it. The else-if
        // chain tests the blank positions in order and acts on the first one that matches, so at
        // most one tile moves for each call.
        if (dir.equals("left")) {
            // Example: blank in tile1 and tile2 showing "7". tile2 becomes the blank with the
            // plain def_bg background, tile1 takes "7" with button_bg, the click plays, and count
            // goes from 750 to 749 on the display.
            if ("".equals(a1)) {
                tile2.setBackgroundResource(R.drawable.def_bg);
                tile2.setText("");
                tile1.setBackgroundResource(R.drawable.button_bg);
                tile1.setText(a2);
                sound.playSound(clickSound);
                count = count - 1;
                String d1 = String.valueOf(count);
                display.setText(d1);

            } else if ("".equals(a2)) {
                tile3.setBackgroundResource(R.drawable.def_bg);
                tile3.setText("");
                tile2.setBackgroundResource(R.drawable.button_bg);
                tile2.setText(a3);
                sound.playSound(clickSound);
                count = count - 1;
                String d2 = String.valueOf(count);
                display.setText(d2);

            } else if ("".equals(a3)) {
                tile4.setBackgroundResource(R.drawable.def_bg);
                tile4.setText("");
                tile3.setBackgroundResource(R.drawable.button_bg);
                tile3.setText(a4);
                sound.playSound(clickSound);
                count = count - 1;
                String d3 = String.valueOf(count);
                display.setText(d3);

            } else if ("".equals(a4)) {
                tile5.setBackgroundResource(R.drawable.def_bg);
                tile5.setText("");
                tile4.setBackgroundResource(R.drawable.button_bg);
                tile4.setText(a5);
                sound.playSound(clickSound);
                count = count - 1;
                String d4 = String.valueOf(count);
                display.setText(d4);

            } else if ("".equals(a5)) {
                tile6.setBackgroundResource(R.drawable.def_bg);
                tile6.setText("");
                tile5.setBackgroundResource(R.drawable.button_bg);
                tile5.setText(a6);
                sound.playSound(clickSound);
                count = count - 1;
                String d5 = String.valueOf(count);
                display.setText(d5);

            } else if ("".equals(a7)) {
                tile8.setBackgroundResource(R.drawable.def_bg);
                tile8.setText("");
                tile7.setBackgroundResource(R.drawable.button_bg);
                tile7.setText(a8);
                sound.playSound(clickSound);
                count = count - 1;
                String d6 = String.valueOf(count);
                display.setText(d6);

            } else if ("".equals(a8)) {
                tile9.setBackgroundResource(R.drawable.def_bg);
                tile9.setText("");
                tile8.setBackgroundResource(R.drawable.button_bg);
                tile8.setText(a9);
                sound.playSound(clickSound);
                count = count - 1;
                String d7 = String.valueOf(count);
                display.setText(d7);
            } else if ("".equals(a9)) {
                tile10.setBackgroundResource(R.drawable.def_bg);
                tile10.setText("");
                tile9.setBackgroundResource(R.drawable.button_bg);
                tile9.setText(a10);
                sound.playSound(clickSound);
                count = count - 1;
                String d8 = String.valueOf(count);
                display.setText(d8);

            } else if ("".equals(a10)) {
                tile11.setBackgroundResource(R.drawable.def_bg);
                tile11.setText("");
                tile10.setBackgroundResource(R.drawable.button_bg);
                tile10.setText(a11);
                sound.playSound(clickSound);
                count = count - 1;
                String d9 = String.valueOf(count);
                display.setText(d9);

            } else if ("".equals(a11)) {
                tile12.setBackgroundResource(R.drawable.def_bg);
                tile12.setText("");
                tile11.setBackgroundResource(R.drawable.button_bg);
                tile11.setText(a12);
                sound.playSound(clickSound);
                count = count - 1;
                String d10 = String.valueOf(count);
                display.setText(d10);

            } else if ("".equals(a13)) {
                tile14.setBackgroundResource(R.drawable.def_bg);
                tile14.setText("");
                tile13.setBackgroundResource(R.drawable.button_bg);
                tile13.setText(a14);
                sound.playSound(clickSound);
                count = count - 1;
                String d11 = String.valueOf(count);
                display.setText(d11);
            } else if ("".equals(a14)) {
                tile15.setBackgroundResource(R.drawable.def_bg);
                tile15.setText("");
                tile14.setBackgroundResource(R.drawable.button_bg);
                tile14.setText(a15);
                sound.playSound(clickSound);
                count = count - 1;
                String d12 = String.valueOf(count);
                display.setText(d12);

            } else if ("".equals(a15)) {
                tile16.setBackgroundResource(R.drawable.def_bg);
                tile16.setText("");
                tile15.setBackgroundResource(R.drawable.button_bg);
                tile15.setText(a16);
                sound.playSound(clickSound);
                count = count - 1;
                String d13 = String.valueOf(count);
                display.setText(d13);

            } else if ("".equals(a16)) {
                tile17.setBackgroundResource(R.drawable.def_bg);
                tile17.setText("");
                tile16.setBackgroundResource(R.drawable.button_bg);
                tile16.setText(a17);
                sound.playSound(clickSound);
                count = count - 1;
                String d14 = String.valueOf(count);
                display.setText(d14);

            } else if ("".equals(a17)) {
                tile18.setBackgroundResource(R.drawable.def_bg);
                tile18.setText("");
                tile17.setBackgroundResource(R.drawable.button_bg);
                tile17.setText(a18);
                sound.playSound(clickSound);
                count = count - 1;
                String d15 = String.valueOf(count);
                display.setText(d15);

            } else if ("".equals(a19)) {
                tile20.setBackgroundResource(R.drawable.def_bg);
                tile20.setText("");
                tile19.setBackgroundResource(R.drawable.button_bg);
                tile19.setText(a20);
                sound.playSound(clickSound);
                count = count - 1;
                String d16 = String.valueOf(count);
                display.setText(d16);

            } else if ("".equals(a20)) {
                tile21.setBackgroundResource(R.drawable.def_bg);
                tile21.setText("");
                tile20.setBackgroundResource(R.drawable.button_bg);
                tile20.setText(a21);
                sound.playSound(clickSound);
                count = count - 1;
                String d17 = String.valueOf(count);
                display.setText(d17);

            } else if ("".equals(a21)) {
                tile22.setBackgroundResource(R.drawable.def_bg);
                tile22.setText("");
                tile21.setBackgroundResource(R.drawable.button_bg);
                tile21.setText(a22);
                sound.playSound(clickSound);
                count = count - 1;
                String d18 = String.valueOf(count);
                display.setText(d18);
            } else if ("".equals(a22)) {
                tile23.setBackgroundResource(R.drawable.def_bg);
                tile23.setText("");
                tile22.setBackgroundResource(R.drawable.button_bg);
                tile22.setText(a23);
                sound.playSound(clickSound);
                count = count - 1;
                String d19 = String.valueOf(count);
                display.setText(d19);

            } else if ("".equals(a23)) {
                tile24.setBackgroundResource(R.drawable.def_bg);
                tile24.setText("");
                tile23.setBackgroundResource(R.drawable.button_bg);
                tile23.setText(a24);
                sound.playSound(clickSound);
                count = count - 1;
                String d20 = String.valueOf(count);
                display.setText(d20);

            } else if ("".equals(a25)) {
                tile26.setBackgroundResource(R.drawable.def_bg);
                tile26.setText("");
                tile25.setBackgroundResource(R.drawable.button_bg);
                tile25.setText(a26);
                sound.playSound(clickSound);
                count = count - 1;
                String d21 = String.valueOf(count);
                display.setText(d21);

            } else if ("".equals(a26)) {
                tile27.setBackgroundResource(R.drawable.def_bg);
                tile27.setText("");
                tile26.setBackgroundResource(R.drawable.button_bg);
                tile26.setText(a27);
                sound.playSound(clickSound);
                count = count - 1;
                String d22 = String.valueOf(count);
                display.setText(d22);

            } else if ("".equals(a27)) {
                tile28.setBackgroundResource(R.drawable.def_bg);
                tile28.setText("");
                tile27.setBackgroundResource(R.drawable.button_bg);
                tile27.setText(a28);
                sound.playSound(clickSound);
                count = count - 1;
                String d23 = String.valueOf(count);
                display.setText(d23);

            } else if ("".equals(a28)) {
                tile29.setBackgroundResource(R.drawable.def_bg);
                tile29.setText("");
                tile28.setBackgroundResource(R.drawable.button_bg);
                tile28.setText(a29);
                sound.playSound(clickSound);
                count = count - 1;
                String d24 = String.valueOf(count);
                display.setText(d24);
            } else if ("".equals(a29)) {
                tile30.setBackgroundResource(R.drawable.def_bg);
                tile30.setText("");
                tile29.setBackgroundResource(R.drawable.button_bg);
                tile29.setText(a30);
                sound.playSound(clickSound);
                count = count - 1;
                String d25 = String.valueOf(count);
                display.setText(d25);

            } else if ("".equals(a31)) {
                tile32.setBackgroundResource(R.drawable.def_bg);
                tile32.setText("");
                tile31.setBackgroundResource(R.drawable.button_bg);
                tile31.setText(a32);
                sound.playSound(clickSound);
                count = count - 1;
                String d26 = String.valueOf(count);
                display.setText(d26);

            } else if ("".equals(a32)) {
                tile33.setBackgroundResource(R.drawable.def_bg);
                tile33.setText("");
                tile32.setBackgroundResource(R.drawable.button_bg);
                tile32.setText(a33);
                sound.playSound(clickSound);
                count = count - 1;
                String d27 = String.valueOf(count);
                display.setText(d27);

            } else if ("".equals(a33)) {
                tile34.setBackgroundResource(R.drawable.def_bg);
                tile34.setText("");
                tile33.setBackgroundResource(R.drawable.button_bg);
                tile33.setText(a34);
                sound.playSound(clickSound);
                count = count - 1;
                String d28 = String.valueOf(count);
                display.setText(d28);

            } else if ("".equals(a34)) {
                tile35.setBackgroundResource(R.drawable.def_bg);
                tile35.setText("");
                tile34.setBackgroundResource(R.drawable.button_bg);
                tile34.setText(a35);
                sound.playSound(clickSound);
                count = count - 1;
                String d29 = String.valueOf(count);
                display.setText(d29);
            } else if ("".equals(a35)) {
                tile36.setBackgroundResource(R.drawable.def_bg);
                tile36.setText("");
                tile35.setBackgroundResource(R.drawable.button_bg);
                tile35.setText(a36);
                sound.playSound(clickSound);
                count = count - 1;
                String d30 = String.valueOf(count);
                display.setText(d30);

            }
            // countcheck and check run after every left swipe, whether or not a tile moved.
            // countcheck looks only at count, and check only at the current tile texts.
            countcheck();
            check();
        }
        // On a right swipe, the tile to the left of the blank moves right into it. The tests start
        // at a2 because a blank in tile1 has nothing to its left.
        if (dir.equals("right")) {


            // Example: blank in tile2 and tile1 showing "12". tile1 is cleared and set to def_bg,
            // tile2 takes "12" on button_bg, and count drops by one.
            if ("".equals(a2)) {
                tile1.setBackgroundResource(R.drawable.def_bg);
                tile1.setText("");
                tile2.setBackgroundResource(R.drawable.button_bg);
                tile2.setText(a1);
                sound.playSound(clickSound);
                count = count - 1;
                String d1 = String.valueOf(count);
                display.setText(d1);

            } else if ("".equals(a3)) {
                tile2.setBackgroundResource(R.drawable.def_bg);
                tile2.setText("");
                tile3.setBackgroundResource(R.drawable.button_bg);
                tile3.setText(a2);
                sound.playSound(clickSound);
                count = count - 1;
                String d2 = String.valueOf(count);
                display.setText(d2);

            } else if ("".equals(a4)) {
                tile3.setBackgroundResource(R.drawable.def_bg);
                tile3.setText("");
                tile4.setBackgroundResource(R.drawable.button_bg);
                tile4.setText(a3);
                sound.playSound(clickSound);
                count = count - 1;
                String d3 = String.valueOf(count);
                display.setText(d3);

            } else if ("".equals(a5)) {
                tile4.setBackgroundResource(R.drawable.def_bg);
                tile4.setText("");
                tile5.setBackgroundResource(R.drawable.button_bg);
                tile5.setText(a4);
                sound.playSound(clickSound);
                count = count - 1;
                String d4 = String.valueOf(count);
                display.setText(d4);

            } else if ("".equals(a6)) {
                tile5.setBackgroundResource(R.drawable.def_bg);
                tile5.setText("");
                tile6.setBackgroundResource(R.drawable.button_bg);
                tile6.setText(a5);
                sound.playSound(clickSound);
                count = count - 1;
                String d5 = String.valueOf(count);
                display.setText(d5);

            } else if ("".equals(a8)) {
                tile7.setBackgroundResource(R.drawable.def_bg);
                tile7.setText("");
                tile8.setBackgroundResource(R.drawable.button_bg);
                tile8.setText(a7);
                sound.playSound(clickSound);
                count = count - 1;
                String d6 = String.valueOf(count);
                display.setText(d6);

            } else if ("".equals(a9)) {
                tile8.setBackgroundResource(R.drawable.def_bg);
                tile8.setText("");
                tile9.setBackgroundResource(R.drawable.button_bg);
                tile9.setText(a8);
                sound.playSound(clickSound);
                count = count - 1;
                String d7 = String.valueOf(count);
                display.setText(d7);
            } else if ("".equals(a10)) {
                tile9.setBackgroundResource(R.drawable.def_bg);
                tile9.setText("");
                tile10.setBackgroundResource(R.drawable.button_bg);
                tile10.setText(a9);
                sound.playSound(clickSound);
                count = count - 1;
                String d8 = String.valueOf(count);
                display.setText(d8);

            } else if ("".equals(a11)) {
                tile10.setBackgroundResource(R.drawable.def_bg);
                tile10.setText("");
                tile11.setBackgroundResource(R.drawable.button_bg);
                tile11.setText(a10);
                sound.playSound(clickSound);
                count = count - 1;
                String d9 = String.valueOf(count);
                display.setText(d9);

            } else if ("".equals(a12)) {
                tile11.setBackgroundResource(R.drawable.def_bg);
                tile11.setText("");
                tile12.setBackgroundResource(R.drawable.button_bg);
                tile12.setText(a11);
                sound.playSound(clickSound);
                count = count - 1;
                String d10 = String.valueOf(count);
                display.setText(d10);

            } else if ("".equals(a14)) {
                tile13.setBackgroundResource(R.drawable.def_bg);
                tile13.setText("");
                tile14.setBackgroundResource(R.drawable.button_bg);
                tile14.setText(a13);
                sound.playSound(clickSound);
                count = count - 1;
                String d11 = String.valueOf(count);
                display.setText(d11);
            } else if ("".equals(a15)) {
                tile14.setBackgroundResource(R.drawable.def_bg);
                tile14.setText("");
                tile15.setBackgroundResource(R.drawable.button_bg);
                tile15.setText(a14);
                sound.playSound(clickSound);
                count = count - 1;
                String d12 = String.valueOf(count);
                display.setText(d12);

            } else if ("".equals(a16)) {
                tile15.setBackgroundResource(R.drawable.def_bg);
                tile15.setText("");
                tile16.setBackgroundResource(R.drawable.button_bg);
                tile16.setText(a15);
                sound.playSound(clickSound);
                count = count - 1;
                String d13 = String.valueOf(count);
                display.setText(d13);

            } else if ("".equals(a17)) {
                tile16.setBackgroundResource(R.drawable.def_bg);
                tile16.setText("");
                tile17.setBackgroundResource(R.drawable.button_bg);
                tile17.setText(a16);
                sound.playSound(clickSound);
                count = count - 1;
                String d14 = String.valueOf(count);
                display.setText(d14);

            } else if ("".equals(a18)) {
                tile17.setBackgroundResource(R.drawable.def_bg);
                tile17.setText("");
                tile18.setBackgroundResource(R.drawable.button_bg);
                tile18.setText(a17);
                sound.playSound(clickSound);
                count = count - 1;
                String d15 = String.valueOf(count);
                display.setText(d15);

            } else if ("".equals(a20)) {
                tile19.setBackgroundResource(R.drawable.def_bg);
                tile19.setText("");
                tile20.setBackgroundResource(R.drawable.button_bg);
                tile20.setText(a19);
                sound.playSound(clickSound);
                count = count - 1;
                String d16 = String.valueOf(count);
                display.setText(d16);

            } else if ("".equals(a21)) {
                tile20.setBackgroundResource(R.drawable.def_bg);
                tile20.setText("");
                tile21.setBackgroundResource(R.drawable.button_bg);
                tile21.setText(a20);
                sound.playSound(clickSound);
                count = count - 1;
                String d17 = String.valueOf(count);
                display.setText(d17);

            } else if ("".equals(a22)) {
                tile21.setBackgroundResource(R.drawable.def_bg);
                tile21.setText("");
                tile22.setBackgroundResource(R.drawable.button_bg);
                tile22.setText(a21);
                sound.playSound(clickSound);
                count = count - 1;
                String d18 = String.valueOf(count);
                display.setText(d18);
            } else if ("".equals(a23)) {
                tile22.setBackgroundResource(R.drawable.def_bg);
                tile22.setText("");
                tile23.setBackgroundResource(R.drawable.button_bg);
                tile23.setText(a22);
                sound.playSound(clickSound);
                count = count - 1;
                String d19 = String.valueOf(count);
                display.setText(d19);

            } else if ("".equals(a24)) {
                tile23.setBackgroundResource(R.drawable.def_bg);
                tile23.setText("");
                tile24.setBackgroundResource(R.drawable.button_bg);
                tile24.setText(a23);
                sound.playSound(clickSound);
                count = count - 1;
                String d20 = String.valueOf(count);
                display.setText(d20);

            } else if ("".equals(a26)) {
                tile25.setBackgroundResource(R.drawable.def_bg);
                tile25.setText("");
                tile26.setBackgroundResource(R.drawable.button_bg);
                tile26.setText(a25);
                sound.playSound(clickSound);
                count = count - 1;
                String d21 = String.valueOf(count);
                display.setText(d21);

            } else if ("".equals(a27)) {
                tile26.setBackgroundResource(R.drawable.def_bg);
                tile26.setText("");
                tile27.setBackgroundResource(R.drawable.button_bg);
                tile27.setText(a26);
                sound.playSound(clickSound);
                count = count - 1;
                String d22 = String.valueOf(count);
                display.setText(d22);

            } else if ("".equals(a28)) {
                tile27.setBackgroundResource(R.drawable.def_bg);
                tile27.setText("");
                tile28.setBackgroundResource(R.drawable.button_bg);
                tile28.setText(a27);
                sound.playSound(clickSound);
                count = count - 1;
                String d23 = String.valueOf(count);
                display.setText(d23);

            } else if ("".equals(a29)) {
                tile28.setBackgroundResource(R.drawable.def_bg);
                tile28.setText("");
                tile29.setBackgroundResource(R.drawable.button_bg);
                tile29.setText(a28);
                sound.playSound(clickSound);
                count = count - 1;
                String d24 = String.valueOf(count);
                display.setText(d24);
            } else if ("".equals(a30)) {
                tile29.setBackgroundResource(R.drawable.def_bg);
                tile29.setText("");
                tile30.setBackgroundResource(R.drawable.button_bg);
                tile30.setText(a29);
                sound.playSound(clickSound);
                count = count - 1;
                String d25 = String.valueOf(count);
                display.setText(d25);

            } else if ("".equals(a32)) {
                tile31.setBackgroundResource(R.drawable.def_bg);
                tile31.setText("");
                tile32.setBackgroundResource(R.drawable.button_bg);
                tile32.setText(a31);
                sound.playSound(clickSound);
                count = count - 1;
                String d26 = String.valueOf(count);
                display.setText(d26);

            } else if ("".equals(a33)) {
                tile32.setBackgroundResource(R.drawable.def_bg);
                tile32.setText("");
                tile33.setBackgroundResource(R.drawable.button_bg);
                tile33.setText(a32);
                sound.playSound(clickSound);
                count = count - 1;
                String d27 = String.valueOf(count);
                display.setText(d27);

            } else if ("".equals(a34)) {
                tile33.setBackgroundResource(R.drawable.def_bg);
                tile33.setText("");
                tile34.setBackgroundResource(R.drawable.button_bg);
                tile34.setText(a33);
                sound.playSound(clickSound);
                count = count - 1;
                String d28 = String.valueOf(count);
                display.setText(d28);

            } else if ("".equals(a35)) {
                tile34.setBackgroundResource(R.drawable.def_bg);
                tile34.setText("");
                tile35.setBackgroundResource(R.drawable.button_bg);
                tile35.setText(a34);
                sound.playSound(clickSound);
                count = count - 1;
                String d29 = String.valueOf(count);
                display.setText(d29);
            } else if ("".equals(a36)) {
                tile35.setBackgroundResource(R.drawable.def_bg);
                tile35.setText("");
                tile36.setBackgroundResource(R.drawable.button_bg);
                tile36.setText(a35);
                sound.playSound(clickSound);
                count = count - 1;
                String d30 = String.valueOf(count);
                display.setText(d30);

            }
            // The order stays the same in every direction: first the loss check on the move
            // budget, then the win check on the new layout.
            countcheck();
            check();
        }
        // On a down swipe, the tile directly above the blank, six numbers lower, moves down into
        // it. The chain starts at a7, so a blank in the top row, tiles 1 to 6, has nothing above
        // it and nothing moves.
        if (dir.equals("down")) {
            // Example: blank in tile7 and tile1 showing "3". tile1 becomes the blank, tile7 shows
            // "3", and count goes down by one.
            if ("".equals(a7)) {
                tile1.setBackgroundResource(R.drawable.def_bg);
                tile1.setText("");
                tile7.setBackgroundResource(R.drawable.button_bg);
                tile7.setText(a1);
                sound.playSound(clickSound);
                count = count - 1;
                String d1 = String.valueOf(count);
                display.setText(d1);

            } else if ("".equals(a8)) {
                tile2.setBackgroundResource(R.drawable.def_bg);
                tile2.setText("");
                tile8.setBackgroundResource(R.drawable.button_bg);
                tile8.setText(a2);
                sound.playSound(clickSound);
                count = count - 1;
                String d2 = String.valueOf(count);
                display.setText(d2);

            } else if ("".equals(a9)) {
                tile3.setBackgroundResource(R.drawable.def_bg);
                tile3.setText("");
                tile9.setBackgroundResource(R.drawable.button_bg);
                tile9.setText(a3);
                sound.playSound(clickSound);
                count = count - 1;
                String d3 = String.valueOf(count);
                display.setText(d3);

            } else if ("".equals(a10)) {
                tile4.setBackgroundResource(R.drawable.def_bg);
                tile4.setText("");
                tile10.setBackgroundResource(R.drawable.button_bg);
                tile10.setText(a4);
                sound.playSound(clickSound);
                count = count - 1;
                String d4 = String.valueOf(count);
                display.setText(d4);

            } else if ("".equals(a11)) {
                tile5.setBackgroundResource(R.drawable.def_bg);
                tile5.setText("");
                tile11.setBackgroundResource(R.drawable.button_bg);
                tile11.setText(a5);
                sound.playSound(clickSound);
                count = count - 1;
                String d5 = String.valueOf(count);
                display.setText(d5);

            } else if ("".equals(a12)) {
                tile6.setBackgroundResource(R.drawable.def_bg);
                tile6.setText("");
                tile12.setBackgroundResource(R.drawable.button_bg);
                tile12.setText(a6);
                sound.playSound(clickSound);
                count = count - 1;
                String d6 = String.valueOf(count);
                display.setText(d6);

            } else if ("".equals(a13)) {
                tile7.setBackgroundResource(R.drawable.def_bg);
                tile7.setText("");
                tile13.setBackgroundResource(R.drawable.button_bg);
                tile13.setText(a7);
                sound.playSound(clickSound);
                count = count - 1;
                String d7 = String.valueOf(count);
                display.setText(d7);
            } else if ("".equals(a14)) {
                tile8.setBackgroundResource(R.drawable.def_bg);
                tile8.setText("");
                tile14.setBackgroundResource(R.drawable.button_bg);
                tile14.setText(a8);
                sound.playSound(clickSound);
                count = count - 1;
                String d8 = String.valueOf(count);
                display.setText(d8);

            } else if ("".equals(a15)) {
                tile9.setBackgroundResource(R.drawable.def_bg);
                tile9.setText("");
                tile15.setBackgroundResource(R.drawable.button_bg);
                tile15.setText(a9);
                sound.playSound(clickSound);
                count = count - 1;
                String d9 = String.valueOf(count);
                display.setText(d9);

            } else if ("".equals(a16)) {
                tile10.setBackgroundResource(R.drawable.def_bg);
                tile10.setText("");
                tile16.setBackgroundResource(R.drawable.button_bg);
                tile16.setText(a10);
                sound.playSound(clickSound);
                count = count - 1;
                String d10 = String.valueOf(count);
                display.setText(d10);

            } else if ("".equals(a17)) {
                tile11.setBackgroundResource(R.drawable.def_bg);
                tile11.setText("");
                tile17.setBackgroundResource(R.drawable.button_bg);
                tile17.setText(a11);
                sound.playSound(clickSound);
                count = count - 1;
                String d11 = String.valueOf(count);
                display.setText(d11);
            } else if ("".equals(a18)) {
                tile12.setBackgroundResource(R.drawable.def_bg);
                tile12.setText("");
                tile18.setBackgroundResource(R.drawable.button_bg);
                tile18.setText(a12);
                sound.playSound(clickSound);
                count = count - 1;
                String d12 = String.valueOf(count);
                display.setText(d12);

            } else if ("".equals(a19)) {
                tile13.setBackgroundResource(R.drawable.def_bg);
                tile13.setText("");
                tile19.setBackgroundResource(R.drawable.button_bg);
                tile19.setText(a13);
                sound.playSound(clickSound);
                count = count - 1;
                String d13 = String.valueOf(count);
                display.setText(d13);

            } else if ("".equals(a20)) {
                tile14.setBackgroundResource(R.drawable.def_bg);
                tile14.setText("");
                tile20.setBackgroundResource(R.drawable.button_bg);
                tile20.setText(a14);
                sound.playSound(clickSound);
                count = count - 1;
                String d14 = String.valueOf(count);
                display.setText(d14);

            } else if ("".equals(a21)) {
                tile15.setBackgroundResource(R.drawable.def_bg);
                tile15.setText("");
                tile21.setBackgroundResource(R.drawable.button_bg);
                tile21.setText(a15);
                sound.playSound(clickSound);
                count = count - 1;
                String d15 = String.valueOf(count);
                display.setText(d15);

            } else if ("".equals(a22)) {
                tile16.setBackgroundResource(R.drawable.def_bg);
                tile16.setText("");
                tile22.setBackgroundResource(R.drawable.button_bg);
                tile22.setText(a16);
                sound.playSound(clickSound);
                count = count - 1;
                String d16 = String.valueOf(count);
                display.setText(d16);

            } else if ("".equals(a23)) {
                tile17.setBackgroundResource(R.drawable.def_bg);
                tile17.setText("");
                tile23.setBackgroundResource(R.drawable.button_bg);
                tile23.setText(a17);
                sound.playSound(clickSound);
                count = count - 1;
                String d17 = String.valueOf(count);
                display.setText(d17);
            } else if ("".equals(a24)) {
                tile18.setBackgroundResource(R.drawable.def_bg);
                tile18.setText("");
                tile24.setBackgroundResource(R.drawable.button_bg);
                tile24.setText(a18);
                sound.playSound(clickSound);
                count = count - 1;
                String d18 = String.valueOf(count);
                display.setText(d18);

            } else if ("".equals(a25)) {
                tile19.setBackgroundResource(R.drawable.def_bg);
                tile19.setText("");
                tile25.setBackgroundResource(R.drawable.button_bg);
                tile25.setText(a19);
                sound.playSound(clickSound);
                count = count - 1;
                String d19 = String.valueOf(count);
                display.setText(d19);

            } else if ("".equals(a26)) {
                tile20.setBackgroundResource(R.drawable.def_bg);
                tile20.setText("");
                tile26.setBackgroundResource(R.drawable.button_bg);
                tile26.setText(a20);
                sound.playSound(clickSound);
                count = count - 1;
                String d20 = String.valueOf(count);
                display.setText(d20);

            } else if ("".equals(a27)) {
                tile21.setBackgroundResource(R.drawable.def_bg);
                tile21.setText("");
                tile27.setBackgroundResource(R.drawable.button_bg);
                tile27.setText(a21);
                sound.playSound(clickSound);
                count = count - 1;
                String d21 = String.valueOf(count);
                display.setText(d21);

            } else if ("".equals(a28)) {
                tile22.setBackgroundResource(R.drawable.def_bg);
                tile22.setText("");
                tile28.setBackgroundResource(R.drawable.button_bg);
                tile28.setText(a22);
                sound.playSound(clickSound);
                count = count - 1;
                String d22 = String.valueOf(count);
                display.setText(d22);
            } else if ("".equals(a29)) {
                tile23.setBackgroundResource(R.drawable.def_bg);
                tile23.setText("");
                tile29.setBackgroundResource(R.drawable.button_bg);
                tile29.setText(a23);
                sound.playSound(clickSound);
                count = count - 1;
                String d23 = String.valueOf(count);
                display.setText(d23);

            } else if ("".equals(a30)) {
                tile24.setBackgroundResource(R.drawable.def_bg);
                tile24.setText("");
                tile30.setBackgroundResource(R.drawable.button_bg);
                tile30.setText(a24);
                sound.playSound(clickSound);
                count = count - 1;
                String d24 = String.valueOf(count);
                display.setText(d24);

            } else if ("".equals(a31)) {
                tile25.setBackgroundResource(R.drawable.def_bg);
                tile25.setText("");
                tile31.setBackgroundResource(R.drawable.button_bg);
                tile31.setText(a25);
                sound.playSound(clickSound);
                count = count - 1;
                String d25 = String.valueOf(count);
                display.setText(d25);
            } else if ("".equals(a32)) {
                tile26.setBackgroundResource(R.drawable.def_bg);
                tile26.setText("");
                tile32.setBackgroundResource(R.drawable.button_bg);
                tile32.setText(a26);
                sound.playSound(clickSound);
                count = count - 1;
                String d26 = String.valueOf(count);
                display.setText(d26);

            } else if ("".equals(a33)) {
                tile27.setBackgroundResource(R.drawable.def_bg);
                tile27.setText("");
                tile33.setBackgroundResource(R.drawable.button_bg);
                tile33.setText(a27);
                sound.playSound(clickSound);
                count = count - 1;
                String d27 = String.valueOf(count);
                display.setText(d27);

            } else if ("".equals(a34)) {
                tile28.setBackgroundResource(R.drawable.def_bg);
                tile28.setText("");
                tile34.setBackgroundResource(R.drawable.button_bg);
                tile34.setText(a28);
                sound.playSound(clickSound);
                count = count - 1;
                String d28 = String.valueOf(count);
                display.setText(d28);

            } else if ("".equals(a35)) {
                tile29.setBackgroundResource(R.drawable.def_bg);
                tile29.setText("");
                tile35.setBackgroundResource(R.drawable.button_bg);
                tile35.setText(a29);
                sound.playSound(clickSound);
                count = count - 1;
                String d29 = String.valueOf(count);
                display.setText(d29);
            } else if ("".equals(a36)) {
                tile30.setBackgroundResource(R.drawable.def_bg);
                tile30.setText("");
                tile36.setBackgroundResource(R.drawable.button_bg);
                tile36.setText(a30);
                sound.playSound(clickSound);
                count = count - 1;
                String d30 = String.valueOf(count);
                display.setText(d30);

            }
            // The move, if any, has already been counted before these checks run, so a last move
            // that takes count to 0 is still checked for a win right after the loss dialog is
            // shown.
            countcheck();
            check();
        }
        // On an up swipe, the tile directly below the blank, six numbers higher, moves up into it.
        // The chain stops at a30, so a blank in the bottom row, tiles 31 to 36, has nothing below
        // it and nothing moves.
        if (dir.equals("up")) {
            // Example: blank in tile1 and tile7 showing "14". tile7 becomes the blank, tile1 shows
            // "14", and one move is spent.
            if ("".equals(a1)) {
                tile7.setBackgroundResource(R.drawable.def_bg);
                tile7.setText("");
                tile1.setBackgroundResource(R.drawable.button_bg);
                tile1.setText(a7);
                sound.playSound(clickSound);
                count = count - 1;
                String d1 = String.valueOf(count);
                display.setText(d1);

            } else if ("".equals(a2)) {
                tile8.setBackgroundResource(R.drawable.def_bg);
                tile8.setText("");
                tile2.setBackgroundResource(R.drawable.button_bg);
                tile2.setText(a8);
                sound.playSound(clickSound);
                count = count - 1;
                String d2 = String.valueOf(count);
                display.setText(d2);

            } else if ("".equals(a3)) {
                tile9.setBackgroundResource(R.drawable.def_bg);
                tile9.setText("");
                tile3.setBackgroundResource(R.drawable.button_bg);
                tile3.setText(a9);
                sound.playSound(clickSound);
                count = count - 1;
                String d3 = String.valueOf(count);
                display.setText(d3);

            } else if ("".equals(a4)) {
                tile10.setBackgroundResource(R.drawable.def_bg);
                tile10.setText("");
                tile4.setBackgroundResource(R.drawable.button_bg);
                tile4.setText(a10);
                sound.playSound(clickSound);
                count = count - 1;
                String d4 = String.valueOf(count);
                display.setText(d4);

            } else if ("".equals(a5)) {
                tile11.setBackgroundResource(R.drawable.def_bg);
                tile11.setText("");
                tile5.setBackgroundResource(R.drawable.button_bg);
                tile5.setText(a11);
                sound.playSound(clickSound);
                count = count - 1;
                String d5 = String.valueOf(count);
                display.setText(d5);

            } else if ("".equals(a6)) {
                tile12.setBackgroundResource(R.drawable.def_bg);
                tile12.setText("");
                tile6.setBackgroundResource(R.drawable.button_bg);
                tile6.setText(a12);
                sound.playSound(clickSound);
                count = count - 1;
                String d6 = String.valueOf(count);
                display.setText(d6);

            } else if ("".equals(a7)) {
                tile13.setBackgroundResource(R.drawable.def_bg);
                tile13.setText("");
                tile7.setBackgroundResource(R.drawable.button_bg);
                tile7.setText(a13);
                sound.playSound(clickSound);
                count = count - 1;
                String d7 = String.valueOf(count);
                display.setText(d7);
            } else if ("".equals(a8)) {
                tile14.setBackgroundResource(R.drawable.def_bg);
                tile14.setText("");
                tile8.setBackgroundResource(R.drawable.button_bg);
                tile8.setText(a14);
                sound.playSound(clickSound);
                count = count - 1;
                String d8 = String.valueOf(count);
                display.setText(d8);

            } else if ("".equals(a9)) {
                tile15.setBackgroundResource(R.drawable.def_bg);
                tile15.setText("");
                tile9.setBackgroundResource(R.drawable.button_bg);
                tile9.setText(a15);
                sound.playSound(clickSound);
                count = count - 1;
                String d9 = String.valueOf(count);
                display.setText(d9);

            } else if ("".equals(a10)) {
                tile16.setBackgroundResource(R.drawable.def_bg);
                tile16.setText("");
                tile10.setBackgroundResource(R.drawable.button_bg);
                tile10.setText(a16);
                sound.playSound(clickSound);
                count = count - 1;
                String d10 = String.valueOf(count);
                display.setText(d10);

            } else if ("".equals(a11)) {
                tile17.setBackgroundResource(R.drawable.def_bg);
                tile17.setText("");
                tile11.setBackgroundResource(R.drawable.button_bg);
                tile11.setText(a17);
                sound.playSound(clickSound);
                count = count - 1;
                String d11 = String.valueOf(count);
                display.setText(d11);
            } else if ("".equals(a12)) {
                tile18.setBackgroundResource(R.drawable.def_bg);
                tile18.setText("");
                tile12.setBackgroundResource(R.drawable.button_bg);
                tile12.setText(a18);
                sound.playSound(clickSound);
                count = count - 1;
                String d12 = String.valueOf(count);
                display.setText(d12);

            } else if ("".equals(a13)) {
                tile19.setBackgroundResource(R.drawable.def_bg);
                tile19.setText("");
                tile13.setBackgroundResource(R.drawable.button_bg);
                tile13.setText(a19);
                sound.playSound(clickSound);
                count = count - 1;
                String d13 = String.valueOf(count);
                display.setText(d13);

            } else if ("".equals(a14)) {
                tile20.setBackgroundResource(R.drawable.def_bg);
                tile20.setText("");
                tile14.setBackgroundResource(R.drawable.button_bg);
                tile14.setText(a20);
                sound.playSound(clickSound);
                count = count - 1;
                String d14 = String.valueOf(count);
                display.setText(d14);

            } else if ("".equals(a15)) {
                tile21.setBackgroundResource(R.drawable.def_bg);
                tile21.setText("");
                tile15.setBackgroundResource(R.drawable.button_bg);
                tile15.setText(a21);
                sound.playSound(clickSound);
                count = count - 1;
                String d15 = String.valueOf(count);
                display.setText(d15);

            } else if ("".equals(a16)) {
                tile22.setBackgroundResource(R.drawable.def_bg);
                tile22.setText("");
                tile16.setBackgroundResource(R.drawable.button_bg);
                tile16.setText(a22);
                sound.playSound(clickSound);
                count = count - 1;
                String d16 = String.valueOf(count);
                display.setText(d16);

            } else if ("".equals(a17)) {
                tile23.setBackgroundResource(R.drawable.def_bg);
                tile23.setText("");
                tile17.setBackgroundResource(R.drawable.button_bg);
                tile17.setText(a23);
                sound.playSound(clickSound);
                count = count - 1;
                String d17 = String.valueOf(count);
                display.setText(d17);
            } else if ("".equals(a18)) {
                tile24.setBackgroundResource(R.drawable.def_bg);
                tile24.setText("");
                tile18.setBackgroundResource(R.drawable.button_bg);
                tile18.setText(a24);
                sound.playSound(clickSound);
                count = count - 1;
                String d18 = String.valueOf(count);
                display.setText(d18);

            } else if ("".equals(a19)) {
                tile25.setBackgroundResource(R.drawable.def_bg);
                tile25.setText("");
                tile19.setBackgroundResource(R.drawable.button_bg);
                tile19.setText(a25);
                sound.playSound(clickSound);
                count = count - 1;
                String d19 = String.valueOf(count);
                display.setText(d19);

            } else if ("".equals(a20)) {
                tile26.setBackgroundResource(R.drawable.def_bg);
                tile26.setText("");
                tile20.setBackgroundResource(R.drawable.button_bg);
                tile20.setText(a26);
                sound.playSound(clickSound);
                count = count - 1;
                String d20 = String.valueOf(count);
                display.setText(d20);

            } else if ("".equals(a21)) {
                tile27.setBackgroundResource(R.drawable.def_bg);
                tile27.setText("");
                tile21.setBackgroundResource(R.drawable.button_bg);
                tile21.setText(a27);
                sound.playSound(clickSound);
                count = count - 1;
                String d21 = String.valueOf(count);
                display.setText(d21);

            } else if ("".equals(a22)) {
                tile28.setBackgroundResource(R.drawable.def_bg);
                tile28.setText("");
                tile22.setBackgroundResource(R.drawable.button_bg);
                tile22.setText(a28);
                sound.playSound(clickSound);
                count = count - 1;
                String d22 = String.valueOf(count);
                display.setText(d22);
            } else if ("".equals(a23)) {
                tile29.setBackgroundResource(R.drawable.def_bg);
                tile29.setText("");
                tile23.setBackgroundResource(R.drawable.button_bg);
                tile23.setText(a29);
                sound.playSound(clickSound);
                count = count - 1;
                String d23 = String.valueOf(count);
                display.setText(d23);

            } else if ("".equals(a24)) {
                tile30.setBackgroundResource(R.drawable.def_bg);
                tile30.setText("");
                tile24.setBackgroundResource(R.drawable.button_bg);
                tile24.setText(a30);
                sound.playSound(clickSound);
                count = count - 1;
                String d24 = String.valueOf(count);
                display.setText(d24);

            } else if ("".equals(a25)) {
                tile31.setBackgroundResource(R.drawable.def_bg);
                tile31.setText("");
                tile25.setBackgroundResource(R.drawable.button_bg);
                tile25.setText(a31);
                sound.playSound(clickSound);
                count = count - 1;
                String d25 = String.valueOf(count);
                display.setText(d25);
            } else if ("".equals(a26)) {
                tile32.setBackgroundResource(R.drawable.def_bg);
                tile32.setText("");
                tile26.setBackgroundResource(R.drawable.button_bg);
                tile26.setText(a32);
                sound.playSound(clickSound);
                count = count - 1;
                String d26 = String.valueOf(count);
                display.setText(d26);

            } else if ("".equals(a27)) {
                tile33.setBackgroundResource(R.drawable.def_bg);
                tile33.setText("");
                tile27.setBackgroundResource(R.drawable.button_bg);
                tile27.setText(a33);
                sound.playSound(clickSound);
                count = count - 1;
                String d27 = String.valueOf(count);
                display.setText(d27);

            } else if ("".equals(a28)) {
                tile34.setBackgroundResource(R.drawable.def_bg);
                tile34.setText("");
                tile28.setBackgroundResource(R.drawable.button_bg);
                tile28.setText(a34);
                sound.playSound(clickSound);
                count = count - 1;
                String d28 = String.valueOf(count);
                display.setText(d28);

            } else if ("".equals(a29)) {
                tile35.setBackgroundResource(R.drawable.def_bg);
                tile35.setText("");
                tile29.setBackgroundResource(R.drawable.button_bg);
                tile29.setText(a35);
                sound.playSound(clickSound);
                count = count - 1;
                String d29 = String.valueOf(count);
                display.setText(d29);
            } else if ("".equals(a30)) {
                tile36.setBackgroundResource(R.drawable.def_bg);
                tile36.setText("");
                tile30.setBackgroundResource(R.drawable.button_bg);
                tile30.setText(a36);
                sound.playSound(clickSound);
                count = count - 1;
                String d30 = String.valueOf(count);
                display.setText(d30);
            }
            // Same follow-up as the other three directions: the loss check first, then the win
            // check, whether or not a tile moved.
            countcheck();
            check();
        }
    }

//    no moves left: show the losing dialog with a replay button
    private void countcheck() {
        // Ends the game only at exactly 0 moves left. It hides and stops the timer, so the
        // timeout, which reuses this dialog object, cannot replace the losing layout loaded here.
        if (count == 0) {

            // The timer label is hidden on the loss path. The frozen time is not shown next to the
            // losing layout.
            timer.setVisibility(View.GONE);
            timerHandler.removeCallbacks(updateTimer);
            // Loads the loss layout into the shared dialog. setContentView replaces whatever the
            // dialog held before, so the button lookup below finds replaybtn1 from loosingpage.
            dialog.setContentView(R.layout.loosingpage);
            Button btnRestart = dialog.findViewById(R.id.replaybtn1);
            btnRestart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Replay starts a fresh page6x6 with the same sound flag and user name, then
                    // finishes this one. The new instance begins again at 750 moves and 0:00.
                    Intent i = new Intent(page6x6.this, page6x6.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.putExtra("checkSound", sound.getCheckSound());
                    i.putExtra("user", userName);
                    startActivity(i);
                    page6x6.this.finish();
                }
            });


            dialog.show();

            // Made non-cancelable after show(). The setting still applies to the visible dialog,
            // so back and outside taps cannot close it, and Replay is the way out.
            dialog.setCancelable(false);


        }

    }

//    checking the winning condition
    private void check() {

        // check reads tile1 to tile35 only. The win test compares each against its own number as a
        // string, so it matches the text exactly; "07" would not match "7".
        String a1 = tile1.getText().toString();
        String a2 = tile2.getText().toString();
        String a3 = tile3.getText().toString();
        String a4 = tile4.getText().toString();
        String a5 = tile5.getText().toString();
        String a6 = tile6.getText().toString();
        String a7 = tile7.getText().toString();
        String a8 = tile8.getText().toString();
        String a9 = tile9.getText().toString();
        String a10 = tile10.getText().toString();
        String a11 = tile11.getText().toString();
        String a12 = tile12.getText().toString();
        String a13 = tile13.getText().toString();
        String a14 = tile14.getText().toString();
        String a15 = tile15.getText().toString();
        String a16 = tile16.getText().toString();
        String a17 = tile17.getText().toString();
        String a18 = tile18.getText().toString();
        String a19 = tile19.getText().toString();
        String a20 = tile20.getText().toString();
        String a21 = tile21.getText().toString();
        String a22 = tile22.getText().toString();
        String a23 = tile23.getText().toString();
        String a24 = tile24.getText().toString();
        String a25 = tile25.getText().toString();
        String a26 = tile26.getText().toString();
        String a27 = tile27.getText().toString();
        String a28 = tile28.getText().toString();
        String a29 = tile29.getText().toString();
        String a30 = tile30.getText().toString();
        String a31 = tile31.getText().toString();
        String a32 = tile32.getText().toString();
        String a33 = tile33.getText().toString();
        String a34 = tile34.getText().toString();
        String a35 = tile35.getText().toString();
        // The clock text is captured before the timer is stopped and kept final. The database
        // callback and the winning dialog then both use this exact value.
        final String solveTime = timer.getText().toString();


        // The six nested ifs check rows one to six in order. Each && chain stops at the first tile
        // out of place, so an unsolved board usually fails on the first row.
        if (a1.equals("1") && a2.equals("2") && a3.equals("3") && a4.equals("4") && a5.equals("5") && a6.equals("6")) {
            if (a7.equals("7") && a8.equals("8") && a9.equals("9") && a10.equals("10") && a11.equals("11") && a12.equals("12")) {
                if (a13.equals("13") && a14.equals("14") && a15.equals("15") && a16.equals("16") && a17.equals("17") && a18.equals("18")) {
                    if (a19.equals("19") && a20.equals("20") && a21.equals("21") && a22.equals("22") && a23.equals("23") && a24.equals("24")) {
                        if (a25.equals("25") && a26.equals("26") && a27.equals("27") && a28.equals("28") && a29.equals("29") && a30.equals("30")) {
                            // The last row checks tiles 31 to 35 only. tile36 is not read, so when
                            // the first 35 tiles read 1 to 35, the remaining text is in tile36 and
                            // the board counts as solved.
                            if (a31.equals("31") && a32.equals("32") && a33.equals("33") && a34.equals("34") && a35.equals("35")) {



                                // Removing the pending tick freezes the clock text at the solve
                                // time. The winning dialog and the saved time then agree with what
                                // the user last saw.
                                timerHandler.removeCallbacks(updateTimer);
                                // The uid node is read once, as it stands at the solve.
                                reference.addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onDataChange(DataSnapshot dataSnapshot) {
                                        // If the user's node does not exist yet, nothing is
                                        // written at all, not even a first time. The comparisons
                                        // below run only against an existing node.
                                        if (dataSnapshot.exists()) {
                                            // level5 is written as "yes" only when that child
                                            // already exists. The check does not create it.
                                            if (dataSnapshot.hasChild("level5")) {
                                                reference.child("level5").setValue("yes");
                                            }
                                            // First save: when no level4 child exists, the solve
                                            // time is written as the best time. The snapshot was
                                            // taken before this write, so the comparison below
                                            // does not run on the same solve.
                                            if (!dataSnapshot.hasChild("level4")){
                                                ref.child("level4").child("time").setValue(solveTime);
                                            }
                                            // Only an existing level4 time is compared. Minutes
                                            // are compared first and seconds only when the minutes
                                            // are equal, so the two parts never need to be
                                            // combined into one number.
                                            if (dataSnapshot.child("level4").hasChild("time")){

                                                // Both the saved and the new time are read in the
                                                // m:ss or mm:ss shape the timer writes: minutes
                                                // before the colon and two-digit seconds after it.
                                                // For example, "13:07" gives minute 13 and seconds 7.
                                                String bestTime = dataSnapshot.child("level4").child("time").getValue().toString();
                                                int bestMinutes = Integer.parseInt(bestTime.substring(0, bestTime.indexOf(':')));
                                                int minutes = Integer.parseInt(solveTime.substring(0, solveTime.indexOf(':')));
                                                int bestSeconds = Integer.parseInt(bestTime.substring(bestTime.indexOf(':') + 1));
                                                int seconds = Integer.parseInt(solveTime.substring(solveTime.indexOf(':') + 1));
                                                // Example: saved "3:05" and new "2:59". Minutes 2 <
                                                // 3, so the new time is written. The seconds are not
                                                // looked at in this case.
                                                if (minutes < bestMinutes) {
                                                    ref.child("level4").child("time").setValue(solveTime);
                                                }
                                                // Example: saved "3:45" and new "3:12". The minutes
                                                // are equal and 12 < 45, so "3:12" replaces it.
                                                // Equal seconds keep the saved time, so only a
                                                // strictly faster solve is stored.
                                                if (minutes == bestMinutes) {
                                                    if (seconds < bestSeconds) {
                                                        ref.child("level4").child("time").setValue(solveTime);
                                                    }

                                                }
                                            }

                                        }
                                    }

                                    // A cancelled or failed read is ignored, and nothing is
                                    // written. The winning dialog below is shown either way,
                                    // because it does not wait for this callback.
                                    @Override
                                    public void onCancelled(DatabaseError databaseError) {
                                    }
                                });



                                // The winning dialog is built and shown at once, while the
                                // database read above is still pending. Any save happens after the
                                // dialog is already on screen.
                                View v1 = LayoutInflater.from(this).inflate(R.layout.winningpage, null, false);
                                AlertDialog.Builder ab = new AlertDialog.Builder(this);
                                ab.setView(v1);
                                AlertDialog winningalert = ab.create();
                                Window mWindow = winningalert.getWindow();
                                WindowManager.LayoutParams wlp = mWindow.getAttributes();
                                wlp.windowAnimations = R.style.DialogTheme;
                                TextView winningtime = v1.findViewById(R.id.wintime);
                                Button replay = v1.findViewById(R.id.replaybtn);
                                // The dialog shows the same solveTime string that the database
                                // code compares and saves.
                                winningtime.setText(solveTime);
                                replay.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        sound.playSound(setButtonSound);
                                        Intent in = new Intent(page6x6.this, page6x6.class);
                                        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        in.putExtra("checkSound", sound.getCheckSound());
                                        in.putExtra("user", userName);
                                        startActivity(in);
                                        page6x6.this.finish();

                                    }
                                });
                                winningalert.show();
                                // Non-cancelable, like the loss dialog, so the replay button is
                                // the way to leave it. The button restarts the puzzle with the
                                // current sound flag and user name.
                                winningalert.setCancelable(false);


                            }
                        }
                    }
                }
            }
        }
    }


//    soundOffOn Image
    public void soundOffOn() {
        // Public, so other code can toggle sound as well. The flag is flipped first and then read
        // back, so the icon always matches the state Sound now holds.
        sound.setCheckSound(!sound.getCheckSound());
        if (sound.getCheckSound()) {
            bSound.setImageResource(R.drawable.soundon);
        } else {
            bSound.setImageResource(R.drawable.soundoff);
        }
    }


//    timer
    private Runnable updateTimer = new Runnable() {

        // Each tick reposts itself with delay 0. It therefore runs on every pass of the main
        // thread's message loop, rebuilding the timer text each time, until the game is won or
        // lost or the activity is destroyed.
        public void run() {

            // uptimeMillis does not advance while the device is in deep sleep, so such time is not
            // counted in the elapsed time.
            timeInMilliseconds = SystemClock.uptimeMillis() - startTime;

            updatedTime = timeSwapBuff + timeInMilliseconds;

            // Example: 125,400 ms elapsed gives 125 seconds in integer division, which is 2
            // minutes with 5 seconds left over.
            int secs = (int) (updatedTime / 1000);
            int mins = secs / 60;
            secs = secs % 60;

            // Minutes are written without padding and seconds with two digits, so 2 minutes 5
            // seconds reads "2:05" and 13 minutes 7 seconds reads "13:07". The best-time parsing
            // in check relies on this format.
            timer.setText(mins + ":" + String.format("%02d", secs));
            // The next tick is queued before the timeout test, and the timeout branch does not
            // remove it. Ticks continue until the callback is removed on a win, on a loss, or in
            // onDestroy.
            timerHandler.postDelayed(this, 0);


            // The timeout is detected by comparing text. The label reads exactly "20:00" only
            // while 1,200,000 to 1,200,999 ms have elapsed; once the text moves on to "20:01",
            // this branch is not entered again.
            if (timer.getText().toString().equals("20:00")) {
                timer.setVisibility(View.GONE);
                // Loads the timeout layout into the same dialog that countcheck uses. The replay
                // button id is then looked up in that layout.
                dialog.setContentView(R.layout.timout3);
                Button timeoutButton = dialog.findViewById(R.id.timerreplaybtn6);
                // The dialog is shown only if the activity is not already finishing, because
                // showing a dialog for a finishing activity can fail.
                if(!isFinishing()){
                    dialog.show();
                }
                timeoutButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancels the dialog before starting the new screen and finishing this
                        // one. The replay carries the sound flag and user name forward like the
                        // other exits.
                        dialog.cancel();
                        sound.playSound(setButtonSound);
                        Intent in = new Intent(page6x6.this, page6x6.class);
                        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        in.putExtra("checkSound", sound.getCheckSound());
                        in.putExtra("user", userName);
                        startActivity(in);
                        page6x6.this.finish();
                    }
                });
                dialog.setCancelable(false);
            }
        }
    };

//     cache folder clearing
    public static void deleteCache(Context context) {
        // Any exception while clearing the cache is caught and dropped. The caller gets no sign of
        // success or failure, and onCreate goes on either way.
        try {
            File dir = context.getCacheDir();
            if (dir != null && dir.isDirectory()) {
                deleteDir(dir);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Deletes depth-first: the contents of a directory are removed before the directory itself. It
     * returns false at the first child that cannot be deleted and leaves the rest in place.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            // Example: cache holds a/b.txt. The call on cache recurses into a, which recurses into
            // b.txt. b.txt is not a directory, so it is deleted directly; then a and cache are
            // deleted.
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // File.delete only removes a directory once it is empty. That is why the children are
        // handled first, and why any failure below returns false before this line is reached.
        return dir.delete();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the self-reposting tick so it no longer runs on the main looper or touches views
        // after the screen is gone. Then the sound resources and the media player are released.
        timerHandler.removeCallbacks(updateTimer);
        sound.release();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not return to the previous screen. It starts Splash with CLEAR_TOP, passes the
        // sound flag and user name, and finishes this puzzle.
        Intent in = new Intent(page6x6.this, Splash.class);
        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        in.putExtra("checkSound", sound.getCheckSound());
        in.putExtra("user", userName);
        startActivity(in);
        page6x6.this.finish();

    }
}
