/*
 * Stand-in for the companion-app update server (https://www.garden-updates.example/api/v1). A
 * plain HTTP server on 127.0.0.1 answers GET /api/v1/garden-apk/latest with the release it holds
 * ({code: 200, data: {versionCode, version, publicDownloadUrl, fileSize, fileMd5}}, or 404 when
 * nothing is published) and serves that APK under /files/, honouring a Range request with 206; a
 * test may have the next download stop after cutAfter bytes, as a dropped connection does. The
 * APK it makes is a real package archive for com.uxb.garden at the version asked for, packaged by
 * Debian's aapt from a generated manifest. start() points the setting orchard.garden at it.
 */
package garden;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class GardenUpdateServer {
    private final HttpServer server;
    /** The published APK and its version; null while nothing is published. */
    public volatile byte[] apk;
    public volatile int versionCode;
    public volatile String versionName;
    /** The md5 the release declares for its APK; null declares the md5 of the APK served. */
    public volatile String fileMd5;
    /** When above 0, the next APK download sends its full length but stops after this many bytes. */
    public volatile int cutAfter;
    /** Every request path (with query) in arrival order, followed by its Range header when it has one. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    private GardenUpdateServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static GardenUpdateServer start() throws IOException {
        GardenUpdateServer garden = new GardenUpdateServer();
        System.setProperty("orchard.garden", garden.baseUrl());
        return garden;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/v1";
    }

    public void stop() {
        server.stop(0);
        System.clearProperty("orchard.garden");
    }

    /** Publishes com.uxb.garden at versionCode, packaged into a fresh APK. */
    public void publish(int versionCode, String versionName) throws IOException, InterruptedException {
        this.apk = makeApk("com.uxb.garden", versionCode, versionName);
        this.versionName = versionName;
        this.versionCode = versionCode;
    }

    public static byte[] makeApk(String packageName, int versionCode, String versionName) throws IOException, InterruptedException {
        File dir = Files.createTempDirectory("garden-apk").toFile();
        File manifest = new File(dir, "AndroidManifest.xml");
        Files.writeString(manifest.toPath(), "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                + "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"" + packageName
                + "\" android:versionCode=\"" + versionCode + "\" android:versionName=\"" + versionName + "\">\n"
                + "    <application android:label=\"Garden\" />\n</manifest>\n");
        File out = new File(dir, "garden.apk");
        Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M", manifest.getPath(),
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", out.getPath())
                .redirectErrorStream(true).start();
        String output = new String(aapt.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (aapt.waitFor() != 0) {
            throw new IOException("aapt failed: " + output);
        }
        byte[] packaged = Files.readAllBytes(out.toPath());
        out.delete();
        manifest.delete();
        dir.delete();
        return packaged;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String range = exchange.getRequestHeaders().getFirst("Range");
        requests.add(exchange.getRequestURI() + (range != null ? " " + range : ""));
        byte[] body = apk;
        if (path.equals("/api/v1/garden-apk/latest")) {
            if (body == null) {
                send(exchange, 404, "{\"code\":404}".getBytes(StandardCharsets.UTF_8), null);
                return;
            }
            String answer;
            try {
                JSONObject data = new JSONObject()
                        .put("versionCode", versionCode)
                        .put("version", versionName)
                        .put("publicDownloadUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/files/garden-" + versionCode + ".apk")
                        .put("fileSize", body.length)
                        .put("fileMd5", fileMd5 != null ? fileMd5 : md5(body));
                answer = new JSONObject().put("code", 200).put("data", data).toString();
            } catch (org.json.JSONException e) {
                throw new IOException(e);
            }
            send(exchange, 200, answer.getBytes(StandardCharsets.UTF_8), null);
            return;
        }
        if (body != null && path.equals("/files/garden-" + versionCode + ".apk")) {
            if (range != null && range.startsWith("bytes=") && range.endsWith("-")) {
                int from = Integer.parseInt(range.substring(6, range.length() - 1));
                if (from >= body.length) {
                    send(exchange, 416, new byte[0], null);
                    return;
                }
                byte[] part = java.util.Arrays.copyOfRange(body, from, body.length);
                send(exchange, 206, part, "bytes " + from + "-" + (body.length - 1) + "/" + body.length);
                return;
            }
            if (cutAfter > 0) {
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body, 0, cutAfter);
                cutAfter = 0;
                exchange.close();
                return;
            }
            send(exchange, 200, body, null);
            return;
        }
        send(exchange, 404, new byte[0], null);
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String contentRange) throws IOException {
        if (contentRange != null) {
            exchange.getResponseHeaders().add("Content-Range", contentRange);
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
