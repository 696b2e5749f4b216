/*
 * Reads tiles kept on disk as "<tileId>.tile" files in dir, in the format that TileTask label 0
 * writes, and builds the cache keys a stored tile must match. dir must be set before tileFile is
 * called. loadTile returns null without logging when dir is unset, the file is absent, the key
 * differs or a required picture has length 0, and logs every other read failure. scope is a
 * coroutine scope built once when the class loads, from a fresh job and o4.d_2.k.
 */
package app.launcher;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import h4.J_2;
import h4.t0_2;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Locale;

public abstract class TileStorage {
    public static File dir;
    public static final m4.c_2 scope;

    static {
        t0_2 job = h4.z_2.b();
        o4.e_2 dispatcher = J_2.a;
        scope = h4.z_2.a(i3.r.e0(job, o4.d_2.k));
    }

    public static File tileFile(String tileId) {
        File directory = dir;
        if (directory == null) {
            X3.j_2.j("dir");
            throw null;
        }
        return new File(directory, tileId.concat(".tile"));
    }

    /**
     * The builder starts with stamp and IconFactory.cacheRevision, so changing either gives a
     * different key, and loadTile then rejects tiles written under the old one.
     */
    public static String cacheKey(long stamp) {
        int revision = IconFactory.cacheRevision;
        String languageTag = Locale.getDefault().toLanguageTag();
        return e1.b_2.C(new StringBuilder().append(stamp).append("|").append(revision).append("|true|"), languageTag, "|174005|5|phone");
    }

    public static H3.g_2 loadTile(String tileId, String key) {
        if (dir != null) {
            File file = tileFile(tileId);
            // A missing file becomes null, which skips the read entirely.
            if (!file.exists()) {
                file = null;
            }
            if (file != null) {
                Object outcome;
                try {
                    DataInputStream dataInputStream = new DataInputStream(new BufferedInputStream(new FileInputStream(file), 8192));
                    try {
                        // The first field is the key; a mismatch returns null without logging.
                        if (!X3.j_2.a(dataInputStream.readUTF(), key)) {
                            dataInputStream.close();
                            return null;
                        }
                        String label = dataInputStream.readUTF();
                        // The int that TileTask wrote from tile.time is turned back into a long by
                        // h0.p_2.c and passed to TileData's time slot.
                        long color = h0.p_2.c(dataInputStream.readInt());
                        float left = dataInputStream.readFloat();
                        float top = dataInputStream.readFloat();
                        float right = dataInputStream.readFloat();
                        float bottom = dataInputStream.readFloat();
                        g0.c_2 bounds = new g0.c_2(left, top, right, bottom);
                        Bitmap firstBitmap = readPicture(dataInputStream);
                        // The first and third pictures are required, while the second may have
                        // length 0 and becomes null; lengths 1200, 0, 800 load with no second
                        // image, but a first length of 0 returns null.
                        if (firstBitmap == null) {
                            dataInputStream.close();
                            return null;
                        }
                        Bitmap secondBitmap = readPicture(dataInputStream);
                        Bitmap thirdBitmap = readPicture(dataInputStream);
                        if (thirdBitmap == null) {
                            dataInputStream.close();
                            return null;
                        }
                        outcome = new H3.g_2(label, new TileData(new h0.g_2(firstBitmap), secondBitmap != null ? new h0.g_2(secondBitmap) : null, bounds, color, new h0.g_2(thirdBitmap), false));
                    } catch (Throwable error) {
                        P.M_2.r(dataInputStream, error);
                        throw error;
                    }
                    dataInputStream.close();
                } catch (Throwable error) {
                    outcome = r0.c_2.r(error);
                }
                // Errors such as a truncated file or an undecodable picture are logged here and
                // make the method return null.
                Throwable failure = H3.j_2.a(outcome);
                if (failure != null) {
                    Log.w("AerialTiles", "could not read the kept tile of ".concat(tileId), failure);
                }
                return (H3.g_2) (!(outcome instanceof H3.i_2) ? outcome : null);
            }
        }
        return null;
    }

    /** Deletes the kept tiles of packages that are no longer listed. */
    public static void trim(java.util.Set keep) {
        File directory = dir;
        File[] files = directory != null ? directory.listFiles() : null;
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            if (name.endsWith(".tile") && !keep.contains(name.substring(0, name.length() - 5))) {
                file.delete();
            }
        }
    }

    public static final Bitmap readPicture(DataInputStream dataInputStream) throws IOException {
        int length = dataInputStream.readInt();
        // A length of 0 marks a missing picture; otherwise exactly that many bytes are read, and
        // readFully throws EOFException if the file ends early.
        if (length == 0) {
            return null;
        }
        byte[] bytes = new byte[length];
        dataInputStream.readFully(bytes);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, length);
        if (bitmap != null) {
            return bitmap;
        }
        // Bytes that BitmapFactory cannot decode throw, so loadTile logs the failure and returns
        // null instead of building a tile with a missing picture.
        throw new IllegalStateException("undecodable picture");
    }
}
