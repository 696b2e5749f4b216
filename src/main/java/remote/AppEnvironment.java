/*
 * The wallpaper and screensaver choice of the home screen. The wallpapers are the live aerial
 * film ("aerial:live"), the photos the parent uploaded (kept in the app's files under
 * wallpaper/photos/, "photo:<n>") and the videos of the local library ("video:<id>", see
 * GridLayout). One of them is selected; the screensaver follows it (photos turn, videos play,
 * else the aerial films) unless sourceOverride names another ScreenSource. Both choices are kept
 * in the "wallpaper" preferences, loaded once by ensureInit, with the film the screensaver
 * played last and its position (saveFilm, loadLastItem). loadBitmap gives a wallpaper's
 * picture, small for the web admin's thumbnails or at a requested size; the backdrop members give
 * the picture the glass panels show the wallpaper through.
 */
package remote;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import app.wallpaper.WallpaperKind;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import wallpaper.ScreenSource;

public final class AppEnvironment {
    public static final AppEnvironment INSTANCE = new AppEnvironment();
    public static final AppEnvironment instance = INSTANCE;
    public static final String LIVE = "aerial:live";
    public static int screenWidth = 1920;
    public static int screenHeight = 1080;
    /** The screensaver chosen apart from the wallpaper; null while it follows the wallpaper. */
    public static final O.i0_2<ScreenSource> sourceOverride = new O.i0_2<>(null);
    /** Whether this TV can play the aerial films. */
    public static final O.i0_2<Boolean> filmSupported = new O.i0_2<>(Boolean.TRUE);
    public static final O.i0_2<String> wallpaperFlow = new O.i0_2<>(LIVE);
    public static Context app;
    private static SharedPreferences prefs;
    /**
     * The backdrop picture made ready elsewhere for the glass panels (the live film's frosted
     * sample, see WallpaperStore.updateGlass); null until there is one.
     */
    public static final O.i0_2<app.graphics.AndroidImageBitmap> preparedBitmap = new O.i0_2<>(null);
    private static String backdropKey;
    private static app.graphics.AndroidImageBitmap backdropBitmap;

    private AppEnvironment() {
    }

    public static synchronized void ensureInit(Context context) {
        if (prefs != null) return;
        app = context.getApplicationContext();
        SharedPreferences p = app.getSharedPreferences("wallpaper", 0);
        wallpaperFlow.setValue(p.getString("selected", LIVE));
        sourceOverride.setValue(ScreenSource.fromId(p.getString("screensaver", "")));
        prefs = p;
    }

    /**
     * Reads the stored wallpaper and screensaver choice again, so that their observers show what
     * was saved last (after a setting changed elsewhere); nothing before ensureInit.
     */
    public static synchronized void refresh() {
        if (prefs == null) return;
        wallpaperFlow.setValue(prefs.getString("selected", LIVE));
        sourceOverride.setValue(ScreenSource.fromId(prefs.getString("screensaver", "")));
    }

    /** Lets the aerial films play or stops them (filmSupported). */
    public static void setEnabled(boolean enabled) {
        filmSupported.setValue(enabled);
    }

    public static boolean isFilmEnabled() {
        return Boolean.TRUE.equals(filmSupported.getValue());
    }

    /** The film last played and where (media id, position ms), kept for the next screensaver to resume. */
    public static H3.g_2 lastItem;

    /** The saved film and position from the "wallpaper" preferences; null when none was saved. */
    public static H3.g_2 loadLastItem() {
        if (prefs == null || prefs.getString("film", null) == null) return null;
        lastItem = new H3.g_2(prefs.getString("film", null), prefs.getLong("film_position", 0L));
        return lastItem;
    }

    /** Remembers the film and position; persist also writes them to the preferences. */
    public static void saveFilm(long position, String id, boolean persist) {
        lastItem = new H3.g_2(id, position);
        if (persist && prefs != null) prefs.edit().putString("film", id).putLong("film_position", position).apply();
    }

    /** The library's first film from its start, for a screensaver with no saved film; null with an empty library. */
    public static H3.g_2 fallbackFilm() {
        List<FilmEntry> films = app == null ? new ArrayList<>() : GridLayout.INSTANCE.listVideos(app);
        return films.isEmpty() ? null : new H3.g_2(films.get(0).id, 0L);
    }

    /** Takes the screen's size from the display a window (the dream's) is shown on. */
    public static void configure(Context context) {
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        if (metrics.widthPixels > 0 && metrics.heightPixels > 0) {
            screenWidth = metrics.widthPixels;
            screenHeight = metrics.heightPixels;
        }
    }

    public static File dir() {
        File dir = new File(app.getFilesDir(), "wallpaper");
        dir.mkdirs();
        return dir;
    }

    /** The uploaded photos' directory, made on first use (the photo import writes its JPEGs there). */
    public static final kotlin.Lazy<File> photoDir = kotlin.LazyKt.lazy(AppEnvironment::photosDir);

    private static File photosDir() {
        File dir = new File(dir(), "photos");
        dir.mkdirs();
        return dir;
    }

    public static List<FilmRecord> records() {
        List<FilmRecord> records = new ArrayList<>();
        records.add(new FilmRecord(LIVE, WallpaperKind.Live, "Aerial", null));
        if (app == null) return records;
        File[] photos = photosDir().listFiles((d, n) -> n.endsWith(".jpg"));
        if (photos != null) {
            Arrays.sort(photos, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
            for (File photo : photos) {
                String n = photo.getName().substring(0, photo.getName().length() - 4);
                records.add(new FilmRecord("photo:" + n, WallpaperKind.Photo, "Photo " + n, null));
            }
        }
        for (FilmEntry video : GridLayout.INSTANCE.listVideos(app)) {
            records.add(new FilmRecord("video:" + video.id, WallpaperKind.Video, video.name, null));
        }
        return records;
    }

    public static FilmRecord findRecord(String id) {
        for (FilmRecord record : records()) {
            if (record.id.equals(id)) return record;
        }
        return null;
    }

    public static String selectedName() {
        return wallpaperFlow.getValue();
    }

    public static String currentWallpaper() {
        return wallpaperFlow.getValue();
    }

    /** Selects a known wallpaper; an unknown id changes nothing. */
    public static boolean setWallpaper(String id) {
        if (findRecord(id) == null) return false;
        wallpaperFlow.setValue(id);
        if (prefs != null) prefs.edit().putString("selected", id).apply();
        return true;
    }

    /** What the screensaver shows: the override, else what follows from the selected wallpaper. */
    public static ScreenSource getScreenSource() {
        ScreenSource chosen = sourceOverride.getValue();
        if (chosen != null) return chosen;
        String selected = selectedName();
        if (selected.startsWith("photo:")) return ScreenSource.Photos;
        if (selected.startsWith("video:")) return ScreenSource.Videos;
        return ScreenSource.Aerial;
    }

    /**
     * What the screensaver's own content shows (ScreenContentLambda kind 1): the aerial films, the
     * one photo chosen as wallpaper, the photos in turn, the library videos, or, for the system's
     * screensaver and sleep, the film list of the caller.
     */
    public enum Mode {
        Aerial,
        Wallpaper,
        Photos,
        Videos,
        System,
        Sleep
    }

    /** The screensaver's mode from getScreenSource: a photo wallpaper followed as such shows that one photo. */
    public static Mode mode() {
        ScreenSource source = getScreenSource();
        switch (source) {
            case Photos:
                return sourceOverride.getValue() == null ? Mode.Wallpaper : Mode.Photos;
            case Videos:
                return Mode.Videos;
            case System:
                return Mode.System;
            case Sleep:
                return Mode.Sleep;
            default:
                return Mode.Aerial;
        }
    }

    /** The selected wallpaper's record (the photo the Wallpaper mode shows); null when it is gone. */
    public FilmRecord cachedFilm() {
        return findRecord(selectedName());
    }

    public static void setScreenSource(ScreenSource source) {
        sourceOverride.setValue(source);
        if (prefs != null) prefs.edit().putString("screensaver", source != null ? source.id : "").apply();
    }

    public static File photoFile(FilmRecord record) {
        if (record.kind != WallpaperKind.Photo) return null;
        return new File(photosDir(), record.id.substring("photo:".length()) + ".jpg");
    }

    /** Keeps an uploaded picture as a new wallpaper photo; its id, or null when it is no picture. */
    public static synchronized String importPhoto(InputStream input) throws IOException {
        File part = new File(photosDir(), "upload.part");
        try (FileOutputStream out = new FileOutputStream(part)) {
            input.transferTo(out);
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(part.getPath(), bounds);
        Bitmap picture = bounds.outWidth > 0 && bounds.outHeight > 0
                ? BitmapDecoder.decodeScaled(part, screenWidth, screenHeight) : null;
        part.delete();
        if (picture == null) return null;
        String n = Long.toString(System.currentTimeMillis(), 36);
        try (FileOutputStream out = new FileOutputStream(new File(photosDir(), n + ".jpg"))) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return "photo:" + n;
    }

    /** Removes an uploaded photo or library video; the live film stays. A removed selection falls back to it. */
    public static boolean deleteWallpaper(String id) {
        FilmRecord record = findRecord(id);
        boolean deleted = false;
        if (record != null && record.kind == WallpaperKind.Photo) {
            deleted = photoFile(record).delete();
        } else if (record != null && record.kind == WallpaperKind.Video) {
            deleted = GridLayout.INSTANCE.deleteVideo(app, id.substring("video:".length()));
        }
        if (deleted && id.equals(selectedName())) setWallpaper(LIVE);
        return deleted;
    }

    /** A wallpaper's picture for the web admin's thumbnails (320 by 180), or null. */
    public static Bitmap loadBitmap(String id) {
        FilmRecord record = findRecord(id);
        return record != null ? loadBitmap(record, 320, 180) : null;
    }

    /** The selected wallpaper's picture at screen size for the screens' backgrounds, or null (the live film). */
    public static h0.g_2 fallbackImage() {
        FilmRecord record = findRecord(selectedName());
        Bitmap picture = record != null ? loadBitmap(record, screenWidth, screenHeight) : null;
        return picture != null ? new h0.g_2(picture) : null;
    }

    /** The wallpaper's picture covering width by height: the photo, or a video's first frame. */
    public static Bitmap loadBitmap(FilmRecord record, int width, int height) {
        Bitmap picture = null;
        if (record.kind == WallpaperKind.Photo) {
            File file = photoFile(record);
            picture = file.isFile() ? BitmapDecoder.decodeScaled(file, width, height) : null;
        } else if (record.kind == WallpaperKind.Video) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(new File(GridLayout.videoDir(app),
                        record.id.substring("video:".length()) + ".mp4").getPath());
                picture = retriever.getFrameAtTime(0L);
            } catch (RuntimeException e) {
                picture = null;
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                    // Nothing more to free.
                }
            }
        }
        return picture != null ? BitmapDecoder.scaleBitmapFill(picture, width, height) : null;
    }

    /** Whether the glass panels have a wallpaper to show behind them. */
    public static boolean hasBackdrop(AppEnvironment environment) {
        return app != null && getBackdropSource() != null;
    }

    /** Whether the wallpaper choice has been read, so the backdrop can be drawn from it. */
    public static boolean isBackdropReady() {
        return prefs != null;
    }

    /** The wallpaper the backdrop shows. */
    public static FilmRecord getBackdropSource() {
        return findRecord(selectedName());
    }

    public static String getBackdropKey() {
        return selectedName();
    }

    /**
     * The picture of the wallpaper behind the glass, a quarter of the screen's size (the glass
     * softens it anyway); the live film has none of its own (its sample comes as preparedBitmap).
     * Kept until the wallpaper changes.
     */
    public static synchronized app.graphics.AndroidImageBitmap getBackdropBitmap() {
        String key = getBackdropKey();
        if (!key.equals(backdropKey)) {
            FilmRecord record = getBackdropSource();
            Bitmap picture = record != null && record.kind != WallpaperKind.Live
                    ? loadBitmap(record, screenWidth / 4, screenHeight / 4) : null;
            backdropBitmap = picture != null ? new app.graphics.AndroidImageBitmap(picture) : null;
            backdropKey = key;
        }
        return backdropBitmap;
    }

    /** The package names the environment gives (system property orchard.packages, comma separated). */
    public static List<String> packageNames() {
        String value = System.getProperty("orchard.packages", "");
        return new ArrayList<>(Arrays.asList(value.split(",")));
    }

    /** The names trimmed, without blanks and repeats, in their order. */
    public static List<String> sanitize(List<String> names) {
        java.util.LinkedHashSet<String> kept = new java.util.LinkedHashSet<>();
        for (String name : names) {
            String trimmed = name == null ? "" : name.trim();
            if (!trimmed.isEmpty()) {
                kept.add(trimmed);
            }
        }
        return new ArrayList<>(kept);
    }
}
