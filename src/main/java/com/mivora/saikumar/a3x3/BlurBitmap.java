package com.mivora.saikumar.a3x3;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BlurBitmap{
    static RenderScript rs;

    // Returns a copy of the bitmap blurred with radius 10; below API 17 the copy is not blurred.
    public static Bitmap blurimage(Context context, Bitmap input){
        // RenderScript needs API 11, so older devices get only the copy below.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
            rs = RenderScript.create(context);
        }
        // The copy is mutable ARGB_8888, so the caller's bitmap is left untouched.
        Bitmap output = input.copy(Bitmap.Config.ARGB_8888,true);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB) {
            Allocation allIn = Allocation.createFromBitmap(rs, output, Allocation.MipmapControl.MIPMAP_FULL, Allocation.USAGE_SHARED);
            Allocation allOut = Allocation.createTyped(rs, allIn.getType());
            // ScriptIntrinsicBlur needs API 17; its radius must lie in (0, 25].
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1){
                ScriptIntrinsicBlur blurscript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
                blurscript.setInput(allIn);
                blurscript.setRadius(10f);
                blurscript.forEach(allOut);
                allOut.copyTo(output);
                blurscript.destroy();
            }
            // A new context is made on every call, so it and its allocations are destroyed here.
            allIn.destroy();
            allOut.destroy();
            rs.destroy();
        }
        return output;
    }
}
