/*
 * Removes every super power save tile from the secure sysui_qs_tiles setting and checks that the
 * removal stuck. removeSuperPowerTile first needs the secure settings write permission. It gets
 * the tile list from readTileList, which reads rows through readSetting and expands a default
 * entry from the system def_cust_tile setting. It filters the tokens with isSuperPowerToken,
 * writes the rest and reads the setting back. Each failure is logged through warnOnce, whose
 * static lastWarning key suppresses an immediately repeated message. A confirmed removal is
 * recorded in the qs_tile_guard preferences and in the app log.
 */
package app.core;

import app.diagnostics.Logger;
import app.flow.BacklightReader;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public abstract class QsTileGuard {
    /**
     * Key of the last warning written by warnOnce. It is reset to null whenever a run ends with
     * nothing to remove or with a confirmed removal, so the same problem is logged again if it
     * returns later.
     */
    public static volatile String lastWarning = null;
    /**
     * Set at the first missing-permission check, so that warning appears only once per process;
     * later calls without the permission return silently.
     */
    public static volatile boolean warned = false;
    /**
     * Exact compact spellings, made of lowercase letters and digits only, that isSuperPowerToken
     * accepts before it tries its fragment checks.
     */
    public static final Set superPowerTokens;

    static {
        superPowerTokens = I3.G_2.V(new String[]{"superpowersave", "superpower", "superpowermode"});
    }

    public static final void removeSuperPowerTile(Context context, String source) {
        // A nonzero result from the permission check is treated as not granted, and the method
        // stops before reading anything.
        if (D0.c_2.b(context, "android.permission.WRITE_SECURE_SETTINGS") != 0) {
            if (!warned) {
                warned = true;
                Log.w("QsTileGuard", "WRITE_SECURE_SETTINGS is not granted; the tile guard stays inactive");
                return;
            }
            return;
        }
        // readTileList has already logged why it returned null, so this only stops.
        TileList tileList = readTileList(context);
        if (tileList == null) {
            return;
        }
        List tokens = tileList.tokens;
        // Null tokens means readTileList could not expand a default entry, so the real tile set is
        // unknown and no write is attempted.
        if (tokens == null) {
            warnOnce("defaults-unknown", "sysui_qs_tiles depends on unknown defaults; no write");
            return;
        }
        // The first pass collects the matching tokens. They are used for the early exit and later
        // for the log line and the preferences record.
        List removed = new ArrayList();
        Iterator it = tokens.iterator();
        while (it.hasNext()) {
            String token = (String) it.next();
            if (isSuperPowerToken(token)) {
                removed.add(token);
            }
        }
        // Nothing to remove counts as a clean run, so the warning key is cleared.
        if (removed.isEmpty()) {
            lastWarning = null;
            return;
        }
        // The second pass keeps every other token in its order. Because tokens is the expanded
        // list, any default entry is written out as its concrete tiles. Example: wifi,
        // SuperPowerSave, bt keeps wifi and bt.
        List kept = new ArrayList();
        Iterator keptIterator = tokens.iterator();
        while (keptIterator.hasNext()) {
            String token = (String) keptIterator.next();
            if (!isSuperPowerToken(token)) {
                kept.add(token);
            }
        }
        String joined = I3.p_2.M0(kept, ",", null, null, null, 62);
        boolean written;
        // Both a thrown exception and a false return from putString abort with a keyed warning,
        // before any read-back or record.
        try {
            written = Settings.Secure.putString(context.getContentResolver(), "sysui_qs_tiles", joined);
        } catch (Exception e) {
            warnOnce("write-failed", "could not write sysui_qs_tiles: " + e.getMessage());
            return;
        }
        if (!written) {
            warnOnce("write-rejected", "the settings provider rejected the sysui_qs_tiles write");
            return;
        }
        // The stored value is read back and checked, so success is recorded only when no matching
        // token is present after the write.
        Uri uri = Settings.Secure.CONTENT_URI;
        X3.j_2.d("CONTENT_URI", uri);
        BacklightReader readBack = readSetting(context, uri, "sysui_qs_tiles");
        String readBackValue = "";
        // An EmptyState read-back leaves readBackValue empty, which yields no survivors and counts
        // as success. A FailedState aborts with a warning, and any other result type throws
        // F0.e_2.
        if (readBack instanceof SettingValue) {
            readBackValue = ((SettingValue) readBack).value;
        } else if (!readBack.equals(EmptyState.INSTANCE)) {
            if (readBack instanceof FailedState) {
                warnOnce("readback-failed", "could not read sysui_qs_tiles back: " + ((FailedState) readBack).reason);
                return;
            }
            throw new F0.e_2(0);
        }
        Iterable readBackParts = f4.h_2.M0(readBackValue != null ? readBackValue : "", new char[]{','}, 6);
        List trimmed = new ArrayList(I3.q_2.t0(readBackParts, 10));
        Iterator partIterator = readBackParts.iterator();
        while (partIterator.hasNext()) {
            trimmed.add(f4.h_2.W0((String) partIterator.next()).toString());
        }
        // Each read-back part is tested again with isSuperPowerToken; any match left after the
        // write aborts before the success record.
        List survivors = new ArrayList();
        Iterator trimmedIterator = trimmed.iterator();
        while (trimmedIterator.hasNext()) {
            String token = (String) trimmedIterator.next();
            if (isSuperPowerToken(token)) {
                survivors.add(token);
            }
        }
        if (!survivors.isEmpty()) {
            warnOnce("readback-mismatch", "tokens " + I3.p_2.M0(survivors, ",", null, null, null, 62) + " survived the write");
            return;
        }
        // Only a verified removal gets here. It clears the warning key, then records removed_once
        // and last_removed_tokens in the private qs_tile_guard preferences through the application
        // context; apply writes them asynchronously.
        lastWarning = null;
        SharedPreferences.Editor edit = context.getApplicationContext().getSharedPreferences("qs_tile_guard", 0).edit();
        edit.putBoolean("removed_once", true);
        edit.putStringSet("last_removed_tokens", I3.p_2.i1(removed));
        edit.apply();
        I3.m_2 logBuffer = Logger.buffer;
        // source is the label supplied by the caller and appears only in this log line.
        Logger.log("QS super-power-save tile removed source=" + source + " tokens="
                + I3.p_2.M0(removed, ",", null, null, null, 62));
    }

    /**
     * Decides a match in stages: lowercase with Locale.ROOT, reject empty and default, keep only
     * letters and digits, then check the exact set. Example: Super_Power-Save becomes
     * superpowersave and matches. Input made only of punctuation, such as --, compacts to empty
     * and is rejected.
     */
    public static final boolean isSuperPowerToken(String token) {
        X3.j_2.e("token", token);
        String lowerCase = f4.h_2.W0(token).toString().toLowerCase(Locale.ROOT);
        X3.j_2.d("toLowerCase(...)", lowerCase);
        // default stands for the device list rather than a tile, so it is never matched.
        if (lowerCase.length() == 0 || lowerCase.equals("default")) {
            return false;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lowerCase.length(); i++) {
            char charAt = lowerCase.charAt(i);
            if (Character.isLetterOrDigit(charAt)) {
                sb.append(charAt);
            }
        }
        String compact = sb.toString();
        if (compact.length() == 0) {
            return false;
        }
        if (superPowerTokens.contains(compact)) {
            return true;
        }
        // Outside the exact set, the result is true only when one of the super, ultra or extreme
        // checks, one of the power or battery checks and the sav check all pass.
        boolean hasStrength = f4.h_2.r0(compact, "super", false) || f4.h_2.r0(compact, "ultra", false) || f4.h_2.r0(compact, "extreme", false);
        boolean hasPower = f4.h_2.r0(compact, "power", false) || f4.h_2.r0(compact, "battery", false);
        boolean hasSave = f4.h_2.r0(compact, "sav", false);
        if (hasStrength && hasPower) {
            return hasSave;
        }
        return false;
    }

    /**
     * Logs only when key differs from the key of the previous warning. A problem that repeats on
     * every call is logged once, until a different warning or a clean run resets lastWarning; two
     * keys that alternate are logged each time.
     */
    public static void warnOnce(String key, String message) {
        if (!X3.j_2.a(lastWarning, key)) {
            lastWarning = key;
            Log.w("QsTileGuard", message);
        }
    }

    /**
     * Returns null when the setting cannot be read or is empty; otherwise it returns raw plus its
     * tokens. If any entry is default, the system def_cust_tile list replaces each default entry.
     * When that list is missing, unreadable or blank, the tokens are null. Example: raw
     * wifi,default with def_cust_tile bt,cast gives the tokens wifi, bt, cast.
     */
    public static final TileList readTileList(Context context) {
        X3.j_2.e("context", context);
        Uri uri = Settings.Secure.CONTENT_URI;
        X3.j_2.d("CONTENT_URI", uri);
        BacklightReader setting = readSetting(context, uri, "sysui_qs_tiles");
        String raw;
        String defaults = null;
        if (setting instanceof SettingValue) {
            raw = ((SettingValue) setting).value;
        } else if (setting.equals(EmptyState.INSTANCE)) {
            raw = null;
        } else if (setting instanceof FailedState) {
            Log.e("QsTileGuard", "could not read sysui_qs_tiles: " + ((FailedState) setting).reason);
            return null;
        } else {
            throw new F0.e_2(0);
        }
        if (raw == null || f4.h_2.C0(raw)) {
            Log.w("QsTileGuard", "sysui_qs_tiles is empty; the effective default list cannot be inspected");
            return null;
        }
        // Only the first default entry triggers the expansion branch. That branch rebuilds the
        // whole list and returns, so later entries are not scanned here.
        List parts = f4.h_2.M0(raw, new char[]{','}, 6);
        if (!parts.isEmpty()) {
            Iterator it = parts.iterator();
            while (it.hasNext()) {
                if (X3.j_2.a(f4.h_2.W0((String) it.next()).toString(), "default")) {
                    Uri systemUri = Settings.System.CONTENT_URI;
                    X3.j_2.d("CONTENT_URI", systemUri);
                    // A failed def_cust_tile read is logged but not fatal: defaults stays null,
                    // and the null-tokens result below follows.
                    BacklightReader defaultsSetting = readSetting(context, systemUri, "def_cust_tile");
                    if (defaultsSetting instanceof SettingValue) {
                        defaults = ((SettingValue) defaultsSetting).value;
                    } else if (!defaultsSetting.equals(EmptyState.INSTANCE)) {
                        if (defaultsSetting instanceof FailedState) {
                            Log.e("QsTileGuard", "could not read def_cust_tile: " + ((FailedState) defaultsSetting).reason);
                        } else {
                            throw new F0.e_2(0);
                        }
                    }
                    Iterable rawParts = f4.h_2.M0(raw, new char[]{','}, 6);
                    List trimmed = new ArrayList(I3.q_2.t0(rawParts, 10));
                    Iterator rawIterator = rawParts.iterator();
                    while (rawIterator.hasNext()) {
                        trimmed.add(f4.h_2.W0((String) rawIterator.next()).toString());
                    }
                    List nonEmpty = new ArrayList();
                    Iterator trimmedIterator = trimmed.iterator();
                    while (trimmedIterator.hasNext()) {
                        String entry = (String) trimmedIterator.next();
                        if (entry.length() > 0) {
                            nonEmpty.add(entry);
                        }
                    }
                    String expandedJoined = null;
                    if (nonEmpty.contains("default") && defaults != null && !f4.h_2.C0(defaults)) {
                        Iterable defaultParts = f4.h_2.M0(defaults, new char[]{','}, 6);
                        List defaultTrimmed = new ArrayList(I3.q_2.t0(defaultParts, 10));
                        Iterator defaultIterator = defaultParts.iterator();
                        while (defaultIterator.hasNext()) {
                            defaultTrimmed.add(f4.h_2.W0((String) defaultIterator.next()).toString());
                        }
                        List defaultTokens = new ArrayList();
                        Iterator defaultTrimmedIterator = defaultTrimmed.iterator();
                        while (defaultTrimmedIterator.hasNext()) {
                            String entry = (String) defaultTrimmedIterator.next();
                            // default entries inside def_cust_tile itself are dropped, so the
                            // expansion can never insert another default.
                            if (entry.length() > 0 && !entry.equals("default")) {
                                defaultTokens.add(entry);
                            }
                        }
                        // Replace each "default" entry with the device's default tile list
                        List expanded = new ArrayList();
                        Iterator nonEmptyIterator = nonEmpty.iterator();
                        while (nonEmptyIterator.hasNext()) {
                            String entry = (String) nonEmptyIterator.next();
                            I3.u_2.x0(expanded, X3.j_2.a(entry, "default") ? defaultTokens : i3.r.M(entry));
                        }
                        expandedJoined = I3.p_2.M0(expanded, ",", null, null, null, 62);
                    }
                    if (expandedJoined == null) {
                        Log.w("QsTileGuard", "sysui_qs_tiles contains 'default' and def_cust_tile is unavailable");
                        return new TileList(raw, null);
                    }
                    return new TileList(raw, splitTokens(expandedJoined));
                }
            }
        }
        // With no default entry, the tokens come straight from raw.
        return new TileList(raw, splitTokens(raw));
    }

    /**
     * Queries one row by name, asking for the name and value columns, and maps the outcome to a
     * state. No cursor or no value column gives FailedState, and no row gives EmptyState.
     * Otherwise the result is a SettingValue holding the column's string, which may be null. Any
     * Exception becomes a FailedState whose reason is the exception's simple class name, then ":
     * ", then its message.
     */
    public static final BacklightReader readSetting(Context context, Uri uri, String name) {
        X3.j_2.e("context", context);
        try {
            Cursor query = context.getContentResolver().query(uri, new String[]{"name", "value"}, "name=?", new String[]{name}, null);
            if (query == null) {
                return new FailedState("settings provider returned no cursor");
            }
            BacklightReader result;
            try {
                if (!query.moveToFirst()) {
                    result = EmptyState.INSTANCE;
                } else {
                    int columnIndex = query.getColumnIndex("value");
                    result = columnIndex < 0 ? new FailedState("settings provider returned no value column") : new SettingValue(query.getString(columnIndex));
                }
            } catch (Throwable th) {
                // If reading the cursor fails, the cursor and the error go to P.M_2.r before the
                // error is rethrown. An Exception is then turned into a FailedState by the outer
                // catch.
                P.M_2.r(query, th);
                throw th;
            }
            // Closed here only on the normal path, after the result is built.
            query.close();
            return result;
        } catch (Exception e) {
            return new FailedState(Formats.join3(e.getClass().getSimpleName(), ": ", e.getMessage()));
        }
    }

    /**
     * Builds the token list for readTileList. The W0 result of each part is kept only when it is
     * non-empty, so blank entries never reach isSuperPowerToken.
     */
    public static ArrayList splitTokens(String value) {
        Iterable parts = f4.h_2.M0(value, new char[]{','}, 6);
        List trimmed = new ArrayList(I3.q_2.t0(parts, 10));
        Iterator it = parts.iterator();
        while (it.hasNext()) {
            trimmed.add(f4.h_2.W0((String) it.next()).toString());
        }
        ArrayList nonEmpty = new ArrayList();
        Iterator trimmedIterator = trimmed.iterator();
        while (trimmedIterator.hasNext()) {
            String entry = (String) trimmedIterator.next();
            if (entry.length() > 0) {
                nonEmpty.add(entry);
            }
        }
        return nonEmpty;
    }
}
