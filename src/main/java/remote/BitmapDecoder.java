/*
 * Bitmap helpers for the media checks: decodeScaled reads an image file scaled down to just cover
 * a target size, and scaleBitmapFill scales a bitmap to cover a target size, cropping the overflow
 * at the centre, blur gives a frosted copy, readOrientation and rotate turn a photo upright by its
 * EXIF orientation, encodeThumbnail gives a tiny picture as PNG bytes. MATRIX is the identity colour
 * matrix.
 */
package remote;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.io.File;

public final class BitmapDecoder {
    public static final float[] MATRIX = {
            1f, 0f, 0f, 0f, 0f,
            0f, 1f, 0f, 0f, 0f,
            0f, 0f, 1f, 0f, 0f,
            0f, 0f, 0f, 1f, 0f};

    /**
     * The picture the home's scroll panel shades with before a wallpaper is there: 16x9 black,
     * made on first use.
     */
    public static final kotlin.Lazy<Bitmap> placeholder = kotlin.LazyKt.lazy(() -> {
        Bitmap bitmap = Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.BLACK);
        return bitmap;
    });

    private BitmapDecoder() {
    }

    /** The EXIF orientation of an image file (ExifInterface.ORIENTATION_*), normal when it has none or cannot be read. */
    public static int readOrientation(File file) {
        try {
            return new android.media.ExifInterface(file.getPath())
                    .getAttributeInt(android.media.ExifInterface.TAG_ORIENTATION, android.media.ExifInterface.ORIENTATION_NORMAL);
        } catch (java.io.IOException e) {
            return android.media.ExifInterface.ORIENTATION_NORMAL;
        }
    }

    /** source turned upright for its EXIF orientation; source itself when it already is (the copy replaces a recycled source). */
    public static Bitmap rotate(Bitmap source, int orientation) {
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        switch (orientation) {
            case android.media.ExifInterface.ORIENTATION_FLIP_HORIZONTAL: matrix.setScale(-1f, 1f); break;
            case android.media.ExifInterface.ORIENTATION_ROTATE_180: matrix.setRotate(180f); break;
            case android.media.ExifInterface.ORIENTATION_FLIP_VERTICAL: matrix.setScale(1f, -1f); break;
            case android.media.ExifInterface.ORIENTATION_TRANSPOSE: matrix.setRotate(90f); matrix.postScale(-1f, 1f); break;
            case android.media.ExifInterface.ORIENTATION_ROTATE_90: matrix.setRotate(90f); break;
            case android.media.ExifInterface.ORIENTATION_TRANSVERSE: matrix.setRotate(-90f); matrix.postScale(-1f, 1f); break;
            case android.media.ExifInterface.ORIENTATION_ROTATE_270: matrix.setRotate(-90f); break;
            default: return source;
        }
        Bitmap upright = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        if (upright != source) source.recycle();
        return upright;
    }

    /**
     * Decodes file with the largest power-of-two sampling that keeps both sides at or above the
     * target, then scales it down, keeping its shape, to just cover the target (IntroImageValidator
     * draws it onto its canvas at its own size).
     */
    public static Bitmap decodeScaled(File file, int width, int height) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        int sample = 1;
        while (bounds.outWidth / (sample * 2) >= width && bounds.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap decoded = BitmapFactory.decodeFile(file.getPath(), options);
        float scale = decoded == null ? 1f : Math.max(width / (float) decoded.getWidth(), height / (float) decoded.getHeight());
        return scale >= 1f ? decoded : Bitmap.createScaledBitmap(decoded, Math.round(decoded.getWidth() * scale),
                Math.round(decoded.getHeight() * scale), true);
    }

    /** Scales source to cover width × height and crops the centre; source itself when it already fits exactly. */
    public static Bitmap scaleBitmapFill(Bitmap source, int width, int height) {
        int sw = source.getWidth();
        int sh = source.getHeight();
        if (sw == width && sh == height) return source;
        float scale = Math.max(width / (float) sw, height / (float) sh);
        int cropW = Math.round(width / scale);
        int cropH = Math.round(height / scale);
        int left = (sw - cropW) / 2;
        int top = (sh - cropH) / 2;
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(source, new Rect(left, top, left + cropW, top + cropH),
                new Rect(0, 0, width, height), new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }

    /** A frosted copy of source: scaled down to an eighth and back up with filtering. */
    public static Bitmap blur(Bitmap source) {
        int w = source.getWidth();
        int h = source.getHeight();
        Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, w / 8), Math.max(1, h / 8), true);
        return Bitmap.createScaledBitmap(small, w, h, true);
    }

    /** A tiny picture (a wallpaper's 16x9 placeholder) as PNG bytes. */
    public static byte[] encodeThumbnail(Bitmap source) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        source.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
