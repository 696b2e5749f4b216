/*
 * The kinds of device that can sit behind a TV input, as a parent picks them for a source tile's
 * look: each has the id stored in the "source_looks" preference and the string resource of its
 * label. all lists them in menu order; fromId gives null for an empty or unknown id.
 */
package app.launcher;

import java.util.Arrays;
import java.util.List;

public enum DeviceInfo {
    SetTopBox("stb", app.orchard.tv.R.string.device_set_top_box),
    GameConsole("console", app.orchard.tv.R.string.device_game_console),
    DiscPlayer("player", app.orchard.tv.R.string.device_disc_player),
    Computer("computer", app.orchard.tv.R.string.device_computer),
    Camera("camera", app.orchard.tv.R.string.device_camera),
    StreamingStick("stick", app.orchard.tv.R.string.device_streaming_stick);

    public static final List<DeviceInfo> all = Arrays.asList(values());

    public final String id;
    public final int labelRes;

    DeviceInfo(String id, int labelRes) {
        this.id = id;
        this.labelRes = labelRes;
    }

    public static DeviceInfo fromId(String id) {
        for (DeviceInfo device : all) {
            if (device.id.equals(id)) {
                return device;
            }
        }
        return null;
    }
}
