/*
 * Shared helpers of the local guard and its stores. The runtime document (session, usage ledger,
 * rest, settled sessions, pending grant) is kept as a {v: 2, crc, payload} envelope: encodeRuntime
 * writes it and decodeRuntime checks the version and the CRC32 of the payload before a decoder
 * turns it into a record. Force-lock leases hold while the wall clock is before their end, on the
 * boot they were taken on, and for no longer than their duration on the elapsed clock. The rest
 * converts minutes, reads and writes package sets, logs guard events, builds the intent that brings
 * this launcher home and gathers the legacy state that the family migration starts from.
 */
package app.parental;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.policy.Corrupt4;
import app.policy.Decoded;
import app.policy.FamilySnapshot;
import app.policy.ForceLockLease;
import app.policy.LoadedRuleSets;
import app.policy.LocalRules;
import app.policy.PageRecord;
import app.policy.PendingGrantSnapshot;
import app.policy.PolicyStore;
import app.policy.RecoveryNow;
import app.policy.Result;
import app.policy.RouteUsage;
import app.policy.RuntimeLedger;
import app.policy.RuntimeSnapshot;
import app.policy.SessionSnapshot;
import app.policy.SettledSessionSnapshot;
import app.policy.UnsupportedVersion2;
import app.support.ResultUtils;

import kotlin.jvm.functions.Function1;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ParentalControl {
    private ParentalControl() {
    }

    public static JSONArray toJsonArray(Set packages) {
        return new JSONArray((Collection) packages);
    }

    /** The trimmed strings of the array, or null when the array is missing or holds a blank or non-string. */
    public static LinkedHashSet readStringSet(JSONArray array) {
        if (array == null) {
            return null;
        }
        LinkedHashSet set = new LinkedHashSet<>();
        for (int i = 0; i < array.length(); i++) {
            Object item = array.opt(i);
            if (!(item instanceof String) || ((String) item).trim().isEmpty()) {
                return null;
            }
            set.add(((String) item).trim());
        }
        return set;
    }

    /** decoder takes the payload's JSONObject and gives the record, or null when it is invalid. */
    public static Result decodeRuntime(String stored, Function1 decoder) {
        if (stored == null || stored.trim().isEmpty()) {
            return new Corrupt4("missing");
        }
        try {
            JSONObject envelope = new JSONObject(stored);
            int version = envelope.optInt("v", -1);
            if (version != 2) {
                return new UnsupportedVersion2(version);
            }
            String payload = envelope.optString("payload", null);
            if (payload == null || envelope.optLong("crc", -1L) != ResultUtils.crcOf(payload)) {
                return new Corrupt4("checksum mismatch");
            }
            Object value = decoder.invoke(new JSONObject(payload));
            return value == null ? new Corrupt4("invalid payload") : new Decoded(value);
        } catch (Exception e) {
            return new Corrupt4(e.getClass().getSimpleName());
        }
    }

    /** The runtime in the layout that PayloadDecoder kind 9 reads, sealed in a version 2 envelope. */
    public static String encodeRuntime(RuntimeSnapshot runtime) {
        try {
            JSONObject root = new JSONObject();
            SessionSnapshot s = runtime.session;
            if (s == null) {
                root.put("session", JSONObject.NULL);
            } else {
                root.put("session", new JSONObject().put("sessionId", s.sessionId).put("phase", s.phase.name())
                        .put("endReason", s.endReason.name()).put("activation", s.activation.name())
                        .put("accessMode", s.accessMode.name()).put("origin", s.origin != null ? s.origin.name() : null)
                        .put("pauseReason", s.pauseReason != null ? s.pauseReason.name() : null)
                        .put("route", s.route != null ? s.route.name() : null).put("usageMemberId", s.usageMemberId)
                        .put("total", s.totalSeconds).put("remaining", s.remainingSeconds).put("usageDate", s.usageDate)
                        .put("startedWall", s.startedAtEpochMs).put("planDeadlineWall", s.planDeadlineEpochMs)
                        .put("wallDeadlineWall", s.wallDeadlineEpochMs).put("pausedAtWall", s.pausedAtEpochMs)
                        .put("checkpointWall", s.checkpointWallMs).put("checkpointElapsed", s.checkpointElapsedMs)
                        .put("checkpointAsleep", s.checkpointAsleepMs).put("bootStamp", s.boot.bootStampMs)
                        .put("bootId", s.boot.bootId).put("allowedPackages", toJsonArray(s.allowedPackages))
                        .put("remoteRecordId", s.remoteRecordId).put("reportUsage", s.reportUsage)
                        .put("templateVersion", s.templateVersion).put("restAfter", s.restAfterSeconds)
                        .put("outsidePlan", s.outsidePlan));
            }
            RuntimeLedger l = runtime.ledger;
            JSONObject settled = new JSONObject();
            for (Map.Entry<String, SettledSessionSnapshot> e : ((Map<String, SettledSessionSnapshot>) l.settled).entrySet()) {
                SettledSessionSnapshot v = e.getValue();
                settled.put(e.getKey(), new JSONObject().put("reason", v.reason.name()).put("consumed", v.consumedSeconds)
                        .put("endedAt", v.endedAtEpochMs).put("usageDate", v.usageDate).put("remoteRecordId", v.remoteRecordId));
            }
            PendingGrantSnapshot g = l.pendingGrant;
            Object pending = g == null ? JSONObject.NULL : new JSONObject().put("recordId", g.recordId)
                    .put("source", g.source.name()).put("duration", g.durationSeconds).put("expectedEpoch", g.expectedEpoch)
                    .put("requestedScope", g.requestedScope != null ? toJsonArray(g.requestedScope) : JSONObject.NULL)
                    .put("accessMode", g.accessMode.name()).put("allowedPackages", toJsonArray(g.allowedPackages))
                    .put("restAfter", g.restAfterSeconds).put("armedAt", g.armedAtEpochMs).put("deadline", g.deadlineEpochMs)
                    .put("validUntil", g.validUntilLabel).put("userName", g.userName).put("userIconUrl", g.userIconUrl);
            RouteUsage r = l.routeUsage;
            Object routeUsage = r == null ? JSONObject.NULL : new JSONObject().put("date", r.date).put("quiz", r.quizGranted)
                    .put("studyReward", r.studyRewardGranted).put("directFree", r.directGranted).put("fruit", r.fruitGranted);
            root.put("ledger", new JSONObject().put("days", new JSONObject((Map) l.days))
                    .put("studyDays", new JSONObject((Map) l.studyDays)).put("settled", settled).put("pendingGrant", pending)
                    .put("routeUsage", routeUsage).put("breakUntil", l.breakUntilEpochMs).put("lastEndedAt", l.lastEndedAtEpochMs));
            String payload = root.toString();
            return new JSONObject().put("v", 2).put("crc", ResultUtils.crcOf(payload)).put("payload", payload).toString();
        } catch (Exception e) {
            throw new IllegalStateException("runtime not encodable", e);
        }
    }

    /** Whether the force lock still holds at now. */
    public static boolean isLeaseActive(ForceLockLease lease, RecoveryNow now) {
        return remainingSeconds(lease, now) > 0L;
    }

    /**
     * Seconds left on the lease: up to its wall-clock end, and, on the boot it was taken on, no more
     * than its duration minus the elapsed time since it started. A lease from another boot only has
     * its wall-clock end.
     */
    public static long remainingSeconds(ForceLockLease lease, RecoveryNow now) {
        long leftMs = lease.untilWallMs - now.wallMs;
        if (lease.boot.matches(now.boot) && now.elapsedMs >= lease.startedElapsedMs) {
            leftMs = Math.min(leftMs, lease.durationMs - (now.elapsedMs - lease.startedElapsedMs));
        }
        return leftMs <= 0L ? 0L : (leftMs + 999L) / 1000L;
    }

    public static long minutesToSeconds(int minutes) {
        return minutes <= 0 ? 0L : minutes * 60L;
    }

    /** Logs a guard event with its fields, each a name and value pair. */
    public static void logEvent(String event, H3.g_2... fields) {
        Log.i("LocalPolicy", event + " " + Arrays.toString(fields));
    }

    /** The intent that brings this launcher's home activity to the front. */
    public static Intent buildHomeIntent(Context context) {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setPackage(context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    }

    /**
     * The state that stood before the family store: the stored local rule sets, the local runtime
     * document and the local study round.
     */
    public static FamilySnapshot buildSourceState() {
        PageRecord stored = PolicyStore.loadRuleSets();
        LocalRules rules = stored instanceof LoadedRuleSets ? ((LoadedRuleSets) stored).ruleSets.toPolicy() : null;
        return new FamilySnapshot(stored instanceof LoadedRuleSets ? ((LoadedRuleSets) stored).ruleSets : null, rules,
                PolicyStore.loadRuntime(null, false).snapshot, PolicyStore.readStudyRound(null, false), null);
    }
}
