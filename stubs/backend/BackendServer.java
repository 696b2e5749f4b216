/*
 * Stand-in for the cloud backend (https://www.backend.example/api/v1 and /api/v2,
 * https://www.service.example/api/v1, the geocoding search) and for its MQTT command sender. A
 * plain HTTP server on 127.0.0.1 answers the endpoints the app calls from what it was sent: it
 * enrolls devices and hands out device tokens and pair codes (a bound device's new token only to a
 * caller that sends its current one as previousToken), MQTT credentials and the EC public key it
 * signs commands with, keeps each device's binding, grant, members (the active member must be one,
 * as must the learner whose switch password is checked),
 * apps, icons, events, fruit balance and the fruit each learner unlocked each day (against the
 * parent's daily cap), and records every request. sendCommand signs a command with its EC key
 * (SHA256withECDSA) and publishes it on command/device/<deviceNo>; replies on
 * response/device/<deviceNo> are collected. A path a test puts in outages is answered with that
 * status and no body, as a backend that is down answers, until it is taken out again. start()
 * points the app's settings orchard.backend and (when unset) orchard.mqtt at this server and the
 * local broker.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.ECGenParameterSpec;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    /** One TV as the backend knows it. Tests play the parent by setting these fields. */
    public static final class Device {
        public final String deviceNo;
        public String token;
        public String status = "PENDING";
        public boolean bound;
        public String pairCode;
        public String mqttPassword;
        public long activeMemberId;
        public String switchPassword = "";
        public String pin;
        /** The current grant record as the config endpoint returns it; null for none. */
        public JSONObject grant;
        /** The parent's policy (mode, versions, ruleSets) the config carries; null for none. */
        public JSONObject policy;
        public final JSONArray members = new JSONArray();
        /** Fruit balance in whole fruits per learner, and minutes per fruit. */
        public final Map<Long, Double> fruit = new LinkedHashMap<>();
        public int exchangeRate = 5;
        /** The parent's daily cap in whole fruits per learner, and what each learner unlocked ("date/learnerId"). */
        public int dailyFruit = 10;
        final Map<String, Double> fruitSpent = new LinkedHashMap<>();
        public JSONArray apps = new JSONArray();
        public JSONObject info;
        public final List<JSONObject> studyFocus = new CopyOnWriteArrayList<>();
        public final List<JSONObject> ruleUsage = new CopyOnWriteArrayList<>();
        public final List<JSONObject> forceLockReports = new CopyOnWriteArrayList<>();

        Device(String deviceNo) {
            this.deviceNo = deviceNo;
        }
    }

    public final Map<String, Device> devices = new LinkedHashMap<>();
    /** Every request: method, path, query, auth and body. */
    public final List<JSONObject> requests = new CopyOnWriteArrayList<>();
    public final List<JSONObject> usageRecords = new CopyOnWriteArrayList<>();
    public final Set<String> icons = new HashSet<>();
    /** Replies the TV published on its response topic. */
    public final List<JSONObject> replies = new CopyOnWriteArrayList<>();
    /** Paths answered with this HTTP status and no body while they are here, and the paths so answered. */
    public final Map<String, Integer> outages = new java.util.concurrent.ConcurrentHashMap<>();
    public final List<String> refused = new CopyOnWriteArrayList<>();
    /** Place names the geocoding search knows: name, latitude, longitude. */
    public final List<Object[]> places = new ArrayList<>();
    public final String keyId = "k-" + Long.toHexString(System.nanoTime() & 0xffffff);
    public final KeyPair keyPair;

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private MqttClient mqtt;

    private BackendServer() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        keyPair = generator.generateKeyPair();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on a free port and points the app's settings at it. */
    public static BackendServer start() throws Exception {
        BackendServer backend = new BackendServer();
        System.setProperty("orchard.backend", backend.baseUrl());
        if (System.getProperty("orchard.mqtt") == null) {
            System.setProperty("orchard.mqtt", "tcp://127.0.0.1:1883");
        }
        return backend;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        try {
            if (mqtt != null) {
                mqtt.disconnectForcibly(1000);
                mqtt.close();
            }
        } catch (Exception ignored) {
        }
    }

    public synchronized Device device(String deviceNo) {
        return devices.computeIfAbsent(deviceNo, Device::new);
    }

    /** The parent scanned the pair code: the device becomes ACTIVE and bound. */
    public synchronized void bind(String deviceNo) {
        Device device = device(deviceNo);
        device.status = "ACTIVE";
        device.bound = true;
    }

    public synchronized void unbind(String deviceNo) {
        device(deviceNo).bound = false;
    }

    /** The public key as the command-key endpoint hands it out: Base64 of the X.509 encoding. */
    public String publicKeyBase64() {
        return Base64.getEncoder().encodeToString(keyPair.getPublic().getEncoded());
    }

    /**
     * Wraps payload as a signed command for deviceNo: payload gets deviceNo, commandId and both
     * times, and the outer object carries the Base64 payload and its signature.
     */
    public JSONObject signCommand(String deviceNo, JSONObject payload, long issuedAt, long expiresAt) throws Exception {
        String commandId = payload.optString("commandId", "");
        if (commandId.isEmpty()) {
            commandId = "cmd-" + Long.toHexString(random.nextLong());
        }
        payload.put("deviceNo", deviceNo).put("commandId", commandId).put("issuedAt", issuedAt).put("expiresAt", expiresAt);
        byte[] bytes = payload.toString().getBytes(StandardCharsets.UTF_8);
        Signature signer = Signature.getInstance("SHA256withECDSA");
        signer.initSign(keyPair.getPrivate());
        signer.update(bytes);
        return new JSONObject()
                .put("signatureAlg", "SHA256withECDSA")
                .put("keyId", keyId)
                .put("deviceNo", deviceNo)
                .put("commandId", commandId)
                .put("issuedAt", issuedAt)
                .put("expiresAt", expiresAt)
                .put("signedPayload", Base64.getEncoder().encodeToString(bytes))
                .put("sig", Base64.getEncoder().encodeToString(signer.sign()));
    }

    /** Signs payload for now .. now + 5 min and publishes it to the device. */
    public JSONObject sendCommand(String deviceNo, JSONObject payload) throws Exception {
        long now = System.currentTimeMillis();
        JSONObject command = signCommand(deviceNo, payload, now, now + 300_000L);
        publish(deviceNo, command);
        return command;
    }

    /** Publishes a command as it is, signed or not, on the device's command topic. */
    public synchronized void publish(String deviceNo, JSONObject command) throws Exception {
        if (mqtt == null) {
            mqtt = new MqttClient(System.getProperty("orchard.mqtt"), "backend-" + keyId, new MemoryPersistence());
            MqttConnectOptions options = new MqttConnectOptions();
            options.setCleanSession(true);
            options.setMaxInflight(64); // a test sends a dozen commands back to back (Paho's default allows 10)
            mqtt.connect(options);
            mqtt.subscribe("response/device/+", 1, (topic, message) ->
                    replies.add(new JSONObject(new String(message.getPayload(), StandardCharsets.UTF_8))));
        }
        MqttMessage message = new MqttMessage(command.toString().getBytes(StandardCharsets.UTF_8));
        message.setQos(1);
        mqtt.publish("command/device/" + deviceNo, message);
    }

    /** Waits up to timeoutMs for a reply with this correlationId; null when none came. */
    public JSONObject awaitReply(String correlationId, long timeoutMs) throws InterruptedException {
        long until = System.currentTimeMillis() + timeoutMs;
        do {
            for (JSONObject reply : replies) {
                if (correlationId.equals(reply.optString("correlationId"))) {
                    return reply;
                }
            }
            Thread.sleep(50);
        } while (System.currentTimeMillis() < until);
        return null;
    }

    /** The recorded requests whose path ends with suffix. */
    public List<JSONObject> requestsTo(String suffix) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject request : requests) {
            if (request.optString("path").endsWith(suffix)) {
                found.add(request);
            }
        }
        return found;
    }

    // ---- HTTP ----

    private static final Pattern DEVICE_PATH = Pattern.compile("^/api/v1/devices/([^/]+)/(config|fruit-unlock/context|fruit-unlock|study-focus|rule-usage|force-lock-status)$");

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JSONObject reply;
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            String raw = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Integer down = outages.get(path);
            if (down != null) {
                refused.add(path);
                exchange.sendResponseHeaders(down, -1);
                exchange.close();
                return;
            }
            JSONObject body = raw.isBlank() ? new JSONObject() : new JSONObject(raw);
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
            requests.add(new JSONObject().put("method", method).put("path", path).put("query", new JSONObject(query))
                    .put("auth", token == null ? JSONObject.NULL : token).put("body", body));
            synchronized (this) {
                reply = route(method, path, query, body, token);
            }
            if (reply == null) {
                status = 404;
                reply = new JSONObject().put("code", 404).put("message", "not found");
            } else if (reply.optInt("code", 200) == 401) {
                status = 401;
            }
        } catch (Exception e) {
            status = 400;
            reply = new JSONObject(java.util.Map.of("code", 400, "message", String.valueOf(e.getMessage())));
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JSONObject route(String method, String path, Map<String, String> query, JSONObject body, String token) throws Exception {
        if (path.equals("/v1/search")) {
            JSONArray results = new JSONArray();
            String name = query.getOrDefault("name", "");
            for (Object[] place : places) {
                if (((String) place[0]).contains(name)) {
                    results.put(new JSONObject().put("name", place[0]).put("latitude", place[1]).put("longitude", place[2]));
                }
            }
            return new JSONObject().put("results", results);
        }
        if (path.equals("/api/v2/devices/enroll") && method.equals("POST")) {
            Device device = device(body.getString("deviceNo"));
            if (device.bound && !body.optString("previousToken", "").equals(device.token)) {
                return new JSONObject().put("code", 401).put("message", "device credential rejected");
            }
            device.token = "dt_" + hex(24);
            if (!device.bound) {
                device.pairCode = String.format("%06d", random.nextInt(1_000_000));
            }
            return ok(enrollResult(device).put("deviceToken", device.token));
        }
        Device caller = byToken(token);
        if (caller == null) {
            return new JSONObject().put("code", 401).put("message", "device credential rejected");
        }
        switch (method + " " + path) {
            case "POST /api/v2/devices/enroll/status":
                return ok(enrollResult(caller).put("bound", caller.bound));
            case "POST /api/v2/devices/current/mqtt-credentials":
                if (!caller.bound) {
                    return fail(4010, "device is not bound");
                }
                caller.mqttPassword = "gm_" + hex(16);
                return ok(new JSONObject().put("username", caller.deviceNo).put("password", caller.mqttPassword));
            case "GET /api/v2/devices/current/command-key":
                if (!caller.bound) {
                    return fail(4010, "device is not bound");
                }
                return ok(new JSONObject().put("enabled", true).put("algorithm", "SHA256withECDSA")
                        .put("keyId", keyId).put("publicKey", publicKeyBase64()));
            case "POST /api/v1/devices/report/info":
                caller.info = body;
                return ok(new JSONObject());
            case "PUT /api/v1/devices/current/active-member":
                if (!member(caller, body.getLong("memberId"))) {
                    return fail(4004, "not a member of this family");
                }
                caller.activeMemberId = body.getLong("memberId");
                return ok(new JSONObject().put("memberId", caller.activeMemberId));
            case "POST /api/v1/devices/current/verify-switch-password":
                if (!member(caller, body.optLong("learnerId"))) {
                    return fail(4004, "not a member of this family");
                }
                if (!caller.switchPassword.equals(body.optString("password"))) {
                    return fail(4003, "wrong password");
                }
                return ok(new JSONObject().put("verified", true).put("learnerId", body.optLong("learnerId")));
            case "PUT /api/v1/devices/current/apps":
                caller.apps = body.getJSONArray("apps");
                return ok(new JSONObject().put("count", caller.apps.length()));
            case "GET /api/v1/devices/current/password":
                return ok(new JSONObject().put("password", caller.pin == null ? JSONObject.NULL : caller.pin));
            case "POST /api/v1/usage-records":
                usageRecords.add(body);
                // A final record (the time is used up) closes the grant it settles.
                if (body.optBoolean("isTimeout") && caller.grant != null && caller.grant.optInt("recordId") == body.optInt("recordId")) {
                    caller.grant = null;
                }
                return ok(new JSONObject());
            case "POST /api/v1/icons/check": {
                JSONArray missing = new JSONArray();
                JSONArray hashes = body.getJSONArray("hashes");
                for (int i = 0; i < hashes.length(); i++) {
                    if (!icons.contains(hashes.getString(i))) {
                        missing.put(hashes.getString(i));
                    }
                }
                return ok(new JSONObject().put("missing", missing));
            }
            case "POST /api/v1/icons/upload":
                Base64.getDecoder().decode(body.getString("base64Data"));
                icons.add(body.getString("iconHash"));
                return ok(new JSONObject());
            default:
                break;
        }
        Matcher matcher = DEVICE_PATH.matcher(path);
        if (!matcher.matches()) {
            return null;
        }
        Device device = devices.get(matcher.group(1));
        if (device != caller) {
            return new JSONObject().put("code", 401).put("message", "device mismatch");
        }
        switch (method + " " + matcher.group(2)) {
            case "GET config": {
                JSONObject result = device.grant != null ? new JSONObject(device.grant.toString())
                        : new JSONObject().put("recordId", 0).put("status", 0);
                if (device.policy != null) {
                    result.put("policy", device.policy);
                }
                result.put("members", device.members)
                        .put("activeMemberId", device.activeMemberId > 0 ? device.activeMemberId : JSONObject.NULL);
                return ok(result);
            }
            case "POST study-focus": {
                JSONArray events = body.getJSONArray("events");
                for (int i = 0; i < events.length(); i++) {
                    device.studyFocus.add(events.getJSONObject(i));
                }
                return ok(new JSONObject().put("accepted", events.length()));
            }
            case "POST rule-usage": {
                JSONArray events = body.getJSONArray("events");
                for (int i = 0; i < events.length(); i++) {
                    device.ruleUsage.add(events.getJSONObject(i));
                }
                return ok(new JSONObject().put("accepted", events.length()));
            }
            case "POST force-lock-status":
                device.forceLockReports.add(body);
                return ok(new JSONObject());
            case "GET fruit-unlock/context": {
                long learnerId = Long.parseLong(query.get("learnerId"));
                double available = device.fruit.getOrDefault(learnerId, 0.0);
                int daily = (int) Math.max(0, device.dailyFruit - device.fruitSpent.getOrDefault(LocalDate.now() + "/" + learnerId, 0.0));
                double max = Math.min(available, daily);
                return ok(new JSONObject().put("learnerId", learnerId).put("memberEnabled", member(device, learnerId)).put("deviceEnabled", device.bound)
                        .put("exchangeRate", device.exchangeRate).put("balanceType", "FRUIT").put("balanceTypeLabel", "水果")
                        .put("availableFruit", available).put("maxFruit", max).put("maxMinutes", (int) (max * device.exchangeRate))
                        .put("dailyFruitRemaining", daily).put("blockers", new JSONArray())
                        .put("canUnlock", max >= 1 && device.bound && member(device, learnerId)));
            }
            case "POST fruit-unlock": {
                long learnerId = body.getLong("learnerId");
                int fruit = body.getInt("fruit");
                double available = device.fruit.getOrDefault(learnerId, 0.0);
                String day = LocalDate.now() + "/" + learnerId;
                if (!member(device, learnerId) || fruit > available || fruit > device.dailyFruit - device.fruitSpent.getOrDefault(day, 0.0)) {
                    return fail(4001, "fruit unlock refused");
                }
                device.fruit.put(learnerId, available - fruit);
                device.fruitSpent.merge(day, (double) fruit, Double::sum);
                return ok(new JSONObject().put("minutes", fruit * device.exchangeRate).put("batchUid", body.getString("batchUid")));
            }
            default:
                return null;
        }
    }

    private JSONObject enrollResult(Device device) throws Exception {
        JSONObject result = new JSONObject().put("deviceNo", device.deviceNo).put("status", device.status);
        if (!device.bound && device.pairCode != null) {
            result.put("pairCode", device.pairCode).put("pairCodeExpiresInSeconds", 300);
        }
        return result;
    }

    private static boolean member(Device device, long memberId) throws Exception {
        for (int i = 0; i < device.members.length(); i++) {
            if (device.members.getJSONObject(i).optLong("memberId") == memberId) {
                return true;
            }
        }
        return false;
    }

    private Device byToken(String token) {
        if (token == null) {
            return null;
        }
        for (Device device : devices.values()) {
            if (token.equals(device.token)) {
                return device;
            }
        }
        return null;
    }

    private static JSONObject ok(JSONObject result) throws Exception {
        return new JSONObject().put("code", 200).put("message", "ok").put("result", result);
    }

    private static JSONObject fail(int code, String message) throws Exception {
        return new JSONObject().put("code", code).put("message", message);
    }

    private String hex(int bytes) {
        byte[] data = new byte[bytes];
        random.nextBytes(data);
        StringBuilder builder = new StringBuilder();
        for (byte b : data) {
            builder.append(String.format("%02x", b));
        }
        return builder.toString();
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return query;
        }
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            String key = eq < 0 ? part : part.substring(0, eq);
            String value = eq < 0 ? "" : part.substring(eq + 1);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }
}
