/*
 * The parent web API under /api/parent/ of the local admin server. GET gate reports whether the
 * web admin may work on local policy (ParentWebAccess.currentStatus), GET source the current quiz
 * source, GET media/poster a media poster, GET lock/status the lock commands' state. POST routes
 * take a JSON body: the media, audio, intro-video and update commands go to CommandBridge through
 * ActionDispatcher, the member, fruit, PIN, visibility and session actions to RequestHandler, the
 * lock commands to LockActions, and quiz/start asks for a timed session with the parent PIN.
 * Every answer is JSON with ok and a code; a refused PIN answers 403.
 */
package app.melnovan;

import android.content.Context;

import app.bridge.CommandBridge;
import app.policy.PinInvalid;
import app.policy.PinResult;
import app.policy.StartedResult;
import app.policy5.PolicyMediaStore;
import app.quiz.RequestHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Stateless apart from the two static path tables, so the single INSTANCE can serve every request;
 * routeRequest returns null for any route outside /api/parent/ and otherwise always answers,
 * because every Throwable is turned into a 500 with code INTERNAL.
 */
public final class ParentWebRoutes {
    public static final ParentWebRoutes INSTANCE = new ParentWebRoutes();

    /** POST paths answered by ActionDispatcher, by its kind. */
    private static final Map<String, Integer> COMMANDS = new HashMap<>();
    /** POST paths answered by RequestHandler, by its kind (member/avatar: 29, its avatar-reset branch). */
    private static final Map<String, Integer> ACTIONS = new HashMap<>();

    static {
        // A command's kind is its index in this array, so the order matters: "intro/select" is 0,
        // "media/refresh" is 3 and "audio/delete" is 18. Inserting or moving a path here shifts
        // the kind that every later path sends to ActionDispatcher.
        String[] commands = {"intro/select", "intro/delete", "media/sound", "media/refresh", "update/auto",
                "update/check", "update/install", "audio/refresh", "media/download", "media/cancel",
                "media/select", "media/playlist", "media/wallpaper", "media/quiz", "media/delete",
                "audio/download", "audio/cancel", "audio/select", "audio/delete"};
        for (int kind = 0; kind < commands.length; kind++) COMMANDS.put(commands[kind], kind);
        String[] actions = {"member/delete", "fruit/earn", "fruit/spend", "fruit/undo", "fruit/redo",
                "fruit/rate", "fruit/project", "switch/clear", "switch/pin", "switch/required", "switch/optional",
                "pin", "visibility/source", "visibility/quiz", "visibility/system", "session/end",
                "member/add", "member/save", "member/avatar"};
        // Action kinds start at 11, so "member/delete" is 11, "pin" is 22 and "visibility/quiz" is
        // 24. None of these paths appear in COMMANDS or begin with "lock/", so the lookup order
        // below never changes which handler a path reaches.
        for (int i = 0; i < actions.length; i++) ACTIONS.put(actions[i], 11 + i);
    }

    private ParentWebRoutes() {
    }

    public G3.k_2 routeRequest(Context context, G3.f_2 session, String route) {
        if (!route.startsWith("/api/parent/")) return null;
        String path = route.substring("/api/parent/".length());
        try {
            // Requests with g of 1 take the read-only branch. It never reads a body, and any path
            // not listed here answers 404 NOT_FOUND.
            if (session.g == 1) {
                switch (path) {
                    case "gate": {
                        AccessGate gate = ParentWebAccess.currentStatus();
                        return json(G3.j_2.OK, new JSONObject().put("ok", true).put("status", gate.status.name())
                                .put("reason", gate.reason).put("mode", String.valueOf(gate.mode)));
                    }
                    case "source": {
                        MelnoVanSubject source = CommandBridge.INSTANCE.getSource();
                        JSONObject out = new JSONObject().put("ok", true);
                        if (source != null) {
                            out.put("source", new JSONObject().put("id", source.storageKey)
                                    .put("name", source.name).put("cloud", source.cloud));
                        }
                        return json(G3.j_2.OK, out);
                    }
                    case "lock/status":
                        return json(G3.j_2.OK, LockActions.status().put("ok", true));
                    case "media/poster": {
                        // Only the first "id" query value is used. A missing or empty list, or an
                        // id with no poster bytes, answers 404 MEDIA_NOT_FOUND. The JPEG bytes are
                        // sent without the no-store header that json adds.
                        List ids = session.h.get("id");
                        byte[] bytes = ids == null || ids.isEmpty() ? null
                                : PolicyMediaStore.posterBytes(context, (String) ids.get(0));
                        if (bytes == null) return error(G3.j_2.NOT_FOUND, "MEDIA_NOT_FOUND");
                        return MelnoVanAdmin.newBytesResponse(G3.j_2.OK, "image/jpeg", bytes);
                    }
                    default:
                        return error(G3.j_2.NOT_FOUND, "NOT_FOUND");
                }
            }
            // A request whose g is neither 1 nor 3 gets the same 404 as an unknown path.
            if (session.g != 3) return error(G3.j_2.NOT_FOUND, "NOT_FOUND");
            // The body is read before the path is looked up, so an unparseable body answers 400
            // INVALID_JSON even when the path itself is unknown.
            JSONObject body = MelnoVanAdmin.readJsonBody(session);
            if (body == null) return error(G3.j_2.BAD_REQUEST, "INVALID_JSON");
            Integer command = COMMANDS.get(path);
            if (command != null) {
                // The result is cast to Outcome. If a handler returns anything else, the
                // ClassCastException is caught below and the request answers INTERNAL.
                return outcome((Outcome) new ActionDispatcher(context.getApplicationContext(), command).invoke(body));
            }
            Integer action = ACTIONS.get(path);
            if (action != null) {
                return outcome((Outcome) new RequestHandler(action).a(body));
            }
            if (path.equals("quiz/start")) {
                // A missing "minutes" field is sent as 0 and a missing "pin" as an empty string.
                PinResult result = CommandBridge.INSTANCE.requestQuiz(body.optInt("minutes", 0),
                        body.optString("pin", ""), true);
                if (result instanceof StartedResult) {
                    return json(G3.j_2.OK, new JSONObject().put("ok", true).put("code", "SESSION_STARTED"));
                }
                // A PinInvalid result answers 403. Any other result that did not start a session
                // answers 409, with its string form as the code; a null result, for example, gives
                // the code "null".
                String code = result instanceof PinInvalid ? "PIN_INVALID" : String.valueOf(result);
                return error(result instanceof PinInvalid ? G3.j_2.FORBIDDEN : G3.j_2.CONFLICT, code);
            }
            if (path.startsWith("lock/")) {
                return lock(path.substring("lock/".length()), body, session);
            }
            return error(G3.j_2.NOT_FOUND, "NOT_FOUND");
        } catch (Throwable e) {
            android.util.Log.w("ParentWebRoutes", "parent web request failed", e);
            return error(G3.j_2.INTERNAL_ERROR, "INTERNAL");
        }
    }

    /** The lock commands; the caller is named by its address, the PIN by its digest. */
    private G3.k_2 lock(String command, JSONObject body, G3.f_2 session) throws Exception {
        // One clock reading serves as the default requestId and as the time passed to every
        // LockActions call, so both agree.
        long now = System.currentTimeMillis();
        // When session.k is null the actor is the empty string, so all such callers share a single
        // token digest.
        String actor = session.k != null ? session.k : "";
        String tokenDigest = TokenUtils.sha256Hex(actor);
        // Without a requestId field, the id is the current time in milliseconds, written as a
        // decimal string.
        String requestId = body.optString("requestId", String.valueOf(now));
        String pin = body.optString("pin", "");
        // An absent PIN is passed as an empty string rather than as a digest, so LockActions
        // receives no hash at all when no PIN was sent.
        String pinHash = pin.isEmpty() ? "" : TokenUtils.sha256Hex(pin);
        GlassPaths result;
        switch (command) {
            case "child":
                result = LockActions.enterChildMode(now, tokenDigest, requestId);
                break;
            case "force":
                result = LockActions.forceLock(body, actor, tokenDigest, requestId, pinHash, now);
                break;
            case "takeover":
                result = LockActions.takeOver(actor, tokenDigest, requestId, pinHash, now);
                break;
            case "stop":
                result = LockActions.stopTimer(body, tokenDigest, requestId, now);
                break;
            case "manual":
                result = LockActions.startManual(body, tokenDigest, requestId, now);
                break;
            case "cancel":
                result = LockActions.cancelForceLock(actor, tokenDigest, requestId, pinHash, now);
                break;
            default:
                return error(G3.j_2.NOT_FOUND, "NOT_FOUND");
        }
        // A successful result answers 200. A failure whose code contains "PIN" answers 403, and
        // any other failure answers 409.
        G3.j_2 status = result.ok ? G3.j_2.OK
                : result.code.contains("PIN") ? G3.j_2.FORBIDDEN : G3.j_2.CONFLICT;
        return json(status, result.toJson());
    }

    /** The member a request works on: its subject parameter, or null for the active member. */
    public static String subjectKey(G3.f_2 session) {
        List values = session.h.get("subject");
        return values == null || values.isEmpty() ? null : (String) values.get(0);
    }

    /**
     * Under org.json, putting a null messageKey or code removes that key from the object.
     * retryAfter is added only when it is positive. A failure answers 403 when its code contains
     * "PIN" and 400 otherwise, unlike lock, which answers 409.
     */
    private static G3.k_2 outcome(Outcome outcome) throws Exception {
        JSONObject out = new JSONObject().put("ok", outcome.ok).put("code", outcome.code)
                .put("messageKey", outcome.messageKey);
        if (outcome.retryAfterSeconds > 0L) out.put("retryAfter", outcome.retryAfterSeconds);
        if (outcome.snapshot != null) out.put("snapshot", outcome.snapshot);
        G3.j_2 status = outcome.ok ? G3.j_2.OK
                : outcome.code.contains("PIN") ? G3.j_2.FORBIDDEN : G3.j_2.BAD_REQUEST;
        return json(status, out);
    }

    /**
     * If building the JSON throws, the fallback body has no code and no Cache-Control header, but
     * it keeps the status.
     */
    private static G3.k_2 error(G3.j_2 status, String code) {
        try {
            return json(status, new JSONObject().put("ok", false).put("code", code));
        } catch (Exception e) {
            return G3.n_2.d(status, "application/json; charset=utf-8", "{\"ok\":false}");
        }
    }

    /**
     * Every answer built here carries Cache-Control: no-store, so clients always refetch the gate,
     * lock and source state.
     */
    private static G3.k_2 json(G3.j_2 status, JSONObject body) {
        G3.k_2 response = G3.n_2.d(status, "application/json; charset=utf-8", body.toString());
        response.a("Cache-Control", "no-store");
        return response;
    }
}
