/*
 * Stand-in for the outside services the quiz calls, on one HTTP server: the AI provider's
 * chat-completions and speech endpoints (api.deepseek.com), the quiz backend
 * (www.quiz.example/api/v1: device tickets, QB sessions, learners, levels and plan documents, cloud
 * runs and their packs, clips and results) and the TTS fetch. It answers from what it is sent: a completion
 * request gets as many questions of the asked type and difficulty as its prompt names, a TTS
 * request a clip for its text. The AI routes take only the provider account's key (apiKey). A
 * device token is an account: its ticket turns once into a QB session of that account, which
 * keeps its own selected learner. The family's learners, their levels and plan documents are the
 * parent's (seeded here, as no route of the TV makes them); a level list holds the learner's
 * levels whose type the TV supports. Results and cancels are taken only for a run it opened:
 * results from the account that opened it for its member, a cancel, like the run's pack and clips
 * (its TTS clips too), with the run's token. Tests
 * start it on 127.0.0.1 and point the settings (the provider base URL in the quiz store,
 * orchard.quiz, orchard.tts) at it.
 */
package quizserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public final class QuizServices {
    private static final String[][] WORDS = {
            {"apple", "/ˈæpəl/", "苹果"}, {"water", "/ˈwɔːtər/", "水"}, {"happy", "/ˈhæpi/", "快乐的"},
            {"school", "/skuːl/", "学校"}, {"green", "/ɡriːn/", "绿色"}, {"river", "/ˈrɪvər/", "河流"},
            {"pencil", "/ˈpensəl/", "铅笔"}, {"window", "/ˈwɪndoʊ/", "窗户"}, {"garden", "/ˈɡɑːrdən/", "花园"},
            {"orange", "/ˈɔːrɪndʒ/", "橙子"}, {"teacher", "/ˈtiːtʃər/", "老师"}, {"friend", "/frend/", "朋友"},
    };

    private final HttpServer server;
    private final AtomicInteger counter = new AtomicInteger();
    /** The family's learners: learnerId to {memberId, name, grade, levels, plan document}. */
    private final Map<Long, Object[]> learners = new LinkedHashMap<>();
    /** Each account's (device token's) selected learner; an account starts on the family's first. */
    private final Map<String, Long> selected = new ConcurrentHashMap<>();
    /** Open runs: uid to the request that opened it, with the opening account under "account". */
    private final Map<String, JSONObject> runs = new ConcurrentHashMap<>();
    /** Device tickets not yet exchanged, to their account. */
    private final Map<String, String> tickets = new ConcurrentHashMap<>();
    /** QB session tokens handed out by /auth/sessions, to their account; the learner routes (but the plan) take only these. */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** The provider account's API key (made on the provider's site, so no route here issues one). */
    public final String apiKey = "sk-" + Long.toHexString(System.nanoTime());
    /** What each POST to a results path carried, newest last. */
    public final List<JSONObject> received = new ArrayList<>();
    /** The texts the TTS endpoint was asked to speak, and the run clips asked for ("questions/1/clips/stem"). */
    public final List<String> spoken = new ArrayList<>();

    public QuizServices(int port) throws Exception {
        for (Object[] learner : new Object[][]{{101L, 11L, "Mia", 4}, {102L, 12L, "Leo", 7}}) {
            JSONArray levels = levels((int) learner[3], new String[]{"SINGLE", "MULTIPLE", "READ_ALOUD", "DICTATION"});
            learners.put((Long) learner[0], new Object[]{learner[1], learner[2], learner[3], levels, planDocument(learner[1], levels)});
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String body = read(exchange.getRequestBody());
            if ((path.endsWith("/chat/completions") || path.endsWith("/audio/speech")) && !apiKey.equals(bearer(exchange))) {
                reply(exchange, 401, "{\"error\":{\"message\":\"invalid api key\",\"type\":\"authentication_error\"}}");
            } else if (path.endsWith("/chat/completions")) {
                reply(exchange, 200, completion(new JSONObject(body)).toString());
            } else if (path.endsWith("/audio/speech")) {
                // The speech reply is 3200 zero bytes sent as octet-stream, not encoded audio as a
                // real speech endpoint returns, and whatever the request asks for is ignored.
                reply(exchange, 200, new byte[3200], "application/octet-stream");
            } else if (path.endsWith("/tts") && !path.startsWith("/api/v1/quiz/runs/")) {
                String text = query(exchange, "text");
                synchronized (spoken) {
                    spoken.add(text);
                }
                reply(exchange, 200, ("ID3stand-in clip " + text).getBytes(StandardCharsets.UTF_8), "audio/mpeg");
            } else if (path.endsWith("/qb/device-tickets")) {
                if (bearer(exchange).isEmpty()) {
                    reply(exchange, 401, envelope(401, null).toString());
                } else {
                    String ticket = String.format(java.util.Locale.ROOT, "TK%024d", counter.incrementAndGet());
                    tickets.put(ticket, bearer(exchange));
                    reply(exchange, 200, envelope(200, new JSONObject().put("ticket", ticket)).toString());
                }
            } else if (path.endsWith("/auth/sessions")) {
                String account = tickets.remove(new JSONObject(body).optString("ticket", "").trim());
                if (account == null) {
                    reply(exchange, 401, envelope(401, null).toString());
                    return;
                }
                String token = "qbs_" + java.util.UUID.randomUUID().toString().replace("-", "");
                sessions.put(token, account);
                reply(exchange, 200, envelope(200, new JSONObject().put("token", token).put("expiresIn", 3600)).toString());
            } else if (path.contains("/results") || path.endsWith("/cancel")) {
                if (!openRun(path, bearer(exchange))) {
                    reply(exchange, 404, envelope(404, null).put("message", "no such run").toString());
                    return;
                }
                synchronized (received) {
                    received.add(new JSONObject(body.isEmpty() ? "{}" : body));
                }
                reply(exchange, 200, envelope(200, new JSONObject().put("accepted", true)).toString());
            } else if (path.startsWith("/api/v1/quiz/learners")) {
                learnersRoute(exchange, path);
            } else if (path.startsWith("/api/v1/quiz/runs")) {
                runsRoute(exchange, path, body);
            } else {
                reply(exchange, 404, envelope(404, null).put("message", "no route " + path).toString());
            }
        } catch (Exception e) {
            reply(exchange, 500, "{\"code\":500,\"message\":" + JSONObject.quote(String.valueOf(e)) + "}");
        }
    }

    /** Whether a result (from the run's account, for its member) or a cancel (with its token) names an open run. */
    private boolean openRun(String path, String bearer) {
        Matcher result = Pattern.compile(".*/learners/(\\d+)/runs/([A-Za-z0-9_-]+)/results$").matcher(path);
        Matcher cancel = Pattern.compile(".*/runs/([A-Za-z0-9_-]+)/cancel$").matcher(path);
        if (result.matches()) {
            JSONObject run = runs.get(result.group(2));
            return run != null && run.optString("account").equals(bearer) && run.optLong("memberId") == Long.parseLong(result.group(1));
        }
        return cancel.matches() && runs.containsKey(cancel.group(1)) && bearer.equals("rt_" + cancel.group(1));
    }

    private void learnersRoute(HttpExchange exchange, String path) throws Exception {
        String account = path.endsWith("/plan") ? bearer(exchange) : sessions.get(bearer(exchange));
        if (account == null || account.isEmpty()) {
            reply(exchange, 401, envelope(401, null).toString());
            return;
        }
        long selectedLearner = selected.getOrDefault(account, learners.keySet().iterator().next());
        Matcher select = Pattern.compile(".*/learners/(\\d+)/select$").matcher(path);
        Matcher levels = Pattern.compile(".*/learners/(\\d+)/levels$").matcher(path);
        Matcher plan = Pattern.compile(".*/learners/(\\d+)/plan$").matcher(path);
        if (select.matches()) {
            long id = Long.parseLong(select.group(1));
            if (learners.containsKey(id)) {
                selected.put(account, selectedLearner = id);
            }
            reply(exchange, 200, envelope(200, new JSONObject().put("selectedLearnerId", selectedLearner)).toString());
        } else if (levels.matches()) {
            long id = Long.parseLong(levels.group(1));
            Object[] learner = learners.get(id);
            if (learner == null) {
                reply(exchange, 404, envelope(404, null).toString());
                return;
            }
            String types = query(exchange, "supportedQuestionTypes");
            JSONArray all = (JSONArray) learner[3];
            JSONArray levelArray = new JSONArray();
            for (int i = 0; i < all.length(); i++) {
                if (types == null || Arrays.asList(types.split(",")).contains(all.getJSONObject(i).getJSONArray("questionTypes").getString(0))) {
                    levelArray.put(all.get(i));
                }
            }
            JSONObject result = new JSONObject()
                    .put("learner", new JSONObject().put("learnerId", id).put("memberId", learner[0]).put("grade", learner[2]))
                    .put("levels", levelArray).put("revision", "sha256:" + sha256(levelArray.toString()))
                    .put("levelsSource", "DEFAULT").put("checkin", new JSONObject().put("blocked", false))
                    .put("excludedLevelCount", all.length() - levelArray.length());
            reply(exchange, 200, envelope(200, result).toString());
        } else if (plan.matches() && learners.containsKey(Long.parseLong(plan.group(1)))) {
            reply(exchange, 200, envelope(200, null).put("document", learners.get(Long.parseLong(plan.group(1)))[4]).toString());
        } else {
            JSONArray list = new JSONArray();
            for (Map.Entry<Long, Object[]> entry : learners.entrySet()) {
                list.put(new JSONObject().put("learnerId", entry.getKey()).put("memberId", entry.getValue()[0])
                        .put("name", entry.getValue()[1]).put("grade", entry.getValue()[2])
                        .put("selected", entry.getKey() == selectedLearner));
            }
            reply(exchange, 200, envelope(200, new JSONObject().put("learners", list).put("selectedLearnerId", selectedLearner)).toString());
        }
    }

    /** A learner's levels, one a question type: the level list and the plan document share them. */
    private static JSONArray levels(int grade, String[] types) throws Exception {
        JSONArray levelArray = new JSONArray();
        for (int i = 0; i < types.length; i++) {
            levelArray.put(new JSONObject().put("id", i + 1).put("name", "Level " + (i + 1)).put("enabled", true)
                    .put("sortNo", i).put("sources", new JSONArray().put("BANK")).put("subjects", new JSONArray().put("MATH"))
                    .put("questionTypes", new JSONArray().put(types[i])).put("origin", "CLOUD")
                    .put("sourceScopes", new JSONObject()).put("runScope", new JSONObject().put("grade", grade))
                    .put("unitNos", new JSONArray()).put("unitGroups", new JSONArray()).put("grade", grade)
                    .put("questionCount", 5).put("available", true).put("availableCount", 20));
        }
        return levelArray;
    }

    /**
     * The learner's cloud plan document (schema 1): its member's id, the levels the TV can present
     * as "cloud:" levels, and the family's rules, rewards and calendar.
     */
    private static JSONObject planDocument(Object memberId, JSONArray levels) throws Exception {
        JSONArray docLevels = new JSONArray();
        for (int i = 0; i < levels.length(); i++) {
            JSONObject level = levels.getJSONObject(i);
            JSONObject docLevel = new JSONObject().put("levelId", "cloud:" + level.getInt("id"));
            for (String key : new String[]{"origin", "name", "enabled", "sortNo", "sources", "subjects", "questionTypes",
                    "sourceScopes", "runScope", "unitNos", "unitGroups", "grade"}) {
                docLevel.put(key, level.get(key));
            }
            docLevels.put(docLevel);
        }
        JSONObject seconds = new JSONObject().put("EASY", 60).put("MEDIUM", 90).put("HARD", 120);
        JSONObject none = new JSONObject().put("EASY", 0).put("MEDIUM", 0).put("HARD", 0);
        JSONObject document = new JSONObject().put("schemaVersion", 1).put("documentId", "quizcfg:family:1:member:" + memberId)
                .put("revision", 1).put("levelsEtag", "sha256:" + sha256(docLevels.toString())).put("origin", "CLOUD")
                .put("updatedAt", java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString())
                .put("updatedBy", "PARENT_APP").put("enabled", true)
                .put("rules", new JSONObject().put("questionCount", 5).put("timeLimitSec", 60)
                        .put("feedback", new JSONObject().put("extraHoldSec", 0).put("answerRevealSec", 5).put("autoNext", false))
                        .put("shuffleOptions", false).put("showPinyin", false)
                        .put("sourceOrder", new JSONArray().put("WRONG").put("PUBLIC").put("PERSONAL")))
                .put("reward", new JSONObject().put("mode", "DIFFICULTY_SECONDS").put("profiles", new JSONObject()
                        .put("default", new JSONObject().put("correctSeconds", seconds).put("penaltySeconds", none)
                                .put("maxEarnedSeconds", 1800).put("minUnlockSeconds", 60))))
                .put("quota", new JSONObject().put("dailyMaxSeconds", 0).put("enforcedBy", "CLOUD"))
                .put("calendar", new JSONObject().put("timezone", "Asia/Shanghai").put("weekendDays", new JSONArray().put(6).put(7)))
                .put("questionPolicy", new JSONObject().put("allowedTypes", new JSONArray().put("SINGLE").put("MULTIPLE")
                        .put("READ_ALOUD").put("DICTATION")).put("judgeMode", "LOCAL_OR_SERVER"))
                .put("requirements", new JSONObject().put("required", new JSONArray()).put("optional", new JSONArray()))
                .put("levels", docLevels);
        return document.put("etag", "sha256:" + sha256(document.toString()));
    }

    /**
     * POST /quiz/runs opens a run of the asked question count; GET /quiz/runs/{uid}/pack, with the
     * run's token, hands out its questions: single-choice items whose answers stay on the server;
     * GET /quiz/runs/{uid}/questions/{n}/clips/{name}, with the same token, a spoken clip of one, and
     * GET /quiz/runs/{uid}/tts?text=.. a clip of its text.
     */
    private void runsRoute(HttpExchange exchange, String path, String body) throws Exception {
        Matcher pack = Pattern.compile(".*/runs/([A-Za-z0-9_-]+)/pack$").matcher(path);
        Matcher clip = Pattern.compile(".*/runs/([A-Za-z0-9_-]+)/(questions/\\d+/clips/[^/]+|tts)$").matcher(path);
        if (path.endsWith("/runs") && exchange.getRequestMethod().equals("POST")) {
            if (bearer(exchange).isEmpty()) {
                reply(exchange, 401, envelope(401, null).toString());
                return;
            }
            String runUid = String.format("run_%08d", counter.incrementAndGet());
            runs.put(runUid, new JSONObject(body).put("account", bearer(exchange)));
            long expiresAt = System.currentTimeMillis() + 3_600_000L;
            reply(exchange, 200, envelope(200, new JSONObject().put("runUid", runUid).put("token", "rt_" + runUid)
                    .put("tokenExpiresAt", expiresAt).put("expiresAt", expiresAt)
                    .put("state", new JSONObject().put("status", "IN_PROGRESS"))).toString());
        } else if (clip.matches() && runs.containsKey(clip.group(1))
                && ("Bearer rt_" + clip.group(1)).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            String name = clip.group(2).equals("tts") ? query(exchange, "text") : clip.group(2);
            synchronized (spoken) {
                spoken.add(name);
            }
            reply(exchange, 200, ("ID3stand-in clip " + name).getBytes(StandardCharsets.UTF_8), "audio/mpeg");
        } else if (pack.matches() && runs.containsKey(pack.group(1))) {
            String runUid = pack.group(1);
            if (!("Bearer rt_" + runUid).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                reply(exchange, 401, envelope(401, null).toString());
                return;
            }
            JSONArray items = new JSONArray();
            for (int i = 1; i <= Math.max(1, Math.min(20, runs.get(runUid).optInt("questionCount", 5))); i++) {
                items.put(new JSONObject().put("questionId", String.format("qb_%05d", i)).put("prompt", "What is " + i + " plus " + i + "?")
                        .put("options", new JSONArray().put(String.valueOf(2 * i)).put(String.valueOf(2 * i + 1))
                                .put(String.valueOf(2 * i + 2)).put(String.valueOf(2 * i + 3)))
                        .put("answerKnown", false).put("type", "single").put("presentation", "choice")
                        .put("subject", "math").put("grade", "1").put("difficulty", "easy").put("points", 1)
                        .put("timeLimitSec", 60));
            }
            reply(exchange, 200, envelope(200, new JSONObject().put("runUid", runUid).put("items", items)
                    .put("rewardSeconds", new JSONObject().put("easy", 60).put("medium", 90).put("hard", 120))).toString());
        } else {
            reply(exchange, 404, envelope(404, null).toString());
        }
    }

    /** A chat completion whose message content is {"questions":[...]} shaped like the request asks. */
    private JSONObject completion(JSONObject request) throws Exception {
        // Only the last message's content is read. The model, the earlier messages and any
        // sampling or format settings in the request are ignored, and the reply is built from
        // patterns in that text rather than generated by a model.
        JSONArray messages = request.getJSONArray("messages");
        String prompt = messages.getJSONObject(messages.length() - 1).optString("content", "");
        int count = intOf(prompt, "Create (\\d+)", 5);
        String type = stringOf(prompt, "Question type: (\\w+)\\.", "single");
        String difficulty = stringOf(prompt, "Difficulty: (\\w+)", "medium");
        JSONArray questions = new JSONArray();
        for (int i = 0; i < count; i++) {
            int n = counter.incrementAndGet();
            if (type.equals("read_aloud") || type.equals("dictation")) {
                String[] word = WORDS[n % WORDS.length];
                String text = difficulty.equals("easy") ? word[0]
                        : difficulty.equals("medium") ? "a " + word[0] : "I like the " + word[0];
                questions.put(new JSONObject().put("type", type).put("prompt", text).put("phonetic", word[1])
                        .put("meaning", word[2]).put("difficulty", difficulty));
            } else {
                int a = n + 2;
                JSONArray options = new JSONArray().put(String.valueOf(a + 1)).put(String.valueOf(a + 2))
                        .put(String.valueOf(a + 3)).put(String.valueOf(a + 4));
                JSONObject q = new JSONObject().put("prompt", "What is " + a + " plus 1?").put("options", options)
                        .put("explanation", "1. Start from " + a + ".\n2. Count on one more to get " + (a + 1) + ".")
                        .put("subject", "math").put("grade", "4").put("difficulty", difficulty).put("points", 1)
                        .put("recommendedTimeSec", 60);
                if (type.equals("multiple")) {
                    q.put("type", "multiple").put("prompt", "Which numbers are larger than " + (a + 1) + "? (" + n + ")")
                            .put("answerLetters", new JSONArray().put("B").put("C"))
                            .put("answerTexts", new JSONArray().put(String.valueOf(a + 2)).put(String.valueOf(a + 3)));
                } else {
                    q.put("type", "single").put("answerLetter", "A").put("answerText", String.valueOf(a + 1));
                }
                questions.put(q);
            }
        }
        JSONObject message = new JSONObject().put("role", "assistant")
                .put("content", new JSONObject().put("questions", questions).toString());
        // The reply carries only id, object and choices. An OpenAI-format completion from the real
        // endpoint also has created, model and usage, which are missing here.
        return new JSONObject().put("id", "cmpl-" + counter.get()).put("object", "chat.completion")
                .put("choices", new JSONArray().put(new JSONObject().put("index", 0).put("message", message)
                        .put("finish_reason", "stop")));
    }

    private static int intOf(String text, String regex, int fallback) {
        Matcher m = Pattern.compile(regex).matcher(text);
        return m.find() ? Integer.parseInt(m.group(1)) : fallback;
    }

    private static String stringOf(String text, String regex, String fallback) {
        Matcher m = Pattern.compile(regex).matcher(text);
        return m.find() ? m.group(1) : fallback;
    }

    private static JSONObject envelope(int code, JSONObject result) throws Exception {
        JSONObject json = new JSONObject().put("code", code).put("message", code == 200 ? "ok" : "error");
        return result != null ? json.put("result", result) : json;
    }

    /** The Authorization header's bearer token; empty when there is none. */
    private static String bearer(HttpExchange exchange) {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        return auth == null ? "" : auth.replaceFirst("^Bearer ?", "").trim();
    }

    private static String query(HttpExchange exchange, String name) throws IOException {
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) {
            return null;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        return null;
    }

    static String sha256(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static void reply(HttpExchange exchange, int status, String json) throws IOException {
        reply(exchange, status, json.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static void reply(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
