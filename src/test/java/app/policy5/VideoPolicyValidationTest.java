package app.policy5;

import static org.junit.Assert.assertEquals;

import android.media.MediaFormat;

import java.io.File;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/**
 * A film for the intro library (an upload from the web page) is checked as
 * IntroVideoStore.importFile checks it, in intro mode with no duration limit: portrait as shown,
 * within 1080x1920, at most 30 frames a second, a video codec the device decodes; its sound counts
 * when the device decodes it (the lock playlist's sound needs a clip that has it).
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPolicyValidationTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /** A file whose media readers answer an 8 s film of the stored size and rotation with these tracks. */
    private File film(int width, int height, int rotation, MediaFormat... tracks) throws Exception {
        String path = dir.newFile().getAbsolutePath();
        ShadowMediaMetadataRetriever.addMetadata(path, 17, "yes");
        ShadowMediaMetadataRetriever.addMetadata(path, 9, "8000");
        ShadowMediaMetadataRetriever.addMetadata(path, 18, String.valueOf(width));
        ShadowMediaMetadataRetriever.addMetadata(path, 19, String.valueOf(height));
        ShadowMediaMetadataRetriever.addMetadata(path, 24, String.valueOf(rotation));
        for (MediaFormat track : tracks) ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), track, new byte[0]);
        return new File(path);
    }

    private static MediaFormat video(String mime, int fps) {
        MediaFormat format = MediaFormat.createVideoFormat(mime, 1080, 1920);
        format.setInteger("frame-rate", fps);
        return format;
    }

    private static String refused(File film) {
        return ((RejectedResult2) VideoPolicyValidation.validateVideo(film, true, null)).code;
    }

    @Test
    public void aPortraitFilmTheDeviceCanPlayIsTakenWithItsSound() throws Exception {
        MediaFormat aac = MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2);
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("aac.decoder").setCapabilities(
                MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(aac).build()).build());
        // A phone's portrait film is stored landscape and turned a quarter: it is taken as shown.
        VideoInfo info = ((OkInfo) VideoPolicyValidation.validateVideo(film(1920, 1080, 90, video("video/avc", 30), aac),
                true, null)).info;
        assertEquals(List.of(8000L, 1080, 1920, 30, true), List.of(info.durationMs, info.width, info.height, info.fps, info.hasAudio));
        assertEquals("INTRO_VIDEO_BAD_RATIO", refused(film(960, 540, 0, video("video/avc", 30))));
        assertEquals("INTRO_VIDEO_BAD_RESOLUTION", refused(film(1440, 2560, 0, video("video/avc", 30))));
        assertEquals("INTRO_VIDEO_BAD_FPS", refused(film(1080, 1920, 0, video("video/avc", 60))));
        // A rate stored as a float is rounded: 30.6 counts as 31.
        MediaFormat floatRate = MediaFormat.createVideoFormat("video/avc", 1080, 1920);
        floatRate.setFloat("frame-rate", 30.6f);
        assertEquals("INTRO_VIDEO_BAD_FPS", refused(film(1080, 1920, 0, floatRate)));
        // The device has no decoder for it.
        assertEquals("INTRO_VIDEO_HEVC", refused(film(1080, 1920, 0, video("video/hevc", 30))));
    }
}
