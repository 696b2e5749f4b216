/*
 * Stand-in for kotlin.io.FilesKt under an invented name.
 */
package app.files;

import java.io.File;

import kotlin.io.FilesKt;

public final class FileOps {
    public static byte[] readBytes(File file) {
        return FilesKt.readBytes(file);
    }

    public static boolean deleteRecursively(File file) {
        return FilesKt.deleteRecursively(file);
    }
}
