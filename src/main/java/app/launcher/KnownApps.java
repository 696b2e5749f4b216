/*
 * Holds two fixed lists of package names, videoApps and settingsApps, plus folderSources built by
 * r.o from four A_2 instances.
 */
package app.launcher;

import H0.x_2;
import I3.n_2;
import K0.A_2;
import app.drag.child.r;

import java.util.List;

public abstract class KnownApps {
    public static final List videoApps;
    static {
        // Assigning fields that are declared further down is legal here because the initializer
        // only writes them and never reads them.
        videoApps = n_2.s0(new String[] { "com.ktcp.video", "com.gitvdemo.video", "com.cibn.tv", "com.hunantv.license", "com.xiaodianshi.tv.yst", "com.netflix.ninja", "com.google.android.youtube.tv", "com.apple.atve.androidtv.appletv", "com.disney.disneyplus", "com.amazon.amazonvideo.livingroom", "com.hbo.hbonow", "com.spotify.tv.android", "com.mitv.mivideoplayer", "com.quark.yun.tv" });
        settingsApps = n_2.s0(new String[] { "com.xiaomi.mitv.settings", "com.android.tv.settings", "com.xiaomi.mitv.tvmanager", "com.mitv.tvhome", "com.google.android.tvlauncher", "com.google.android.apps.tv.launcherx" });
        folderSources = r.o(new A_2(13), new A_2(14), new A_2(15), new A_2(16));
    }
    
    public static final List settingsApps;
    public static final x_2 folderSources;
}
