/*
 * Downloads official catalogue media into policy-videos/official/<slug>: a video with its poster
 * frame, or a lock-screen image, each checked against the catalogue's size and sha256 before it
 * replaces the stored copy, together with the info.json that OfficialMediaFiles.readLocal reads.
 * Downloads run one at a time on a worker thread. DOWNLOADS holds each item's DownloadProgress
 * while it downloads or verifies, and after a failure until it is cleared or retried.
 */
package app.policy5;

import android.content.Context;
import android.util.Log;

import app.brightness.BrightnessControls;
import app.network.ConnectionSetup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Static-only tracker: start, cancel and the worker's run coordinate only through DOWNLOADS,
 * cancelled and activeId.
 */
public final class MediaDownloadTracker {
    /**
     * Keyed by catalogue id. DOWNLOADING or VERIFYING means in progress, and FAILED keeps the last
     * byte count and error code; a successful run removes the entry, so an absent id is either
     * idle or installed.
     */
    public static final ConcurrentHashMap<String, DownloadProgress> DOWNLOADS = new ConcurrentHashMap<>();

    /**
     * fetch checks this set after each read; both start and run's finally remove the id, so an old
     * cancel request cannot stop a later download.
     */
    private static final Set<String> cancelled = ConcurrentHashMap.newKeySet();
    private static final ExecutorService worker = Executors.newSingleThreadExecutor();
    /**
     * Set in start before the task is queued and reset in run's finally; while it is non-null,
     * start answers Busy, so the worker never has a second item waiting.
     */
    private static volatile String activeId;

    private MediaDownloadTracker() {
    }

    public static DownloadProgress get(String id) {
        return DOWNLOADS.get(id);
    }

    public static void clear(String id) {
        DOWNLOADS.remove(id);
    }

    /**
     * Starts downloading the catalogue item id. Gives Started, Running when it already downloads,
     * AlreadyReady when the same version is on disk, NotFound for an id not in the catalogue,
     * NoSpace when the disk cannot hold it, or Busy while another item downloads.
     */
    public static synchronized BrightnessControls start(Context context, String id) {
        // The worker keeps the application context rather than the caller's.
        Context app = context.getApplicationContext();
        OfficialMediaItem item = PolicyMediaCatalog.findEntry(app, id);
        if (item == null) return NotFound.INSTANCE;
        DownloadProgress current = DOWNLOADS.get(id);
        // A FAILED entry falls through so the item can be retried; any other entry means the item
        // is in progress, even if an older version is on disk.
        if (current != null && !"FAILED".equals(current.state)) return new Running(current);
        OfficialMediaLocal local = OfficialMediaFiles.loadLocal(app, id);
        // Same version means the same sha256.
        if (local != null && local.item.sha256.equals(item.sha256)) return new AlreadyReady(local);
        if (activeId != null) return Busy.INSTANCE;
        // For example, a 40,000,000-byte video with a 200,000-byte poster needs 40,200,000, and
        // free space must be at least 80,400,000: the staged copy and an existing copy sit on disk
        // together until the swap.
        long need = item.bytes + (item.kind == MediaKind.VIDEO ? item.poster.bytes : 0L);
        if (OfficialMediaFiles.downloadDir(app).getUsableSpace() < need * 2) return NoSpace.INSTANCE;
        // Published before execute, so a second start for this id sees Running and cancel works at
        // once.
        DownloadProgress started = new DownloadProgress(0L, need, "DOWNLOADING", null);
        DOWNLOADS.put(id, started);
        cancelled.remove(id);
        activeId = id;
        worker.execute(() -> run(app, item));
        return new Started(started);
    }

    /** Asks a running download of id to stop; false when id is not downloading. */
    public static boolean cancel(String id) {
        DownloadProgress current = DOWNLOADS.get(id);
        if (current == null || "FAILED".equals(current.state)) return false;
        cancelled.add(id);
        return true;
    }

    private static void run(Context context, OfficialMediaItem item) {
        String slug = item.id.substring("official:".length());
        File downloads = OfficialMediaFiles.downloadDir(context);
        File stage = new File(downloads, slug + ".stage");
        try {
            // Clears leftovers of an earlier interrupted run; a failed mkdirs is reported as
            // MEDIA_NO_SPACE.
            deleteTree(stage);
            if (!stage.mkdirs()) throw new IOException("MEDIA_NO_SPACE");
            boolean video = item.kind == MediaKind.VIDEO;
            long total = item.bytes + (video ? item.poster.bytes : 0L);
            // Poster progress starts at item.bytes so both files count against one total: with a
            // 1000-byte video and 100-byte poster, the poster's 50th byte reports 1050 of 1100.
            fetch(context, item.id, item.url, item.bytes, item.sha256,
                    new File(stage, video ? "video.mp4" : "image.jpg"), 0L, total);
            if (video) {
                fetch(context, item.id, item.poster.url, item.poster.bytes, item.poster.sha256,
                        new File(stage, "poster.jpg"), item.bytes, total);
            }
            DOWNLOADS.put(item.id, new DownloadProgress(total, total, "VERIFYING", null));
            JSONArray roles = new JSONArray();
            for (MediaRole role : item.roles) roles.put(role.wireName);
            JSONObject info = new JSONObject().put("id", item.id).put("kind", item.kind.wireName)
                    .put("name", item.name).put("nameEn", item.nameEn).put("roles", roles)
                    .put("width", item.width).put("height", item.height).put("fps", item.fps)
                    .put("durationMs", item.durationMs).put("bytes", item.bytes)
                    .put("sha256", item.sha256).put("hasAudio", item.hasAudio)
                    .put("posterSha256", video ? item.poster.sha256 : "")
                    .put("posterAtMs", item.poster.atMs)
                    .put("downloadedAt", System.currentTimeMillis());
            try (FileOutputStream out = new FileOutputStream(new File(stage, "info.json"))) {
                out.write(info.toString().getBytes("UTF-8"));
            }
            // Parses the staged folder the same way installed items are read, so a folder that
            // would not load is never installed.
            if (OfficialMediaFiles.readLocal(stage, item.id) == null) throw new IOException("MEDIA_BAD_FORMAT");
            File dest = OfficialMediaFiles.officialItemDir(context, item.id);
            // Swap: the current folder moves to .old, then the stage takes its place; if that
            // rename fails the old folder is moved back, keeping the previous version installed.
            File old = new File(downloads, slug + ".old");
            deleteTree(old);
            if (dest.exists() && !dest.renameTo(old)) throw new IOException("MEDIA_DOWNLOAD_FAILED");
            if (!stage.renameTo(dest)) {
                old.renameTo(dest);
                throw new IOException("MEDIA_DOWNLOAD_FAILED");
            }
            deleteTree(old);
            // On success the entry goes away; later starts see AlreadyReady from the files on
            // disk.
            DOWNLOADS.remove(item.id);
        } catch (Exception e) {
            // Only IOExceptions whose message starts with MEDIA_ keep their code; anything else,
            // such as a JSON error, becomes MEDIA_DOWNLOAD_FAILED.
            String code = e instanceof IOException && e.getMessage() != null && e.getMessage().startsWith("MEDIA_")
                    ? e.getMessage() : "MEDIA_DOWNLOAD_FAILED";
            Log.w("PolicyMedia", "official media download failed: " + code, e);
            deleteTree(stage);
            // Keeps the last byte count so the failure shows how far the download got.
            DownloadProgress last = DOWNLOADS.get(item.id);
            DOWNLOADS.put(item.id, new DownloadProgress(last != null ? last.bytes : 0L,
                    last != null ? last.totalBytes : item.bytes, "FAILED", code));
        } finally {
            // Runs after success and failure alike, freeing start for the next item.
            cancelled.remove(item.id);
            activeId = null;
        }
    }

    /** Streams url into file, checking the declared length, the byte count and the sha256. */
    private static void fetch(Context context, String id, String url, long bytes, String sha256,
            File file, long doneBefore, long total) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            ConnectionSetup.configure(context, conn);
            // Redirects are not followed, so a 3xx response fails the status check as
            // MEDIA_NETWORK.
            conn.setInstanceFollowRedirects(false);
            conn.setConnectTimeout(10_000);
            conn.setReadTimeout(25_000);
            // Asks for an unencoded body so the bytes read, counted and hashed are the file
            // itself, matching the catalogue size.
            conn.setRequestProperty("Accept-Encoding", "identity");
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) throw new IOException("MEDIA_NETWORK");
            // An unknown length (-1) also fails here.
            if (conn.getContentLengthLong() != bytes) throw new IOException("MEDIA_CHECKSUM_MISMATCH");
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            long done = 0L;
            try (InputStream in = conn.getInputStream(); FileOutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[64 * 1024];
                int n;
                while ((n = in.read(buf)) >= 0) {
                    // Checked after each read of up to 64 KiB, before the chunk is written.
                    if (cancelled.contains(id)) throw new IOException("MEDIA_CANCELLED");
                    done += n;
                    // Stops a body that runs past the declared size instead of writing it all.
                    if (done > bytes) throw new IOException("MEDIA_TOO_LARGE");
                    out.write(buf, 0, n);
                    digest.update(buf, 0, n);
                    DOWNLOADS.put(id, new DownloadProgress(doneBefore + done, total, "DOWNLOADING", null));
                }
            }
            StringBuilder hex = new StringBuilder();
            // Lowercase hex, so the catalogue's sha256 must be lowercase to match.
            for (byte b : digest.digest()) hex.append(String.format("%02x", b));
            // done != bytes catches a body that ended early.
            if (done != bytes || !hex.toString().equals(sha256)) throw new IOException("MEDIA_CHECKSUM_MISMATCH");
        } finally {
            conn.disconnect();
        }
    }

    /**
     * Children are deleted first because File.delete fails on a non-empty directory; for a missing
     * path listFiles gives null and delete does nothing.
     */
    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) deleteTree(child);
        }
        file.delete();
    }
}
