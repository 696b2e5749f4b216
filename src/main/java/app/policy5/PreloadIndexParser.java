/*
 * Turns the JSON text of a hosted preload index into a HostedPreloadIndex for one member. It
 * checks schema 1, the member id and both ids, and builds one HostedMediaItem per object in items.
 * Media and poster paths go through sanitizeFilePath, which only ever returns null or a string
 * that begins with files/. readLastUsedMs is a separate helper for a directory's last-use time; it
 * prefers a recorded atMs over the directory's own timestamp.
 */
package app.policy5;

import j$.time.ZoneId;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.Formats;

/** Parsing of the hosted preload index and related file helpers. */
public final class PreloadIndexParser {
    /**
     * Always 0; a read from another class triggers this class's static block.
     */
    public static final int MARKER;

    static {
        MARKER = 0;
        ZoneId.of("Asia/Shanghai");
        Pattern.compile("[a-f0-9]{64}");
        I3.G_2.V(new String[]{"mp3", "m4a", "aac", "ogg", "oga"});
    }

    /**
     * The positive `atMs` recorded in the directory's `last_used.json`, or the
     * directory's modification time when there is none.
     */
    public static final long readLastUsedMs(File file) {
        // A last_used.json that is missing or is not a regular file leaves atMs null, which goes
        // straight to lastModified.
        File marker = new File(file, "last_used.json");
        if (!marker.isFile()) {
            marker = null;
        }
        Long atMs;
        if (marker != null) {
            Object r;
            try {
                // atMs defaults to 0 when the key is absent or not numeric, and any failure while
                // reading or parsing the file is caught.
                r = new JSONObject(T3.k_2.Z(marker)).optLong("atMs", 0L);
            } catch (Throwable throwable) {
                r = r0.c_2.r(throwable);
            }
            // A caught failure (H3.i_2) counts as 0, so a corrupt marker falls back just like a
            // missing one.
            atMs = ((Number) (r instanceof H3.i_2 ? Long.valueOf(0L) : r)).longValue();
        } else {
            atMs = null;
        }
        // Only a positive atMs wins; for example, 0 or −5 falls through. File.lastModified returns
        // 0 when the directory doesn't exist.
        if (atMs != null && atMs.longValue() > 0L) {
            return atMs;
        }
        return file.lastModified();
    }

    /**
     * Reduces an index path to a safe relative `files/<name>` path, or null.
     *
     * Names containing '/' or '\\', `.`, `..` and names starting with `.part-`
     * are rejected.
     */
    public static final String sanitizeFilePath(String raw) {
        // A null raw is replaced by "" before f4.h_2.W0 sees it.
        String candidate = f4.h_2.W0(raw != null ? raw : "").toString();
        if (!f4.o_2.m0(candidate, "files/")) {
            return null;
        }
        String name = f4.h_2.G0("files/", candidate);
        // The extracted name must be non-empty and not exactly "." or ".."; any failed test yields
        // null rather than an exception.
        if (name.length() == 0 || f4.h_2.s0(name, '/') || f4.h_2.s0(name, '\\') || name.equals(".") || name.equals("..") || f4.o_2.m0(name, ".part-")) {
            return null;
        }
        // The result is rebuilt from the literal prefix and the checked name, so it always starts
        // with files/.
        return "files/".concat(name);
    }

    /**
     * Parses a preload index for the expected member. Every item is validated on
     * its own; one invalid item fails the whole index.
     */
    public static final HostedPreloadIndex parsePreloadIndex(long expectedMemberId, String text) throws IOException, JSONException {
        HostedPreloadIndex result;
        // Malformed text throws JSONException straight to the caller.
        JSONObject json = new JSONObject(text);
        // A missing schema reads as 0 and is rejected like any other value but 1.
        if (json.optInt("schema", 0) != 1) {
            throw new IOException("preload schema unsupported");
        }
        // A missing memberId reads as 0, so it matches only when expectedMemberId is 0.
        if (json.optLong("memberId", 0) != expectedMemberId) {
            throw new IOException("preload index belongs to another member");
        }
        String requestId = Formats.optTrimmedString(json, "requestId", "", "optString(...)");
        String version = Formats.optTrimmedString(json, "libraryVersion", "", "optString(...)");
        // Both ids must be non-empty; they are stored as read.
        if (requestId.length() == 0 || version.length() == 0) {
            throw new IOException("preload ids missing");
        }
        // A missing or non-array items field yields an index with no items rather than an error.
        JSONArray source = json.optJSONArray("items");
        if (source == null) {
            source = new JSONArray();
        }
        ArrayList<HostedMediaItem> items = new ArrayList<>();
        int index = 0;
        for (int count = source.length(); index < count; index++) {
            // optJSONObject returns null for entries that aren't objects, so numbers, strings or
            // nulls in the array are skipped without failing the index.
            JSONObject entry = source.optJSONObject(index);
            if (entry != null) {
                HostedMediaItem item = null;
                String key = Formats.optTrimmedString(entry, "key", "", "optString(...)");
                String file = sanitizeFilePath(entry.optString("file", ""));
                // An item whose path fails sanitisation stays null and fails the whole index.
                if (file != null) {
                    String raw = entry.optString("poster", "");
                    // When f4.h_2.C0 holds for the raw poster, it counts as absent. A poster that
                    // fails sanitising also becomes null and, unlike a bad file path, does not
                    // fail the item.
                    String rawPoster = f4.h_2.C0(raw) ? null : raw;
                    String posterRaw = rawPoster != null ? sanitizeFilePath(rawPoster) : null;
                    String kindRaw = entry.optString("kind", "");
                    // Lower-casing with Locale.ROOT makes "VIDEO" and "video" reach fromWireName
                    // as the same id on every device locale.
                    String lowerCase = kindRaw.toLowerCase(Locale.ROOT);
                    MediaKind kind = MediaKind.Companion.fromWireName(lowerCase);
                    if (kind == null) {
                        // Unknown kind: the item stays invalid.
                    } else if (key.length() != 0) {
                        long sizeBytes = entry.optLong("sizeBytes", 0);
                        long durationMs = entry.optLong("durationMs", 0);
                        Boolean hasAudio = null;
                        // Absent and explicit JSON null both give null (unknown); any other value
                        // goes through optBoolean, which yields false for anything it can't read
                        // as a boolean.
                        if (entry.has("hasAudio")) {
                            if (!entry.isNull("hasAudio")) {
                                hasAudio = Boolean.valueOf(entry.optBoolean("hasAudio"));
                            }
                        }
                        item = new HostedMediaItem(key, file, posterRaw, kind, sizeBytes, durationMs, hasAudio);
                    }
                }
                // An item with an unusable file path, an unknown kind or an empty key aborts the
                // whole parse with IOException, and nothing partial is returned.
                if (item == null) {
                    throw new IOException("preload item invalid");
                }
                items.add(item);
            }
        }
        // updatedAtMs defaults to 0 when absent.
        result = new HostedPreloadIndex(expectedMemberId, requestId, version, json.optLong("updatedAtMs", 0), items);
        return result;
    }
}
