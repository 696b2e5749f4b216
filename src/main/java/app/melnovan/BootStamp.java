/*
 * The actions a kids-wallpaper page may send to api/action, by their wire names. handleAction
 * switches on the ordinal: 0 to 5 work on media (refresh the catalogue, download, cancel, set the
 * lock-screen playlist, set the quiz intro, delete), 6 to 10 on audio (refresh, download, cancel,
 * select for the lock screen, delete).
 */
package app.melnovan;

import java.util.Arrays;
import java.util.List;

public enum BootStamp {
    MEDIA_REFRESH,
    MEDIA_DOWNLOAD,
    MEDIA_CANCEL,
    MEDIA_WALLPAPER,
    MEDIA_QUIZ,
    MEDIA_DELETE,
    AUDIO_REFRESH,
    AUDIO_DOWNLOAD,
    AUDIO_CANCEL,
    AUDIO_SELECT,
    AUDIO_DELETE;

    public static final List<BootStamp> entries = Arrays.asList(values());
}
