/*
 * The app log: every line goes to logcat under the AerialHome tag and into buffer, a bounded
 * in-memory list of the latest lines, stamped with the wall-clock time, that the diagnostics report
 * prints. While the diag switch is on, start names logFile, writes the lines buffered so far and
 * each later line is also appended there (TaskDispatcher kinds 23 and 24, on one writer thread).
 */
package app.diagnostics;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.text.TaskDispatcher;

public final class Logger {
    /** Latest lines, oldest first; at most MAX_LINES are kept. */
    public static final I3.m_2 buffer = new I3.m_2();
    public static final int MAX_LINES = 400;
    /** aerial-diag.log while the diag switch is on, else null. */
    public static volatile File logFile;
    /** Writes the diag file in order, off the caller's thread. */
    private static final Executor WRITER = Executors.newSingleThreadExecutor();

    private Logger() {
    }

    public static void log(String message) {
        Log.i("AerialHome", message);
        String line = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.ROOT).format(new Date()) + " " + message;
        File file;
        synchronized (buffer) {
            buffer.add(line);
            while (buffer.size() > MAX_LINES) {
                buffer.remove(0);
            }
            file = logFile;
        }
        if (file != null) {
            WRITER.execute(new TaskDispatcher(file, 24, line));
        }
    }

    public static void e(String message) {
        log(message);
    }

    public static void info(String message) {
        log(message);
    }

    public static void warn(String message) {
        log(message);
    }

    public static void error(String message, Throwable error) {
        log(message + ": " + error);
    }

    /** A copy of the buffered lines, oldest first. */
    public static List<String> lines() {
        ArrayList<String> copy = new ArrayList<>();
        synchronized (buffer) {
            for (Object line : buffer) {
                copy.add((String) line);
            }
        }
        return copy;
    }

    /** Switches the diag file on: aerial-diag.log in the app's external (else internal) files dir. */
    public static void start(Context context) {
        File dir = context.getExternalFilesDir(null);
        File file = new File(dir != null ? dir : context.getFilesDir(), "aerial-diag.log");
        // Already on (the activity made again): the earlier lines are in the file.
        if (file.equals(logFile)) {
            return;
        }
        synchronized (buffer) {
            WRITER.execute(new TaskDispatcher(file, 23, lines()));
            logFile = file;
        }
    }
}
