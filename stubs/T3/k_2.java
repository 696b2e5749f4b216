/*
 * Stand-in for kotlin.io.FilesKt under its minified name: the file helpers the compiled code
 * calls, each handing on to the real function (text in UTF-8).
 */
package T3;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

public final class k_2 {
    /** appendText */
    public static void U(File file, String text) {
        FilesKt.appendText(file, text, Charsets.UTF_8);
    }

    /** copyTo with Kotlin's default-argument mask: bit 1 overwrite, bit 2 bufferSize. */
    public static File V(File source, File target, int mask) {
        return FilesKt.copyTo(source, target, false, 8192);
    }

    /** deleteRecursively */
    public static boolean W(File file) {
        return FilesKt.deleteRecursively(file);
    }

    /** readText */
    public static String Z(File file) {
        return FilesKt.readText(file, Charsets.UTF_8);
    }

    /** writeText */
    public static void c0(File file, String text) {
        FilesKt.writeText(file, text, Charsets.UTF_8);
    }
}
