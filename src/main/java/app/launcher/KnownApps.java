/*
 * Holds two fixed lists of package names, videoApps and settingsApps, plus folderSources built by
 * r.o from four AppOrderKey selectors: the order a fresh home row starts in.
 */
package app.launcher;

import I3.n_2;
import app.drag.child.r;

import java.util.List;

public abstract class KnownApps {
    public static final List videoApps;
    static {
        // Assigning fields that are declared further down is legal here because the initializer
        // only writes them and never reads them.
        videoApps = n_2.s0(new String[] { "com.ktcp.video", "com.gitvdemo.video", "com.cibn.tv", "com.hunantv.license", "com.xiaodianshi.tv.yst", "com.netflix.ninja", "com.google.android.youtube.tv", "com.apple.atve.androidtv.appletv", "com.disney.disneyplus", "com.amazon.amazonvideo.livingroom", "com.hbo.hbonow", "com.spotify.tv.android", "com.mitv.mivideoplayer", "com.quark.yun.tv" });
        settingsApps = n_2.s0(new String[] { "com.xiaomi.mitv.settings", "com.android.tv.settings", "com.xiaomi.mitv.tvmanager", "com.mitv.tvhome", "com.google.android.tvlauncher", "com.google.android.apps.tv.launcherx" });
        folderSources = r.o(new AppOrderKey(13), new AppOrderKey(14), new AppOrderKey(15), new AppOrderKey(16));
    }
    
    public static final List settingsApps;
    public static final java.util.Comparator folderSources;
}
