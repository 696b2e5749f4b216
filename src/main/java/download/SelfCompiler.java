/*
 * The adb switchboard's self compile ("self_compile"): it notes in the "self_compile" preferences
 * that a compile was tried for this version (tried_version, which the diagnostics report compares
 * with 174005) and asks the package manager, on a "self-compile" thread, to compile this app ahead
 * of time: from its profile where the system keeps one (Android 12 and later), else fully.
 */
package download;

import android.content.Context;
import android.util.Log;

import java.io.IOException;

public final class SelfCompiler {
    private SelfCompiler() {
    }

    public static void compileSelf(Context context, boolean fromProfile) {
        context.getSharedPreferences("self_compile", 0).edit().putLong("tried_version", 174005L).apply();
        String packageName = context.getPackageName();
        new Thread(() -> {
            try {
                Log.i("SelfCompile", "compile " + compile(packageName, fromProfile));
            } catch (Exception e) {
                Log.w("SelfCompile", "compile could not start", e);
            }
        }, "self-compile").start();
    }

    /** Has the package manager compile packageName (from its profile, else fully) and answers "exit N" and its output. */
    public static String compile(String packageName, boolean fromProfile) throws IOException, InterruptedException {
        Process process = new ProcessBuilder("cmd", "package", "compile", "-m",
                fromProfile ? "speed-profile" : "speed", "-f", packageName).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes()).trim();
        return "exit " + process.waitFor() + (output.isEmpty() ? "" : ", " + output);
    }
}
