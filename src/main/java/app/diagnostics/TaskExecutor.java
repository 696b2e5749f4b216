/*
 * Names the HDMI-CEC device types that ro.hdmi.device_type lists by number (0 a TV, 4 a playback
 * device ...), for the diagnostics lines.
 */
package app.diagnostics;

public final class TaskExecutor {
    private TaskExecutor() {
    }

    public static String labelOf(int type) {
        switch (type) {
            case 0:
                return "tv";
            case 1:
                return "recorder";
            case 3:
                return "tuner";
            case 4:
                return "playback";
            case 5:
                return "audio_system";
            case 6:
                return "switch";
            case 7:
                return "video_processor";
            default:
                return "unknown";
        }
    }
}
