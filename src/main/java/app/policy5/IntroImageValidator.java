/*
 * Checks intro images on two paths. validateStoredIntroImage accepts an existing file only if it
 * passes the size cap, the JPEG start and end markers, bounds of at most targetWidth ×
 * targetHeight, the 0.5625 ratio within 0.03, and a sampled pixel decode. normaliseIntroImage
 * takes a larger JPEG, PNG or WebP source and screens its header and decoded bounds. It then draws
 * the source onto a white 1080×1920 canvas, writes it to dst as a JPEG, and re-reads that output
 * before accepting it. Both return an OkResult with width, height and byte count, or a
 * RejectedResult carrying a reason code. isJpeg, hasImageSignature and compressJpeg are the shared
 * file helpers, and every throwable inside them or the decodes is caught and turned into false or
 * a rejection.
 */
package app.policy5;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.Arrays;

import app.flow.BacklightReader;
import remote.BitmapDecoder;

/**
 * Validation and normalisation of the full-screen intro image: a portrait
 * JPEG of at most 4 MB with a 1080:1920 aspect ratio.
 */
public abstract class IntroImageValidator {
    /**
     * Fixed output width of normalised images and the largest width a stored image may have. It is
     * set in the static block, so it is not a compile-time constant and reads from other classes
     * go through this class's initialisation.
     */
    public static final int targetWidth;

    /**
     * Fixed output height and the largest accepted stored height; 1080 / 1920 gives the required
     * 0.5625 ratio.
     */
    public static final int targetHeight;

    private static final String TAG = "PolicyImageValidation";

    /** Hard cap on a stored intro image, in bytes. */
    private static final long MAX_INTRO_IMAGE_BYTES = 4194304L;

    /** The intro image's required aspect ratio (width / height). */
    private static final double REQUIRED_INTRO_IMAGE_RATIO = 0.5625;

    /** Allowed absolute deviation from [REQUIRED_INTRO_IMAGE_RATIO]. */
    private static final double INTRO_IMAGE_RATIO_TOLERANCE = 0.03;

    /** Largest source file the normaliser accepts. */
    private static final long INTRO_IMAGE_MAX_INPUT_BYTES = MAX_INTRO_IMAGE_BYTES * 3;

    /** Any single decoded source dimension beyond this is refused outright. */
    private static final int INTRO_IMAGE_MAX_DIMENSION = 8192;

    /** Maximum total decoded pixel count, independent of how skewed the ratio is. */
    private static final long INTRO_IMAGE_MAX_PIXELS = 40000000L;

    static {
        // Reading LazyConfig.lazyValue makes LazyConfig's static initialiser run before the target
        // size is assigned.
        H3.k_2 lazyConfig = LazyConfig.lazyValue;
        targetWidth = 1080;
        targetHeight = 1920;
    }

    /**
     * Validates a stored intro image: size, JPEG markers, bounds within the
     * target size, aspect ratio, and that the image actually decodes.
     */
    public static BacklightReader validateStoredIntroImage(File image) {
        // File.length() returns 0 for a missing or unreadable file, so that case falls into this
        // INVALID branch rather than a separate error.
        long length = image.length();
        if (length <= 0L) {
            return new RejectedResult("INTRO_IMAGE_INVALID");
        }
        // The cap is 4 × 1024 × 1024 bytes; a file of exactly that size is still accepted.
        if (length > MAX_INTRO_IMAGE_BYTES) {
            return new RejectedResult("INTRO_IMAGE_TOO_LARGE");
        }
        // The marker check runs before any decode, so a file without both markers never reaches
        // BitmapFactory.
        if (!isJpeg(image)) {
            return new RejectedResult("INTRO_IMAGE_INVALID");
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels, so the size
        // checks below cost no bitmap memory.
        options.inJustDecodeBounds = true;
        Object result;
        try {
            result = BitmapFactory.decodeFile(image.getPath(), options);
        } catch (Throwable t) {
            result = r0.c_2.r(t);
        }
        Throwable throwable = H3.j_2.a(result);
        if (throwable != null) {
            Log.w(TAG, "stored image bounds could not be read: " + throwable.getClass().getSimpleName());
            return new RejectedResult("INTRO_IMAGE_INVALID");
        }
        int width = options.outWidth;
        int height = options.outHeight;
        // A bounds decode that could not read a size leaves outWidth below 1, which is rejected
        // here.
        if (width < 1) {
            return new RejectedResult("INTRO_IMAGE_INVALID");
        }
        // Stored images may be smaller than 1080×1920 but never larger in either dimension.
        if (width > targetWidth) {
            return new RejectedResult("INTRO_IMAGE_INVALID");
        }
        if (height < 1) {
            return new RejectedResult("INTRO_IMAGE_INVALID");
        }
        if (height > targetHeight) {
            return new RejectedResult("INTRO_IMAGE_INVALID");
        }
        H3.k_2 lazyConfig = LazyConfig.lazyValue;
        // Height is at least 1 here, so the division is finite. Example: 1000×1800 gives 0.5556,
        // 0.0069 off target, and passes; 1080×1800 gives 0.6, 0.0375 off, and is rejected with
        // BAD_RATIO.
        double ratio = ((double) width) / ((double) height);
        if (!(Math.abs(ratio - REQUIRED_INTRO_IMAGE_RATIO) <= INTRO_IMAGE_RATIO_TOLERANCE)) {
            return new RejectedResult("INTRO_IMAGE_BAD_RATIO");
        }
        Object decoded;
        try {
            String path = image.getPath();
            BitmapFactory.Options sampled = new BitmapFactory.Options();
            // Decoding at a quarter of each side turns a 1080×1920 file into 270×480. That proves
            // the pixel data is readable while using a sixteenth of the memory.
            sampled.inSampleSize = 4;
            decoded = BitmapFactory.decodeFile(path, sampled);
        } catch (Throwable t) {
            decoded = r0.c_2.r(t);
        }
        // A decode that threw (leaving a value of type H3.i_2) and a decode that returned null
        // both count as no bitmap.
        Bitmap bitmap = (Bitmap) (decoded instanceof H3.i_2 ? null : decoded);
        if (bitmap == null) {
            return new RejectedResult("INTRO_IMAGE_INVALID");
        }
        // The sampled bitmap is only a readability probe, so it is released at once; the result
        // reports the original bounds and file length.
        bitmap.recycle();
        return new OkResult(width, height, length);
    }

    /** True when the file starts with the JPEG SOI marker and ends with the EOI marker. */
    public static boolean isJpeg(File file) {
        // Fewer than 4 bytes can't hold both two-byte markers, so such files return false without
        // being opened.
        long length = file.length();
        if (length < 4L) {
            return false;
        }
        Object result;
        try {
            // Header and trailer are read through two separate handles. If a read fails, P.M_2.r
            // receives the handle and the error, and the error is rethrown to the outer catch.
            RandomAccessFile prefixRa = new RandomAccessFile(file, "r");
            byte[] prefix;
            try {
                prefix = new byte[2];
                prefixRa.readFully(prefix);
            } catch (Throwable t) {
                P.M_2.r(prefixRa, t);
                throw t;
            }
            prefixRa.close();
            // Bytes are compared as signed values; a mismatch returns false before the second
            // handle is opened.
            if (prefix[0] != -1 || prefix[1] != -40) {
                return false;
            }
            RandomAccessFile tailRa = new RandomAccessFile(file, "r");
            byte[] suffix;
            try {
                // Seeking to length − 2 (offset 8 for a 10-byte file) reads exactly the final two
                // bytes.
                tailRa.seek(length - 2);
                suffix = new byte[2];
                tailRa.readFully(suffix);
            } catch (Throwable t) {
                P.M_2.r(tailRa, t);
                throw t;
            }
            tailRa.close();
            result = suffix[0] == -1 && suffix[1] == -39;
        } catch (Throwable throwable) {
            result = r0.c_2.r(throwable);
        }
        // When result is an H3.i_2 rather than a Boolean, the method answers false, so callers see
        // a read failure the same way as a non-JPEG.
        return (Boolean) (result instanceof H3.i_2 ? Boolean.FALSE : result);
    }

    /**
     * Scales an arbitrary source image onto a white target-sized canvas and
     * writes it to [dst] as a JPEG no larger than [MAX_INTRO_IMAGE_BYTES].
     */
    public static BacklightReader normaliseIntroImage(File src, File dst) {
        // The output is always exactly targetWidth × targetHeight, whatever the source size or
        // ratio.
        int height = targetHeight;
        int width = targetWidth;
        long bytes = src.length();
        if (bytes <= 0L) {
            return new RejectedResult("INTRO_IMAGE_INVALID");
        }
        // Sources up to three times the stored cap, 12,582,912 bytes, are allowed, because only
        // the re-encoded output must fit the 4 MB limit.
        if (bytes > INTRO_IMAGE_MAX_INPUT_BYTES) {
            return new RejectedResult("INTRO_IMAGE_TOO_LARGE");
        }
        if (!hasImageSignature(src)) {
            // A payload without a JPEG, PNG or WebP signature is a format problem.
            return new RejectedResult("INTRO_IMAGE_BAD_FORMAT");
        }
        // Bounds are read first so oversized sources are refused before any pixel memory is
        // allocated.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Object result;
        try {
            result = BitmapFactory.decodeFile(src.getPath(), options);
        } catch (Throwable t) {
            result = r0.c_2.r(t);
        }
        Throwable throwable = H3.j_2.a(result);
        if (throwable != null) {
            Log.w(TAG, "image bounds could not be read: " + throwable.getClass().getSimpleName());
            return new RejectedResult("INTRO_IMAGE_INVALID");
        }
        int srcWidth = options.outWidth;
        int srcHeight = options.outHeight;
        // Zero or negative bounds mean no size could be read; they fall through to the final
        // INVALID return.
        if (srcWidth > 0 && srcHeight > 0) {
            // Each side may be at most 8192; a larger side skips to the INVALID return after this
            // block.
            if (srcWidth <= INTRO_IMAGE_MAX_DIMENSION && srcHeight <= INTRO_IMAGE_MAX_DIMENSION) {
                // Widening to long keeps the product from overflowing int. Example: 8000×5000 is
                // exactly 40,000,000 and passes, while 8192×4883 is 40,001,536 and is rejected.
                if ((((long) srcWidth) * ((long) srcHeight)) > INTRO_IMAGE_MAX_PIXELS) {
                    return new RejectedResult("INTRO_IMAGE_INVALID");
                }
                Object decoded;
                try {
                    // BitmapDecoder.decodeScaled receives the 1080×1920 target; a throw or a null
                    // result rejects the source.
                    decoded = BitmapDecoder.decodeScaled(src, width, height);
                } catch (Throwable t) {
                    decoded = r0.c_2.r(t);
                }
                Bitmap bmp = (Bitmap) (decoded instanceof H3.i_2 ? null : decoded);
                if (bmp == null) {
                    return new RejectedResult("INTRO_IMAGE_INVALID");
                }
                // Declared outside the try so the finally block can recycle it; it stays null if
                // createBitmap fails.
                Bitmap normalised = null;
                try {
                    normalised = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    Canvas cv = new Canvas(normalised);
                    // -1 is opaque white in ARGB, so any area the drawn bitmap leaves uncovered
                    // stays white, and transparent source pixels come out white in the JPEG.
                    cv.drawColor(-1);
                    // The bitmap is drawn at its own size from the top-left corner; flag 2 is
                    // Paint.FILTER_BITMAP_FLAG.
                    cv.drawBitmap(bmp, 0.0f, 0.0f, new Paint(2));
                    // Quality 88 is tried first, and quality 80 only if that write fails or
                    // exceeds the 4 MB cap; compressJpeg deletes dst before each write. If both
                    // attempts fail the result is TOO_LARGE, even when the cause was a failed
                    // write rather than size.
                    if (compressJpeg(normalised, dst, 88) && dst.length() <= MAX_INTRO_IMAGE_BYTES || (compressJpeg(normalised, dst, 80) && dst.length() <= MAX_INTRO_IMAGE_BYTES)) {
                        // The written file is checked on disk: it must carry both JPEG markers and
                        // decode to exactly 1080×1920 bounds.
                        if (!isJpeg(dst)) {
                            return new RejectedResult("INTRO_IMAGE_INVALID");
                        }
                        BitmapFactory.Options finalOptions = new BitmapFactory.Options();
                        finalOptions.inJustDecodeBounds = true;
                        Object verified;
                        try {
                            verified = BitmapFactory.decodeFile(dst.getPath(), finalOptions);
                        } catch (Throwable t) {
                            verified = r0.c_2.r(t);
                        }
                        if (H3.j_2.a(verified) == null) {
                            if (finalOptions.outWidth != width || finalOptions.outHeight != height) {
                                return new RejectedResult("INTRO_IMAGE_INVALID");
                            }
                            // The reported size is the length of the file actually written, at
                            // whichever quality succeeded.
                            return new OkResult(width, height, dst.length());
                        }
                        return new RejectedResult("INTRO_IMAGE_INVALID");
                    }
                    return new RejectedResult("INTRO_IMAGE_TOO_LARGE");
                } catch (Throwable th) {
                    Log.w(TAG, "image normalise failed: " + th.getClass().getSimpleName());
                    return new RejectedResult("INTRO_IMAGE_INVALID");
                } finally {
                    // This block runs after every return above, so both bitmaps are released on
                    // success and on failure.
                    bmp.recycle();
                    if (normalised != null) {
                        normalised.recycle();
                    }
                    // Deletes dst only when it exceeds the 4 MB cap, which covers the TOO_LARGE
                    // path where the quality-80 attempt still came out too big.
                    if (dst.exists() && dst.length() > MAX_INTRO_IMAGE_BYTES) {
                        dst.delete();
                    }
                }
            }
            return new RejectedResult("INTRO_IMAGE_INVALID");
        }
        return new RejectedResult("INTRO_IMAGE_INVALID");
    }

    /** True when the file's first bytes carry a JPEG, PNG or WebP signature. */
    public static boolean hasImageSignature(File file) {
        Object result;
        try {
            // At most 16 bytes are read with a single read call. On failure the stream and error
            // go to P.M_2.r, and the error is rethrown to the outer catch.
            FileInputStream input = new FileInputStream(file);
            try {
                byte[] bytes = new byte[16];
                int read = input.read(bytes);
                // An empty file gives an empty header, which matches none of the signatures below.
                if (read <= 0) {
                    result = new byte[0];
                } else {
                    // The header is trimmed to the bytes actually read, so the length guards below
                    // never index past real data.
                    result = Arrays.copyOf(bytes, read);
                }
            } catch (Throwable t) {
                P.M_2.r(input, t);
                throw t;
            }
            input.close();
        } catch (Throwable throwable) {
            result = r0.c_2.r(throwable);
        }
        // A caught failure (an H3.i_2) is treated like an empty header, so unreadable files return
        // false.
        byte[] header = (byte[]) (result instanceof H3.i_2 ? new byte[0] : result);
        // Each test first requires enough bytes: 3 for JPEG, 8 for PNG and 12 for WebP.
        boolean jpegHeader = header.length >= 3 && header[0] == -1 && header[1] == -40 && header[2] == -1;
        boolean pngHeader = header.length >= 8 && header[0] == -119 && header[1] == 80 && header[2] == 78 && header[3] == 71 && header[4] == 13 && header[5] == 10 && header[6] == 26 && header[7] == 10;
        // The WebP test compares bytes 0–3 and 8–11 and ignores bytes 4–7.
        boolean webpHeader = header.length >= 12 && header[0] == 82 && header[1] == 73 && header[2] == 70 && header[3] == 70 && header[8] == 87 && header[9] == 69 && header[10] == 66 && header[11] == 80;
        return jpegHeader || pngHeader || webpHeader;
    }

    /** Writes [bmp] to [dst] as a JPEG of the given quality, replacing any existing file. */
    public static boolean compressJpeg(Bitmap bmp, File dst, int quality) {
        // Removing any earlier output first means the size the caller checks afterwards belongs to
        // this write.
        dst.delete();
        File parent = dst.getParentFile();
        if (parent != null) {
            // Missing parent directories are created; if dst still can't be opened, the
            // FileOutputStream constructor throws and the method returns false.
            parent.mkdirs();
        }
        Object compress;
        try {
            FileOutputStream out = new FileOutputStream(dst);
            boolean compressed;
            try {
                // Quality is passed through unchanged; Bitmap.compress expects 0–100, and this
                // class calls it with 88 and 80.
                compressed = bmp.compress(Bitmap.CompressFormat.JPEG, quality, out);
            } catch (Throwable t) {
                P.M_2.r(out, t);
                throw t;
            }
            out.close();
            compress = compressed;
        } catch (Throwable throwable) {
            compress = r0.c_2.r(throwable);
        }
        // A caught failure (H3.i_2) becomes false, so true means compress reported success and the
        // stream closed without error.
        return (Boolean) (compress instanceof H3.i_2 ? Boolean.FALSE : compress);
    }
}
