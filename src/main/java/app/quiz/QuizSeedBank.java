/*
 * Imports quiz question banks bundled as JSON assets into the local question cache.
 * importSeedBanks and importDictationBank first check that the key-value store is ready and the
 * cache is initialized. They then go through loadBankFromAssets, which opens the asset, and
 * importBank, which compares the stored version, streams items through JsonReaderState and
 * replaces the bank's rows in one transaction under the cache lock. The new version is saved only
 * after rows were appended or found as duplicates, so a failed or empty import is retried on the
 * next call. readObject and readValue turn streaming JSON into org.json values.
 */
package app.quiz;

import X3.j_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.util.JsonReader;
import android.util.JsonToken;
import android.util.Log;

import callbacks.AlarmWiring;

import com.tencent.mmkv.MMKV;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import policy.IndexedLambda;
import app.policy.KeyValueStore;

import quiz.QuizItem;

import app.background.QuestionRecord;

/**
 * Loads the quiz banks bundled in the app assets into the local question cache. Each bank is
 * versioned in the key-value store, so a bank is imported again only when its version is raised;
 * an import replaces the earlier local copy of that bank.
 */
public final class QuizSeedBank {
    public static final QuizSeedBank INSTANCE = new QuizSeedBank();

    /** Owner/source prefix of the primary seed bank. */
    private static final String PRIMARY_PREFIX = "preset-v";

    /**
     * Prefix of the seed_bank_multi.json bank; with the version appended it forms the batch key,
     * e.g. preset-multi-v3.
     */
    private static final String MULTI_PREFIX = "preset-multi-v";

    /** Owner/source prefix of the read-aloud bank. */
    private static final String DICTATION_PREFIX = "preset-dict-v";

    /**
     * Import the three bundled bank files into the local cache. Each bank is gated by its
     * version. Returns the number of items appended across the banks (0 when nothing was
     * appended or when the store or the cache is not yet available).
     */
    public final synchronized int importSeedBanks(Context context) {
        j_2.e("context", context);
        // Without the store no bank version can be read or saved, so nothing is imported and no
        // asset is opened.
        if (!KeyValueStore.ready) {
            return 0;
        }
        // Reading the singleton initializes the cache class.
        QuizQuestionCache cache = QuizQuestionCache.INSTANCE;
        if (!QuizQuestionCache.isInitialized()) {
            return 0;
        }
        // Each bank is loaded on its own, so a missing asset or an exception yields 0 for that
        // bank only. Example: with quiz.seedBankVersion stored as 5, the primary bank at version 6
        // is imported; once 6 is stored, later calls skip it before opening the asset. The
        // parent-life prefix ends in a colon, so its batch key is preset:parent-life:2.
        int primary = loadBank(context, "quiz/seed_bank.json", 6, PRIMARY_PREFIX, "quiz.seedBankVersion");
        int multi = loadBank(context, "quiz/seed_bank_multi.json", 3, MULTI_PREFIX, "quiz.seedMultiBankVersion");
        int parentLife = loadBank(context, "quiz/parent_fun_bank.json", 2, "preset:parent-life:", "quiz.parentFunBankVersion");
        // Only appended rows are counted; a bank whose items were all duplicates adds 0 here even
        // though its version is saved.
        return primary + multi + parentLife;
    }

    /**
     * Import the read-aloud items from the {@code quiz/read_aloud_bank.json} asset; each item is
     * passed through a reference to {@code deriveDictation}.
     */
    public final int importDictationBank(Context context) {
        j_2.e("context", context);
        if (KeyValueStore.ready) {
            // Reading the singleton initializes the cache class.
            QuizQuestionCache cache = QuizQuestionCache.INSTANCE;
            if (QuizQuestionCache.isInitialized()) {
                QuestionRecord deriveDictation = new QuestionRecord(1, this, QuizSeedBank.class, "deriveDictation",
                        "deriveDictation$policy_quiz_release(Lcom/planyourtv/policy/quiz/QuizItem;)Lcom/planyourtv/policy/quiz/QuizItem;",
                        0, 0, 3);
                // Uses dictationBankVersion, which is 2, and passes the deriveDictation reference
                // instead of the derive that loadBank supplies.
                return loadBankFromAssets(
                        context, "quiz/read_aloud_bank.json", dictationBankVersion, DICTATION_PREFIX, "quiz.seedDictationVersion", deriveDictation);
            }
        }
        return 0;
    }

    /**
     * Load a versioned quiz seed bank from {@code reader} into the cache. No-op when the bank
     * is already at {@code version}. Returns appended-count (0 on re-import / failure).
     */
    public static int importBank(
        BufferedReader reader,
        int version,
        long importedAtMillis,
        String idPrefix,
        String versionKey,
        W3.c_2 derive
    ) {
        if (KeyValueStore.ready) {
            // Reading the singleton initializes the cache class.
            QuizQuestionCache cache = QuizQuestionCache.INSTANCE;
            // A version of 0 or below is never imported, so the store is not touched.
            if (QuizQuestionCache.isInitialized() && version > 0) {
                MMKV kv = KeyValueStore.mmkv;
                int stored;
                // The stored version comes from MMKV when it exists, otherwise from
                // SharedPreferences; with neither it is 0, so any positive version imports.
                if (kv != null) {
                    stored = kv.b(0, versionKey);
                } else {
                    SharedPreferences prefs = KeyValueStore.prefs;
                    stored = prefs != null ? prefs.getInt(versionKey, 0) : 0;
                }
                // A stored version equal to or above the bundled one skips the bank, e.g. stored 6
                // or 7 against bundled 6.
                if (stored >= version) {
                    return 0;
                }
                // The JsonReader wraps the caller's reader and is not closed here;
                // loadBankFromAssets closes the underlying reader.
                JsonReader jsonReader = new JsonReader(reader);
                X3.p_2 hasItems = new X3.p_2();
                X3.r skipped = new X3.r();
                AlarmWiring onItems = new AlarmWiring(hasItems, 5);
                AlarmWiring onSkipped = new AlarmWiring(skipped, 6);
                // Items come from JsonReaderState, which receives derive and the two callbacks
                // built from hasItems and skipped; those two are read only after parsing, for the
                // missing-array check and the log lines.
                JsonReaderState read = new JsonReaderState(jsonReader, onItems, derive, onSkipped, null, 0);
                // The batch key is the prefix followed by the version, e.g. preset-v6, and is what
                // flushBatch receives as batch id.
                String replaceBatchKey = idPrefix + version;
                j_2.e("batchId", replaceBatchKey);
                // Reading, deleting and inserting all happen while the cache lock is held, so
                // other users of that lock wait for the whole bank.
                Object lock = QuizQuestionCache.lock;
                AppendResult result;
                replace: {
                    synchronized (lock) {
                        if (f4.h_2.C0(replaceBatchKey)) {
                            result = new AppendResult(false, 0, 0, 0, 31);
                        } else {
                            SQLiteDatabase database = QuizQuestionCache.getDatabase();
                            // With no database the result counts one rejection and nothing
                            // appended, so the version is not saved and the bank is retried later.
                            if (database == null) {
                                result = new AppendResult(false, 0, 0, 1, 27);
                            } else {
                                java.util.Iterator items = read;
                                QuizItem first;
                                try {
                                    // The first item is read before the transaction starts, so an
                                    // empty or unreadable bank never deletes the existing copy.
                                    if (!items.hasNext()) {
                                        result = new AppendResult(false, 0, 0, 0, 31);
                                        break replace;
                                    }
                                    first = (QuizItem) items.next();
                                } catch (Exception e) {
                                    Log.e("QuizQuestionCache", "replace seed questions failed while reading", e);
                                    result = new AppendResult(false, 0, 0, 1, 27);
                                    break replace;
                                }
                                // The delete and the inserts share one transaction, so the old
                                // copy disappears only if the new one is committed.
                                database.beginTransaction();
                                try {
                                    // Drops the earlier local copy of this bank, except reserved rows.
                                    database.delete("quiz_question_cache",
                                            "scope_key = ? AND source_kind = ? AND owner_user_id IS NULL AND source_ref LIKE ? AND state != ?",
                                            new String[]{"local", "LOCAL", "local:" + idPrefix + "%", "RESERVED"});
                                    ArrayList batch = new ArrayList(200);
                                    X3.r appended = new X3.r();
                                    X3.r duplicates = new X3.r();
                                    X3.r rejected = new X3.r();
                                    X3.p_2 batchFlag = new X3.p_2();
                                    batch.add(first);
                                    while (items.hasNext()) {
                                        batch.add(items.next());
                                        // flushBatch is called whenever the list holds 200 items
                                        // and once more after the loop, always with the same
                                        // counters and flag, so the totals cover the whole bank.
                                        if (batch.size() >= 200) {
                                            QuizQuestionCache.flushBatch(batch, database, replaceBatchKey, importedAtMillis,
                                                    appended, duplicates, rejected, batchFlag);
                                        }
                                    }
                                    // This final call also covers a bank with a single item, where
                                    // the loop body never runs.
                                    QuizQuestionCache.flushBatch(batch, database, replaceBatchKey, importedAtMillis,
                                            appended, duplicates, rejected, batchFlag);
                                    int appendedCount = appended.i;
                                    int duplicateCount;
                                    // Any appended or duplicate row commits; e.g. appended 0 and
                                    // duplicates 4 commits the delete and later saves the version,
                                    // while 0 and 0 keeps the old rows.
                                    if (appendedCount == 0 && (duplicateCount = duplicates.i) == 0) {
                                        // Nothing new: the transaction is rolled back and the old copy stays.
                                        result = new AppendResult(batchFlag.i, appendedCount, duplicateCount, rejected.i, 16);
                                    } else {
                                        database.setTransactionSuccessful();
                                        result = new AppendResult(batchFlag.i, appended.i, duplicates.i, rejected.i, 16);
                                    }
                                } catch (Exception e) {
                                    Log.e("QuizQuestionCache", "replace seed questions failed", e);
                                    result = new AppendResult(false, 0, 0, 1, 27);
                                } finally {
                                    database.endTransaction();
                                }
                            }
                        }
                    }
                }
                // Checked after the lock is released; a bank without an items array returns 0 and
                // keeps its old version, so it is tried again.
                if (!hasItems.i) {
                    Log.e("QuizSeedBank", idPrefix + " v" + version + " has no items array");
                    return 0;
                }
                if (result.appended == 0 && result.duplicates == 0) {
                    Log.w("QuizSeedBank", idPrefix + " v" + version + " imported nothing: rejected=" + result.rejected + " skipped=" + skipped.i);
                    return 0;
                }
                // The version is saved only after a committed import: to MMKV when present,
                // otherwise to SharedPreferences through apply, which writes in the background.
                MMKV store = KeyValueStore.mmkv;
                if (store != null) {
                    if (!store.h(version, versionKey)) {
                        Log.w("TvStore", "encode failed: " + versionKey);
                    }
                } else {
                    SharedPreferences prefs = KeyValueStore.prefs;
                    if (prefs != null) {
                        SharedPreferences.Editor editor = prefs.edit();
                        if (editor != null) {
                            SharedPreferences.Editor putInt = editor.putInt(versionKey, version);
                            if (putInt != null) {
                                putInt.apply();
                            }
                        }
                    }
                }
                store = KeyValueStore.mmkv;
                if (store != null) {
                    store.q();
                }
                Log.i("QuizSeedBank", idPrefix + " v" + version + ": appended=" + result.appended + " duplicates=" + result.duplicates + " rejected=" + result.rejected + " skipped=" + skipped.i);
                // Duplicates are logged but not returned, so the caller's total counts new rows
                // only.
                return result.appended;
            }
        }
        return 0;
    }

    public static int loadBankFromAssets(
        Context context,
        String assetPath,
        int version,
        String idPrefix,
        String versionKey,
        W3.c_2 derive
    ) {
        // The version and the stored value are checked before the asset is opened, so an
        // up-to-date bank costs no file access.
        if (version > 0) {
            int stored = 0;
            MMKV kv = KeyValueStore.mmkv;
            if (kv != null) {
                stored = kv.b(0, versionKey);
            } else {
                SharedPreferences prefs = KeyValueStore.prefs;
                if (prefs != null) {
                    stored = prefs.getInt(versionKey, 0);
                }
            }
            if (stored < version) {
                try {
                    InputStream stream = context.getApplicationContext()
                            .getAssets()
                            .open(assetPath);
                    j_2.d("open(...)", stream);
                    // Text is read through an 8192-character buffer, and importBank receives the
                    // current time as the import timestamp for every flushBatch call.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(stream, f4.a_2.a), 8192);
                    int appended;
                    // Any Throwable from importBank is handed to P.M_2.r with the reader and
                    // rethrown; Exceptions then reach the catches below and give 0, while Errors
                    // propagate to the caller.
                    try {
                        appended = importBank(reader, version, System.currentTimeMillis(), idPrefix, versionKey, derive);
                    } catch (Throwable e) {
                        P.M_2.r(reader, e);
                        throw e;
                    }
                    // Closing the BufferedReader also closes the InputStreamReader and the asset
                    // stream beneath it.
                    reader.close();
                    return appended;
                } catch (FileNotFoundException e) {
                    return 0;
                } catch (Exception e) {
                    Log.e("QuizSeedBank", "cannot read " + assetPath, e);
                    return 0;
                }
            }
        }
        return 0;
    }

    public static int loadBank(
        Context context,
        String assetPath,
        int version,
        String idPrefix,
        String versionKey
    ) {
        // All three seed banks go through here with IndexedLambda(28) as derive; only
        // importDictationBank passes a derive of its own.
        return loadBankFromAssets(context, assetPath, version, idPrefix, versionKey, new IndexedLambda(28));
    }

    // Streaming JSON → JSONObject/JSONArray via the recursive readValue. Numbers map to Integer
    // when they fit, else Long, and to Double when they are not integral.
    public static JSONObject readObject(JsonReader reader) throws IOException, JSONException {
        // The reader must be positioned at the start of an object. A repeated key keeps the last
        // value, since JSONObject.put replaces the earlier mapping.
        JSONObject obj = new JSONObject();
        reader.beginObject();
        while (reader.hasNext()) {
            obj.put(reader.nextName(), readValue(reader));
        }
        reader.endObject();
        return obj;
    }

     public static Object readValue(JsonReader reader) throws IOException, JSONException {
         Object rr = null;
         // NAME, END_ARRAY, END_OBJECT and END_DOCUMENT are not valid at a value position and fall
         // to the default branch, which throws.
         JsonToken token = reader.peek();
         if (token == null) {
             throw new IllegalStateException("unexpected JSON token " + token);
         }
         switch (token) {
             case BEGIN_OBJECT:
                 rr = readObject(reader);
                 break;
             // Each element is read recursively, so nested arrays and objects use one stack level
             // per depth.
             case BEGIN_ARRAY:
                 JSONArray arr = new JSONArray();
                 reader.beginArray();
                 while (reader.hasNext()) {
                     rr = readValue(reader);
                     arr.put(rr);
                 }
                 reader.endArray();
                 rr = arr;
                 break;
             case STRING:
                 rr = reader.nextString();
                 break;
             case NUMBER:
                 Object number;
                 // Numbers are taken as text to avoid losing precision. A parsed value of
                 // 2147483647 stays an int, while 2147483648 lies outside the int range and stays
                 // a Long. When f4.o_2.p0 returns null the text goes to Double.parseDouble, which
                 // throws NumberFormatException if it cannot parse it either.
                 String s = reader.nextString();
                 j_2.b(s);
                 Number parsed = f4.o_2.p0(s);
                 if (parsed != null) {
                     long longValue = parsed.longValue();
                     if ((((long) Integer.MIN_VALUE) <= longValue) && (longValue <= 2147483647L)) {
                         number = (int) longValue;
                     } else number = longValue;
                 } else {
                     number = Double.parseDouble(s);
                 }
                 rr = number;
                 break;
             case BOOLEAN:
                 rr = reader.nextBoolean();
                 break;
             case NULL:
                 reader.nextNull();
                 // JSON null is stored as JSONObject.NULL, because putting a plain null into a
                 // JSONObject would remove the key.
                 rr = JSONObject.NULL;
                 break;
             default:
                 throw new IllegalStateException("unexpected JSON token " + token);
         }
         j_2.b(rr);
         return (Object) rr;

     }

    /** Version of the bundled read-aloud bank. */
    public static final int dictationBankVersion = Math.max(2, 1);
}
