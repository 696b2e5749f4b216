/*
 * Serves a token-prefixed HTTP control interface for the TV home screen. f takes each request and
 * checks that its URI passes f4.o_2.m0 against "/" plus token. It offers the remaining route first
 * to three external routers and then to its own chain of route checks. Handlers that change
 * something mostly pass a task to dispatch or h4.z_2.x, then answer with the stateJson snapshot
 * plus a result flag such as saved, so a client can redraw from one reply. While kids mode is
 * active, changes need a PIN that checkPin verifies against a shared failure counter and lock
 * time, and any throwable inside the chain becomes a plain-text INTERNAL_ERROR.
 */
package remote;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;

import app.core2.BackgroundTaskLambda;
import app.background.ScreensaverTask;
import app.core.VendorCatalog;


import app.diagnostics.DiagnosticsReport;
import app.diagnostics.TileItem;

import app.home.HomeAction;

import app.melnovan.MelnoVanAdmin;
import app.melnovan.ParentQuizApi;
import app.melnovan.ParentWebRoutes;

import app.launcher.AppEntry;
import app.launcher.AppFolder;
import app.launcher.FolderType;
import app.launcher.IconCache;
import app.launcher.IconFactory;
import app.launcher.DeviceInfo;
import app.launcher.LibraryChoice;
import app.launcher.LibraryIndex;
import app.launcher.LocalizedStrings;
import app.launcher.SourceLook;
import app.launcher.SourceLookStore;
import app.launcher.TileData;
import app.launcher.TileLoader;

import app.orchard.tv.guard.HomeGuardService;

import app.policy2.BackgroundWork;

import app.policy4.PolicyCloudCoroutine;

import app.policy3.GuardState;

import app.quiz2.DeepSeekTtsRequest;

import app.quiz3.ActionRunner2;
import app.quiz3.DictationAnswerSubmitter;

import app.sync.SettingUpdate;

import app.wallpaper.download.ServiceProvider;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.TreeMap;
import java.util.UUID;

import app.kids.BreakTile;
import app.kids.DayUsedTile;
import app.kids.KidsModeState;
import app.kids.LateTile;
import app.kids.TimeWindow;
import app.theme.ContrastMode;
import app.theme.KidsRole;

import kids.KidsSettings;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import screensaver.ScreensaverAction;

import protection.UninstallSuspendLambda;

import wallpaper.ScreenSource;

import app.weather.WeatherReading;
import app.weather.WeatherRepository;

public final class ControlServer extends G3.n_2 {
    /**
     * Volatile, so a reference written by one thread is seen by request threads without extra
     * locking.
     */
    public static volatile ControlServer instance;
    /**
     * Wall-clock milliseconds of the last request that satisfies two checks:
     * WebEmbedFactory.isActivityPath accepts its route and WebEmbedFactory.isLocal rejects its
     * session.i() value. It stays 0 until such a request arrives.
     */
    public static volatile long lastActivityMillis = 0L;
    public static final WebEmbedFactory Companion = new WebEmbedFactory();

    // Счётчик неверных вводов PIN и время, до которого проверка PIN заблокирована.
    public volatile int pinFailures;
    /**
     * Measured on the SystemClock.elapsedRealtime scale that checkPin uses, so changing the wall
     * clock neither ends nor extends a lock. While it is 0 no lock applies, because elapsed time
     * is never negative.
     */
    public volatile long pinLockedUntil;

    /**
     * Used for assets, the package manager, string resources, the cache directory and the video
     * store; every handler works against this one context.
     */
    public final Context context;
    /**
     * Required first path segment: f answers Not found unless the URI passes f4.o_2.m0 against "/"
     * plus this value, and isServerReachable puts it into its own request path.
     */
    public final String token;

    /**
     * 200 × 1024 × 1024 = 209,715,200 bytes. isOversized compares only the declared content-length
     * against it; sendVideo uses GridLayout.maxBytes instead.
     */
    private static final long MAX_UPLOAD_BYTES = 200L * 1024L * 1024L;

    /**
     * The port goes to the superclass constructor; context and token are fixed for the life of the
     * server.
     */
    public ControlServer(Context context, String token, int port) {
        super(port);
        this.context = context;
        this.token = token;
    }

    /**
     * Reads "content-length" from session.i and parses it with f4.o_2.p0, which gives a Long or
     * null. A missing or unparsable header leaves the length at 0, so the request counts as small.
     * Example: 209,715,200 passes and 209,715,201 gives true. uploadFiles and iconUpload call it
     * before any body is parsed.
     */
    public static boolean isOversized(G3.f_2 session) {
        long length = 0;
        String raw = (String) session.i.get("content-length");
        if (raw != null) {
            Long v = f4.o_2.p0(raw);
            if (v != null) length = v;
        }
        return length > MAX_UPLOAD_BYTES;
    }

    public static LinkedHashMap<String, String> readParams(G3.f_2 session) throws G3.l_2, IOException {
        // Called with a throwaway map only so that session.h is filled before it is read.
        // uploadFiles and iconUpload make the same call with a map they keep.
        session.k(new HashMap<>());
        Map<String, List<String>> raw = session.h;
        // Each parameter keeps the single value I3.p_2.H0 returns for its list, with null turned
        // into empty text. Callers can still tell an absent field from this, because get returns
        // null for it.
        LinkedHashMap<String, String> out = new LinkedHashMap<>(I3.B_2.h0(raw.size()));
        for (Map.Entry<String, List<String>> e : raw.entrySet()) {
            String v = (String) I3.p_2.H0(e.getValue());
            out.put(e.getKey(), v != null ? v : "");
        }
        return out;
    }

    /**
     * Looks for the key among TileLoader.apps and then TileLoader.sources, returning true at the
     * first packageName match. An empty key is rejected before any search. Folder tiles are not
     * searched, so a folder key gives false. iconUpload, /api/icon/pick and /api/icon/reset use it
     * to refuse keys the launcher does not list.
     */
    public static boolean isKnownApp(String key) {
        if (key.length() <= 0) return false;
        List apps = (List) TileLoader.apps;
        if (apps == null || !apps.isEmpty()) {
            for (Object a : apps) {
                if (Intrinsics.areEqual(((AppEntry) a).packageName, key)) return true;
            }
        }
        List sources = TileLoader.sources;
        if (sources != null && sources.isEmpty()) return false;
        for (Object f : sources) {
            if (Intrinsics.areEqual(((AppEntry) f).packageName, key)) return true;
        }
        return false;
    }

    /**
     * Every JSON reply goes out with status OK. Handlers report refusals through body fields such
     * as saved or found, not through the status code.
     */
    public static G3.k_2 jsonResponse(JSONObject body) {
        return G3.n_2.d(G3.j_2.OK, "application/json; charset=utf-8", body.toString());
    }

    // Число из параметра; если его нет или это не число — остаётся текущее значение.
    public static final int readIntParam(int current, String key, LinkedHashMap<String, String> in) {
        // The text passes through f4.h_2.W0 and is parsed with f4.o_2.o0, which yields null on
        // failure. Example: with a current startMinute of 480 and no "start" field, saveConfig
        // keeps 480.
        String s = in.get(key);
        if (s == null) return current;
        String v = f4.h_2.W0(s).toString();
        Integer n = v != null ? f4.o_2.o0(v) : null;
        return n != null ? n.intValue() : current;
    }

    /**
     * Describes one layout tile. kind is folder when a folder is attached, else source, else app,
     * so a tile with both a folder and a source counts as a folder. Folders and sources take their
     * stamp from the hash of their art. Plain apps add the custom icon's modification value to the
     * library stamp, so a change to either changes the sum.
     */
    public static final JSONObject appJson(AppEntry app) throws JSONException {
        TileItem source = app.source;
        AppFolder folder = app.folder;
        JSONObject j = new JSONObject().put("key", app.packageName).put("label", app.label)
                .put("kind", folder != null ? "folder" : source != null ? "source" : "app");
        long stamp;
        if (folder != null || source != null) {
            stamp = app.art.hashCode();
        } else {
            String pkg = app.packageName;
            stamp = IconCache.iconModified(pkg) + LibraryIndex.stampOf(pkg);
        }
        j.put("stamp", stamp);
        if (folder != null) j.put("", folder.folderId);
        if (source != null) j.put("port", source.portName);
        return j;
    }

    public static JSONObject libraryJson() throws JSONException {
        // Walks a TreeMap copy of LibraryIndex.choices, so packages come out in key order and the
        // loop reads its own snapshot. Each package carries its names from LibraryIndex.names and
        // its list of choices.
        JSONObject root = new JSONObject().put("base", "");
        JSONArray apps = new JSONArray();
        Map<String, List<LibraryChoice>> map = new TreeMap<>(LibraryIndex.choices);
        for (Map.Entry<String, List<LibraryChoice>> choice : map.entrySet()) {
            String pkg = choice.getKey();
            List<LibraryChoice> tags = choice.getValue();
            JSONObject app = new JSONObject().put("app", pkg)
                    .put("name", LibraryIndex.names.optJSONObject(pkg));
            JSONArray choiceList = new JSONArray();
            for (LibraryChoice c : tags) {
                choiceList.put(new JSONObject().put("", c.key).put("", c.label));
            }
            apps.put(app.put("choices", choiceList));
        }
        return root.put("apps", apps);
    }

    public static G3.k_2 fileResponse(String pkg, String key) throws FileNotFoundException {
        // An empty 404 comes back when there is no file for the package and key. Names ending in
        // .png are sent as image/png and all others as image/jpeg. The file stream and its length
        // go straight into the response, which clients may cache for 600 seconds.
        File f = LibraryIndex.fileFor(pkg, key);
        if (f == null) {
            return G3.n_2.d(G3.j_2.NOT_FOUND, "text/plain; charset=utf-8", "");
        }
        String name = f.getName();
        String mime = name.endsWith(".png") ? "image/png" : "image/jpeg";
        InputStream body = new FileInputStream(f);
        long length = f.length();
        G3.k_2 response = new G3.k_2(G3.j_2.OK, mime, body, length);
        response.a("Cache-Control", "max-age=600");
        return response;
    }

    public static void dispatch(W3.a_2 task) {
        // Wraps the task in UninstallSuspendLambda and hands it with m4.n_2.a to h4.z_2.x. The
        // returned value is dropped, unlike the direct h4.z_2.x calls in f, so handlers using
        // dispatch cannot report whether the task succeeded.
        h4.z_2.x(m4.n_2.a, new UninstallSuspendLambda(task, null, 1));
    }

    public static G3.k_2 thumbnailResponse(String path) throws UnsupportedEncodingException {
        // The path arrives URL-encoded, so for example %20 becomes a space before
        // AppEnvironment.loadBitmap sees it, and a null bitmap gives an empty 404. Re-encoding to
        // JPEG at quality 82 in memory yields the exact byte count the response needs, and the
        // result may be cached for 600 seconds.
        String decode = URLDecoder.decode(path, "UTF-8");
        Bitmap thumb = AppEnvironment.loadBitmap(decode);
        if (thumb == null) {
            return G3.n_2.d(G3.j_2.NOT_FOUND, "text/plain; charset=utf-8", "");
        }
        ByteArrayOutputStream compressedOutputStream = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.JPEG, 82, compressedOutputStream);
        byte[] thumbnailBytes = compressedOutputStream.toByteArray();
        G3.j_2 httpStatus = G3.j_2.OK;
        ByteArrayInputStream inputStream = new ByteArrayInputStream(thumbnailBytes);
        int size = thumbnailBytes.length;
        G3.k_2 context = new G3.k_2(httpStatus, "image/jpeg", inputStream, size);
        context.a("Cache-Control", "max-age=600");
        return context;
    }

    public final G3.k_2 tileImage(String pkg, boolean refresh) {
        // Searches sources, then apps, then folders, and stops at the first packageName match, so
        // a key shared by a source and an app resolves to the source.
        ArrayList tiles = I3.p_2.S0(I3.p_2.S0(TileLoader.sources, (Iterable) TileLoader.apps), (Iterable) TileLoader.folders);
        AppEntry entry = null;
        for (Object o : tiles) {
            if (Intrinsics.areEqual(((AppEntry) o).packageName, pkg)) {
                entry = (AppEntry) o;
                break;
            }
        }
        if (entry == null) {
            return G3.n_2.d(G3.j_2.NOT_FOUND, "text/plain; charset=utf-8", "");
        }

        // Источники и папки рисуются только из своей картинки.
        boolean ownOnly = (entry.source != null) || (entry.folder != null);
        // A library choice only counts for a plain app when no refresh was asked for; with refresh
        // set, hasOverride is always false.
        boolean hasOverride = !ownOnly && !refresh && LibraryIndex.findChoice(pkg) != null;
        Bitmap icon = null;
        // For a plain app without refresh, an icon stored in IconCache wins. Failing that, the
        // library file for the default key is decoded, provided a choice exists,
        // TileLoader.canShowTile allows it and LibraryIndex.hasLibrary holds.
        if (!refresh && !ownOnly) {
            icon = IconCache.loadIcon(pkg);
            if (icon == null && hasOverride && TileLoader.canShowTile(pkg)) {
                File libFile = LibraryIndex.hasLibrary(pkg) ? LibraryIndex.fileFor(pkg, null) : null;
                if (libFile != null)
                    icon = BitmapFactory.decodeFile(libFile.getPath());
            }
        }

        if (icon == null) {
            TileData origArt;
            // Reached only when nothing was found above. A refresh, or a library override whose
            // file gave no bitmap, reloads the activity's art through the package manager. Any
            // failure there, including an unknown component, is wrapped by r0.c_2.r into an H3.i_2
            // and replaced by the tile's stored art. Sources, folders and plain apps without an
            // override render their stored art directly.
            if (!ownOnly && (refresh || hasOverride)) {
                Object loaded;
                try {
                    PackageManager packageManager = context.getPackageManager();
                    ActivityInfo activityInfo = packageManager.getActivityInfo(entry.component, 0);
                    loaded = TileLoader.loadActivityArt(packageManager, activityInfo);
                } catch (Throwable th) {
                    loaded = r0.c_2.r(th);
                }
                origArt = (TileData) (loaded instanceof H3.i_2 ? null : loaded);
                if (origArt == null) origArt = entry.art;
            } else {
                origArt = entry.art;
            }
            icon = IconFactory.render(origArt);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The bitmap is recycled right after compressing, since only the JPEG bytes are sent.
        // no-store keeps clients from holding on to a tile that a later icon change replaces.
        icon.compress(Bitmap.CompressFormat.JPEG, 85, out);
        icon.recycle();
        byte[] bytes = out.toByteArray();
        G3.k_2 resp = new G3.k_2(G3.j_2.OK, "image/jpeg",
                new ByteArrayInputStream(bytes), bytes.length);
        resp.a("Cache-Control", "no-store");
        return resp;
    }

    /**
     * Gathers the name, manufacturer and model shown to a phone. Reading device_name from
     * Settings.Global may throw; any throwable is wrapped, and the name is then treated as absent.
     */
    public final JSONObject tvInfoJson() throws JSONException {
        JSONObject j = new JSONObject();
        String deviceName = null;
        Object deviceNameResult;
        try {
            deviceNameResult = Settings.Global.getString(context.getContentResolver(),
                    "device_name");
        } catch (Throwable th) {
            deviceNameResult = r0.c_2.r(th);
        }
        if (!(deviceNameResult instanceof H3.i_2)) deviceName = (String) deviceNameResult;
        String model = Build.MODEL;
        String manufacturer = Build.MANUFACTURER;
        String resolved = deviceName != null ? f4.h_2.W0(deviceName).toString() : null;
        String name = resolved != null ? resolved : "";
        String m = model != null ? f4.h_2.W0(f4.o_2.j0(model, '_', ' ')).toString() : null;
        if (m == null) m = "";
        String brand = manufacturer != null ? f4.h_2.W0(manufacturer).toString() : null;
        if (brand == null) brand = "";
        // Имя из настроек, иначе модель, иначе производитель.
        String resName;
        String source;
        // Example: an empty settings name with model "X_Y" takes the model branch. Only the chosen
        // source label is logged, never the name itself.
        if (name.length() > 0) { resName = name; source = "settings"; }
        else if (m.length() > 0) { resName = m; source = "model"; }
        else { resName = brand; source = "manufacturer"; }
        Log.i("TvDisplayName", "tv name source=" + source);
        // The chosen name goes through f4.h_2.V0 with 64. Manufacturer and model are reported
        // separately, each taken from Build on its own.
        j.put("name", f4.h_2.V0(64, resName));
        j.put("manufacturer", manufacturer != null ? f4.h_2.W0(manufacturer).toString() : "");
        j.put("model", model != null ? f4.h_2.W0(model).toString() : "");
        j.put("appVersion", "");
        return j;
    }

    /**
     * Rejects a declared body over MAX_UPLOAD_BYTES before parsing. session.k fills files with one
     * path per uploaded part, and missing or empty files are skipped. Each other file is opened
     * and passed to BackgroundTaskLambda through h4.z_2.x, and a non-null result counts as added.
     * Example: three parts, one empty and one whose task returns null, give added 1.
     */
    public final G3.k_2 uploadFiles(G3.f_2 session) throws G3.l_2, IOException, JSONException {
        if (isOversized(session)) {
            return G3.n_2.d(G3.j_2.BAD_REQUEST, "text/plain; charset=utf-8", "too large");
        }

        HashMap<String, String> files = new HashMap<>();
        session.k(files);
        int added = 0;
        for (String raw : files.values()) {
            File file = new File(raw);
            if (!file.exists() || file.length() <= 0) continue;
            FileInputStream input = new FileInputStream(file);
            String result;
            try {
                result = (String) h4.z_2.x(m4.n_2.a, new BackgroundTaskLambda(input, null, 8));
            } catch (Throwable th) {
                P.M_2.r(input, th);
                throw th;
            }
            input.close();
            if (result != null) added++;
        }

        return jsonResponse(stateJson().put("added", added));
    }

    public final G3.k_2 sendVideo(G3.f_2 session) throws JSONException {
        // The length is read here rather than through isOversized, because videos are bounded by
        // GridLayout.maxBytes instead of MAX_UPLOAD_BYTES. A missing or unparsable header leaves
        // 0, which refuses the upload.
        long contentLength = 0L;
        String contentHeader = (String) session.i.get("content-length");
        if (contentHeader != null) {
            Long v = f4.o_2.p0(contentHeader);
            if (v != null) contentLength = v;
        }
        List nameParams = (List) session.h.get("name");
        String nameParam = nameParams != null ? (String) I3.p_2.H0(nameParams) : null;
        String name = nameParam != null ? nameParam : "";
        GridLayout lesymidi = GridLayout.INSTANCE;
        InputStream stream = session.c;
        Context context = this.context;
        FilmEntry cool = null;
        boolean saved = false;
        // All three must hold before anything is read: a positive length, room for it according to
        // maxBytes, and a name that GridLayout.validateName accepts. Otherwise the body is left
        // unread and saved stays false.
        if (contentLength > 0L && contentLength <= lesymidi.maxBytes(context, 0L) && GridLayout.validateName(name) != null) {
            File videos = GridLayout.videoDir(context);
            // A random UUID in the temporary name keeps concurrent uploads into the same videos
            // folder from writing one file.
            String partName = B1.f_2.k("import-", f4.o_2.k0(UUID.randomUUID().toString(), "-", ""), ".part");
            File p = new File(videos, partName);
            try {
                FileOutputStream s = new FileOutputStream(p);
                boolean complete = false;
                try {
                    // Copies exactly contentLength bytes from session.c in chunks of at most
                    // 262,144 bytes. The int cast stays in range because min never exceeds
                    // buf.length. Example: 600,000 bytes arrive as 262,144 + 262,144 + 75,712. A
                    // stream that ends early leaves complete false.
                    byte[] buf = new byte[256 * 1024];
                    long left = contentLength;
                    while (true) {
                        if (left <= 0L) {
                            complete = true;
                            break;
                        }
                        int n = stream.read(buf, 0, (int) Math.min(buf.length, left));
                        if (n < 0) break;
                        s.write(buf, 0, n);
                        left -= n;
                    }
                } catch (Throwable th) {
                    P.M_2.r(s, th);
                    throw th;
                }
                s.close();
                // Сохраняем только файл, пришедший целиком.
                if (complete) cool = lesymidi.saveVideo(context, p, name);
            } catch (IOException broke) {
                // Only IOException is caught and logged here; other throwables escape to f. In
                // every outcome the finally block deletes the .part file after saveVideo has
                // returned.
                Log.w("AerialVideos", "screensaver video upload broke off", broke);
            } finally {
                p.delete();
            }
        }

        if (cool != null) {
            saved = true;
        }

        // ServiceProvider(6) is dispatched only after a video was saved.
        if (saved) dispatch(new ServiceProvider(6));
        JSONObject json = stateJson().put("saved", saved);
        G3.k_2 resp = jsonResponse(json);
        // When the upload was refused, the body may still be waiting unread on the connection, so
        // connection: close is put into resp.m.
        if (!saved) resp.m.put("connection", "close");
        return resp;
    }

    /**
     * Routes one request. Below, "code 3" and "code 1" mean the values session.h() returns. Most
     * routes that change something demand code 3. A known route reached with another code falls
     * through to the final Not found rather than a method error.
     */
    @Override
    public final G3.k_2 f(G3.f_2 session) {
        List emptyList = I3.w_2.i;
        FolderType library = FolderType.Library;
        G3.j_2 notFound = G3.j_2.NOT_FOUND;
        G3.j_2 ok = G3.j_2.OK;
        String prefix = e1.b_2.A("/", token);
        String uri = session.j();
        if (!f4.o_2.m0(uri, prefix)) {
            return G3.n_2.d(notFound, "text/plain; charset=utf-8", "Not found");
        }
        String route = f4.h_2.G0(prefix, uri);
        if (route.length() == 0) route = "/";

        // Recorded before any routing, so a request that later fails still counts as activity.
        if (WebEmbedFactory.isActivityPath(route) && !WebEmbedFactory.isLocal(session.i())) {
            lastActivityMillis = System.currentTimeMillis();
        }

        // Three external routers get the route first, in this order, and the first non-null reply
        // is returned. Routes they answer never reach the PIN gate or the chain below.
        G3.k_2 kids = MelnoVanAdmin.routeRequest(context, session, route);
        if (kids != null) return kids;
        G3.k_2 httpResponse = ParentWebRoutes.INSTANCE.routeRequest(context, session, route);
        if (httpResponse != null) return httpResponse;
        G3.k_2 quiz = ParentQuizApi.INSTANCE.handleRequest(context, session, route);
        if (quiz != null) return quiz;

        // Every throwable from the chain is wrapped by r0.c_2.r and later turned into
        // INTERNAL_ERROR. The early return for a locked kids request leaves the try directly.
        Object result;
        try {
            G3.k_2 createNanoResponse;
            // POST-запросы при активном детском режиме (и любые /api/kids/) требуют PIN в заголовке.
            if (session.h() == 3
                    && !Intrinsics.areEqual(route, "/api/kids/unlock")
                    && !Intrinsics.areEqual(route, "/api/power/off")
                    && (KidsModeState.isActive() || f4.o_2.m0(route, "/api/kids/"))
                    && !Intrinsics.areEqual(route, "/api/kids/start")
                    && !checkPin((String) ((HashMap) session.g()).get("x-aerial-pin"))) {
                // Three routes are exempt from the gate: /api/kids/unlock checks its own pin
                // field, /api/kids/start checks its own conditions, and /api/power/off is let
                // through. Any other code 3 request needs the x-aerial-pin header, and the same
                // holds for routes passing f4.o_2.m0 with "/api/kids/" even when kids mode is off.
                // A wrong PIN counts toward the checkPin lockout; a missing one does not. The
                // reply has status OK with saved false and kidsLocked true.
                return jsonResponse(stateJson().put("saved", false).put("kidsLocked", true));
            }
            if (Intrinsics.areEqual(route, "/")) {
                // Both pages are served for any code and read from assets on every request.
                createNanoResponse = G3.n_2.d(ok, "text/html; charset=utf-8", readIndexHtml());
            } else if (Intrinsics.areEqual(route, "/setup")) {
                createNanoResponse = G3.n_2.d(ok, "text/html; charset=utf-8", readSetupHtml());
            } else if (session.h() == 3 && Intrinsics.areEqual(route, "/api/kids/unlock")) {
                // The PIN comes from the pin form field rather than the header. saved and pinRight
                // both carry the checkPin result, which is also false while a lockout lasts.
                String pin = readParams(session).get("pin");
                boolean ok2 = checkPin(pin);
                createNanoResponse = jsonResponse(stateJson().put("saved", ok2).put("pinRight", ok2));
            } else if (session.h() == 3 && Intrinsics.areEqual(route, "/api/kids/allow")) {
                String req = readParams(session).get("minutes");
                // minutes is null when the field is missing or not a number. It is passed to
                // HomeAction as is, and the reply says saved true either way.
                Integer minutes = req != null ? f4.o_2.o0(req) : null;
                dispatch(new HomeAction(minutes, 8));
                createNanoResponse = jsonResponse(stateJson().put("saved", true));
            } else if (session.h() == 3 && Intrinsics.areEqual(route, "/api/kids/config")) {
                createNanoResponse = saveConfig(readParams(session));
            } else if (session.h() == 3 && Intrinsics.areEqual(route, "/api/kids/leave")) {
                dispatch(new ServiceProvider(11));
                createNanoResponse = jsonResponse(stateJson().put("saved", true));
            } else if (session.h() == 3 && Intrinsics.areEqual(route, "/api/kids/start")) {
                // Kids mode starts only if it is enabled and has at least one allowed app;
                // otherwise nothing is dispatched and saved is false.
                boolean saved2 = KidsModeState.isEnabled();
                if (saved2) saved2 = !KidsModeState.allowedKeys().isEmpty();
                if (saved2) dispatch(new ServiceProvider(12));
                createNanoResponse = jsonResponse(stateJson().put("saved", saved2));
            } else if (Intrinsics.areEqual(route, "/api/state")) {
                createNanoResponse = jsonResponse(stateJson());
            } else if (session.h() == 1 && Intrinsics.areEqual(route, "/api/tv-info")) {
                createNanoResponse = jsonResponse(tvInfoJson());
            } else if (Intrinsics.areEqual(route, "/api/diagnostics")) {
                createNanoResponse = G3.n_2.d(ok, "text/plain; charset=utf-8",
                        DiagnosticsReport.INSTANCE.buildReport(context));
            } else if (f4.o_2.m0(route, "/thumb/")) {
                createNanoResponse = thumbnailResponse(f4.h_2.G0("/thumb/", route));
            } else {
                // Reads the same field that /api/delete reads, but passes it to ItemTask with 1
                // instead of 0. The reply carries no result flag.
                if (session.h() == 3 && Intrinsics.areEqual(route, "/api/wallpaper")) {
                    String wallpaperRequested = readParams(session).get("");
                    String str2 = wallpaperRequested != null ? wallpaperRequested : "";
                    dispatch(new ItemTask(str2, 1));
                    createNanoResponse = jsonResponse(stateJson());
                } else if (session.h() == 3 && Intrinsics.areEqual(route, "/api/power/off")) {
                    JSONObject jSONObject2 = stateJson();
                    // saved reports what GuardState.sleepScreen returns.
                    createNanoResponse = jsonResponse(jSONObject2.put("saved", GuardState.sleepScreen()));
                } else if (session.h() == 3 && Intrinsics.areEqual(route, "/api/screensaver")) {
                    // ScreenSource.fromId receives null when the mode field is missing.
                    ScreenSource mode = ScreenSource.fromId(readParams(session).get("mode"));
                    dispatch(new ScreensaverAction(mode, 1));
                    createNanoResponse = jsonResponse(stateJson());
                } else if (session.h() == 3 && Intrinsics.areEqual(route, "/api/setting")) {
                    LinkedHashMap<String, String> fields = readParams(session);
                    // The flag is true only for the exact text "1". Keys other than the four
                    // listed are ignored and answered with saved false.
                    boolean value = Intrinsics.areEqual(fields.get(""), "1");
                    String key = fields.get("key");
                    boolean valid = false;
                    if (key != null) {
                        switch (key) {
                            case "wallpaperAlwaysMoves":
                                dispatch(new SettingUpdate(4, value));
                                valid = true;
                                break;
                            case "screensaverCaption":
                                dispatch(new SettingUpdate(7, value));
                                valid = true;
                                break;
                            case "screensaverClock":
                                dispatch(new SettingUpdate(6, value));
                                valid = true;
                                break;
                            case "showWeather":
                                dispatch(new SettingUpdate(5, value));
                                valid = true;
                                break;
                            default:
                                break;
                        }
                    }
                    createNanoResponse = jsonResponse(stateJson().put("saved", valid));
                } else if (session.h() == 3 && Intrinsics.areEqual(route, "/api/focus")) {
                    String styleId = readParams(session).get("style");
                    // The style passes through VendorCatalog.findContrastMode and is dispatched
                    // whatever that returns.
                    ContrastMode style = VendorCatalog.findContrastMode(styleId);
                    dispatch(new HomeAction(style, 7));
                    createNanoResponse = jsonResponse(stateJson());
                } else if (session.h() == 3 && Intrinsics.areEqual(route, "/api/delete")) {
                    LinkedHashMap<String, String> form = readParams(session);
                    String str3 = form.get("");
                    dispatch(new ItemTask(str3 != null ? str3 : "", 0));
                    createNanoResponse = jsonResponse(stateJson());
                } else if (session.h() == 3 && Intrinsics.areEqual(route, "/api/upload")) {
                    createNanoResponse = uploadFiles(session);
                } else if (session.h() == 3 && Intrinsics.areEqual(route, "/api/videos/send")) {
                    createNanoResponse = sendVideo(session);
                } else if (session.h() == 3 && Intrinsics.areEqual(route, "/api/videos/delete")) {
                    GridLayout lesymidi = GridLayout.INSTANCE;
                    Context context = this.context;
                    String str4 = readParams(session).get("");
                    // ServiceProvider(8) is dispatched only when a video was actually deleted. The
                    // reply uses removed instead of saved.
                    boolean deleted = lesymidi.deleteVideo(context, str4 != null ? str4 : "");
                    if (deleted) dispatch(new ServiceProvider(8));
                    createNanoResponse = jsonResponse(stateJson().put("removed", deleted));
                } else if (f4.o_2.m0(route, "/tile/")) {
                    // The part of the route after /tile/, as f4.h_2.G0 yields it, is URL-decoded
                    // into the tile key. A query value decides whether tileImage skips cached and
                    // library art.
                    String str5 = URLDecoder.decode(f4.h_2.G0("/tile/", route), "UTF-8");
                    String pkg = str5;
                    List list = (List) session.h.get("");
                    String str6 = list != null ? (String) I3.p_2.H0(list) : null;
                    createNanoResponse = tileImage(pkg, Intrinsics.areEqual(str6, ""));
                } else if (f4.o_2.m0(route, "/library/")) {
                    String str7 = URLDecoder.decode(f4.h_2.G0("/library/", route), "UTF-8");
                    String pkg = str7;
                    List list5 = (List) session.h.get("");
                    String key2 = list5 != null ? (String) I3.p_2.H0(list5) : null;
                    // The choice key comes from the query and may be null; it reaches
                    // LibraryIndex.fileFor unchanged.
                    createNanoResponse = fileResponse(pkg, key2);
                } else if (session.h() == 3 && Intrinsics.areEqual(route, "/api/icon")) {
                    createNanoResponse = iconUpload(session);
                } else if (session.h() == 3 && Intrinsics.areEqual(route, "/api/source/name")) {
                    LinkedHashMap<String, String> nameForm = readParams(session);
                    AppEntry found = null;
                    // Only sources are searched. An unknown key or a non-source tile is ignored
                    // silently, and unlike /api/app/name the reply has no saved flag.
                    for (Object next : TileLoader.sourceList()) {
                        if (Intrinsics.areEqual(((AppEntry) next).packageName, nameForm.get("app"))) {
                            found = (AppEntry) next;
                            break;
                        }
                    }
                    TileItem tvSource = found != null ? found.source : null;
                    if (tvSource != null) {
                        h4.z_2.x(h4.J_2.a(), new QuizRepository(tvSource, nameForm, null, 1));
                    }
                    createNanoResponse = jsonResponse(stateJson());
                } else if (session.h() == 3 && Intrinsics.areEqual(route, "/api/app/name")) {
                    LinkedHashMap<String, String> nameForm = readParams(session);
                    String packageName = nameForm.get("app");
                    String packageName2 = packageName != null ? packageName : "";
                    AppEntry folder2 = null;
                    for (Object next : TileLoader.sourceList()) {
                        if (Intrinsics.areEqual(((AppEntry) next).packageName, packageName2)) {
                            folder2 = (AppEntry) next;
                            break;
                        }
                    }
                    TileItem source2 = folder2 != null ? folder2.source : null;
                    boolean saved5 = false;
                    if (source2 != null) {
                        // A source match is renamed through QuizRepository. Otherwise the key is
                        // looked up in TileLoader.appList and handed to BackgroundWork. Example: a
                        // plain app key misses the sources, matches in the app list and gives
                        // saved true; a key found in neither gives false.
                        h4.z_2.x(h4.J_2.a(), new QuizRepository(source2, nameForm, null, 2));
                        saved5 = true;
                    } else {
                        List apps = TileLoader.appList();
                        if (!e1.b_2.N(apps) || !apps.isEmpty()) {
                            for (Object app : apps) {
                                if (!Intrinsics.areEqual(((AppEntry) app).packageName, packageName2)) continue;
                                h4.z_2.x(h4.J_2.a(), new BackgroundWork(packageName2, nameForm, null, 20));
                                saved5 = true;
                                break;
                            }
                        }
                    }
                    createNanoResponse = jsonResponse(stateJson().put("saved", saved5));
                } else if (session.h() == 3 && Intrinsics.areEqual(route, "/api/layout")) {
                    createNanoResponse = saveLayout(readParams(session));
                } else if (session.h() == 3 && Intrinsics.areEqual(route, "/api/source/device")) {
                    LinkedHashMap<String, String> customizeForm = readParams(session);
                    AppEntry entry2 = null;
                    for (Object next : TileLoader.sourceList()) {
                        if (Intrinsics.areEqual(((AppEntry) next).packageName, customizeForm.get("app"))) {
                            entry2 = (AppEntry) next;
                            break;
                        }
                    }
                    TileItem source3 = entry2 != null ? entry2.source : null;
                    if (source3 != null) {
                        // saved tells only whether the key named a source tile, not whether
                        // QuizRepository changed anything.
                        h4.z_2.x(h4.J_2.a(), new QuizRepository(source3, customizeForm, null, 0));
                    }
                    createNanoResponse = jsonResponse(stateJson().put("saved", source3 != null));
                } else if (session.h() == 3 && Intrinsics.areEqual(route, "/api/source/pin")) {
                    LinkedHashMap<String, String> nameForm = readParams(session);
                    String packageName3 = nameForm.get("");
                    String packageName4 = packageName3 != null ? packageName3 : "";
                    boolean pinned = Intrinsics.areEqual(nameForm.get("pinned"), "1");
                    // The Boolean returned through h4.z_2.x is reported directly as saved.
                    boolean praveshe = (Boolean) h4.z_2.x(h4.J_2.a(),
                            new DictationAnswerSubmitter(packageName4, pinned, null, 1));
                    createNanoResponse = jsonResponse(stateJson().put("saved", praveshe));
                } else if (session.h() == 3 && Intrinsics.areEqual(route, "/api/folder/name")) {
                    LinkedHashMap<String, String> proverka = readParams(session);
                    String str8 = proverka.get("");
                    String str9 = str8 != null ? str8 : "";
                    String str10 = proverka.get("name");
                    // The name passes through f4.h_2.W0 and then f4.h_2.V0 with 24. The task run
                    // through h4.z_2.x then receives it together with the folder id.
                    String nazvanie = f4.h_2.V0(24, f4.h_2.W0(str10 != null ? str10 : "").toString());
                    boolean uzhe = (Boolean) h4.z_2.x(h4.J_2.a(),
                            new DeepSeekTtsRequest(nazvanie, str9, null, 2));
                    createNanoResponse = jsonResponse(stateJson().put("saved", uzhe));
                } else if (Intrinsics.areEqual(route, "/api/library/all")) {
                    createNanoResponse = jsonResponse(libraryJson());
                } else if (session.h() == 3 && Intrinsics.areEqual(route, "/api/icon/pick")) {
                    LinkedHashMap<String, String> changeForm = readParams(session);
                    String str11 = changeForm.get("app");
                    String pkgParam = str11 != null ? str11 : "";
                    String listName = changeForm.get("pick");
                    // pick sets the mode. "library" selects FolderType.Library, one other value
                    // selects FolderType.Own, and anything else leaves null, so the request is
                    // refused. Empty choice and from fields become null, and a from equal to the
                    // app itself is treated as absent.
                    FolderType mode2 = Intrinsics.areEqual(listName, "library") ? library : Intrinsics.areEqual(listName, "") ? FolderType.Own : null;
                    String str13 = changeForm.get("choice");
                    String keyParam2 = (str13 == null || str13.length() <= 0) ? null : str13;
                    String str14 = changeForm.get("from");
                    String fromParam2 = (str14 == null || str14.length() <= 0 || Intrinsics.areEqual(str14, pkgParam)) ? null : str14;
                    boolean ok3 = false;

                    // Выбор из библиотеки допустим, только если такой вариант есть в каталоге.
                    if (isKnownApp(pkgParam) && mode2 != null) {
                        // Own art needs no catalog check. Library art taken from another app needs
                        // a key listed among that app's choices. From the app's own catalog, any
                        // choice matches when no key is given; otherwise the key must be listed.
                        // Example: app A with from B and choice k is accepted only if
                        // LibraryIndex.choices for B holds k.
                        if (mode2 != library) {
                            ok3 = true;
                        } else if (fromParam2 != null) {
                            if (keyParam2 != null) {
                                List choices2 = (List) LibraryIndex.choices.get(fromParam2);
                                if (choices2 == null) {
                                    choices2 = emptyList;
                                }
                                for (Object th : choices2) {
                                    if (Intrinsics.areEqual(((LibraryChoice) th).key, keyParam2)) {
                                        ok3 = true;
                                        break;
                                    }
                                }
                            }
                        } else {
                            for (Object element : LibraryIndex.choicesFor(pkgParam)) {
                                if (keyParam2 == null || Intrinsics.areEqual(((LibraryChoice) element).key, keyParam2)) {
                                    ok3 = true;
                                    break;
                                }
                            }
                        }
                    }

                    boolean fetched = true;
                    // The validation above already matched the same key in the same list, so this
                    // search normally finds it. Fetching that choice can still fail, and then
                    // nothing is saved and saved is false.
                    if (ok3 && fromParam2 != null) {
                        List list23 = (List) LibraryIndex.choices.get(fromParam2);
                        if (list23 == null) {
                            list23 = emptyList;
                        }
                        LibraryChoice picked = null;
                        for (Object element : list23) {
                            if (Intrinsics.areEqual(((LibraryChoice) element).key, keyParam2)) {
                                picked = (LibraryChoice) element;
                                break;
                            }
                        }
                        if (picked == null) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        fetched = LibraryIndex.fetchChoice(picked);
                    }

                    if (!fetched) {
                        createNanoResponse = jsonResponse(stateJson().put("saved", false));
                    } else {
                        if (ok3) {
                            // The custom icon is deleted before the choice is saved, because
                            // tileImage tries IconCache.loadIcon first and a leftover icon would
                            // keep hiding the new choice. LayoutRefresh then runs through
                            // h4.z_2.x.
                            IconCache.iconFile(pkgParam).delete();
                            LibraryIndex.saveChoice(pkgParam, mode2, keyParam2, fromParam2);
                            h4.z_2.x(h4.J_2.a(), new LayoutRefresh());
                        }
                        createNanoResponse = jsonResponse(stateJson().put("saved", ok3));
                    }
                } else if (session.h() == 3 && Intrinsics.areEqual(route, "/api/icon/reset")) {
                    LinkedHashMap<String, String> item = readParams(session);
                    String str15 = item.get("app");
                    String reset_pkg = str15 != null ? str15 : "";
                    // Unknown keys are ignored, and the reply carries no flag, so the client
                    // cannot tell whether a reset happened.
                    if (isKnownApp(reset_pkg)) {
                        IconCache.iconFile(reset_pkg).delete();
                        dispatch(new ServiceProvider(9));
                    }
                    createNanoResponse = jsonResponse(stateJson());
                } else if (session.h() == 3 && Intrinsics.areEqual(route, "/api/weather/city")) {
                    LinkedHashMap<String, String> weather = readParams(session);
                    String str16 = weather.get("name");
                    String city_name = str16 != null ? str16 : "";
                    // The place is looked up by name; only a place that was found is kept.
                    H3.l_2 found = f4.h_2.C0(city_name) ? null
                            : (H3.l_2) h4.z_2.x(h4.J_2.a(), new PolicyCloudCoroutine(city_name, null, 8));
                    // A name for which f4.h_2.C0 is true is never looked up, so found is false and
                    // nothing changes. The lookup result's i, j and k are cast to Double, Double
                    // and String for WeatherRepository.choosePlace.
                    boolean ok_weather = found != null;
                    if (ok_weather) {
                        WeatherRepository.choosePlace((Double) found.i, (Double) found.j, (String) found.k);
                    }
                    createNanoResponse = jsonResponse(stateJson().put("found", ok_weather));
                } else if (session.h() == 3 && Intrinsics.areEqual(route, "/api/weather/auto")) {
                    dispatch(new ServiceProvider(10));
                    createNanoResponse = jsonResponse(stateJson());
                } else {
                    // Unknown routes end here, and so do known routes reached with the wrong code.
                    createNanoResponse = G3.n_2.d(notFound, "text/plain; charset=utf-8", "Not found");
                }
            }
            result = createNanoResponse;
        } catch (Throwable e) {
            result = r0.c_2.r(e);
        }
        // H3.j_2.a extracts the throwable from a wrapped failure. A non-null one is logged, and
        // the client gets only the text "error", never the message.
        Throwable e2 = H3.j_2.a(result);
        if (e2 != null) {
            Log.w("AerialPhone", "request failed", e2);
            result = G3.n_2.d(G3.j_2.INTERNAL_ERROR, "text/plain; charset=utf-8", "error");
        }
        return (G3.k_2) result;
    }

    /**
     * Rejects an oversized declared body, then parses the parts; the app field is read from
     * session.h only after parsing. An unknown app gives 400, and so does having no uploaded file
     * that exists and is non-empty. With several parts, the first usable file in HashMap iteration
     * order is taken, and that order is not defined.
     */
    public final G3.k_2 iconUpload(G3.f_2 session) throws G3.l_2, IOException, JSONException {
        if (isOversized(session)) {
            return G3.n_2.d(G3.j_2.BAD_REQUEST, "text/plain; charset=utf-8", "too large");
        }
        HashMap<String, String> icon_map = new HashMap<>();
        session.k(icon_map);
        List app_params = (List) session.h.get("app");
        String id = app_params != null ? (String) I3.p_2.H0(app_params) : null;
        String str = id != null ? id : "";
        if (!isKnownApp(str)) {
            return G3.n_2.d(G3.j_2.BAD_REQUEST, "text/plain; charset=utf-8", "unknown app");
        }
        Collection<String> upload_params = icon_map.values();
        ArrayList<File> pc = new ArrayList<>(I3.q_2.t0(upload_params, 10));
        for (String path : upload_params) {
            pc.add(new File(path));
        }

        File icon_file = null;
        for (File candidate : pc) {
            if (candidate.exists() && candidate.length() > 0L) {
                icon_file = candidate;
                break;
            }
        }
        if (icon_file == null) {
            return G3.n_2.d(G3.j_2.BAD_REQUEST, "text/plain; charset=utf-8", "no picture");
        }

        FileInputStream icon_input = new FileInputStream(icon_file);
        boolean stored;
        try {
            File cache_dir = this.context.getCacheDir();
            // IconCache.storeIcon gets the stream and the cache directory. ServiceProvider(7) is
            // dispatched only when it reports success.
            stored = IconCache.storeIcon(str, icon_input, cache_dir);
        } catch (Throwable th) {
            P.M_2.r(icon_input, th);
            throw th;
        }
        icon_input.close();
        if (stored) dispatch(new ServiceProvider(7));
        return jsonResponse(stateJson().put("saved", stored));
    }

    /**
     * Builds a new schedule in which every field the form omits or garbles keeps its current
     * value, then filters the allowed apps. The request is refused when TimeWindow.isValid fails,
     * or when kids mode would be enabled with no allowed app, the same condition /api/kids/start
     * checks. Otherwise ActionRunner2 receives the role, the raw parameters, the window, the list
     * and the flag.
     */
    public final G3.k_2 saveConfig(LinkedHashMap<String, String> parameters) throws JSONException {
        TimeWindow current = KidsModeState.window();
        TimeWindow create_schedule = new TimeWindow(
                readIntParam(current.weekdayMinutes, "", parameters),
                readIntParam(current.weekendMinutes, "weekend", parameters),
                readIntParam(current.startMinute, "start", parameters),
                readIntParam(current.endMinute, "end", parameters),
                readIntParam(current.breakEvery, "breakEvery", parameters),
                readIntParam(current.breakMinutes, "breakMinutes", parameters));

        final HashSet<String> apps_packages = new HashSet<>();
        for (Object element : (Iterable) TileLoader.kidsCandidates) {
            apps_packages.add(((AppEntry) element).packageName);
        }
        // Each piece of allowed, as f4.h_2.M0 and W0 produce it, is kept only if it names a
        // TileLoader.kidsCandidates package, so unknown keys are dropped silently. Example:
        // enabled=1 with only unknown packages leaves an empty list, and the save is refused.
        String restrict_raw = parameters.get("allowed");
        List allow_keys;
        if (restrict_raw != null) {
            Iterable base = f4.h_2.M0(restrict_raw, new char[]{}, 6);
            final List<String> list = new ArrayList<>(I3.q_2.t0(base, 10));
            for (Object it2 : base) {
                CharSequence cs = f4.h_2.W0((String) it2);
                list.add(cs.toString());
            }
            final ArrayList<String> listResult = new ArrayList<>();
            for (String element : list) {
                if (apps_packages.contains(element))
                    listResult.add(element);
            }
            allow_keys = I3.p_2.B0(listResult);
        } else {
            allow_keys = KidsModeState.allowedKeys();
        }
        String kids_raw = parameters.get("enabled");
        // enabled turns on only for "1". An absent field keeps the current state, and an absent
        // kind likewise keeps the current role.
        boolean enable_kids = kids_raw != null ? kids_raw.equals("1") : KidsModeState.isEnabled();
        String role_raw = parameters.get("kind");
        KidsRole role_enum;
        if (role_raw != null) {
            role_enum = VendorCatalog.findAudience(role_raw);
        } else {
            role_enum = KidsModeState.role();
        }
        if (!create_schedule.isValid() || (enable_kids && allow_keys.isEmpty())) {
            return jsonResponse(stateJson().put("saved", false));
        } else {
            dispatch(new ActionRunner2(role_enum, parameters, create_schedule, allow_keys, enable_kids));
            return jsonResponse(stateJson().put("saved", true));
        }
    }

    public final G3.k_2 saveLayout(LinkedHashMap<String, String> parameters) throws JSONException {
        String keyParam = parameters.get("key");
        String key = keyParam != null ? keyParam : "";
        String targetParam = parameters.get("target");
        String target = targetParam != null ? targetParam : "";
        String folderParam = parameters.get("folder");
        String folder = folderParam != null ? folderParam : "";
        // ScreensaverTask runs through h4.z_2.x with m4.n_2.a, and its Boolean result becomes
        // saved. Missing key, target or folder fields go in as empty text.
        Object result = h4.z_2.x(m4.n_2.a, new ScreensaverTask(parameters, key, target, folder, null, 7));
        boolean changed = ((Boolean) result).booleanValue();
        return jsonResponse(stateJson().put("saved", changed));
    }

    /**
     * Reads the whole asset as text. It then passes the page, the {{DEVICE}} marker and a name
     * derived from Build.MODEL to f4.o_2.k0.
     */
    public final String readIndexHtml() throws IOException {
        InputStream raw = this.context.getAssets().open("web/index.html");
        BufferedReader reader = new BufferedReader(new InputStreamReader(raw, f4.a_2.a), 8192);
        String html;
        try {
            html = O0.s_2.T(reader);
        } catch (Throwable th) {
            P.M_2.r(reader, th);
            throw th;
        }
        reader.close();
        String model = Build.MODEL;
        String name = f4.o_2.k0(model, "_", " ");
        return f4.o_2.k0(html, "{{DEVICE}}", name);
    }

    /**
     * Synchronized so concurrent requests update the counter and lock time as one step. A null or
     * empty PIN, or any call during a lock, returns false without counting. A correct PIN resets
     * the counter, and with no stored hash every PIN fails.
     */
    public final synchronized boolean checkPin(String pin) {
        long now = SystemClock.elapsedRealtime();
        if (pin == null || pin.length() == 0 || now < this.pinLockedUntil) return false;
        if (KidsSettings.pinHash != null
                && Intrinsics.areEqual(KidsSettings.hashPin(pin), KidsSettings.pinHash)) {
            pinFailures = 0;
            return true;
        }
        pinFailures += 1;
        // После пяти ошибок подряд проверка блокируется на минуту.
        if (pinFailures >= 5) {
            // The counter restarts at zero when the lock is set, so after a lock ends another five
            // wrong PINs are needed. Calls during the lock do not extend it.
            pinFailures = 0;
            pinLockedUntil = now + 60_000L;
        }
        return false;
    }

    /**
     * Запрашивает {@code /api/parent/gate} у собственного порта и проверяет, что ответ — 200.
     */
    public final boolean isServerReachable() {
        // A value from c() outside 1..65535 gives false without connecting. Connecting and reading
        // each wait at most 1,200 ms. Only the status line is read, and its second part as split
        // by f4.h_2.M0 must equal 200. Any throwable, including a timeout, gives false.
        Object result;
        try {
            int current = c();
            if (1 > current || current >= 65536) {
                return false;
            }
            Socket socket = new Socket();
            boolean reachable;
            try {
                socket.connect(new InetSocketAddress("", current), 1200);
                socket.setSoTimeout(1200);
                String request = "GET /" + this.token + "/api/parent/gate HTTP/1.0\r\n" +
                        "Host: 127.0.0.1:" + current + "\r\n" +
                        "Connection: close\r\n\r\n";
                OutputStream outputStream = socket.getOutputStream();
                outputStream.write(request.getBytes(f4.a_2.b));
                outputStream.flush();
                BufferedReader reader = new BufferedReader(
                        new InputStreamReader(socket.getInputStream(), f4.a_2.b), 8192);
                String statusLine;
                try {
                    statusLine = reader.readLine();
                } catch (Throwable th) {
                    P.M_2.r(reader, th);
                    throw th;
                }
                reader.close();
                String status_line = statusLine != null ? statusLine : "";
                List parts = f4.h_2.M0(status_line, new char[]{}, 6);
                Object secondPart = I3.p_2.I0(1, parts);
                reachable = Intrinsics.areEqual(secondPart, "200");
            } catch (Throwable th) {
                P.M_2.r(socket, th);
                throw th;
            }
            socket.close();
            result = Boolean.valueOf(reachable);
        } catch (Throwable th) {
            result = r0.c_2.r(th);
        }
        Boolean isOurs = Boolean.FALSE;
        return (Boolean) (result instanceof H3.i_2 ? isOurs : result);
    }

    /**
     * Works like readIndexHtml but returns the asset unchanged.
     */
    public final String readSetupHtml() throws IOException {
        BufferedReader reader$iv = new BufferedReader(
                new InputStreamReader(this.context.getAssets().open("web/setup.html"), f4.a_2.a), 8192);
        String html;
        try {
            html = O0.s_2.T(reader$iv);
        } catch (Throwable th) {
            P.M_2.r(reader$iv, th);
            throw th;
        }
        reader$iv.close();
        return html;
    }

    /**
     * Builds the snapshot every JSON reply starts from. JSONObject.put returns the object it was
     * called on, so j, videoRoom, focusStyle, withKids, appsArray and layoutApps all name one root
     * object. Likewise itemKids, withAllow, itemWindow and candidates all name one nested kids
     * object.
     */
    public final JSONObject stateJson() throws JSONException {
        JSONArray screensaversArray = new JSONArray();
        String selectedName2 = AppEnvironment.selectedName();
        // Each wallpaper record gives its id, its kind in lower case, its title, and its caption
        // with null turned into empty text.
        Iterator wallIterator = AppEnvironment.records().iterator();
        while (wallIterator.hasNext()) {
            FilmRecord wallpaper = (FilmRecord) wallIterator.next();
            JSONObject item = new JSONObject().put("", wallpaper.id);
            String kind = wallpaper.kind.name().toLowerCase(Locale.ROOT);
            JSONObject described = item.put("kind", kind).put("title", wallpaper.title);
            screensaversArray.put(described.put("caption", wallpaper.caption != null ? wallpaper.caption : ""));
        }
        // canSleep needs a running HomeGuardService instance and API level 28 or later.
        // screensaverFollows is true while AppEnvironment.sourceOverride holds no value.
        JSONObject j = new JSONObject().put("selected", selectedName2).put("latestDaily", "daily:latest")
                .put("rotatePhotos", "photos:rotate")
                .put("screensaver", AppEnvironment.getScreenSource().id)
                .put("canSleep", HomeGuardService.runningInstance != null && Build.VERSION.SDK_INT >= 28)
                .put("screensaverFollows", AppEnvironment.sourceOverride.getValue() == null)
                .put("aerial", AppEnvironment.filmSupported.getValue().booleanValue());
        JSONArray clipArray = new JSONArray();
        for (FilmEntry clip : (List<FilmEntry>) GridLayout.INSTANCE.listVideos(this.context)) {
            clipArray.put(new JSONObject().put("", clip.id).put("name", clip.name));
        }
        // videoRoom is the same GridLayout.maxBytes figure that sendVideo checks the declared
        // length against.
        JSONObject videoRoom = j.put("videos", clipArray).put("videoRoom", GridLayout.INSTANCE.maxBytes(this.context, 0L));
        JSONObject focusStyle = videoRoom.put("focusStyle", KidsSettings.focusStyle().id);

        long now = System.currentTimeMillis();
        // usedMin divides milliseconds by 60,000 and drops the remainder; for example, 125,000 ms
        // gives 2.
        JSONObject itemKids = new JSONObject().put("enabled", KidsModeState.isEnabled())
                .put("active", KidsModeState.isActive()).put("kind", KidsModeState.role().id)
                .put("pinSet", KidsSettings.isPinSet())
                .put("pinArrows", ((Boolean) KidsSettings.pinArrowsFlow.getValue()).booleanValue())
                .put("usedMin", KidsModeState.usage().usedMillis / 60000L)
                .put("limitMin", KidsModeState.limitMin(now));
        long allowUntil = KidsModeState.usage().allowUntil;
        // An allowance that has already ended is reported as 0, so the client only has to test for
        // non-zero.
        JSONObject withAllow = itemKids.put("allowUntil", allowUntil <= now ? 0L : allowUntil);
        // The current lock maps to break, day or late, and no lock gives empty text. Any other
        // non-null kind throws F0.e_2, which f reports as an error.
        app.kids.TileData lockReason = KidsModeState.currentMode();
        String lockName;
        if (lockReason instanceof BreakTile) {
            lockName = "break";
        } else if (Intrinsics.areEqual(lockReason, DayUsedTile.INSTANCE)) {
            lockName = "day";
        } else if (Intrinsics.areEqual(lockReason, LateTile.INSTANCE)) {
            lockName = "late";
        } else {
            if (lockReason != null) {
                throw new F0.e_2(0);
            }
            lockName = "";
        }
        JSONObject itemWindow = withAllow.put("lock", lockName)
                .put("startMinute", KidsModeState.window().startMinute)
                .put("endMinute", KidsModeState.window().endMinute)
                .put("blockOthers", KidsModeState.usesAllowlist())
                .put("guard", GuardState.isServiceBound())
                .put("", KidsModeState.window().weekdayMinutes)
                .put("weekendMinutes", KidsModeState.window().weekendMinutes)
                .put("breakEvery", KidsModeState.window().breakEvery)
                .put("breakMinutes", KidsModeState.window().breakMinutes)
                .put("allowed", new JSONArray(KidsModeState.allowedKeys()));
        JSONArray candidatesArray = new JSONArray();
        // Lists the packages saveConfig accepts into the allowlist, each with its label and
        // whether it is a source.
        for (AppEntry it : (List<AppEntry>) TileLoader.kidsCandidates) {
            candidatesArray.put(new JSONObject().put("key", it.packageName)
                    .put("label", it.label)
                    .put("source", it.source != null));
        }
        JSONObject candidates = itemWindow.put("candidates", candidatesArray);
        JSONObject withKids = focusStyle.put("kids", candidates);
        JSONObject appsArray = withKids.put("wallpaperAlwaysMoves", ((Boolean) KidsSettings.alwaysMovesFlow.getValue()).booleanValue())
                .put("showWeather", KidsSettings.showWeatherEnabled())
                .put("screensaverClock", KidsSettings.screensaverClockOn())
                .put("screensaverCaption", KidsSettings.screensaverCaptionOn())
                .put("wallpapers", screensaversArray);

        JSONArray apps = new JSONArray();
        Iterable appTiles = (Iterable) TileLoader.apps;
        // Plain apps are paired with a label from LocalizedStrings when one exists, else their own
        // label. The pairs are then ordered by I3.p_2.Z0 with TaskExecutor(0).
        ArrayList labeled = new ArrayList<>(I3.q_2.t0(appTiles, 10));
        for (Object element : appTiles) {
            AppEntry it2 = (AppEntry) element;
            String tile_label = LocalizedStrings.lookupLabel(it2.packageName);
            if (tile_label == null) {
                tile_label = it2.label;
            }
            labeled.add(new H3.g_2(it2, tile_label));
        }
        Iterable sorted = I3.p_2.Z0(labeled, new TaskExecutor(0));

        // Источники сигнала (входы телевизора).
        for (Object element : (Iterable) TileLoader.sources) {
            // All sources are written to apps before any plain app. The label prefers the stored
            // look's name, then the device type's string resource, then the port name. name and
            // device stay empty when the look has none.
            AppEntry tile = (AppEntry) element;
            TileItem source = tile.source;
            if (source != null) {
                SourceLook look = SourceLookStore.getLook(source.id);
                String label;
                if (look != null) {
                    label = look.name;
                    if (label == null) {
                        DeviceInfo device = look.device;
                        label = device != null ? this.context.getString(device.labelRes) : null;
                    }
                    if (label == null) {
                        label = source.portName;
                    }
                } else {
                    label = source.portName;
                }
                JSONObject item = new JSONObject().put("key", tile.packageName).put("label", label)
                        .put("default", source.portName)
                        .put("custom", IconCache.hasIcon(tile.packageName))
                        .put("stamp", IconCache.iconModified(tile.packageName))
                        .put("source", true).put("port", source.portName);
                String lookName;
                if (look == null || (lookName = look.name) == null) {
                    lookName = "";
                }
                JSONObject named = item.put("name", lookName);
                DeviceInfo lookDevice;
                String deviceKey;
                if (look == null || (lookDevice = look.device) == null || (deviceKey = lookDevice.id) == null) {
                    deviceKey = "";
                }
                // look holds the look's hash, so a change to the stored look changes this value; 0
                // means no look is stored.
                apps.put(named.put("device", deviceKey).put("look", look != null ? look.hashCode() : 0));
            }
        }
        for (Object element : sorted) {
            H3.g_2 pair = (H3.g_2) element;
            AppEntry app = (AppEntry) pair.i;
            String source_label_check = (String) pair.j;
            // Art source precedence is a custom icon first, then a library choice if
            // TileLoader.canShowTile allows it, otherwise nothing. tileImage checks in the same
            // order.
            String itemIArt;
            if (IconCache.hasIcon(app.packageName)) {
                itemIArt = "custom";
            } else if (LibraryIndex.findChoice(app.packageName) != null) {
                itemIArt = TileLoader.canShowTile(app.packageName) ? "library" : "";
            } else {
                itemIArt = "";
            }
            String localName = LocalizedStrings.lookupLabel(app.packageName);
            if (localName == null) {
                localName = "";
            }
            JSONObject putAppProcessingStatus = new JSONObject().put("key", app.packageName)
                    .put("label", source_label_check).put("default", app.label)
                    .put("name", localName)
                    .put("custom", IconCache.hasIcon(app.packageName))
                    .put("library", LibraryIndex.findChoice(app.packageName) != null)
                    .put("icon", itemIArt);
            String pkg = app.packageName;
            boolean artIsLibrary = itemIArt.equals("library");
            JSONArray choiceArray = new JSONArray();
            LibraryChoice current = LibraryIndex.findChoice(pkg);
            String key = current != null ? current.key : null;
            // A choice from the app's own catalog is marked active only when three things hold:
            // the art shows the library, no pick from another app exists, and its key equals the
            // current choice's key.
            H3.g_2 pick = LibraryIndex.overrideFor(pkg);

            for (LibraryChoice c : (List<LibraryChoice>) LibraryIndex.choicesFor(pkg)) {
                JSONObject meta = LibraryIndex.meta.optJSONObject(c.metaKey);
                if (meta == null) {
                    meta = new JSONObject();
                }
                choiceArray.put(new JSONObject().put("", c.key)
                        .put("", meta)
                        .put("", artIsLibrary && (pick == null) && c.key.equals(key)));
            }
            // A pick from another app is appended with its origin in from, but only while
            // LibraryIndex.fileFor still finds a file for it.
            if (pick != null) {
                String pickFrom = (String) pick.i;
                LibraryChoice pickChoice = (LibraryChoice) pick.j;
                if (LibraryIndex.fileFor(pkg, pickChoice.key) != null) {
                    JSONObject meta = LibraryIndex.meta.optJSONObject(pickChoice.metaKey);
                    if (meta == null) {
                        meta = new JSONObject();
                    }
                    choiceArray.put(new JSONObject().put("", pickChoice.key)
                            .put("from", pickFrom)
                            .put("", meta)
                            .put("", artIsLibrary && pickChoice.key.equals(key)));
                }
            }
            JSONObject withChoices = putAppProcessingStatus.put("choices", choiceArray);
            long iconStamp = IconCache.iconModified(app.packageName);
            // The stamp sums the library stamp, the custom icon's modification value and the hash
            // of the art source. Switching between custom, library and default art therefore
            // changes it.
            apps.put(withChoices.put("stamp", LibraryIndex.stampOf(app.packageName) + iconStamp + itemIArt.hashCode()));
        }
        JSONObject layoutApps = appsArray.put("apps", apps);

        JSONObject item1 = new JSONObject();
        // Each folder id in TileLoader.folderContents maps to its tiles in appJson form.
        for (Object element : ((Map) TileLoader.folderContents).entrySet()) {
            Map.Entry entry = (Map.Entry) element;
            String key = (String) entry.getKey();
            JSONArray folderItems = new JSONArray();
            for (Object item : (List) entry.getValue()) {
                folderItems.put(appJson((AppEntry) item));
            }
            item1.put(key, folderItems);
        }
        boolean isLocked = KidsSettings.isLocked();
        JSONObject layoutData = new JSONObject();
        JSONArray mainArray = new JSONArray();
        for (Object app : (Iterable) TileLoader.home) {
            mainArray.put(appJson((AppEntry) app));
        }
        JSONObject layoutMain = layoutData.put("home", mainArray)
                .put("folders", item1);
        JSONArray hiddenArray = new JSONArray();
        // В заблокированной раскладке скрытые плитки не перечисляются, только их число.
        if (!isLocked) {
            for (Object app : (Iterable) TileLoader.hidden) {
                hiddenArray.put(appJson((AppEntry) app));
            }
        }
        // ready reflects whether TileLoader.loaded is set; columns and locked come from
        // KidsSettings.
        JSONObject itemLayoutColumns = layoutMain.put("hidden", hiddenArray)
                .put("hiddenCount", ((List) TileLoader.hidden).size())
                .put("columns", KidsSettings.columns())
                .put("locked", isLocked)
                .put("ready", TileLoader.loaded != null);
        JSONObject itemRefined = layoutApps.put("layout", itemLayoutColumns);

        JSONArray devicesArray = new JSONArray();
        // Offers each device type from DeviceInfo.all with its key and localized label.
        I3.c_2 deviceIterator = new I3.c_2(DeviceInfo.all);
        while (deviceIterator.hasNext()) {
            DeviceInfo deviceType = (DeviceInfo) deviceIterator.next();
            devicesArray.put(new JSONObject().put("key", deviceType.id)
                    .put("label", this.context.getString(deviceType.labelRes)));
        }
        JSONObject itemData = itemRefined.put("devices", devicesArray);

        JSONArray inputsArray = new JSONArray();
        // Each input gives its port, its device or empty text, and a name from its look or the
        // look's device label. It also says whether KidsSettings.pinnedInputs contains its id.
        for (Object element : (Iterable) TileLoader.inputs) {
            TileItem input = (TileItem) element;
            SourceLook look = SourceLookStore.getLook(input.id);
            JSONObject item = new JSONObject().put("", input.id).put("port", input.portName);
            String device = input.device;
            if (device == null) {
                device = "";
            }
            JSONObject withDevice = item.put("device", device);
            String name;
            if (look != null) {
                name = look.name;
                if (name == null) {
                    DeviceInfo lookDevice = look.device;
                    name = lookDevice != null ? this.context.getString(lookDevice.labelRes) : null;
                }
                if (name == null) {
                    name = "";
                }
            } else {
                name = "";
            }
            inputsArray.put(withDevice.put("name", name)
                    .put("pinned", KidsSettings.pinnedInputs().contains(input.id)));
        }
        JSONObject withInputs = itemData.put("inputs", inputsArray);

        JSONArray categoryApps = new JSONArray();
        // Tiles without a folder are skipped. Each folder reports its name, its app count and its
        // art hash as the stamp.
        for (Object element : (Iterable) TileLoader.folders) {
            AppEntry tile = (AppEntry) element;
            AppFolder appFolder = tile.folder;
            if (appFolder == null) continue;
            categoryApps.put(new JSONObject().put("", appFolder.folderId)
                    .put("key", tile.packageName)
                    .put("name", appFolder.folderName)
                    .put("count", appFolder.apps.size())
                    .put("stamp", tile.art.hashCode()));
        }
        JSONObject folderData = withInputs.put("folders", categoryApps);

        JSONObject folder_new = new JSONObject();
        // place, with null as empty text, and chosen are always present. celsius, kind and day
        // appear only once a reading exists.
        String place = (String) WeatherRepository.placeName.getValue();
        folder_new.put("place", place == null ? "" : place);
        folder_new.put("chosen", ((Boolean) WeatherRepository.chosen.getValue()).booleanValue());
        WeatherReading reading = (WeatherReading) WeatherRepository.current.getValue();
        if (reading != null) {
            folder_new.put("celsius", reading.temperature);
            folder_new.put("kind", reading.condition.name().toLowerCase(Locale.ROOT));
            folder_new.put("day", reading.daytime);
        }
        return folderData.put("weather", folder_new);
    }
}
