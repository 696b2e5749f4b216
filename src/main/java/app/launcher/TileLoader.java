/*
 * Builds launcher entries for installed activities, choosing each one's label and tile art from
 * the fastest source that is still valid for the package. createEntry works out a version key from
 * the app's update time and its custom icon and art timestamps. It then tries, in order, a stored
 * colour preview from the tile file (only when allowCache is set), the in-memory entryCache, a
 * stored tile, and finally fresh rendering, which it caches and saves in the background.
 * loadDrawable and renderIconArt draw icons, and canShowTile reads dirtyPackages, which
 * createEntry clears for every package it builds.
 */
package app.launcher;

import O.f0_2;

import P.M_2;

import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.util.concurrent.ConcurrentHashMap;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class TileLoader {
    public static final Object UNSET = null;
    public static volatile Object layoutState;
    public static volatile Object screenModel;
    public static volatile Object pendingLayoutState;
    /**
     * Fixed list of vendor activity components, built once when the class loads.
     */
    public static final List vendorComponents = I3.n_2.s0(new ComponentName[]{new ComponentName("com.xiaomi.mitv.mediaexplorer",
            "com.xiaomi.mitv.mediaexplorer.NewScraperMainEntryActivity"),
            new ComponentName("com.xiaomi.smarthome.tv", "com.xiaomi.smarthome.tv.ui.MainActivity"),
            new ComponentName("com.sony.dtv.searchapp", "com.ktcp.aiagent.xwability.activity.VoipHomeActivity"),
            new ComponentName("com.gitv.dvb.live", "com.gitv.dvb.live.activity.PlayActivity"),
            new ComponentName("com.xiaomi.mitv.appstore", "com.xiaomi.mitv.appstore.MainActivity"),
            new ComponentName("com.baofengtv.tvplayer", "com.baofengtv.tvplayer.MainActivity"),
            new ComponentName("com.bftv.fui.biu", "com.bftv.fui.biu.views.activity.FRowActivity")});
    /**
     * Maps a single component to a string resource id, used as its label.
     */
    public static final Map componentLabels;
    public static final List categoryKinds;
    /**
     * Holds the last built label and art for each package name; every access synchronizes on the
     * map itself because HashMap is not thread-safe.
     */
    public static final HashMap entryCache;
    /**
     * createEntry removes a package from this map when it builds its entry, and canShowTile treats
     * a package that is still present as having art that may be stale.
     */
    public static final ConcurrentHashMap dirtyPackages;
    /**
     * Every snapshot starts as the shared empty value, and getApps and getInputs cast to List, so
     * apps and inputs must always hold lists.
     */
    public static volatile Object apps;
    public static volatile Object inputs;
    public static volatile Object channels;
    public static volatile Object favorites;
    public static volatile Object positions;
    public static volatile Object recents;
    public static volatile List order;
    public static volatile Object folders;
    /**
     * Three timestamps, all 0 at start.
     */
    public static volatile long[] lastRefresh;
    public static final List skippedPackages;
    /**
     * What the home view model last published: the home row, the pinned input tiles, the hidden
     * tiles, each folder's visible entries, every candidate for kids mode; each an empty value until
     * the first refresh. The web admin and the kids pages read them.
     */
    public static volatile List home = I3.w_2.i;
    public static volatile List sources = I3.w_2.i;
    public static volatile List hidden = I3.w_2.i;
    public static volatile Object folderContents = I3.x_2.i;
    public static volatile List kidsCandidates = I3.w_2.i;
    public static volatile Object loaded;
    /** The view model's pin-an-input (id, pinned), rename-a-folder (id, name) and reload hooks. */
    public static volatile kotlin.jvm.functions.Function2 loaderCallback;
    public static volatile kotlin.jvm.functions.Function2 renameCallback;
    public static volatile Object packageUpdater;
    /** The live home view model, for the web admin's tile operations (hide, move, folders); null when none. */
    public static volatile Object tileOwner;

    static {
        ComponentName searchApp = new ComponentName("com.sony.dtv.searchapp",
                "com.ktcp.aiagent.xwability.activity.VoipHomeActivity");
        Integer labelRes = 2131494252;
        componentLabels = I3.B_2.i0(new H3.g_2(searchApp, labelRes));
        AppCategory settings = AppCategory.Settings;
        AppCategory photos = AppCategory.Photos;
        AppCategory calendar = AppCategory.Calendar;
        AppCategory weather = AppCategory.Weather;
        AppCategory cast = AppCategory.Cast;
        AppCategory security = AppCategory.Security;
        AppCategory store = AppCategory.Store;
        AppCategory media = AppCategory.Media;
        AppCategory browser = AppCategory.Browser;
        I3.B_2.j0(new H3.g_2("com.xiaomi.mitv.settings", settings),
                new H3.g_2("com.mitv.gallery", photos),
                new H3.g_2("com.xiaomi.mitv.calendar", calendar),
                new H3.g_2("com.xiaomi.tweather", weather),
                new H3.g_2("com.xiaomi.mitv.smartshare", cast),
                new H3.g_2("com.xiaomi.mitv.tvmanager", security),
                new H3.g_2("com.xiaomi.mitv.appstore", store),
                new H3.g_2("com.xiaomi.mitv.mediaexplorer", media),
                new H3.g_2("com.tcl.settings", settings),
                new H3.g_2("com.tcl.tvsmartalbum", photos),
                new H3.g_2("com.tcl.common.weather", weather),
                new H3.g_2("com.tcl.MultiScreenInteraction_TV", cast),
                new H3.g_2("com.tcl.guard", security),
                new H3.g_2("com.tcl.appmarket2", store),
                new H3.g_2("com.tcl.ui_mediaCenter", media),
                new H3.g_2("com.tcl.browser", browser));
        // Pairs launcher intent categories with app kinds; two different categories both map to
        // Store.
        categoryKinds = I3.n_2.s0(new H3.g_2[]{new H3.g_2("android.intent.category.APP_GALLERY", photos),
                new H3.g_2("android.intent.category.APP_CALENDAR", calendar),
                new H3.g_2("android.intent.category.APP_BROWSER", browser),
                new H3.g_2("android.intent.category.APP_MARKET", store),
                new H3.g_2("android.intent.category.APPSTORE_LAUNCHER", store)});
        entryCache = new HashMap<>();
        dirtyPackages = new ConcurrentHashMap<>();
        I3.w_2 empty = I3.w_2.i;
        apps = empty;
        inputs = empty;
        channels = empty;
        favorites = empty;
        positions = I3.x_2.i;
        recents = empty;
        order = empty;
        folders = empty;
        lastRefresh = new long[3];
        skippedPackages = I3.n_2.s0(new String[]{"com.skyworth.officehomepage", "com.tianci.movieplatform"});
    }

    /**
     * Returns the entry for one activity. isBanner picks banner loading and sets the leanback
     * flag, hide only shifts the version key by 1, and allowCache lets a colour preview stand in
     * for real art. removable is true for apps without the FLAG_SYSTEM bit.
     */
    public static final AppEntry createEntry(PackageManager pm, ActivityInfo info, boolean isBanner, boolean hide,
            boolean allowCache) {
        String packageName = info.packageName;
        Object updated;
        try {
            updated = pm.getPackageInfo(packageName, 0).lastUpdateTime;
        } catch (Throwable th) {
            updated = r0.c_2.r(th);
        }
        // When the package lookup throws, the captured result is an H3.i_2, and the update time
        // then counts as 0.
        long lastUpdate = ((Number) (updated instanceof H3.i_2 ? 0L : updated)).longValue();
        f0_2 version = IconCache.version;
        // The cache key changes whenever the app, its custom icon or its art is updated.
        long modified = IconCache.iconModified(packageName) + lastUpdate;
        // Any change in these timestamps changes the key; for example, with iconModified 100,
        // lastUpdate 5000, artModified 20 and hide set, the key is 5121.
        long key = LibraryIndex.stampOf(packageName) + modified + (long) (hide ? 1 : 0);
        boolean isSystem = (info.applicationInfo.flags & 1) != 0;
        // Building the entry clears the package's dirty mark, so canShowTile trusts its art again
        // from here on.
        dirtyPackages.remove(packageName);
        AccessMode cached;
        synchronized (entryCache) {
            cached = (AccessMode) entryCache.get(packageName);
        }
        // A cached entry is reused only if both the key and the tile width match, so a change of
        // layout width forces a rebuild even when no timestamp has changed.
        if (cached == null || cached.version != key || cached.width != IconFactory.tileWidth) {
            cached = null;
        }
        if (cached == null && allowCache) {
            String tileKey = TileStorage.cacheKey(key);
            H3.g_2 preview = null;
            if (TileStorage.dir != null) {
                File file = TileStorage.tileFile(packageName);
                if (file.exists()) {
                    // Stored tile: key, label and the tile's colour.
                    Object result;
                    try {
                        DataInputStream stream = new DataInputStream(
                                new BufferedInputStream(new FileInputStream(file), 512));
                        try {
                            // The first string must equal the tile key for the current version; a
                            // stale file gives null, and the code then falls through to the slower
                            // paths.
                            if (Objects.equals(stream.readUTF(), tileKey)) {
                                String label = stream.readUTF();
                                h0.t_2 color = new h0.t_2(h0.p_2.c(stream.readInt()));
                                result = new H3.g_2(label, color);
                            } else {
                                result = null;
                            }
                        } catch (Throwable th) {
                            M_2.r(stream, th);
                            throw th;
                        }
                        stream.close();
                    } catch (Throwable th) {
                        // Any read failure, such as a truncated file, also leaves preview null.
                        result = r0.c_2.r(th);
                    }
                    preview = (H3.g_2) (result instanceof H3.i_2 ? null : result);
                }
            }
            if (preview != null) {
                String label = (String) preview.i;
                long color = ((h0.t_2) preview.j).a_3;
                ComponentName component = new ComponentName(packageName, info.name);
                // Placeholder art filled with the stored colour until the real tile is drawn.
                Bitmap bitmap = Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(h0.p_2.u(h0.t_2.c(1.0F, color)));
                h0.g_2 image = new h0.g_2(bitmap);
                TileData art = new TileData(image, null, g0.c_2.e, color, image, true);
                // The preview return never touches entryCache, so a later call without allowCache
                // still loads or renders the real art.
                return new AppEntry(packageName, label, component, isBanner, !isSystem, art, null, null, null, 960);
            }
        }
        if (cached == null) {
            Object stored;
            try {
                // The stored tile is looked up by the same tile key; on a hit it is cached under
                // the current key and width.
                stored = TileStorage.loadTile(packageName, TileStorage.cacheKey(key));
            } catch (Throwable th) {
                stored = r0.c_2.r(th);
            }
            H3.g_2 tile = (H3.g_2) (stored instanceof H3.i_2 ? null : stored);
            if (tile != null) {
                cached = new AccessMode(key, IconFactory.tileWidth, (String) tile.i, (TileData) tile.j);
                synchronized (entryCache) {
                    entryCache.put(packageName, cached);
                }
            } else {
                cached = null;
            }
        }
        String label;
        TileData art;
        if (cached != null) {
            label = cached.label;
            art = cached.art;
        } else {
            Object loadedLabel;
            try {
                loadedLabel = f4.h_2.W0(info.loadLabel(pm).toString()).toString();
            } catch (Throwable th) {
                loadedLabel = r0.c_2.r(th);
            }
            CharSequence text = (CharSequence) (loadedLabel instanceof H3.i_2 ? "" : loadedLabel);
            // A failed or empty label falls back to the package name.
            label = (String) (text.length() == 0 ? packageName : text);
            Drawable banner;
            if (isBanner) {
                banner = loadDrawable(pm, info, info.getBannerResource());
                if (banner == null) {
                    Object loadedBanner;
                    try {
                        loadedBanner = info.loadBanner(pm);
                    } catch (Throwable th) {
                        loadedBanner = r0.c_2.r(th);
                    }
                    banner = (Drawable) (loadedBanner instanceof H3.i_2 ? null : loadedBanner);
                }
            } else {
                banner = null;
            }
            if (banner != null) {
                banner.getIntrinsicWidth();
                banner.getIntrinsicHeight();
            }
            Bitmap custom = IconCache.loadIcon(packageName);
            Bitmap libraryArt;
            // Library art is used only when there is no custom icon, the art source is Library and
            // an art file exists; decodeFile returns null for a file it cannot decode.
            if (custom == null && LibraryIndex.sourceOf(packageName) == FolderType.Library) {
                File file;
                if (LibraryIndex.hasLibrary(packageName)) {
                    file = LibraryIndex.fileFor(packageName, null);
                } else {
                    file = null;
                }
                if (file != null) {
                    libraryArt = BitmapFactory.decodeFile(file.getPath());
                } else {
                    libraryArt = null;
                }
            } else {
                libraryArt = null;
            }
            PackageInfoCache.refresh(pm, packageName);
            Object rendered;
            try {
                // Art priority: custom icon first, then library art, then the banner, then the
                // activity's own icon drawn onto a tile.
                if (custom != null) {
                    rendered = IconFactory.fromDrawable(new BitmapDrawable(Resources.getSystem(), custom));
                } else if (libraryArt != null) {
                    rendered = IconFactory.fromDrawable(new BitmapDrawable(Resources.getSystem(), libraryArt));
                } else if (banner != null) {
                    rendered = IconFactory.fromDrawable(banner);
                } else {
                    rendered = renderIconArt(pm, info);
                }
            } catch (Throwable th) {
                rendered = r0.c_2.r(th);
            }
            // If rendering fails, the activity icon is tried next, and if that also fails, the
            // system default activity icon is used.
            Throwable failure = H3.j_2.a(rendered);
            if (failure != null) {
                try {
                    Log.w("AerialTiles", "could not draw the tile of " + packageName + "; using its icon", failure);
                    Drawable icon = info.loadIcon(pm);
                    rendered = IconFactory.INSTANCE.render(icon, null);
                } catch (Throwable th) {
                    rendered = r0.c_2.r(th);
                }
            }
            Throwable iconFailure = H3.j_2.a(rendered);
            if (iconFailure != null) {
                try {
                    Log.w("AerialTiles", "could not draw the icon of " + packageName + " either; using the default one",
                            iconFailure);
                    Drawable defaultIcon = pm.getDefaultActivityIcon();
                    rendered = IconFactory.INSTANCE.render(defaultIcon, null);
                } catch (Throwable th) {
                    rendered = r0.c_2.r(th);
                }
            }
            r0.c_2.b0(rendered);
            art = (TileData) rendered;
            synchronized (entryCache) {
                // Caching under the same key and width lets the next call with unchanged
                // timestamps skip rendering.
                entryCache.put(packageName, new AccessMode(key, IconFactory.tileWidth, label, art));
            }
            try {
                String tileKey = TileStorage.cacheKey(key);
                if (TileStorage.dir != null) {
                    // Saving runs only when a cache directory is set, and its failures are
                    // swallowed so the entry is still returned.
                    h4.z_2.t(TileStorage.scope, null, new TileTask(packageName, tileKey, label, art, null, 0), 3);
                }
            } catch (Throwable th) {
                r0.c_2.r(th);
            }
        }
        ComponentName component = new ComponentName(packageName, info.name);
        return new AppEntry(packageName, label, component, isBanner, !isSystem, art, null, null, null, 960);
    }

    /**
     * Returns null for resource id 0 or when the app's resources cannot be loaded; otherwise it
     * loads the drawable at density 640.
     */
    public static Drawable loadDrawable(PackageManager pm, ActivityInfo info, int resId) {
        if (resId == 0) {
            return null;
        }
        Object drawable;
        try {
            drawable = pm.getResourcesForApplication(info.applicationInfo).getDrawableForDensity(resId, 640, null);
        } catch (Throwable th) {
            drawable = r0.c_2.r(th);
        }
        return (Drawable) (drawable instanceof H3.i_2 ? null : drawable);
    }

    /**
     * The cast holds only while apps holds a List.
     */
    public static List getApps() {
        return (List) apps;
    }

    public static List getInputs() {
        return (List) inputs;
    }

    public static TileData renderIconArt(PackageManager pm, ActivityInfo info) {
        Drawable icon = loadDrawable(pm, info, info.getIconResource());
        if (icon == null) {
            icon = info.loadIcon(pm);
        }
        // The square icon is centred horizontally on the tile.
        int left = (IconFactory.tileWidth - IconFactory.tileHeight) / 2;
        // For example, a 320 by 180 tile gives left 70, so the icon spans x from 70 to 250 at full
        // height.
        Bitmap bitmap = Bitmap.createBitmap(IconFactory.tileWidth, IconFactory.tileHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        icon.setBounds(left, 0, IconFactory.tileHeight + left, IconFactory.tileHeight);
        icon.draw(canvas);
        return IconFactory.fromBitmap(bitmap, null);
    }

    /** The input tiles as last published (the pinned inputs the rules allow), which the web lists. */
    public static List sourceList() {
        return sources;
    }

    /** Every loaded app as last published. */
    public static List appList() {
        return getApps();
    }

    /** The activity's own art, drawn afresh (no custom icon, no library pick). */
    public static TileData loadActivityArt(PackageManager pm, ActivityInfo info) {
        Drawable banner = loadDrawable(pm, info, info.getBannerResource());
        return banner != null ? IconFactory.fromDrawable(banner) : renderIconArt(pm, info);
    }

    /**
     * True only when the package has art and either it is not marked dirty or its art comes from
     * the library, which is trusted even while the package is dirty.
     */
    public static boolean canShowTile(String pkg) {
        return LibraryIndex.hasLibrary(pkg)
                && (!dirtyPackages.containsKey(pkg) || LibraryIndex.sourceOf(pkg) == FolderType.Library);
    }
}
