/*
 * File filters picked by kind: kind 2 keeps the platform's media codec lists (media_codecs*.xml,
 * read when checking for a hardware decoder); any other kind keeps APK files (*.apk, such as the
 * downloaded garden-N.apk). Directories never pass.
 */
package app.launcher;

import java.io.File;
import java.io.FileFilter;

public final class ApkFileFilter implements FileFilter {
    public final int kind;

    public ApkFileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File file) {
        if (!file.isFile()) {
            return false;
        }
        String name = file.getName();
        if (kind == 2) {
            return name.startsWith("media_codecs") && name.endsWith(".xml");
        }
        return name.endsWith(".apk");
    }
}
