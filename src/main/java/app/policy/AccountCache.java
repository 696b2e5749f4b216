/*
 * Keeps one account snapshot per member ID, stored as JSON under "local_fruit_account_v1." plus
 * the ID in whichever KeyValueStore backend is open, and memoized in a map. Every
 * read-modify-write takes the shared lock: readAccount fills the cache, a change is computed, and
 * save writes it synchronously, updating the cache only on success. Listeners are notified after
 * the lock is released and only for successful results. Nothing works until KeyValueStore.ready is
 * true.
 */
package app.policy;

import android.content.SharedPreferences;
import android.util.Log;

import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import H3.i_2;
import X3.j_2;
import text.regex.h_2;

public abstract class AccountCache {
    /**
     * Guards cache and every load-change-save sequence; readAccount and save rely on their callers
     * holding it.
     */
    public static final Object lock = new Object();
    /**
     * Maps member ID to snapshot. A null value records that storage had no usable account, so that
     * miss is not read again.
     */
    public static final HashMap cache = new HashMap();
    /**
     * Copy-on-write, so notifyListeners can iterate while listeners are added or removed
     * elsewhere.
     */
    public static final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

    /**
     * Invalid IDs are ignored. The cache entry is dropped even when the store is not ready,
     * storage removal is synchronous, and listeners are not told.
     */
    public static void removeAccount(final String str) {
        j_2.e("memberId", str);
        if (!IdValidator.isValidMemberId(str)) {
            return;
        }
        synchronized (lock) {
            cache.remove(str);
            if (KeyValueStore.ready) {
                String string = "local_fruit_account_v1.".concat(str);
                j_2.e("key", string);
                MMKV mMKV = KeyValueStore.mmkv;
                if (mMKV != null) {
                    mMKV.o(string);
                    mMKV.q();
                } else {
                    SharedPreferences sharedPreferences = KeyValueStore.prefs;
                    if (sharedPreferences != null) {
                        SharedPreferences.Editor editorEdit = sharedPreferences.edit();
                        if (editorEdit != null) {
                            SharedPreferences.Editor editorRemove = editorEdit.remove(string);
                            if (editorRemove != null) {
                                editorRemove.commit();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null for an invalid ID, an unready store, or a missing, unparsable or mismatched
     * record.
     */
    public static FruitAccountSnapshot getAccount(final String str) {
        j_2.e("memberId", str);
        if (!IdValidator.isValidMemberId(str)) {
            return null;
        }
        FruitAccountSnapshot snapshot;
        synchronized (lock) {
            snapshot = readAccount(str);
        }
        return snapshot;
    }

    /**
     * Returns the stored account, or creates one with AccountSource.LOCAL and j and persists it
     * first. Listeners are notified in both cases. If the new account fails to save, the result is
     * null and no one is notified.
     */
    public static FruitAccountSnapshot getOrCreate(final long j, final String str) {
        j_2.e("memberId", str);
        if (!IdValidator.isValidMemberId(str) || !KeyValueStore.ready) {
            return null;
        }
        FruitAccountSnapshot snapshot;
        synchronized (lock) {
            snapshot = readAccount(str);
            if (snapshot == null) {
                snapshot = new FruitAccountSnapshot(AccountSource.LOCAL, str, true, 1, 0L, 1L, j, null, null, null, 1793);
                if (!save(snapshot)) {
                    snapshot = null;
                }
            }
        }
        if (snapshot == null) {
            return null;
        }
        notifyListeners(str, snapshot);
        return snapshot;
    }

    /**
     * Settles the account's pending fruit exchanges: an exchange whose session sessionKnown
     * recognises (running or already settled) is committed, one whose session is unknown and that
     * has waited longer than ten minutes is voided and its fruits go back to the balance. The
     * result lists the committed and voided entry ids, with the account rebuilt only when one of
     * them is not empty.
     */
    public static FruitReconcileResult reconcile(FruitAccountSnapshot account, long now, W3.c_2 sessionKnown) {
        ArrayList entries = new ArrayList<>();
        ArrayList committed = new ArrayList<>();
        ArrayList voided = new ArrayList<>();
        long balance = account.availableFruitHundredths;
        for (Object item : account.entries) {
            FruitEntry entry = (FruitEntry) item;
            if (entry.status == FruitEntryStatus.PENDING && entry.kind == FruitEntryKind.EXCHANGE && entry.sessionId != null) {
                if (Boolean.TRUE.equals(sessionKnown.a(entry.sessionId))) {
                    entry = FruitEntry.withStatus(entry, FruitEntryStatus.COMMITTED);
                    committed.add(entry.id);
                } else if (now - entry.createdAtEpochMs > 600000L) {
                    entry = FruitEntry.withStatus(entry, FruitEntryStatus.VOID);
                    balance += Math.abs(entry.fruitHundredths);
                    voided.add(entry.id);
                }
            }
            entries.add(entry);
        }
        if (committed.isEmpty() && voided.isEmpty()) {
            return new FruitReconcileResult(account, committed, voided);
        }
        FruitAccountSnapshot updated = new FruitAccountSnapshot(account.schemaVersion, account.source, account.memberId,
                account.enabled, account.exchangeRateMinutesPerFruit, balance, account.revision + 1L, now, entries,
                account.quickProjects, account.recentRequestIds);
        return new FruitReconcileResult(updated, committed, voided);
    }

    /** The stored JSON form of an account, read back by parseAccount. */
    public static JSONObject toJson(FruitAccountSnapshot account) throws org.json.JSONException {
        JSONArray entries = new JSONArray();
        for (Object item : account.entries) {
            FruitEntry e = (FruitEntry) item;
            entries.put(new JSONObject().put("id", e.id).put("kind", e.kind.name()).put("fruitHundredths", e.fruitHundredths)
                    .put("title", e.title).put("note", e.note != null ? e.note : JSONObject.NULL)
                    .put("minutes", e.minutes != null ? e.minutes : JSONObject.NULL)
                    .put("minutesPerFruit", e.minutesPerFruit != null ? e.minutesPerFruit : JSONObject.NULL)
                    .put("sessionId", e.sessionId != null ? e.sessionId : JSONObject.NULL)
                    .put("externalId", e.externalId != null ? e.externalId : JSONObject.NULL)
                    .put("createdAt", e.createdAtEpochMs).put("status", e.status.name())
                    .put("sourceEntryId", e.sourceEntryId != null ? e.sourceEntryId : JSONObject.NULL));
        }
        JSONArray projects = new JSONArray();
        for (Object item : account.quickProjects) {
            FruitQuickProject q = (FruitQuickProject) item;
            projects.put(new JSONObject().put("id", q.id).put("name", q.name).put("defaultFruits", q.defaultFruits)
                    .put("direction", q.direction.name()));
        }
        return new JSONObject().put("schemaVersion", account.schemaVersion).put("source", account.source.name())
                .put("memberId", account.memberId).put("enabled", account.enabled)
                .put("exchangeRateMinutesPerFruit", account.exchangeRateMinutesPerFruit)
                .put("availableFruitHundredths", account.availableFruitHundredths).put("revision", account.revision)
                .put("updatedAt", account.updatedAtEpochMs).put("entries", entries).put("quickProjects", projects)
                .put("recentRequestIds", new JSONArray(account.recentRequestIds));
    }

    /** An account from its stored JSON; a malformed record throws. */
    public static FruitAccountSnapshot parseAccount(JSONObject json) throws org.json.JSONException {
        ArrayList entries = new ArrayList<>();
        JSONArray entryArray = json.getJSONArray("entries");
        for (int i = 0; i < entryArray.length(); i++) {
            JSONObject e = entryArray.getJSONObject(i);
            entries.add(new FruitEntry(e.getString("id"), FruitEntryKind.valueOf(e.getString("kind")), e.getLong("fruitHundredths"),
                    e.getString("title"), e.isNull("note") ? null : e.getString("note"),
                    e.isNull("minutes") ? null : e.getInt("minutes"), e.isNull("minutesPerFruit") ? null : e.getInt("minutesPerFruit"),
                    e.isNull("sessionId") ? null : e.getString("sessionId"), e.isNull("externalId") ? null : e.getString("externalId"),
                    e.getLong("createdAt"), FruitEntryStatus.valueOf(e.getString("status")),
                    e.isNull("sourceEntryId") ? null : e.getString("sourceEntryId")));
        }
        ArrayList projects = new ArrayList<>();
        JSONArray projectArray = json.getJSONArray("quickProjects");
        for (int i = 0; i < projectArray.length(); i++) {
            JSONObject q = projectArray.getJSONObject(i);
            projects.add(new FruitQuickProject(q.getString("id"), q.getString("name"), q.getInt("defaultFruits"),
                    FruitDirection.valueOf(q.getString("direction"))));
        }
        ArrayList requests = new ArrayList<>();
        JSONArray requestArray = json.getJSONArray("recentRequestIds");
        for (int i = 0; i < requestArray.length(); i++) {
            requests.add(requestArray.getString(i));
        }
        return new FruitAccountSnapshot(json.getInt("schemaVersion"), AccountSource.valueOf(json.getString("source")),
                json.getString("memberId"), json.getBoolean("enabled"), json.getInt("exchangeRateMinutesPerFruit"),
                json.getLong("availableFruitHundredths"), json.getLong("revision"), json.getLong("updatedAt"), entries,
                projects, requests);
    }

    /**
     * Takes cost whole fruits from the balance for a session as a PENDING exchange entry, which
     * reconcile later commits or voids. A repeated request id, a disabled account, a rate outside 1
     * to 60 minutes, a cost below 1 and a balance below the cost are refused.
     */
    public static ReservationResult reserveFruits(FruitAccountSnapshot account, int cost, String sessionId, String requestId,
            long now) {
        if (!account.enabled) {
            return new ReservationRejected(FruitFailureReason.ACCOUNT_DISABLED);
        }
        if (account.exchangeRateMinutesPerFruit < 1 || account.exchangeRateMinutesPerFruit > 60) {
            return new ReservationRejected(FruitFailureReason.RATE_INVALID);
        }
        if (cost < 1) {
            return new ReservationRejected(FruitFailureReason.FRUITS_INVALID);
        }
        if (requestId != null && account.recentRequestIds.contains(requestId)) {
            return new ReservationRejected(FruitFailureReason.REQUEST_DUPLICATE);
        }
        long hundredths = cost * 100L;
        if (account.availableFruitHundredths < hundredths) {
            return new ReservationRejected(FruitFailureReason.BALANCE_INSUFFICIENT);
        }
        FruitEntry entry = new FruitEntry("fe_" + java.util.UUID.randomUUID().toString().replace("-", ""),
                FruitEntryKind.EXCHANGE, hundredths, "exchange", null, cost * account.exchangeRateMinutesPerFruit,
                account.exchangeRateMinutesPerFruit, sessionId, null, now, FruitEntryStatus.PENDING, null);
        ArrayList entries = new ArrayList<>(account.entries);
        entries.add(entry);
        ArrayList requests = new ArrayList<>(account.recentRequestIds);
        if (requestId != null) {
            requests.add(requestId);
            while (requests.size() > 32) {
                requests.remove(0);
            }
        }
        FruitAccountSnapshot updated = new FruitAccountSnapshot(account.schemaVersion, account.source, account.memberId,
                account.enabled, account.exchangeRateMinutesPerFruit, account.availableFruitHundredths - hundredths,
                account.revision + 1L, now, entries, account.quickProjects, requests);
        return new ReservationOk(new FruitExchangeReservation(updated, entry));
    }

    // Listener failures are swallowed so one listener cannot break the others.
    public static void notifyListeners(String str, FruitAccountSnapshot fruitAccountSnapshot) {
        // listener.f receives the member ID and the new snapshot.
        for (W3.e_2 listener : (CopyOnWriteArrayList<W3.e_2>) listeners) {
            try {
                listener.f(str, fruitAccountSnapshot);
            } catch (Throwable th) {
                r0.c_2.r(th);
            }
        }
    }

    // Caller holds the lock; a missing or mismatching record is cached as null.
    public static FruitAccountSnapshot readAccount(String str) {
        // Not cached, so a read after initialize still goes to storage.
        if (!KeyValueStore.ready) {
            return null;
        }
        HashMap map = cache;
        if (map.containsKey(str)) {
            return (FruitAccountSnapshot) map.get(str);
        }
        String concat = "local_fruit_account_v1.".concat(str);
        j_2.e("key", concat);
        MMKV mMKV = KeyValueStore.mmkv;
        // The prefs fallback below is null while MMKV is open, so only one backend can supply a
        // value.
        String strD = mMKV != null ? mMKV.d(concat, null) : null;
        if (strD == null) {
            SharedPreferences sharedPreferences = KeyValueStore.prefs;
            strD = sharedPreferences != null ? sharedPreferences.getString(concat, null) : null;
        }
        Object objParseAccount = null;
        FruitAccountSnapshot fruitAccountSnapshot = null;
        // Values for which h_2.C0 holds skip parsing. Parsing runs inside try and an i_2 result is
        // discarded as null, so a bad record reads like a missing one.
        if (strD != null && !h_2.C0(strD)) {
            try {
                objParseAccount = parseAccount(new JSONObject(strD));
            } catch (Throwable th) {
                objParseAccount = r0.c_2.r(th);
            }
            if (objParseAccount instanceof i_2) {
                objParseAccount = null;
            }
            fruitAccountSnapshot = (FruitAccountSnapshot) objParseAccount;
        }
        FruitAccountSnapshot account = null;
        // A record whose memberId differs from the lookup ID is treated as absent, e.g. JSON for
        // "bob" stored under the key for "alice".
        if (fruitAccountSnapshot != null && j_2.a(fruitAccountSnapshot.memberId, str)) {
            account = fruitAccountSnapshot;
        }
        map.put(str, account);
        return account;
    }

    /**
     * Callers must hold lock. Returns false without writing when not ready or no store is open.
     * The MMKV path repeats commitString's steps inline, so a successful write is followed by the
     * sync call.
     */
    public static boolean save(FruitAccountSnapshot fruitAccountSnapshot) {
        boolean bI;
        if (!KeyValueStore.ready) {
            return false;
        }
        String strConcat = "local_fruit_account_v1.".concat(fruitAccountSnapshot.memberId);
        String string;
        try {
            string = toJson(fruitAccountSnapshot).toString();
        } catch (org.json.JSONException e) {
            // A value that JSON can't hold is a failed save.
            return false;
        }
        j_2.d("toString(...)", string);
        j_2.e("key", strConcat);
        MMKV mMKV = KeyValueStore.mmkv;
        if (mMKV != null) {
            bI = mMKV.j(strConcat, string);
            if (bI) {
                mMKV.q();
            } else {
                Log.w("TvStore", "encode failed: ".concat(strConcat));
            }
        } else {
            SharedPreferences sharedPreferences = KeyValueStore.prefs;
            if (sharedPreferences == null) {
                return false;
            }
            SharedPreferences.Editor editorEdit = sharedPreferences.edit();
            if (editorEdit == null) {
                return false;
            }
            SharedPreferences.Editor editorPutString = editorEdit.putString(strConcat, string);
            if (editorPutString == null) {
                return false;
            }
            bI = editorPutString.commit();
        }
        // The cache changes only after a confirmed write, so a failed save leaves the previous
        // snapshot cached.
        if (bI) {
            cache.put(fruitAccountSnapshot.memberId, fruitAccountSnapshot);
        }
        return bI;
    }

    /**
     * An invalid ID and an unready store both report ACCOUNT_MISSING. The outcome comes from
     * reserveFruits on the current snapshot: a rejection is returned as is, and an ok result is saved,
     * with a failed save becoming PERSIST_FAILED. Any other result type throws F0.e_2.
     */
    public static ReservationResult reserve(String str, int cost, String sessionId, String requestId, long timestamp) {
        j_2.e("sessionId", sessionId);
        if (!IdValidator.isValidMemberId(str)) {
            return new ReservationRejected(FruitFailureReason.ACCOUNT_MISSING);
        }
        if (!KeyValueStore.ready) {
            return new ReservationRejected(FruitFailureReason.ACCOUNT_MISSING);
        }
        ReservationResult result;
        synchronized (lock) {
            FruitAccountSnapshot current = readAccount(str);
            if (current == null) {
                result = new ReservationRejected(FruitFailureReason.ACCOUNT_MISSING);
            } else {
                result = reserveFruits(current, cost, sessionId, requestId, timestamp);
                if (!(result instanceof ReservationRejected)) {
                    if (!(result instanceof ReservationOk)) {
                        throw new F0.e_2(0);
                    }
                    if (!save(((ReservationOk) result).reservation.account)) {
                        // Pins the snapshot read before the attempt, so later reads ignore the
                        // unsaved reservation.
                        cache.put(str, current);
                        result = new ReservationRejected(FruitFailureReason.PERSIST_FAILED);
                    }
                }
            }
        }
        // Listeners run after the lock is released, and only for a persisted reservation.
        if (result instanceof ReservationOk) {
            notifyListeners(str, ((ReservationOk) result).reservation.account);
        }
        return result;
    }

    /**
     * l is an optional expected revision. null skips the check; otherwise it must equal the stored
     * revision, e.g. l = 5 against revision 6 gives REVISION_CONFLICT and transform is never
     * called. transform runs under lock and must return RejectedByError or OkAccount; anything
     * else throws F0.e_2.
     */
    public static AccountResult update(String str, Long l, W3.c_2 transform) {
        j_2.e("memberId", str);
        if (!IdValidator.isValidMemberId(str)) {
            return new RejectedByError(FruitFailureReason.ACCOUNT_MISSING);
        }
        if (!KeyValueStore.ready) {
            return new RejectedByError(FruitFailureReason.ACCOUNT_MISSING);
        }
        AccountResult result = null;
        synchronized (lock) {
            FruitAccountSnapshot current = readAccount(str);
            if (current == null) {
                result = new RejectedByError(FruitFailureReason.ACCOUNT_MISSING);
            } else if (l == null || l.longValue() == current.revision) {
                AccountResult outcome = (AccountResult) transform.a(current);
                if (outcome instanceof RejectedByError) {
                    result = outcome;
                } else {
                    if (!(outcome instanceof OkAccount)) {
                        throw new F0.e_2(0);
                    }
                    OkAccount okAccount = (OkAccount) outcome;
                    // Unchanged accounts are not written again.
                    if (!j_2.a(okAccount.account, current)) {
                        if (save(okAccount.account)) {
                            result = outcome;
                        } else {
                            result = new RejectedByError(FruitFailureReason.PERSIST_FAILED);
                            // Same restore as in reserve: the snapshot from before transform stays
                            // cached.
                            cache.put(str, current);
                        }
                    } else {
                        // An unchanged result still counts as success and still notifies
                        // listeners.
                        result = outcome;
                    }
                }
            } else {
                result = new RejectedByError(FruitFailureReason.REVISION_CONFLICT);
            }
        }
        if (!(result instanceof OkAccount)) {
            return result;
        }
        notifyListeners(str, ((OkAccount) result).account);
        return result;
    }
}
