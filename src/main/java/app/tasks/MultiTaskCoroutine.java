/*
 * Coroutine bodies of several screens and jobs, chosen by kind. Kind 25 (produceState of a quiz
 * item's rich image, keyed on its asset file) puts the decoded picture of the file into the state,
 * or leaves it null when there is no file or it does not decode. Kind 29 (the auto update's
 * download, run on the default dispatcher) fetches the update that the last check offered for the
 * given version into the update cache dir and gives the file, or null when no such offer stands or
 * the fetch fails. Kind 8 (the adb switch "export_tiles", on the IO dispatcher) copies the stored
 * tile files into a folder of that name in the app's external files dir, for adb to pull. The
 * other kinds its callers name (22, 24) are not written here.
 */
package app.tasks;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.wallpaper.download.WallpaperManager;

public final class MultiTaskCoroutine extends O3.i_2 implements W3.e_2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;
    private final Object scope;

    public MultiTaskCoroutine(Object first, M3.c_2 continuation, int kind) {
        this(first, null, null, null, continuation, kind);
    }

    public MultiTaskCoroutine(Context context, File dir, String version, int kind) {
        this(context, dir, version, null, null, kind);
    }

    public MultiTaskCoroutine(Context context, String name, M3.c_2 continuation, int kind) {
        this(context, name, null, null, continuation, kind);
    }

    public MultiTaskCoroutine(Object first, Object second, Object third, M3.c_2 continuation, int kind) {
        this(first, second, third, null, continuation, kind);
    }

    private MultiTaskCoroutine(Object first, Object second, Object third, Object scope, M3.c_2 continuation, int kind) {
        super(2, continuation);
        this.first = first;
        this.second = second;
        this.third = third;
        this.scope = scope;
        this.kind = kind;
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((MultiTaskCoroutine) k((M3.c_2) completion, scope)).p(H3.n_2.a);
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object value) {
        return new MultiTaskCoroutine(first, second, third, value, continuation, kind);
    }

    @Override
    public final Object p(Object result) {
        r0.c_2.b0(result);
        switch (kind) {
            case 25: {
                File file = (File) first;
                Bitmap bitmap = file != null ? BitmapFactory.decodeFile(file.getPath()) : null;
                if (bitmap != null) {
                    ((O.a0_2) scope).setValue(new h0.g_2(bitmap));
                }
                return H3.n_2.a;
            }
            case 8:
                exportTiles((Context) first, (String) second);
                return H3.n_2.a;
            case 29:
                return download((File) second, (String) third);
            default:
                return H3.n_2.a;
        }
    }

    private static void exportTiles(Context context, String name) {
        File[] tiles = app.launcher.TileStorage.dir != null ? app.launcher.TileStorage.dir.listFiles() : null;
        File target = new File(context.getExternalFilesDir(null), name);
        target.mkdirs();
        int copied = 0;
        for (File tile : tiles != null ? tiles : new File[0]) {
            try {
                java.nio.file.Files.copy(tile.toPath(), new File(target, tile.getName()).toPath(),
                        java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                copied++;
            } catch (java.io.IOException e) {
                Log.w("TileExport", "cannot copy " + tile, e);
            }
        }
        Log.i("TileExport", copied + " tiles exported to " + target);
    }

    private static File download(File dir, String version) {
        JSONObject offer = WallpaperManager.getOffer();
        if (offer == null || !version.equals(offer.optString("versionName", String.valueOf(offer.optLong("versionCode"))))) {
            return null;
        }
        File apk = new File(dir, "update.apk");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(offer.getString("url")).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            try {
                if (connection.getResponseCode() != 200) {
                    return null;
                }
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[16384];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
            } finally {
                connection.disconnect();
            }
            return apk;
        } catch (Exception e) {
            Log.w("PlanYourTVUpdates", "auto update: fetch failed: " + e);
            return null;
        }
    }
}
