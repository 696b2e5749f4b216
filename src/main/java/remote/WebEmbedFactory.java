/*
 * ControlServer's companion: starts the web admin from the main activity (through ControlHost),
 * gives the admin's address for QR codes and links, draws those QR codes (ZXing), makes the in-app
 * kids-wall page's session, and tells which requests count as a parent using the admin from
 * another device. For the screensaver it picks the day's film (pickFilm): the library videos in
 * turn, one a day, the day kept in the "aerial_set" preferences; nextFilm gives the next one in
 * turn for the film queue.
 */
package remote;

import android.content.Context;
import android.graphics.Bitmap;

import app.bridge.CommandBridge;
import app.control.ControlHost;
import app.melnovan.CachedEntry;
import app.melnovan.MelnoVanAdmin;
import app.melnovan.MelnoVanSubject;
import app.orchard.tv.MainActivity;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

public final class WebEmbedFactory {
    public static final WebEmbedFactory INSTANCE = new WebEmbedFactory();
    public static final Day calendar = new Day();

    /** The day a film is picked for, as the "aerial_set" preferences keep it. */
    public static final class Day {
        public String today() {
            return java.time.LocalDate.now().toString();
        }
    }

    /**
     * Today's film: the library video after the one picked last (the first after the last, or at
     * the start), remembered with the day; null with an empty library.
     */
    public final FilmEntry pickFilm(Context context) {
        return advance(context, true);
    }

    /**
     * One more film for the screensaver's queue (FilmIndexCollector): the library video after the
     * one picked last, remembered as picked; the day stays. Null with an empty library.
     */
    public final FilmEntry nextFilm(Context context) {
        return advance(context, false);
    }

    /** The library video after the one picked last, remembered as picked (with today when newDay). */
    private FilmEntry advance(Context context, boolean newDay) {
        java.util.List<FilmEntry> films = GridLayout.INSTANCE.listVideos(context);
        if (films.isEmpty()) {
            return null;
        }
        android.content.SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("aerial_set", 0);
        String last = prefs.getString("film", null);
        int next = 0;
        for (int i = 0; i < films.size(); i++) {
            if (films.get(i).id.equals(last)) {
                next = (i + 1) % films.size();
            }
        }
        FilmEntry film = films.get(next);
        android.content.SharedPreferences.Editor editor = prefs.edit().putString("film", film.id);
        if (newDay) {
            editor.putString("day", calendar.today());
        }
        editor.apply();
        return film;
    }

    /** Starts the web admin once; later calls leave the running server alone. */
    public final void start(MainActivity activity) {
        ControlHost.start(activity);
    }

    /**
     * The admin's base URL, http://address:port/token/, on the last non-loopback IPv4
     * address (loopback when it has none), or null while the server is not running.
     */
    public final String q(Context context) {
        ControlServer server = ControlHost.server;
        if (server == null || !server.isAlive()) return null;
        String host = "127.0.0.1";
        try {
            for (NetworkInterface nic : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nic.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        host = address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
            // No interface list: the loopback address is used.
        }
        return "http://" + host + ":" + server.getListeningPort() + "/" + server.token + "/";
    }

    /**
     * A QR code of text, black on white, scale pixels for each module and the standard four-module
     * quiet zone around it.
     */
    public final Bitmap createBitmap(int scale, String text) throws WriterException {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0,
                Map.of(EncodeHintType.MARGIN, 4));
        int width = matrix.getWidth() * scale;
        int height = matrix.getHeight() * scale;
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x / scale, y / scale) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Makes a kids-wallpaper session for the current quiz source on the local admin server and
     * gives its page, at host on the server's port, with fragment appended.
     */
    public final web.PageState createView(Context context, String host, String fragment) {
        ControlServer server = ControlHost.server;
        if (server == null || !server.isAlive()) return web.PageUnavailable.INSTANCE;
        try {
            MelnoVanSubject owner = CommandBridge.INSTANCE.getSource();
            if (owner == null || owner.storageKey.trim().isEmpty()) return web.PageDenied.INSTANCE;
            CachedEntry entry;
            synchronized (MelnoVanAdmin.sessions) {
                entry = MelnoVanAdmin.createSession(owner);
            }
            return new web.PageReady("http://" + host + ":" + server.getListeningPort() + "/" + server.token
                    + "/melnovan/" + entry.name + "/" + fragment);
        } catch (Exception e) {
            return web.PageFailed.INSTANCE;
        }
    }

    /** The page and its API calls count as use; tiles, thumbnails and library files do not. */
    public static boolean isActivityPath(String route) {
        return route.equals("/") || route.startsWith("/api/");
    }

    /** Requests from this TV itself (its own pages and checks). */
    public static boolean isLocal(String remoteIp) {
        return remoteIp == null || remoteIp.equals("127.0.0.1") || remoteIp.equals("::1")
                || remoteIp.equals("0:0:0:0:0:0:0:1");
    }
}
