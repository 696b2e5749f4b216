/*
 * Stores one PNG per app key under cacheDir. iconFile maps a key to its file. hasIcon, loadIcon
 * and iconModified read through it, and storeIcon decodes its input and writes through it.
 * notifyChanged is separate: it updates version and then calls every listener. storeIcon does not
 * call it.
 */
package app.launcher;

import O.f0_2;

import P.L_2;
import P.M_2;

import app.text.BuilderHelpers;
import remote.BitmapDecoder;

import X3.j_2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

/** Persistent disk icon cache. */
public abstract class IconCache {
    public static final f0_2 version = new f0_2(0);
    /**
     * Iteration walks a snapshot, so listeners may register or leave while notifyChanged is
     * running.
     */
    public static final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    /**
     * Until this is set, hasIcon is false, loadIcon gives null, iconModified gives 0, and iconFile
     * never returns a file.
     */
    public static File cacheDir;
    
    /**
     * version is updated before any listener runs. An element that is not a W3.a_2 fails the cast,
     * and the listeners after it are not called.
     */
    public static void notifyChanged() {
        version.i(version.h() + 1);
        Iterator iterator = listeners.iterator();
        while (iterator.hasNext()) {
            ((W3.a_2)iterator.next()).b();
        }
    }
    
    /**
     * A dotted package name is used as it stands, so "com.example.tv" gives com.example.tv.png.
     * Any other key, such as "hdmi1", becomes its SHA-1 digest as 40 hex digits between "input-"
     * and ".png", so the key's own text is not part of the name.
     */
    public static File iconFile(final String pkg) {
        try {
            if (isPackageName(pkg)) {
                final File file = cacheDir;
                if (file != null) {
                    return new File(file, pkg.concat(".png"));
                }
                j_2.j("dir");
                throw null;
            }
            else {
                final File file2 = cacheDir;
                if (file2 != null) {
                    final MessageDigest instance = MessageDigest.getInstance("SHA-1");
                    final byte[] bytes = pkg.getBytes(f4.a_2.a);
                    j_2.d("getBytes(...)", bytes);
                    final byte[] digest = instance.digest(bytes);
                    j_2.d("digest(...)", digest);
                    final StringBuilder sb = new StringBuilder();
                    sb.append((CharSequence)"");
                    int count = 0;
                    for (final byte b : digest) {
                        if (++count > 1) {
                            sb.append((CharSequence)"");
                        }
                        // %02x formats a negative Byte as its unsigned value, so each of the 20
                        // digest bytes gives exactly two digits, and the empty separators run them
                        // together.
                        sb.append((CharSequence)String.format("%02x", new Object[] { b }));
                    }
                    sb.append((CharSequence)"");
                    final String string = sb.toString();
                    return new File(file2, BuilderHelpers.buildName("input-", string, ".png"));
                }
                j_2.j("dir");
                throw null;
            }
        }
        catch (final NoSuchAlgorithmException e) {
            // Rethrown unchecked, so iconFile needs no throws clause.
            throw sneakyThrow(e);
        }
    }
    
    public static boolean hasIcon(final String pkg) {
        j_2.e("pkg", (Object)pkg);
        // The cacheDir check comes first, so iconFile is only reached when a directory exists.
        return IconCache.cacheDir != null && iconFile(pkg).exists();
    }
    
    public static boolean isPackageName(final String pkg) {
        j_2.e("pkg", (Object)pkg);
        // Needs two or more dot-joined runs of letters, digits or underscores: "a.b" and "a.b.c"
        // match, while "launcher", "com..x" and "com.my-app" do not.
        final Pattern compile = Pattern.compile("^[A-Za-z0-9_]+(\\.[A-Za-z0-9_]+)+$");
        j_2.d("compile(...)", (Object)compile);
        return compile.matcher(pkg).matches();
    }
    
    public static Bitmap loadIcon(final String pkg) {
        if (hasIcon(pkg)) {
            return BitmapFactory.decodeFile(iconFile(pkg).getPath());
        }
        return null;
    }
    
    /**
     * Returns false and writes nothing when decodeScaled with 1280 and 720 yields null; otherwise
     * it overwrites the icon file. The finally block deletes the temporary copy on every path,
     * including I/O failures.
     */
    public static boolean storeIcon(final String pkg, final FileInputStream fileInputStream, final File tempDir) throws IOException {
        final File tempFile = File.createTempFile("icon", ".bin", tempDir);
        try {
            final FileOutputStream tempOutput = new FileOutputStream(tempFile);
            try {
                L_2.T(fileInputStream, tempOutput);
            }
            catch (final Throwable t) {
                M_2.r(tempOutput, t);
                throw t;
            }
            // Closed before decoding, so the decoder reads a complete copy.
            tempOutput.close();
            final Bitmap decodeSampled = BitmapDecoder.decodeScaled(tempFile, 1280, 720);
            if (decodeSampled == null) {
                return false;
            }
            // Opened only after a successful decode, so a failed decode keeps the old icon.
            final FileOutputStream iconOutput = new FileOutputStream(iconFile(pkg));
            try {
                decodeSampled.compress(Bitmap.CompressFormat.PNG, 100, iconOutput);
            }
            catch (final Throwable t) {
                M_2.r(iconOutput, t);
                throw t;
            }
            iconOutput.close();
            decodeSampled.recycle();
            return true;
        }
        finally {
            tempFile.delete();
        }
    }
    
    /**
     * A missing file also gives 0 through File.lastModified, so 0 stands for no icon.
     */
    public static long iconModified(final String pkg) {
        j_2.e("pkg", (Object)pkg);
        File file;
        if (IconCache.cacheDir != null) {
            file = iconFile(pkg);
        }
        else {
            file = null;
        }
        long lastModified = 0L;
        if (file != null) {
            lastModified = file.lastModified();
        }
        return lastModified;
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // Never returns. The return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
