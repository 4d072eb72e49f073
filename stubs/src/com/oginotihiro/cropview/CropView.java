// Stand-in for com.oginotihiro:cropview (not served): shows the picture and crops its centre to the aspect ratio.
package com.oginotihiro.cropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;

public class CropView extends ImageView {

    private Uri source;
    private int outputX;
    private int outputY;
    private int aspectX = 1;
    private int aspectY = 1;
    private Bitmap bitmap;

    public CropView(Context context) {
        this(context, null);
    }

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public Extensions of(Uri source) {
        this.source = source;
        return new Extensions();
    }

    /** The centre of the picture at the aspect ratio, scaled to the output size when one is set. */
    public Bitmap getOutput() {
        if (bitmap == null) return null;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int cw = w;
        int ch = w * aspectY / aspectX;
        if (ch > h) {
            ch = h;
            cw = h * aspectX / aspectY;
        }
        Bitmap out = Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, cw, ch);
        if (outputX > 0 && outputY > 0) out = Bitmap.createScaledBitmap(out, outputX, outputY, true);
        return out;
    }

    public class Extensions {
        public Extensions withOutputSize(int width, int height) {
            outputX = width;
            outputY = height;
            return this;
        }

        public Extensions withAspect(int x, int y) {
            aspectX = x;
            aspectY = y;
            return this;
        }

        public void initialize(Context context) {
            InputStream in = null;
            try {
                in = context.getContentResolver().openInputStream(source);
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                bitmap = null;
            } finally {
                CropUtil.closeSilently(in);
            }
            setImageBitmap(bitmap);
        }
    }
}
