/*
 * Serves Google Maps tiles cut from one SVG. The SVG is recorded once as a Picture, and a base
 * matrix maps its view box onto three given map points. For each tile, getTile borrows a
 * TileGenerator from a pool, and the generator scales that matrix for the zoom level and shifts it
 * to the tile's position. It then draws the shared Picture under a lock and encodes the bitmap as
 * PNG. Each generator owns its bitmap and byte buffer. The pool holds up to 64 idle generators and
 * frees the bitmap of any it cannot keep.
 */
package com.melvetix.svgmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Picture;
import android.graphics.RectF;
import android.util.Log;

import com.caverock.androidsvg.RenderOptions;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ConcurrentLinkedQueue;

public class SVGTileProvider implements TileProvider {

    private static final String TAG = SVGTileProvider.class.getSimpleName();
    /**
     * Tile edge in pixels before multiplying by the rounded resolution.
     */
    private static final int BASE_TILE_SIZE = 256;
    private static final int POOL_MAX_SIZE = 64; // Max number of pooled tile generators

    /**
     * Default mapping used when no mapping is passed in.
     */
    public static final float[] MAP_FLOORPLAN_MAPPING = {
            41.185890f, 99.260290f,
            41.188904f, 99.260290f,
            41.188904f, 99.264900f
    };

    private final TileGeneratorPool mPool;
    private final int mDimension;
    private final int mScale;
    private final RectF limits;

    public final Picture mSvgPicture;

    private final Matrix mBaseMatrix;

    /**
     * A parse failure is only printed, and null is returned instead of a provider.
     */
    public static SVGTileProvider fromInputStream(InputStream is, float resolution, float[] intMap) {

        SVG svg = null;

        try {
            // Only SVGParseException is caught; any other exception from reading the stream
            // propagates to the caller.
            svg = SVG.getFromInputStream(is);
        } catch (SVGParseException e) {
            e.printStackTrace();
            return null;
        }

        return new SVGTileProvider(svg, resolution, intMap);
    }

    public SVGTileProvider(SVG svg, float resolution, float[] intMap) {

        /**
         * resolution: affects how larger the map will be scaled up,
         * therefore increasing the resolution.
         * */
        mScale = Math.round(resolution);

        // For example, resolution 2.4 rounds to mScale 2, which gives 512 × 512 pixel tiles.
        mDimension = mScale * BASE_TILE_SIZE;

        mPool = new TileGeneratorPool(POOL_MAX_SIZE);
        mSvgPicture = svg.renderToPicture(RenderOptions.create());
        limits = svg.getDocumentViewBox();

        mBaseMatrix = new Matrix();

        // Three corners of the view box (top-left, top-right, bottom-right), taken from its width
        // and height with the origin at 0,0.
        final float[] src = new float[]{
                0, 0,
                limits.width(), 0,
                limits.width(), limits.height()
        };

        final float[] dst = intMap != null ? intMap : MAP_FLOORPLAN_MAPPING;
        // With three point pairs, setPolyToPoly builds an affine transform that sends each src
        // corner to the matching x,y pair in dst.
        mBaseMatrix.setPolyToPoly(src, 0, dst, 0, 3);
    }

    @Override
    public Tile getTile(int x, int y, int zoom) {
        TileGenerator tg = mPool.get();
        byte[] tileImageData = tg.getTileImageData(x, y, zoom);
        // The generator goes back to the pool only after its bytes have been copied out by
        // toByteArray, so reuse cannot change the returned data.
        mPool.restore(tg);
        return new Tile(mDimension, mDimension, tileImageData);
    }

    private class TileGeneratorPool {
        private final ConcurrentLinkedQueue<TileGenerator> mPool;
        private final int mMaxSize;

        private TileGeneratorPool(int maxSize) {
            mPool = new ConcurrentLinkedQueue<TileGenerator>();
            mMaxSize = maxSize;
        }

        public TileGenerator get() {
            // poll on the lock-free queue returns null when no idle generator exists, and a new
            // one is then built.
            TileGenerator tg = mPool.poll();
            return tg == null ? new TileGenerator() : tg;
        }

        public void restore(TileGenerator tg) {
            // offer on this unbounded queue succeeds, so cleanUp runs only when the pool already
            // holds mMaxSize generators.
            if (mPool.size() < mMaxSize) {
                boolean result = mPool.offer(tg);
                if (result) return;
            }
            tg.cleanUp();
        }
    }

    public class TileGenerator {
        private Bitmap mBitmap;
        private ByteArrayOutputStream mStream;

        public TileGenerator() {
            // Bitmap and stream are reused for every tile this generator renders. The stream
            // starts at 4 bytes per pixel, for example 256 × 256 × 4 = 262144.
            mBitmap = Bitmap.createBitmap(mDimension, mDimension, Bitmap.Config.ARGB_4444);
            mStream = new ByteArrayOutputStream(mDimension * mDimension * 4);
        }

        public byte[] getTileImageData(int x, int y, int zoom) {
            // Resetting the stream drops the previous tile's bytes so they are not prepended to
            // this one.
            mStream.reset();

            Matrix matrix = new Matrix(mBaseMatrix);
            // The scale is applied after the base mapping, and the shift after the scale, in
            // pixels. With mScale 1 and zoom 3 the factor is 8, and tile x=5, y=2 at 256 pixels
            // shifts by -1280, -512.
            float zoomFactor = (float) (mScale * Math.pow(2, zoom));
            matrix.postScale(zoomFactor, zoomFactor);
            matrix.postTranslate(-x * mDimension, -y * mDimension);

            mBitmap.eraseColor(Color.WHITE);
            Canvas canvas = new Canvas(mBitmap);
            canvas.drawRGB(255, 255, 255);
            canvas.setMatrix(matrix);
            // The single Picture is shared by every generator, so drawing is serialized on it.
            synchronized (mSvgPicture) {
                mSvgPicture.draw(canvas);
            }
            BufferedOutputStream os = new BufferedOutputStream(mStream);
            // PNG is lossless, so the quality argument 0 has no effect on the output.
            mBitmap.compress(Bitmap.CompressFormat.PNG, 0, os);
            try {
                // Closing flushes the buffered bytes into mStream; without it the end of the PNG
                // could be missing from toByteArray.
                os.close();
            } catch (IOException e) {
                Log.e(TAG, "Error while closing tile byte stream.");
                e.printStackTrace();
            }
            return mStream.toByteArray();
        }

        /**
         * Leaves the generator unusable, with both fields null. The pool calls it only for
         * generators it discards.
         */
        public void cleanUp() {
            mBitmap.recycle();
            mBitmap = null;
            try {
                mStream.close();
            } catch (IOException ignore) {
            }
            mStream = null;
        }
    }
}
