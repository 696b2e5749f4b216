/*
 * Supplies one of many unrelated values through a single no-argument SuspendFunction0, with the
 * branch chosen by the integer kind fixed at construction. Each call re-runs its branch. Some
 * branches read clocks, the parent-auth expiry held in MMKV or SharedPreferences, or live state
 * holders. Others load and validate bundled resources (two quiz JSON catalogs and a pinyin
 * lexicon) or create Android Handler objects. GuardStateController uses kinds 0, 1 and 2 as its
 * clock, expiry reader and expiry clearer, so those three work on one stored key. Any failure
 * leaves invoke unwrapped through sneakyThrow.
 */
package app.policy;

import android.content.SharedPreferences;

import app.brightness.AppUtils;
import app.flow.BacklightReader;
import app.garden.funcs.SuspendFunction0;
import app.orchard.tv.guard.HomeGuardService;
import app.quiz.Lexicon;

import com.tencent.mmkv.MMKV;

import dispatch.Dispatchers;
import errors.IllegalBranchException;
import app.kids.KidsModeState;
import lang.Failure;
import lang.Result;
import lang.Unit;
import scheduling.DispatcherFactory;
import scheduling.SchedulerDispatcher;
import support.ResultUtils;
import text.regex.Charsets;
import text.regex.StringUtils;

import java.util.HashMap;
import java.util.List;

public final class ValueProvider implements SuspendFunction0 {
    /**
     * Never reassigned, so one instance always yields the same kind of value; any number without
     * its own case, negatives included, reaches the default branch.
     */
    public final int kind;

    public ValueProvider(int kind) {
        this.kind = kind;
    }

    /**
     * Nothing is cached: every call re-reads the store, re-parses the resource or builds a new
     * object, so a caller that needs one shared value must keep the first result.
     */
    @Override
    public final Object invoke() {
        try {
            switch (kind) {
                // Wall-clock epoch milliseconds, boxed as a Long; GuardStateController compares
                // the stored expiry against this value.
                case  0: return System.currentTimeMillis();
                case  1: {
                    long expiresAt = 0L;
                    MMKV mmkv = KeyValueStore.mmkv;
                    // MMKV wins whenever it has been set and SharedPreferences is only the
                    // fallback; with neither, the expiry reads as 0, which GuardStateController
                    // treats as no saved unlock.
                    if (mmkv != null) { expiresAt = mmkv.decodeLong("parent_auth_expires_at_v1"); }
                    else {
                        SharedPreferences sp = KeyValueStore.prefs;
                        if (sp != null) { expiresAt = sp.getLong("parent_auth_expires_at_v1", 0L); }
                    }
                    return expiresAt;
                }
                case  2: {
                    MMKV mmkv = KeyValueStore.mmkv;
                    // Removes the key from the same store that kind 1 would read, so the next kind
                    // 1 read falls back to its 0 default.
                    if (mmkv != null) { mmkv.removeValueForKey("parent_auth_expires_at_v1"); }
                    else {
                        SharedPreferences sp = KeyValueStore.prefs;
                        if (sp != null) {
                            SharedPreferences.Editor e = sp.edit();
                            if (e != null) { SharedPreferences.Editor e2 = e.remove("parent_auth_expires_at_v1"); if (e2 != null) e2.apply(); }
                        }
                    }
                    MMKV store = KeyValueStore.mmkv;
                    if (store != null) { store.q(); }
                    return Unit.instance;
                }
                case  3: {
                    List entries = quiz.CurriculumCatalog.entries;
                    ClassLoader l = quiz.CurriculumCatalog.class.getClassLoader();
                    // The catalog class's own loader is tried first and the thread's context
                    // loader only when that is null; with neither, the stream stays null.
                    if (l == null) { l = Thread.currentThread().getContextClassLoader(); }
                    java.io.InputStream st = (l != null) ? l.getResourceAsStream("quiz/curriculum.json") : null;
                    // A missing resource is logged and yields null rather than an exception,
                    // unlike the pinyin lexicon in kind 8.
                    if (st == null) { System.err.println("[QuizCurriculum] missing resource quiz/curriculum.json"); return null; }
                    java.lang.Object r; try {
                        java.io.BufferedReader br = new java.io.BufferedReader(new java.io.InputStreamReader(st, Charsets.utf8), 8192);
                        try { r = quiz.CurriculumCatalog.parseCurriculum(new org.json.JSONObject(BacklightReader.readText(br))); }
                        catch (java.lang.Throwable v) { AppUtils.closeQuietly(br, v); throw v; }
                        br.close(); }
                    catch (java.lang.Throwable fb) { r = ResultUtils.createFailure(fb); }
                    java.lang.Throwable ex = Result.exceptionOrNull(r);
                    if (ex != null) System.err.println("[QuizCurriculum] invalid resource quiz/curriculum.json: " + ex.getMessage());
                    // Failures are logged with their message and then collapsed to null, so a
                    // caller gets null for both a missing file and a malformed one.
                    if (r instanceof Failure) r = null;
                    return r;
                }
                case  4: {
                    ClassLoader l = quiz.CatalogParser.class.getClassLoader();
                    if (l == null) { l = Thread.currentThread().getContextClassLoader(); }
                    // Same loading scheme as kind 3, applied to the unit catalog and parsed by
                    // CatalogParser.parseCatalog; a missing or invalid file again gives null.
                    java.io.InputStream st = (l != null) ? l.getResourceAsStream("quiz/unit_catalog.json") : null;
                    if (st == null) { System.err.println("[QuizUnitCatalog] missing resource quiz/unit_catalog.json"); return null; }
                    java.lang.Object r; try {
                        java.io.BufferedReader br = new java.io.BufferedReader(new java.io.InputStreamReader(st, Charsets.utf8), 8192);
                        try { r = quiz.CatalogParser.parseCatalog(new org.json.JSONObject(BacklightReader.readText(br))); }
                        catch (java.lang.Throwable v) { AppUtils.closeQuietly(br, v); throw v; }
                        br.close(); }
                    catch (java.lang.Throwable fb) { r = ResultUtils.createFailure(fb); }
                    java.lang.Throwable ex = Result.exceptionOrNull(r);
                    if (ex != null) System.err.println("[QuizUnitCatalog] invalid resource quiz/unit_catalog.json: " + ex.getMessage());
                    if (r instanceof Failure) r = null;
                    return r;
                }
                case  5: {
                    return null;
                }
                case  6: return g0.b_2.Zero;
                case  7: return g0.b_2.Zero;
                case  8: {
                    // The path starts with a slash, so Class.getResourceAsStream resolves it from
                    // the classpath root rather than from the class's package.
                    java.io.InputStream stream = app.quiz.PinyinConverter.class.getResourceAsStream("/com/planyourtv/quiz/pinyin_lexicon.tsv");
                    // Unlike the quiz catalogs, a missing lexicon is fatal.
                    if (stream == null) { throw new IllegalStateException("pinyin lexicon is missing: /com/planyourtv/quiz/pinyin_lexicon.tsv"); }
                    // Presized for a large table so that filling it does not trigger repeated
                    // rehashing.
                    HashMap map = new HashMap(32768);
                    java.io.BufferedReader br = new java.io.BufferedReader(new java.io.InputStreamReader(stream, java.nio.charset.StandardCharsets.UTF_8));
                    int maxLen = 0;
                    // Counts every physical line, blank and comment lines included, so an error
                    // message names the real line: a bad fourth line reports 4 even after a header
                    // comment.
                    int lineNo = 0;
                    try {
                        while (true) {
                            String line = br.readLine();
                            if (line == null) break;
                            ++lineNo;
                            // Blank lines are skipped, and a line whose first character is '#' is
                            // treated as a comment.
                            if (line.length() != 0) {
                                boolean isComment = line.length() <= 0 ? false
                                        : line.charAt(0) == '#';
                                if (isComment) continue;
                                int tab = StringUtils.indexOfChar(line, '\t', 0, 6);
                                // A tab at index 0 would leave an empty key, and a negative index
                                // means there is no tab; a tab at the index StringUtils.lastIndex
                                // returns is rejected too.
                                if (tab <= 0 || tab == StringUtils.lastIndex(line)) {
                                    throw new IllegalStateException("pinyin lexicon line " + lineNo + " is malformed");
                                }
                                String hanzi = line.substring(0, tab);
                                String pinyin = line.substring(tab + 1);
                                // The key length is counted in code points, not chars, so a
                                // character outside the BMP still needs exactly one syllable; a
                                // two-character key needs two space-separated syllables such as
                                // "ni hao".
                                int len = hanzi.codePointCount(0, hanzi.length());
                                List syllables = StringUtils.splitChars(
                                        pinyin, new char[]{' '}, 6);
                                if (syllables.size() != len) {
                                    throw new IllegalStateException("pinyin lexicon line "
                                            + lineNo + " has a syllable mismatch");
                                }
                                // A key repeated later in the file replaces the earlier pinyin,
                                // because HashMap.put overwrites the value.
                                map.put(hanzi, pinyin);
                                // maxLen ends as the longest key in code points and is passed to
                                // Lexicon along with the map.
                                if (len > maxLen) maxLen = len;
                            }
                        }
                    } catch (java.lang.Throwable e) {
                        try {
                            throw e;
                        } finally {
                            AppUtils.closeQuietly(br, e);
                        }
                    }
                    br.close();
                    // A file holding only blank or comment lines is rejected instead of producing
                    // an empty Lexicon.
                    if (map.isEmpty()) {
                        throw new IllegalStateException("pinyin lexicon is empty");
                    }
                    return new Lexicon(map, maxLen);
                }
                // Milliseconds since boot, which wall-clock changes do not affect, unlike kind 0.
                case  9: return android.os.SystemClock.elapsedRealtime();
                case 10: {
                    // Both web-host kinds require FamilySupportKt.sharedStorage to be set first;
                    // without it they throw instead of touching that host.
                    if (app.family.FamilySupportKt.sharedStorage != null) {
                        return app.family.FamilySupportKt.sharedStorage.getState();
                    }
                    throw new IllegalStateException("WebHost is not installed; call ParentWebAccess.install first");
                }
                case 11: {
                    if (app.family.FamilySupportKt.sharedStorage != null) {
                        return app.family.FamilySupportKt.sharedStorage.getHttpsOrigin();
                    }
                    throw new IllegalStateException("WebHost is not installed; call ParentWebAccess.install first");
                }
                case 12: {
                    throw new IllegalStateException(
                            "CompositionLocal LocalSavedStateRegistryOwner not present");
                }
                case 13: {
                    return null;
                }
                // No caller asks for 14, 15 or 25.
                case 14: return null;
                case 15: return false;
                case 16: {
                    return KidsModeState.active.getValue();
                }
                case 17: {
                    return KidsModeState.modeFlow.getValue();
                }
                case 18: {
                    return KidsModeState.keptAwayFlow.getValue();
                }
                case 19: return app.launcher.IconCache.version.h();
                case 20: return app.launcher.SourceLookStore.looks.getValue();
                case 21: return app.launcher.LocalizedStrings.labels.getValue();
                case 22: {
                    return KidsModeState.warningFlow.getValue();
                }
                case 23: {
                    SchedulerDispatcher scheduler = Dispatchers.defaultScheduler;
                    return DispatcherFactory.defaultDispatcher;
                }
                case 24: {
                    return null;
                }
                case 25: return null;
                case 26: {
                    java.lang.Object sp;
                    // android.os.SystemProperties is reached by reflection; any lookup or
                    // invocation error is captured as a Failure instead of propagating.
                    try {
                        Class<?> sp2 = Class.forName("android.os.SystemProperties");
                        java.lang.reflect.Method getter = sp2.getMethod(
                                "get", new Class[]{String.class});
                        java.lang.Object armed = getter.invoke(null,
                                "persist.sys.launcher.component");
                        // A result that is not a String is treated as absent.
                        sp = (armed instanceof String) ? (String) armed : null;
                    } catch (java.lang.Throwable error) {
                        sp = ResultUtils.createFailure(error);
                    }
                    String sp3 = (String) ((sp instanceof Failure) ? null : sp);
                    // True only when the property is a non-empty string; a Failure, null or "" all
                    // give false.
                    return (((sp3 != null) ? sp3 : "").length() > 0);
                }
                case 27: {
                    // Always logs a warning and throws IllegalBranchException, so this kind never
                    // produces a value.
                    android.util.Log.w("ValueProvider", "Unexpected call to default provider");
                    throw new IllegalBranchException(0);
                }
                // Builds a new Handler bound to the main looper on each call, so work posted to it
                // runs on the main thread.
                case 28: return new android.os.Handler(android.os.Looper.getMainLooper());
                default: {
                    List delays = HomeGuardService.bootRecheckDelays;
                    // Starts a new HandlerThread on every call and returns it running; nothing
                    // here ever stops it.
                    android.os.HandlerThread handlerThread = new android.os.HandlerThread("AerialGuardUsage");
                    handlerThread.start();
                    return handlerThread;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns, and the throw only satisfies the compiler; the original
            // exception reaches the caller unwrapped, including a checked IOException from the
            // lexicon read.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
