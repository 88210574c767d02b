/*
 * Runs BlurBitmap.blurimage under Robolectric on a 4x4 RGB_565 bitmap with one red pixel, checking
 * that the result is a different, mutable ARGB_8888 bitmap and that the input keeps its config and
 * pixel.
 */
package com.mivora.saikumar.a3x3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BlurBitmapTest {

    @Test
    public void givesAMutableArgbCopyAndLeavesTheInputAlone() {
        Bitmap input = Bitmap.createBitmap(4, 4, Bitmap.Config.RGB_565);
        input.setPixel(1, 1, Color.RED);
        Bitmap output = BlurBitmap.blurimage(RuntimeEnvironment.getApplication(), input);
        assertNotSame(input, output);
        assertTrue(output.isMutable());
        assertEquals(Bitmap.Config.ARGB_8888, output.getConfig());
        assertEquals(Bitmap.Config.RGB_565, input.getConfig());
        // The red pixel at (1, 1) is expected unchanged in the input and in the output.
        assertEquals(Color.RED, input.getPixel(1, 1));
        assertEquals(Color.RED, output.getPixel(1, 1));
    }
}
