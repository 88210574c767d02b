package com.mivora.saikumar.a3x3;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridLayout;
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

/**
 * A level screen with page6x6's rules on a square board of any size; page4x4, page5x5 and page7x7
 * give its size, move budget, time limit, layouts and database keys, and their gesture listener.
 */
public abstract class Board extends AppCompatActivity {
    /**
     * The board row by row: tiles[k] sits at row k/size and column k%size. The blank cell has text
     * "" and the def_bg background; numbered cells use button_bg.
     */
    Button[] tiles;
    final int size;
    final String timeout;
    final int layout, previewLayout;
    /**
     * The level that a solve unlocks (none after the last), and the level whose best time it keeps.
     */
    final String nextLevel, timeLevel;
    TextView display, timer, user;
    ImageView img;
    LinearLayout selectionLayout;
    /**
     * Moves remaining in this game. Each tile shift lowers it by one, and countcheck ends the game
     * when it reaches exactly 0.
     */
    int count;
    private Sound sound;
    private int clickSound;
    private int setButtonSound;
    private int victorySound;
    private ImageView bSound;
    MediaPlayer mediaPlayer;
    Dialog dialog;
    String userName;
    FirebaseUser fuser;
    DatabaseReference reference,ref;
    FirebaseAuth auth;
    String uid;


    private long startTime = 0L;

    private Handler timerHandler = new Handler();

    long timeInMilliseconds = 0L;
    long timeSwapBuff = 0L;
    long updatedTime = 0L;

    private GestureDetectorCompat gestureDetectorCompat = null;

    Board(int size, int count, String timeout, int layout, int previewLayout, String nextLevel, String timeLevel) {
        this.size = size;
        this.tiles = new Button[size * size];
        this.count = count;
        this.timeout = timeout;
        this.layout = layout;
        this.previewLayout = previewLayout;
        this.nextLevel = nextLevel;
        this.timeLevel = timeLevel;
    }

    /**
     * The board's own gesture listener, given this screen.
     */
    abstract GestureDetector.OnGestureListener swipping();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        page6x6.deleteCache(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(layout);

        userName = getIntent().getExtras().getString("user");

        auth = FirebaseAuth.getInstance();
        fuser = auth.getCurrentUser();
        uid = fuser.getUid();
        reference = FirebaseDatabase.getInstance().getReference().child(uid);
        ref= FirebaseDatabase.getInstance().getReference().child(uid);

        // One dialog object is shared by the losing page and the timeout page.
        dialog = new Dialog(this);

//        assigning buttons to code from the layout
        GridLayout board = findViewById(R.id.board);
        for (int k = 0; k < tiles.length; k++) {
            tiles[k] = (Button) board.getChildAt(k);
        }

        user = findViewById(R.id.user);
        display = findViewById(R.id.countdisplay);
        selectionLayout = findViewById(R.id.selectionlink);
        timer = findViewById(R.id.timer);
        img = findViewById(R.id.preview);

       //using sound files on application
        AssetManager assetManager = getAssets();
        sound = new Sound(assetManager);
        clickSound = sound.loadSound("Schelchok.mp3");
        victorySound = sound.loadSound("Victory.mp3");
        setButtonSound = sound.loadSound("Schelchok1.mp3");

//check sound ON or OFF
        try {
            sound.setCheckSound(getIntent().getExtras().getBoolean("checkSound"));
        } catch (Exception e) {
            sound.setCheckSound(true);
        }
        bSound = findViewById(R.id.soundonoff);
        if (sound.getCheckSound()) {
            bSound.setImageResource(R.drawable.soundon);
        } else {
            bSound.setImageResource(R.drawable.soundoff);
        }


        mediaPlayer = MediaPlayer.create(this,R.raw.sound);

        gestureDetectorCompat = new GestureDetectorCompat(this, swipping());

        startTime = SystemClock.uptimeMillis();
        timerHandler.postDelayed(updateTimer, 0);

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
                open(Selection.class);
            }
        });


//        onClick of image preview
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sound.playSound(setButtonSound);
                View v1 = LayoutInflater.from(Board.this).inflate(previewLayout, null, false);
                AlertDialog.Builder ab = new AlertDialog.Builder(Board.this);
                ab.setView(v1);
                AlertDialog previewalert = ab.create();
                previewalert.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
                previewalert.show();

            }
        });


    }//on create End

//  onTouch activity
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        this.gestureDetectorCompat.onTouchEvent(event);
        return true;
    }

//   slide method used for right, left, up, down swipes
    public void slide(String dir) {
        // "left", "right", "up" or "down" is the way a numbered tile travels into the blank cell:
        // "left" pulls the tile to the right of the blank into it, "up" the one below it. A blank
        // on the edge the tile would come from moves nothing and costs nothing.
        int blank = 0;
        while (!"".equals(tiles[blank].getText().toString())) {
            blank++;
        }
        int row = blank / size;
        int col = blank % size;
        int from = -1;
        if (dir.equals("left") && col < size - 1) {
            from = blank + 1;
        }
        if (dir.equals("right") && col > 0) {
            from = blank - 1;
        }
        if (dir.equals("up") && row < size - 1) {
            from = blank + size;
        }
        if (dir.equals("down") && row > 0) {
            from = blank - size;
        }
        if (from >= 0) {
            tiles[blank].setBackgroundResource(R.drawable.button_bg);
            tiles[blank].setText(tiles[from].getText());
            tiles[from].setBackgroundResource(R.drawable.def_bg);
            tiles[from].setText("");
            sound.playSound(clickSound);
            count = count - 1;
            display.setText(String.valueOf(count));
        }
        countcheck();
        check();
    }

//    no moves left: show the losing dialog with a replay button
    private void countcheck() {
        if (count == 0) {

            timer.setVisibility(View.GONE);
            timerHandler.removeCallbacks(updateTimer);
            dialog.setContentView(R.layout.loosingpage);
            Button btnRestart = dialog.findViewById(R.id.replaybtn1);
            btnRestart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    open(Board.this.getClass());
                }
            });
            dialog.show();
            dialog.setCancelable(false);
        }

    }

//    checking the winning condition
    private void check() {

        // Solved when every cell but the last shows its number in order, leaving the last blank.
        for (int k = 0; k < tiles.length - 1; k++) {
            if (!tiles[k].getText().toString().equals(String.valueOf(k + 1))) {
                return;
            }
        }
        final String solveTime = timer.getText().toString();
        timerHandler.removeCallbacks(updateTimer);

        // The user's node is read once, as it stands at the solve.
        reference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    // An existing next-level entry is set to "yes"; this code never creates the key.
                    if (nextLevel != null && dataSnapshot.hasChild(nextLevel)) {
                        reference.child(nextLevel).setValue("yes");
                    }
                    // The first solve stores its time as the best.
                    if (!dataSnapshot.hasChild(timeLevel)){
                        ref.child(timeLevel).child("time").setValue(solveTime);
                    }
                    // Times are "m:ss" or "mm:ss"; a strictly shorter time replaces the best.
                    if (dataSnapshot.child(timeLevel).hasChild("time")){
                        String[] best = dataSnapshot.child(timeLevel).child("time").getValue().toString().split(":");
                        String[] now = solveTime.split(":");
                        if (Integer.parseInt(now[0]) * 60 + Integer.parseInt(now[1])
                                < Integer.parseInt(best[0]) * 60 + Integer.parseInt(best[1])) {
                            ref.child(timeLevel).child("time").setValue(solveTime);
                        }
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });

        View v1 = LayoutInflater.from(this).inflate(R.layout.winningpage, null, false);
        AlertDialog.Builder ab = new AlertDialog.Builder(this);
        ab.setView(v1);
        AlertDialog winningalert = ab.create();
        winningalert.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        TextView winningtime = v1.findViewById(R.id.wintime);
        Button replay = v1.findViewById(R.id.replaybtn);
        winningtime.setText(solveTime);
        replay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sound.playSound(setButtonSound);
                open(Board.this.getClass());
            }
        });
        winningalert.show();
        winningalert.setCancelable(false);
    }


//    soundOffOn Image
    public void soundOffOn() {
        sound.setCheckSound(!sound.getCheckSound());
        if (sound.getCheckSound()) {
            bSound.setImageResource(R.drawable.soundon);
        } else {
            bSound.setImageResource(R.drawable.soundoff);
        }
    }


//    timer
    private Runnable updateTimer = new Runnable() {

        public void run() {

            timeInMilliseconds = SystemClock.uptimeMillis() - startTime;

            updatedTime = timeSwapBuff + timeInMilliseconds;

            int secs = (int) (updatedTime / 1000);
            int mins = secs / 60;
            secs = secs % 60;

            timer.setText(mins + ":" + String.format("%02d", secs));
            timerHandler.postDelayed(this, 0);


            // Timeout at the board's limit, matched on the shown text.
            if (timer.getText().toString().equals(timeout)) {
                timer.setVisibility(View.GONE);
                dialog.setContentView(R.layout.timout3);
                Button timeoutButton = dialog.findViewById(R.id.timerreplaybtn6);
                if(!isFinishing()){
                    dialog.show();
                }
                timeoutButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                        sound.playSound(setButtonSound);
                        open(Board.this.getClass());
                    }
                });
                dialog.setCancelable(false);
            }
        }
    };

    /**
     * Opens a screen with the sound choice and user name, and finishes this one.
     */
    void open(Class<?> screen) {
        Intent in = new Intent(Board.this, screen);
        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        in.putExtra("checkSound", sound.getCheckSound());
        in.putExtra("user", userName);
        startActivity(in);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timerHandler.removeCallbacks(updateTimer);
        sound.release();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    /**
     * Back leads to Splash.
     */
    @Override
    public void onBackPressed() {
        open(Splash.class);
    }
}
