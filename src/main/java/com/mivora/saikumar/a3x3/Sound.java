/*
 * Wraps a SoundPool that plays short asset clips, with an on/off flag that gates every play call.
 * Callers load a clip once with loadSound, keep the returned ID, pass that ID to playSound and
 * call release when done.
 */
package com.mivora.saikumar.a3x3;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.IOException;

public class Sound {
    private SoundPool mSoundPool;
    private AssetManager mAssetManager;
    private boolean checkSound = true;

    public Sound(AssetManager assetManager) {
        mAssetManager = assetManager;
        // Up to three clips can play at once, on the music stream.
        mSoundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
    }

    public int loadSound(String filename) {
        AssetFileDescriptor descriptor;
        try {
            descriptor = mAssetManager.openFd(filename);
        } catch (IOException e) {
            e.printStackTrace();
            // -1 marks a failed load; playSound ignores any ID below 1.
            return -1;
        }
        int soundID = mSoundPool.load(descriptor, 1);
        // The pool keeps its own copy of the file descriptor, so this one can be closed.
        try {
            descriptor.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return soundID;
    }

    public void playSound(int soundID) {
        if (soundID > 0 && checkSound) {
            mSoundPool.play(soundID, 1, 1, 1, 0, 1);
        }
    }

    public void release() {
        mSoundPool.release();
    }

    public boolean getCheckSound() {
        return checkSound;
    }

    public void setCheckSound(boolean enable) {
        this.checkSound = enable;
    }
}
