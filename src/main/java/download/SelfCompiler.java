/*
 * The adb switchboard's self compile ("self_compile"): it notes in the "self_compile" preferences
 * that a compile was tried for this version (tried_version, which the diagnostics report compares
 * with 174005) and asks the package manager, on a "self-compile" thread, to compile this app ahead
 * of time: from its profile where the system keeps one (Android 12 and later), else fully.
 */
package download;

import android.content.Context;
import android.util.Log;

public final class SelfCompiler {
    private SelfCompiler() {
    }

    public static void compileSelf(Context context, boolean fromProfile) {
        context.getSharedPreferences("self_compile", 0).edit().putLong("tried_version", 174005L).apply();
        String packageName = context.getPackageName();
        new Thread(() -> {
            try {
                Process process = new ProcessBuilder("cmd", "package", "compile", "-m",
                        fromProfile ? "speed-profile" : "speed", "-f", packageName).redirectErrorStream(true).start();
                Log.i("SelfCompile", "compile exited with " + process.waitFor());
            } catch (Exception e) {
                Log.w("SelfCompile", "compile could not start", e);
            }
        }, "self-compile").start();
    }
}
