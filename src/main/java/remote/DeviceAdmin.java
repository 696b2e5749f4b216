/*
 * One aerial film of the screensaver: its id, the address of each quality it comes in
 * (by AerialQuality key; Auto takes the best one listed) and a fallback address (another host)
 * for when those fail.
 */
package remote;

import java.util.Map;

import wallpaper.AerialQuality;

public final class DeviceAdmin {
    public final String id;
    public final Map<String, String> renditions;
    public final String fallbackUrl;

    public DeviceAdmin(String id, String title, Map<String, String> renditions, String fallbackUrl) {
        this.id = id;
        this.renditions = renditions;
        this.fallbackUrl = fallbackUrl;
    }

    /** The address for quality: that one, else the best below it, else any. */
    public String urlFor(AerialQuality quality) {
        AerialQuality[] order = AerialQuality.values();
        int from = quality == null || quality == AerialQuality.Auto ? order.length - 1 : quality.ordinal();
        for (int i = from; i > 0; i--) {
            String url = renditions.get(order[i].key);
            if (url != null) {
                return url;
            }
        }
        return renditions.isEmpty() ? fallbackUrl : renditions.values().iterator().next();
    }
}
