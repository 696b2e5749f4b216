/*
 * Reads the device facts the home screen and the setup check show: the active network
 * (getNetworkState), storage and memory (getDeviceStatus), the problems among them worth a warning
 * (getWarnings: no network, under 500 MB free storage, low memory) and an overview of all three as
 * text lines. revision counts the network changes seen, so a screen can tell a new reading from a
 * repeated one.
 */
package app.diagnostics;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.StatFs;

import java.util.ArrayList;

public abstract class SystemInfo {
    public static int revision;
    private static NetworkState last;

    public static NetworkState getNetworkState(Context context) {
        NetworkState state;
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
            if (info == null || !info.isConnected()) {
                state = new NetworkState(false, "none", "not connected");
            } else {
                String kind;
                switch (info.getType()) {
                    case ConnectivityManager.TYPE_WIFI:
                        kind = "wifi";
                        break;
                    case ConnectivityManager.TYPE_ETHERNET:
                        kind = "ethernet";
                        break;
                    case ConnectivityManager.TYPE_MOBILE:
                        kind = "mobile";
                        break;
                    default:
                        kind = "other";
                        break;
                }
                String extra = info.getExtraInfo();
                state = new NetworkState(true, kind, extra == null || extra.isEmpty() ? kind + " connected" : kind + " connected (" + extra + ")");
            }
        } catch (SecurityException denied) {
            state = new NetworkState(false, "none", "unreadable");
        }
        synchronized (SystemInfo.class) {
            if (!state.equals(last)) {
                last = state;
                revision++;
            }
        }
        return state;
    }

    public static DeviceStatus getDeviceStatus(Context context) {
        StatFs stat = new StatFs(context.getFilesDir().getAbsolutePath());
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            manager.getMemoryInfo(memory);
        }
        return new DeviceStatus(stat.getAvailableBytes(), stat.getTotalBytes(), memory.availMem, memory.totalMem, memory.lowMemory);
    }

    public static ArrayList<String> getWarnings(Context context) {
        ArrayList<String> warnings = new ArrayList<>();
        if (!getNetworkState(context).connected) {
            warnings.add("No network connection");
        }
        DeviceStatus status = getDeviceStatus(context);
        if (status.storageFree < 500L * 1024 * 1024) {
            warnings.add("Storage almost full: " + status.storageFree / (1024 * 1024) + " MB free");
        }
        if (status.lowMemory) {
            warnings.add("Memory low");
        }
        return warnings;
    }

    public static String getOverview(Context context) {
        DeviceStatus status = getDeviceStatus(context);
        StringBuilder text = new StringBuilder();
        text.append("Network: ").append(getNetworkState(context).summary).append('\n');
        text.append("Storage: ").append(status.storageFree / (1024 * 1024)).append(" of ")
                .append(status.storageTotal / (1024 * 1024)).append(" MB free\n");
        text.append("Memory: ").append(status.memoryAvailable / (1024 * 1024)).append(" of ")
                .append(status.memoryTotal / (1024 * 1024)).append(" MB available");
        for (String warning : getWarnings(context)) {
            text.append("\nWarning: ").append(warning);
        }
        return text.toString();
    }
}
