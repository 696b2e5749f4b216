/*
 * What is known of the ahead-of-time compiled code of this app: state holds whether a self compile
 * is wanted (published by the start-up check), and getOdexSize reads the size of the odex file
 * that the system keeps beside the installed APK (oat/<isa>/base.odex), or null when there is none;
 * isUncompiled and hasOatFile are the start-up check's two questions.
 */
package app.wallpaper.download;

import android.content.Context;
import android.os.Build;

import java.io.File;

public final class CompileStatus {
    /** True when the app runs uncompiled and a self compile would help. */
    public static final O.i0_2 state = O.b_2.x(Boolean.FALSE);

    /** Set when the start-up check has run once. */
    public static volatile boolean started;
    public static volatile Context appContext;

    private CompileStatus() {
    }

    /** Whether ART still has to optimise the installed APK, that is, the app runs uncompiled. */
    public static boolean isUncompiled(Context context) {
        try {
            return dalvik.system.DexFile.isDexOptNeeded(context.getApplicationInfo().sourceDir);
        } catch (Throwable e) {
            return false;
        }
    }

    /** Whether the system keeps compiled code (an odex) beside the installed APK. */
    public static boolean hasOatFile(Context context) {
        return getOdexSize(context) != null;
    }

    public static Long getOdexSize(Context context) {
        String sourceDir = context.getApplicationInfo().sourceDir;
        if (sourceDir == null || Build.SUPPORTED_ABIS.length == 0) {
            return null;
        }
        String abi = Build.SUPPORTED_ABIS[0];
        String isa = abi.startsWith("arm64") ? "arm64" : abi.startsWith("arm") ? "arm" : abi;
        File odex = new File(new File(sourceDir).getParentFile(), "oat/" + isa + "/base.odex");
        return odex.isFile() ? Long.valueOf(odex.length()) : null;
    }
}
