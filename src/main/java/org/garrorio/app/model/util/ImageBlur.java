/*
 * Bitmap helpers for centre-cropping to a square, masking to rounded corners or a circle, and a
 * separable blur. blurBitmap runs boxBlurPass once per axis for each pass, then linearBlurPass
 * once per axis. Each pass writes its output transposed, so feeding it back with width and height
 * swapped blurs the other axis and restores the layout. The crop and rounding helpers return a new
 * bitmap and fall back to the input on an exception or out-of-memory error.
 */
package org.garrorio.app.model.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

public class ImageBlur {

    /**
     * Box radii in pixels, truncated to whole pixels by boxBlurPass. The horizontal radius applies
     * along the source's rows and the vertical radius down its columns.
     */
    private static float horizontalRadius = 20f;

    private static float verticalRadius = 15f;

    /**
     * Number of box-blur pairs blurBitmap runs; each extra pass blurs the result again.
     */
    private static int blurPasses = 1;

    /**
     * Limits x to the range a to b inclusive; box blurring uses it to repeat edge pixels.
     */
    public static int clamp(int x, int a, int b) {
        return (x < a) ? a : (x > b) ? b : x;
    }


    public static Bitmap cropToSquare(Bitmap srcBitmap) {
        if (srcBitmap.getWidth() == srcBitmap.getHeight()) {
            return srcBitmap;
        }
        // The scale factor works out to 1 for any size, so only the centre crop changes pixels.
        // For 200 by 100: squareSize is 100, dstWidth is 200*100/100 = 200, the target becomes 200
        // wide and 100 high, and the crop starts at x 50, y 0.
        int squareSize = Math.min(srcBitmap.getWidth(), srcBitmap.getHeight());
        int dstWidth = Math.max(srcBitmap.getWidth(),
                srcBitmap.getHeight())
                * squareSize
                / Math.min(srcBitmap.getWidth(),
                srcBitmap.getHeight());
        int dstHeight = dstWidth;

        if (srcBitmap.getWidth() > srcBitmap.getHeight()) {
            dstWidth = dstHeight;
            dstHeight = squareSize;
        } else {
            dstHeight = dstWidth;
            dstWidth = squareSize;
        }

        int x = (dstWidth - squareSize) / 2;
        int y = (dstHeight - squareSize) / 2;

        try {
            Bitmap scaledImage = Bitmap.createScaledBitmap(srcBitmap, dstWidth,
                    dstHeight, true);
            Bitmap bitmapWithSquareSize = Bitmap.createBitmap(scaledImage, x, y,
                    squareSize, squareSize);
            // At the same size the scaled image is the source itself, which stays the caller's.
            if (scaledImage != srcBitmap) {
                scaledImage.recycle();
            }
            return bitmapWithSquareSize;
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the original bitmap is returned uncropped.
            return srcBitmap;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return srcBitmap;
        }
    }


    /** A radius of -1 means half the width, i.e. a circle. */
    public static Bitmap roundCorners(Bitmap srcBitmap, float radius) {
        try {
            int w = srcBitmap.getWidth();
            int h = srcBitmap.getHeight();
            Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            Paint paint = new Paint();
            // The colour is irrelevant, because SRC_IN uses only the alpha of the drawn rounded
            // rectangle.
            int color = 0xff424242;
            final Rect rect = new Rect(0, 0, srcBitmap.getWidth(), srcBitmap.getHeight());
            final RectF rectF = new RectF(rect);
            if (-1 == radius) {
                // Integer division: for a 100 by 100 bitmap the radius is 50, which gives a
                // circle.
                radius = srcBitmap.getWidth() / 2;
            }

            paint.setAntiAlias(true);
            canvas.drawARGB(0, 0, 0, 0);

            paint.setColor(color);
            canvas.drawRoundRect(rectF, radius, radius, paint);
            // SRC_IN keeps source pixels only where the rounded rectangle was drawn, so the
            // corners stay transparent.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(srcBitmap, rect, rect, paint);
            return output;
        } catch (Exception e) {
            e.printStackTrace();
            return srcBitmap;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return srcBitmap;
        }
    }



    /** Box blur along rows; the result is written transposed into dst. */
    public static void boxBlurPass(int[] src, int[] dst, final int width, final int height, final float radius) {

        // n is the last valid column. The radius is truncated, so 20.7 behaves as 20.
        final int n = width - 1;
        final int r = (int) radius;
        final int d = (2 * r + 1);
        // table[s] is s divided by the window size d, so each channel average is a lookup. A
        // channel sum is at most 255*d, which stays inside the table; with r 20, d is 41 and the
        // table has 10496 entries.
        final int[] table = new int[256 * d];
        for (int i = 0; i < 256 * d; i++) {
            table[i] = i / d;
        }

        int y = 0;
        while (y < height) {
            int srcIndex = y * width;
            int a = 0, r2 = 0, g = 0, b = 0;

            // Primes the window for x 0 with columns -r to r. Clamping counts the first pixel
            // again for each position left of the edge.
            for (int x = -r; x <= r; x++) {
                final int sx = clamp(x, 0, n);
                final int color = src[srcIndex + sx];
                a += ((color >> 24) & 0xFF);
                r2 += ((color >> 16) & 0xFF);
                g += ((color >> 8) & 0xFF);
                b += (color & 0xFF);
            }

            int dstIndex = y;
            int x = 0;
            while (x < width) {
                // Writing at x*height + y transposes the row into a column of a height-by-width
                // image.
                dst[dstIndex] = (table[a] << 24) | (table[r2] << 16) | (table[g] << 8) | table[b];

                // Slides the window one step by adding the pixel entering at x+r+1 and removing
                // the one leaving at x-r, both clamped to the row.
                final int newIndex = x + r + 1;
                final int oldIndex = x - r;
                final int srcNewIndex = (newIndex > n) ? n : newIndex;
                final int srcOldIndex = (oldIndex < 0) ? 0 : oldIndex;
                final int newColor = src[srcIndex + srcNewIndex];
                final int oldColor = src[srcIndex + srcOldIndex];

                a += ((newColor >> 24) & 0xFF) - ((oldColor >> 24) & 0xFF);
                // The masked difference keeps its sign through the arithmetic shift, so a drop in
                // red subtracts correctly.
                r2 += ((newColor & 0xFF0000) - (oldColor & 0xFF0000)) >> 16;
                g += ((newColor & 0xFF00) - (oldColor & 0xFF00)) >> 8;
                b += (newColor & 0xFF) - (oldColor & 0xFF);

                x++;
                dstIndex += height;
            }

            y++;
        }
    }

    /**
     * The source bitmap is only read; the result is a new ARGB_8888 bitmap.
     */
    public static Bitmap blurBitmap(Bitmap srcBitmap) {
        final int srcWidth = srcBitmap.getWidth();
        final int srcHeight = srcBitmap.getHeight();
        int[] srcColors = new int[srcWidth * srcHeight];
        int[] dstColors = new int[srcWidth * srcHeight];
        Bitmap dstBitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);

        srcBitmap.getPixels(srcColors, 0, srcWidth, 0, 0, srcWidth, srcHeight);
        // After each horizontal-then-vertical pair, the pixels are back in srcColors in the
        // original orientation.
        for (int i = 0; i < ImageBlur.blurPasses; i++) {
            boxBlurPass(srcColors, dstColors, srcWidth, srcHeight, ImageBlur.horizontalRadius);
            boxBlurPass(dstColors, srcColors, srcHeight, srcWidth, ImageBlur.verticalRadius);
        }

        // With radii 20 and 15 the fractional part is 0, so these passes copy each pixel and the
        // two transposes cancel out.
        linearBlurPass(srcColors, dstColors, srcWidth, srcHeight, ImageBlur.horizontalRadius);
        linearBlurPass(dstColors, srcColors, srcHeight, srcWidth, ImageBlur.verticalRadius);

        // srcColors holds the final result after the second transpose.
        dstBitmap.setPixels(srcColors, 0, srcWidth, 0, 0, srcWidth, srcHeight);
        return dstBitmap;
    }

    /**
     * Applies the same masking as roundCorners after cropToSquare, so a radius of -1 always gives
     * a circle. On failure the returned bitmap may already be the cropped square.
     */
    public static Bitmap cropAndRoundCorners(Bitmap srcBitmap, float radius) {
        try {
            srcBitmap = cropToSquare(srcBitmap);
            int w = srcBitmap.getWidth();
            int h = srcBitmap.getHeight();
            Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            Paint paint = new Paint();
            int color = 0xff424242;
            final Rect rect = new Rect(0, 0, srcBitmap.getWidth(), srcBitmap.getHeight());
            final RectF rectF = new RectF(rect);
            if (-1 == radius) {
                radius = srcBitmap.getWidth() / 2;
            }

            paint.setAntiAlias(true);
            canvas.drawARGB(0, 0, 0, 0);

            paint.setColor(color);
            canvas.drawRoundRect(rectF, radius, radius, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(srcBitmap, rect, rect, paint);
            return output;
        } catch (Exception e) {
            e.printStackTrace();
            return srcBitmap;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return srcBitmap;
        }
    }

    /** Blends the fractional part of the radius in; the result is written transposed into dst. */
    public static void linearBlurPass(int[] src, int[] dst, final int width, final int height, final float radius) {

        // weight1 is the radius's fractional part, and weight2 normalises the three weights so
        // they sum to 1. For radius 1.5 both are 0.5, giving weights of 0.25, 0.5 and 0.25 for the
        // left, centre and right pixels.
        final float weight1 = radius - (int) radius;
        final float weight2 = 1.0f / (1.0f + 2.0f * weight1);

        int y = 0;
        int srcOffset = 0;
        while (y < height) {
            // The first and last pixels of each row are copied without blending.
            dst[y] = src[srcOffset];
            int dstIndex = y + height;


            int x = 1;
            while (x < width - 1) {
                final int srcIndex = srcOffset + x;
                final int color1 = src[srcIndex - 1];
                final int color2 = src[srcIndex];
                final int color3 = src[srcIndex + 1];

                // The neighbour sum is scaled and truncated before the centre is added, then the
                // whole is scaled and truncated again.
                final int a2 = (int) (((int) ((((color1 >> 24) & 0xFF) + ((color3 >> 24) & 0xFF)) * weight1) + ((color2 >> 24) & 0xFF)) * weight2);
                final int r2 = (int) (((int) ((((color1 >> 16) & 0xFF) + ((color3 >> 16) & 0xFF)) * weight1) + ((color2 >> 16) & 0xFF)) * weight2);
                final int g2 = (int) (((int) ((((color1 >> 8) & 0xFF) + ((color3 >> 8) & 0xFF)) * weight1) + ((color2 >> 8) & 0xFF)) * weight2);
                final int b2 = (int) (((int) (((color1 & 0xFF) + (color3 & 0xFF)) * weight1) + (color2 & 0xFF)) * weight2);

                dst[dstIndex] = ((int) a2 << 24) | ((int) r2 << 16) | ((int) g2 << 8) | (int) b2;

                x++;
                dstIndex += height;
            }

            dst[dstIndex] = src[srcOffset + width - 1];

            y++;
            srcOffset += width;
        }
    }
}
