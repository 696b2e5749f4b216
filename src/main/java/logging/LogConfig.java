/*
 * Settings of the app's structured log lines (an event name with key/value fields): logFlags
 * selects extra output and is read where such a line is built; 0 logs the plain line.
 */
package logging;

public final class LogConfig {
    public static volatile int logFlags;

    private LogConfig() {
    }
}
