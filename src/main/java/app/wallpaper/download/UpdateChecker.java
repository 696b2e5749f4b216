/*
 * The updater's check and fetch: check asks the update server (the system property
 * orchard.updates, else the backend's /app/update) for the newest build, and keeps it as the offer
 * when its versionCode is above the installed one; install fetches the offered APK into the update
 * cache (or takes WallpaperManager.updateTestApk when set) and hands it to the installer. running
 * and status are what the web page and the diagnostics report show; the published AppKind follows
 * each step.
 */
package app.wallpaper.download;

import android.content.Context;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class UpdateChecker {
    public volatile boolean running;
    public volatile String status = "idle";
    /** The newest build the server offers ({"versionCode", "versionName", "url"}), else null. */
    public volatile JSONObject offer;

    public static String manifestUrl() {
        String base = System.getProperty("orchard.updates");
        return base != null && !base.isEmpty() ? base : "https://www.backend.example/api/v1/app/update";
    }

    public void check(Context context, boolean auto) {
        synchronized (this) {
            if (running) {
                return;
            }
            running = true;
        }
        status = "checking";
        WallpaperManager.publish(Checking.INSTANCE);
        try {
            long installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
            JSONObject json = new JSONObject(new String(get(manifestUrl() + "?versionCode=" + installed), "UTF-8"));
            long code = json.optLong("versionCode", 0L);
            if (code > installed && !json.optString("url", "").isEmpty()) {
                offer = json;
                status = "offer " + json.optString("versionName", String.valueOf(code));
                WallpaperManager.prefs.edit().putString("latest", json.optString("versionName", String.valueOf(code))).apply();
            } else {
                offer = null;
                status = "up to date";
            }
            WallpaperManager.publish(Idle.INSTANCE);
        } catch (Exception e) {
            status = "failed: " + e.getMessage();
            WallpaperManager.publish(new Failed(FailureReason.Blocked));
            if (auto) {
                WallpaperManager.recordStep("check");
            }
        } finally {
            running = false;
        }
    }

    public void install(Context context) {
        JSONObject offered = offer;
        File testApk = WallpaperManager.updateTestApk;
        if (testApk != null && testApk.isFile()) {
            status = "installing test APK";
            // In place of the download, so through an install session as the download goes.
            if (!WallpaperManager.INSTANCE.commitSession(context, testApk, false, false)
                    && !WallpaperManager.installApk(context, context.getApplicationContext(), testApk)) {
                WallpaperManager.publish(new Failed(FailureReason.Blocked));
            }
            return;
        }
        if (offered == null) {
            return;
        }
        // One fetch at a time: an install posted while another downloads (the page's guard reads the
        // flag before either has set it) ends here, as check does while running.
        synchronized (this) {
            if (WallpaperManager.appDownloading) {
                return;
            }
            WallpaperManager.appDownloading = true;
        }
        WallpaperManager.publish(Downloading.INSTANCE);
        try {
            File apk = WallpaperManager.apkFile(context);
            try (OutputStream out = new FileOutputStream(apk)) {
                out.write(get(offered.getString("url")));
            }
            status = "downloaded " + offered.optString("versionName", "");
            // A session that cannot be committed goes to the system installer, as a failed one does.
            if (!WallpaperManager.INSTANCE.commitSession(context, apk, false, false)
                    && !WallpaperManager.installApk(context, context.getApplicationContext(), apk)) {
                WallpaperManager.publish(new Failed(FailureReason.Blocked));
            }
        } catch (Exception e) {
            status = "download failed: " + e.getMessage();
            WallpaperManager.publish(new Failed(FailureReason.Blocked));
        } finally {
            WallpaperManager.appDownloading = false;
        }
    }

    private static byte[] get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(30000);
        try {
            if (connection.getResponseCode() != 200) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[16384];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    body.write(buffer, 0, read);
                }
                return body.toByteArray();
            }
        } finally {
            connection.disconnect();
        }
    }
}
