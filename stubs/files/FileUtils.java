/*
 * Stand-in for kotlin.io.FilesKt under an invented name (text in UTF-8).
 */
package files;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

public final class FileUtils {
    public static byte[] readBytes(File file) {
        return FilesKt.readBytes(file);
    }

    public static String readText(File file) {
        return FilesKt.readText(file, Charsets.UTF_8);
    }

    public static void writeText(File file, String text) {
        FilesKt.writeText(file, text, Charsets.UTF_8);
    }

    /** copyTo with Kotlin's default-argument mask (overwrite and bufferSize left at their defaults) */
    public static File copyFile(File source, File target, int mask) {
        return FilesKt.copyTo(source, target, false, 8192);
    }

    /** deleteRecursively */
    public static boolean deleteFile(File file) {
        return FilesKt.deleteRecursively(file);
    }

    public static boolean deleteRecursively(File file) {
        return FilesKt.deleteRecursively(file);
    }
}
