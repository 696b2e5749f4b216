/*
 * The local screensaver library: videos the parent sends from the web admin, kept in the app's
 * files under videos/, each as <id>.mp4 with its name beside it in <id>.name. The library may
 * hold up to 2 GiB and always leaves 256 MiB of the device free; maxBytes is the room left for
 * one more video. listVideos gives the videos oldest first.
 */
package remote;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public final class GridLayout {
    public static final GridLayout INSTANCE = new GridLayout();
    private static final long LIBRARY_BYTES = 2L * 1024 * 1024 * 1024;
    private static final long KEEP_FREE_BYTES = 256L * 1024 * 1024;

    private GridLayout() {
    }

    public static File videoDir(Context context) {
        File dir = new File(context.getFilesDir(), "videos");
        dir.mkdirs();
        return dir;
    }

    /** The trimmed name, or null when it is empty, longer than 80 characters or holds a control character. */
    public static String validateName(String name) {
        String trimmed = name.trim();
        if (trimmed.isEmpty() || trimmed.length() > 80) return null;
        for (int i = 0; i < trimmed.length(); i++) {
            if (Character.isISOControl(trimmed.charAt(i))) return null;
        }
        return trimmed;
    }

    /** Bytes one more video may take, less reserved. */
    public final long maxBytes(Context context, long reserved) {
        File dir = videoDir(context);
        long used = 0L;
        for (FilmEntry entry : listVideos(context)) used += entry.file.length();
        long room = Math.min(LIBRARY_BYTES - used, dir.getUsableSpace() - KEEP_FREE_BYTES) - reserved;
        return Math.max(0L, room);
    }

    public final synchronized List<FilmEntry> listVideos(Context context) {
        File[] files = videoDir(context).listFiles((d, n) -> n.endsWith(".mp4"));
        List<File> sorted = new ArrayList<>(files == null ? List.of() : Arrays.asList(files));
        sorted.sort(Comparator.comparingLong(File::lastModified).thenComparing(File::getName));
        List<FilmEntry> videos = new ArrayList<>();
        for (File file : sorted) {
            String id = file.getName().substring(0, file.getName().length() - 4);
            String name = id;
            try {
                name = new String(Files.readAllBytes(new File(file.getParentFile(), id + ".name").toPath()),
                        StandardCharsets.UTF_8);
            } catch (IOException ignored) {
                // A video without its name file shows its id.
            }
            videos.add(new FilmEntry(id, name, file));
        }
        return videos;
    }

    /** Moves a fully received upload into the library under name; null when it could not be kept. */
    public final synchronized FilmEntry saveVideo(Context context, File upload, String name) {
        String valid = validateName(name);
        if (valid == null) return null;
        File dir = videoDir(context);
        long now = System.currentTimeMillis();
        String id = "v" + Long.toString(now, 36);
        // A second film kept in the same millisecond takes the next free id, not the first one's files.
        while (new File(dir, id + ".mp4").exists()) id = "v" + Long.toString(++now, 36);
        File target = new File(dir, id + ".mp4");
        try (FileOutputStream out = new FileOutputStream(new File(dir, id + ".name"))) {
            out.write(valid.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            return null;
        }
        if (!upload.renameTo(target)) {
            new File(dir, id + ".name").delete();
            return null;
        }
        return new FilmEntry(id, valid, target);
    }

    public final synchronized boolean deleteVideo(Context context, String id) {
        File dir = videoDir(context);
        File video = new File(dir, id + ".mp4");
        if (id.isEmpty() || id.contains("/") || !video.isFile()) return false;
        new File(dir, id + ".name").delete();
        return video.delete();
    }
}
