// Stand-in for com.oginotihiro:cropview (not served): writes the cropped picture.
package com.oginotihiro.cropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.Closeable;
import java.io.OutputStream;

public class CropUtil {

    public static boolean saveOutput(Context context, Uri saveUri, Bitmap bitmap, int quality) {
        if (bitmap == null) return false;
        OutputStream out = null;
        try {
            out = context.getContentResolver().openOutputStream(saveUri);
            return out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (Exception e) {
            return false;
        } finally {
            closeSilently(out);
        }
    }

    /** Closes c; a failing close after the bytes are written does not undo them. */
    static void closeSilently(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (Throwable ignored) {
        }
    }
}
