/*
 * What the launcher knows of the device it runs on. isLowEnd is true on a box with a small heap
 * (256 MB or less for the app), where the home draws cheaper effects.
 */
package app.platform;

public final class PlatformInfo {
    public static final PlatformInfo INSTANCE = new PlatformInfo();

    private PlatformInfo() {
    }

    public boolean isLowEnd() {
        return Runtime.getRuntime().maxMemory() <= 256L * 1024 * 1024;
    }
}
