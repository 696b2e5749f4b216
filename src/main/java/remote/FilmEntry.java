/*
 * One video of the local screensaver library (GridLayout): its id, the name the parent gave it
 * when sending it from the web admin, and the file it is kept in.
 */
package remote;

import java.io.File;

public final class FilmEntry {
    public final String id;
    public final String name;
    public final File file;

    public FilmEntry(String id, String name, File file) {
        this.id = id;
        this.name = name;
        this.file = file;
    }
}
