/*
 * The picture quality the screensaver's aerial films are fetched in: Auto lets the display
 * decide, the others ask for HD, UHD or Dolby Vision. key is the stored value.
 */
package wallpaper;

import java.util.Arrays;
import java.util.List;

public enum AerialQuality {
    Auto("auto"),
    Hd("hd"),
    Uhd("uhd"),
    DolbyVision("dolby_vision");

    public final String key;

    AerialQuality(String key) {
        this.key = key;
    }

    public static List<AerialQuality> getEntries() {
        return Arrays.asList(values());
    }

    public static AerialQuality fromKey(String key) {
        for (AerialQuality quality : values()) {
            if (quality.key.equals(key)) {
                return quality;
            }
        }
        return Auto;
    }
}
