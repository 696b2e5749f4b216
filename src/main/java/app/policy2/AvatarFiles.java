/*
 * Manages avatar images as JPEG files under an avatars directory in the app's files directory,
 * with one subfolder per folder name. Images are cut to a centered square of at most 256 pixels a
 * side. Saving writes a temporary file, syncs it and renames it to baseName-stamp.jpg, then
 * returns a path relative to the files directory. resolveAvatarFile maps such a path back to a
 * File only when it stays inside the avatars directory.
 */
package app.policy2;

import app.brightness.AppUtils;

import app.policy.IdValidator;

import app.core.Formats;

import app.garden.result.ResultUtils;

import text.regex.NumberParser;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class AvatarFiles {
    public static final int version = 0;

    public static File avatarDir(Context context) {
        File file = new File(context.getFilesDir(), "avatars");
        if (!file.isDirectory()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * A 400x300 source gives side 300, a crop from x 50, y 0, then a scale to 256x256; a 200x200
     * source comes back unchanged, and a zero-sized input throws.
     */
    public static Bitmap cropSquareThumbnail(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        if (width <= 0 || height <= 0) {
            throw new IllegalArgumentException("empty bitmap");
        }
        int side = Math.min(width, height);
        if (width == side && height == side && width <= 256) {
            return source;
        }
        Bitmap cropped = width == side && height == side
                ? source
                : Bitmap.createBitmap(source, (width - side) / 2, (height - side) / 2, side, side);
        X3.j_2.b(cropped);
        if (cropped.getWidth() <= 256) {
            return cropped;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(cropped, 256, 256, true);
        X3.j_2.d("createScaledBitmap(...)", scaled);
        // Only an intermediate crop that is distinct from both the input and the result is
        // recycled, so neither of those two is ever recycled here.
        if (scaled != cropped && cropped != source) {
            cropped.recycle();
        }
        return scaled;
    }

    public static void deleteOldVersions(Context context, String folder, String baseName, String keepName) {
        // A missing folder makes listFiles return null and nothing is deleted; matches are
        // gathered first and deleted after the scan, keepName is spared, and subdirectories are
        // never touched.
        File[] files = new File(avatarDir(context), folder).listFiles();
        if (files != null) {
            ArrayList arrayList = new ArrayList();
            for (File file : files) {
                if (file.isFile()) {
                    String name = file.getName();
                    X3.j_2.d("getName(...)", name);
                    if (NumberParser.startsWith(name, baseName + "-") && !X3.j_2.a(file.getName(), keepName)) {
                        arrayList.add(file);
                    }
                }
            }
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ((File) it.next()).delete();
            }
        }
    }

    public static File resolveAvatarFile(Context context, String relativePath) throws IOException {
        if (IdValidator.isSafePath(relativePath)) {
            // Both paths are canonicalized, resolving dot segments and links, before the prefix
            // test; the added separator keeps a sibling such as avatars2, and the avatars
            // directory itself, from passing. IOException from canonicalization propagates.
            File canonicalFile = new File(context.getFilesDir(), "avatars").getCanonicalFile();
            File canonicalFile2 = new File(context.getFilesDir(), relativePath).getCanonicalFile();
            String path = canonicalFile2.getPath();
            X3.j_2.d("getPath(...)", path);
            if (NumberParser.startsWith(path, canonicalFile.getPath() + File.separator)) {
                return canonicalFile2;
            }
        }
        return null;
    }

    public static String saveAvatarJpeg(Context context, String folder, String baseName, Bitmap bitmap, long stamp) {
        File file = new File(avatarDir(context), folder);
        if (!file.isDirectory() && !file.mkdirs()) {
            return null;
        }
        // With folder f, baseName me and stamp 42, this writes avatars/f/me-42.jpg through a .tmp
        // file beside it and returns avatars/f/me-42.jpg.
        String string = baseName + "-" + stamp + ".jpg";
        File file2 = new File(file, string);
        File file3 = new File(file, Formats.join2(string, ".tmp"));
        Object written;
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file3);
            boolean compressed;
            try {
                compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 88, fileOutputStream);
                if (compressed) {
                    fileOutputStream.flush();
                    fileOutputStream.getFD().sync();
                }
            } catch (Throwable th) {
                // An error in compress, flush or sync closes the stream and reaches the outer
                // catch, which keeps it as a failure value; an error from close lands there too.
                AppUtils.closeQuietly(fileOutputStream, th);
                throw th;
            }
            fileOutputStream.close();
            written = compressed;
        } catch (Throwable th3) {
            written = ResultUtils.wrapFailure(th3);
        }
        // A failure value and a false compress both count as not written: the temp file is removed
        // and null is returned.
        if (!(Boolean) (written instanceof H3.i_2 ? Boolean.FALSE : written)) {
            file3.delete();
            return null;
        }
        if (!file3.renameTo(file2)) {
            file3.delete();
            return null;
        }
        String str3 = "avatars/" + folder + "/" + string;
        // The JPEG already sits under its final name here, so a path that IdValidator rejects
        // yields null with the file left on disk.
        if (!IdValidator.isSafePath(str3)) {
            return null;
        }
        return str3;
    }
}
