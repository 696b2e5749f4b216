/*
 * Stand-in for the media server (https://media.example/media/...): an HTTPS server on 127.0.0.1
 * that serves the policy-video manifest (one video with its poster, one lock-screen image) and
 * the policy-audio manifest (one track), and the small files it makes for them, each with its
 * true size and sha256. The app accepts media only from https URLs on the default port, so the
 * app keeps its own base URL (orchard.media unset, https://media.example) and start() points this
 * JVM's HTTPS proxy setting (https.proxyHost/https.proxyPort) at a small CONNECT tunnel on
 * 127.0.0.1 that leads to the server; no privileged port is needed. Its certificate, for
 * media.example, is made at start with the JDK's keytool, and this JVM's HTTPS connections are
 * made to trust it.
 */
package media;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * start() makes a key pair with keytool, loads it, and uses that one key store for both the
 * server's key managers and the client trust managers, so the default HttpsURLConnection socket
 * factory it installs accepts this certificate; it builds every file and manifest before
 * registering the /media/ handler, and opens the tunnel last, once the server's port is known.
 * handle() logs each requested path in requests under a lock on that list, then answers 404 for an
 * unknown path, 304 when If-None-Match equals the ETag made from Arrays.hashCode of the body, and
 * 200 with the bytes otherwise. The tunnel refuses with 403 any request head other than a CONNECT
 * to media.example:443. stop() closes the tunnel, clears both proxy properties and stops the
 * server.
 */
public final class MediaServer {
    public static final String BASE = "https://media.example";

    private final HttpsServer server;
    private ServerSocket proxy;
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    /** Paths asked for, in order. */
    public final List<String> requests = new ArrayList<>();

    private MediaServer(HttpsServer server) {
        this.server = server;
    }

    public static MediaServer start() throws Exception {
        File dir = Files.createTempDirectory("media-stand-in").toFile();
        File store = new File(dir, "media.p12");
        String keytool = System.getProperty("java.home") + "/bin/keytool";
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "media", "-keyalg", "RSA",
                "-keysize", "2048", "-validity", "2", "-dname", "CN=media.example", "-ext", "san=dns:media.example",
                "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", "changeit",
                "-keypass", "changeit").redirectErrorStream(true).start();
        p.getInputStream().readAllBytes();
        if (p.waitFor() != 0) throw new IllegalStateException("keytool failed");
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(store)) {
            keys.load(in, "changeit".toCharArray());
        }
        store.delete();
        dir.delete();
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "changeit".toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keys);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);

        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        MediaServer media = new MediaServer(https);
        media.makeFiles();
        https.createContext("/media/", media::handle);
        https.start();
        HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
        System.clearProperty("orchard.media");
        media.startTunnel(https.getAddress().getPort());
        return media;
    }

    public void stop() throws java.io.IOException {
        proxy.close();
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
        server.stop(0);
    }

    /** Answers each CONNECT with 200 and then passes the bytes both ways to the HTTPS server. */
    private void startTunnel(int serverPort) throws java.io.IOException {
        proxy = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!proxy.isClosed()) {
                try {
                    Socket client = proxy.accept();
                    new Thread(() -> tunnel(client, serverPort)).start();
                } catch (java.io.IOException closed) {
                    return;
                }
            }
        }, "media-tunnel");
        accept.setDaemon(true);
        accept.start();
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(proxy.getLocalPort()));
    }

    private static void tunnel(Socket client, int serverPort) {
        try (Socket c = client; Socket upstream = new Socket(InetAddress.getLoopbackAddress(), serverPort)) {
            InputStream in = c.getInputStream();
            // The request head ends with an empty line; only CONNECT to media.example is tunnelled.
            StringBuilder head = new StringBuilder();
            int b;
            while ((b = in.read()) >= 0) {
                head.append((char) b);
                if (head.length() >= 4 && head.substring(head.length() - 4).equals("\r\n\r\n")) break;
            }
            OutputStream out = c.getOutputStream();
            if (!head.toString().startsWith("CONNECT media.example:443 ")) {
                out.write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            out.flush();
            Thread back = new Thread(() -> {
                try {
                    upstream.getInputStream().transferTo(out);
                } catch (java.io.IOException ignored) {
                    // Either side closed.
                }
            });
            back.start();
            in.transferTo(upstream.getOutputStream());
            upstream.shutdownOutput();
            back.join();
        } catch (Exception ignored) {
            // A broken tunnel fails the app's request, as a dropped connection would.
        }
    }

    private void makeFiles() throws Exception {
        byte[] video = filler(4096, 'v');
        byte[] poster = jpeg(2048);
        byte[] image = jpeg(3072);
        byte[] audio = filler(8192, 'a');
        String videos = "/media/policy-videos/";
        String portrait = videos + "portrait/";
        files.put(videos + "files/rain.mp4", video);
        files.put(videos + "files/rain.jpg", poster);
        files.put(videos + "files/meadow.jpg", image);
        String audioPath = "/media/policy-audio/orchard-test/" + sha256(audio) + ".mp3";
        files.put(audioPath, audio);
        JSONObject manifest = new JSONObject().put("schema", 1).put("pack", "orchard-test")
                .put("updatedAt", "2026-12-01T00:00:00Z")
                .put("videos", new JSONArray().put(new JSONObject().put("id", "official:rain")
                        .put("name", "Rain").put("nameEn", "Rain")
                        .put("roles", new JSONArray().put("lock_wallpaper").put("quiz_intro"))
                        .put("durationMs", 8000).put("width", 1080).put("height", 1920).put("fps", 30)
                        .put("bytes", video.length).put("sha256", sha256(video)).put("hasAudio", false)
                        .put("url", BASE + videos + "files/rain.mp4")
                        .put("poster", new JSONObject().put("url", BASE + videos + "files/rain.jpg")
                                .put("sha256", sha256(poster)).put("bytes", poster.length).put("atMs", 2000))))
                .put("images", new JSONArray().put(new JSONObject().put("id", "official:meadow")
                        .put("name", "Meadow").put("roles", new JSONArray().put("lock_wallpaper"))
                        .put("width", 1080).put("height", 1920).put("bytes", image.length)
                        .put("sha256", sha256(image)).put("url", BASE + videos + "files/meadow.jpg")));
        files.put(portrait + "manifest.json", manifest.toString().getBytes(StandardCharsets.UTF_8));
        JSONObject audioManifest = new JSONObject().put("schema", 1).put("pack", "orchard-test")
                .put("updatedAt", "2026-12-01T00:00:00Z")
                .put("tracks", new JSONArray().put(new JSONObject().put("id", "official:birds")
                        .put("name", "Birds").put("nameEn", "Birds").put("license", "CC0")
                        .put("durationMs", 5000).put("bytes", audio.length).put("sha256", sha256(audio))
                        .put("url", BASE + audioPath)));
        files.put("/media/policy-audio/manifest.json", audioManifest.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void handle(HttpExchange exchange) throws java.io.IOException {
        String path = exchange.getRequestURI().getPath();
        synchronized (requests) {
            requests.add(path);
        }
        byte[] body = files.get(path);
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String etag = "\"" + Integer.toHexString(java.util.Arrays.hashCode(body)) + "\"";
        exchange.getResponseHeaders().set("ETag", etag);
        if (etag.equals(exchange.getRequestHeaders().getFirst("If-None-Match"))) {
            exchange.sendResponseHeaders(304, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", path.endsWith(".json") ? "application/json" : "application/octet-stream");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] filler(int size, char seed) {
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) bytes[i] = (byte) (seed + i % 23);
        return bytes;
    }

    /** Bytes that start and end with the JPEG markers. */
    private static byte[] jpeg(int size) {
        byte[] bytes = filler(size, 'j');
        bytes[0] = (byte) 0xFF;
        bytes[1] = (byte) 0xD8;
        bytes[size - 2] = (byte) 0xFF;
        bytes[size - 1] = (byte) 0xD9;
        return bytes;
    }

    private static String sha256(byte[] bytes) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) hex.append(String.format("%02x", b));
        return hex.toString();
    }
}
