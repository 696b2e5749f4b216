/*
 * The quiz admin's API under /api/quiz/ of the local admin server. POST verify checks the quiz
 * admin code ({"code": 32 hex digits}) through ChallengeGate: a right code answers ok, a wrong one
 * 403, and while five failures keep the gate locked every try answers 429 with retryAfter. GET
 * source reports the quiz source the TV uses now, and GET verified whether a code was accepted in
 * the last ten seconds.
 */
package app.melnovan;

import android.content.Context;

import app.bridge.CommandBridge;

import org.json.JSONObject;

public final class ParentQuizApi {
    public static final ParentQuizApi INSTANCE = new ParentQuizApi();

    private ParentQuizApi() {
    }

    public G3.k_2 handleRequest(Context context, G3.f_2 session, String route) {
        if (!route.startsWith("/api/quiz/")) return null;
        String path = route.substring("/api/quiz/".length());
        try {
            if (session.g == 1 && path.equals("source")) {
                MelnoVanSubject source = CommandBridge.INSTANCE.getSource();
                JSONObject out = new JSONObject().put("ok", true);
                if (source != null) {
                    out.put("source", new JSONObject().put("id", source.storageKey).put("name", source.name)
                            .put("cloud", source.cloud));
                }
                return json(G3.j_2.OK, out);
            }
            if (session.g == 1 && path.equals("verified")) {
                return json(G3.j_2.OK, new JSONObject().put("ok", true)
                        .put("verified", ChallengeGate.INSTANCE.isVerified(System.currentTimeMillis())));
            }
            if (session.g == 3 && path.equals("verify")) {
                // Read first: a body left unread would be taken as the next request on the connection.
                JSONObject body = MelnoVanAdmin.readJsonBody(session);
                long wait = ChallengeGate.lockoutSeconds();
                if (wait > 0L) {
                    return json(G3.j_2.TOO_MANY_REQUESTS, new JSONObject().put("ok", false)
                            .put("code", "LOCKED").put("retryAfter", wait));
                }
                String code = body != null ? body.optString("code", "") : "";
                boolean right = ChallengeGate.verify(code);
                ChallengeGate.recordAttemptNow(right);
                return right ? json(G3.j_2.OK, new JSONObject().put("ok", true).put("code", "VERIFIED"))
                        : json(G3.j_2.FORBIDDEN, new JSONObject().put("ok", false).put("code", "CODE_INVALID"));
            }
            return json(G3.j_2.NOT_FOUND, new JSONObject().put("ok", false).put("code", "NOT_FOUND"));
        } catch (Throwable e) {
            android.util.Log.w("ParentQuizApi", "quiz admin request failed", e);
            return G3.n_2.d(G3.j_2.INTERNAL_ERROR, "application/json; charset=utf-8", "{\"ok\":false,\"code\":\"INTERNAL\"}");
        }
    }

    private static G3.k_2 json(G3.j_2 status, JSONObject body) {
        G3.k_2 response = G3.n_2.d(status, "application/json; charset=utf-8", body.toString());
        response.a("Cache-Control", "no-store");
        return response;
    }
}
