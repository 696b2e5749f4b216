/*
 * Checks a local video file against upload rules for displayed size, orientation, aspect ratio,
 * duration, frame rate and codecs, and saves a scaled JPEG poster frame from such a file.
 * validateVideo reads container metadata with MediaMetadataRetriever first, then walks every track
 * with MediaExtractor; in intro mode it asks the device's decoder list, through
 * hasDecoderSupporting and hasDecoderFor, whether a track can be played. It returns either a
 * RejectedResult2 holding a reason code or an OkInfo wrapping a VideoInfo. The static size limits
 * and codec set are shared by both paths, and each call creates and releases its own readers.
 */
package app.policy5;

import android.graphics.Bitmap;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Set;

import checks.Intrinsics;
import core.Failure;
import remote.BitmapDecoder;
import app.flow.TvUtils;
import results.ResultUtils;
import app.family.FamilySupportKt;
import text.regex.NumberParser;
import app.brightness.AppUtils;

/**
 * All members are static, so no instance state exists and calls do not affect one another.
 */
public abstract class VideoPolicyValidation {
    /**
     * MAX_WIDTH and MAX_HEIGHT bound the displayed size on each axis, and their ratio, 1080/1920 =
     * 0.5625, is also the target aspect ratio outside intro mode.
     */
    public static final int MAX_WIDTH;
    public static final int MAX_HEIGHT;
    /**
     * The poster size keeps the same 0.5625 ratio as the video limits, at half of each side.
     */
    public static final int POSTER_WIDTH;
    public static final int POSTER_HEIGHT;
    /**
     * Outside intro mode, any video track whose mime is not exactly in this set rejects the file.
     */
    public static final Set SUPPORTED_CODECS;

    static {
        MAX_WIDTH = 1080;
        MAX_HEIGHT = 1920;
        POSTER_WIDTH = 540;
        POSTER_HEIGHT = 960;
        SUPPORTED_CODECS = FamilySupportKt.singletonSet("video/avc");
    }

    /**
     * Stops at the first decoder (encoders are skipped) with a supported type that
     * NumberParser.matches reports for mime. It checks no size, rate or profile, and returns false
     * when the list is empty or nothing matches.
     */
    public static final boolean hasDecoderFor(String mime) {
        MediaCodecInfo[] infos = new MediaCodecList(0).getCodecInfos();
        Intrinsics.checkNotNullExpressionValue("getCodecInfos(...)", infos);
        for (MediaCodecInfo codecInfo : infos) {
            if (!codecInfo.isEncoder()) {
                String[] supportedTypes = codecInfo.getSupportedTypes();
                Intrinsics.checkNotNullExpressionValue("getSupportedTypes(...)", supportedTypes);
                for (String supported : supportedTypes) {
                    if (NumberParser.matches(supported, mime)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns true at the first decoder that accepts mime at the given size, at fps when fps is
     * positive, and with the profile when one is given. Non-positive dimensions return false
     * before any codec is queried. For each decoder, only the first matching supported type is
     * asked about.
     */
    public static final boolean hasDecoderSupporting(String mime, int width, int height, int fps, Integer profile) {
        if (width <= 0 || height <= 0) {
            return false;
        }
        MediaCodecInfo[] infos = new MediaCodecList(0).getCodecInfos();
        Intrinsics.checkNotNullExpressionValue("getCodecInfos(...)", infos);
        for (MediaCodecInfo codecInfo : infos) {
            // Reset for each codec, so one codec's result never carries over to the next.
            boolean supports = false;
            if (!codecInfo.isEncoder()) {
                String[] supportedTypes = codecInfo.getSupportedTypes();
                Intrinsics.checkNotNullExpressionValue("getSupportedTypes(...)", supportedTypes);
                String matched = null;
                for (String candidate : supportedTypes) {
                    if (NumberParser.matches(candidate, mime)) {
                        matched = candidate;
                        break;
                    }
                }
                if (matched != null) {
                    Object outcome;
                    // Any throwable from the capability queries becomes a Failure and is then
                    // mapped to false, so a misbehaving codec only rules itself out and the scan
                    // goes on.
                    try {
                        MediaCodecInfo.CodecCapabilities caps = codecInfo.getCapabilitiesForType(matched);
                        MediaCodecInfo.VideoCapabilities videoCapabilities = caps.getVideoCapabilities();
                        // A codec with no video capabilities for this type counts as unsupported,
                        // and the size check below is skipped.
                        boolean profileOk = videoCapabilities != null;
                        if (profileOk) {
                            MediaCodecInfo.CodecProfileLevel[] profileLevels = caps.profileLevels;
                            // A requested profile must be listed by the decoder, when it lists any.
                            if (profile != null && profile.intValue() > 0 && profileLevels != null
                                    && profileLevels.length != 0) {
                                // A null or non-positive profile, or a decoder with no profile
                                // list, skips this check and leaves profileOk true.
                                profileOk = false;
                                for (MediaCodecInfo.CodecProfileLevel level : profileLevels) {
                                    if (level.profile == profile.intValue()) {
                                        profileOk = true;
                                        break;
                                    }
                                }
                            }
                        }
                        boolean sizeOk = false;
                        if (profileOk) {
                            // A rate of 0 or below checks size alone, for example
                            // isSizeSupported(720, 1280) when fps is 0.
                            sizeOk = fps > 0 ? videoCapabilities.areSizeAndRateSupported(width, height, fps)
                                    : videoCapabilities.isSizeSupported(width, height);
                        }
                        outcome = sizeOk;
                    } catch (Throwable throwable) {
                        outcome = ResultUtils.toFailure(throwable);
                    }
                    if (outcome instanceof Failure) {
                        outcome = Boolean.FALSE;
                    }
                    supports = (Boolean) outcome;
                }
            }
            if (supports) {
                return true;
            }
        }
        return false;
    }

    public static final boolean isJpeg(byte[] bytes) {
        // Needs at least four bytes, then compares the first two and the last two against fixed
        // values; a shorter array returns false without reading any byte.
        return bytes.length >= 4 && bytes[0] == -1 && bytes[1] == -40 && bytes[bytes.length - 2] == -1 && bytes[bytes.length - 1] == -39;
    }

    /**
     * Checks run in a fixed order and the first failure decides the reason code: video present,
     * duration, size, ratio, then each track's codec and frame rate, then the video track count.
     * introOnly relaxes the ratio to "taller than wide", accepts any video codec the device can
     * decode, and never rejects audio. A null requiredDurationMs turns off the duration limit.
     */
    public static final TvUtils validateVideo(File file, boolean introOnly, Long requiredDurationMs) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // A file that cannot be opened throws here and ends in the catch below as
            // INTRO_VIDEO_INVALID.
            retriever.setDataSource(file.getAbsolutePath());
            // 17 = METADATA_KEY_HAS_VIDEO
            if (!Intrinsics.areEqual(retriever.extractMetadata(17), "yes")) {
                return new RejectedResult2("INTRO_VIDEO_INVALID");
            }
            // 9 = METADATA_KEY_DURATION
            String str = retriever.extractMetadata(9);
            // A missing or non-numeric duration becomes null and is rejected just below.
            Long calcDuration = str != null ? NumberParser.toLongOrNull(str) : null;
            if (calcDuration == null) {
                return new RejectedResult2("INTRO_VIDEO_INVALID");
            }
            long longValue = calcDuration;
            if (longValue <= 0L) {
                return new RejectedResult2("INTRO_VIDEO_INVALID");
            }
            // The limit is inclusive: with a 15000 limit, 15000 ms passes and 15001 ms is
            // rejected.
            if (requiredDurationMs != null && longValue > requiredDurationMs) {
                return new RejectedResult2("INTRO_VIDEO_BAD_DURATION");
            }
            // 18 = METADATA_KEY_VIDEO_WIDTH, 19 = METADATA_KEY_VIDEO_HEIGHT
            str = retriever.extractMetadata(18);
            // A missing or unparsable width stays 0 and trips the dimension check below; height is
            // read the same way.
            int width = 0;
            if (str != null) {
                Integer parsed = NumberParser.toIntOrNull(str);
                if (parsed != null) {
                    width = parsed;
                }
            }
            str = retriever.extractMetadata(19);
            int height = 0;
            if (str != null) {
                Integer parsed = NumberParser.toIntOrNull(str);
                if (parsed != null) {
                    height = parsed;
                }
            }
            if (width <= 0 || height <= 0) {
                return new RejectedResult2("INTRO_VIDEO_INVALID");
            }
            // 24 = METADATA_KEY_VIDEO_ROTATION
            str = retriever.extractMetadata(24);
            // A missing or unparsable rotation counts as 0, so the stored orientation is kept.
            int rotation = 0;
            if (str != null) {
                Integer parsed = NumberParser.toIntOrNull(str);
                if (parsed != null) {
                    rotation = parsed;
                }
            }
            // Dimensions as displayed, after rotation.
            int frameW;
            int frameH;
            // Stored 1920x1080 with rotation 90 gives 90 % 180 = 90, so frameW = 1080 and frameH =
            // 1920; rotation 180 keeps the stored order, and 270 or -90 swap it too.
            if (rotation % 180 != 0) {
                frameW = height;
                frameH = width;
            } else {
                frameW = width;
                frameH = height;
            }
            // Each axis is bounded on its own, so a 1080x1920 portrait passes while a 1920x1080
            // landscape fails on width.
            if (frameW > MAX_WIDTH || frameH > MAX_HEIGHT) {
                return new RejectedResult2("INTRO_VIDEO_BAD_RESOLUTION");
            }
            if (!introOnly) {
                        // Example: 720x1280 gives 0.5625, a difference of 0, and passes; 720x1200 gives
                // 0.6, a difference of 0.0375, above 0.03, and is rejected.
                double ratio = Math.abs((double) frameW / frameH - (double) MAX_WIDTH / MAX_HEIGHT);
                if (ratio > 0.03) {
                    return new RejectedResult2("INTRO_VIDEO_BAD_RATIO");
                }
            } else {
                        // Any portrait shape passes in intro mode; square and landscape frames are
                // rejected.
                if (frameH <= frameW) {
                    return new RejectedResult2("INTRO_VIDEO_BAD_RATIO");
                }
            }
            // Tracks are read with a second reader, released in the inner finally even when a
            // check returns early.
            MediaExtractor extractor = new MediaExtractor();
            try {
                extractor.setDataSource(file.getAbsolutePath());
                int trackCount = extractor.getTrackCount();
                // fps ends as the rate of the last video track with a readable rate, 0 if none.
                // hasAac is set by any accepted audio track, which in intro mode means any audio
                // track the device can decode.
                int videoTracks = 0;
                int fps = 0;
                boolean hasAac = false;
                for (int i3 = 0; i3 < trackCount; i3++) {
                    MediaFormat fmt = extractor.getTrackFormat(i3);
                    Intrinsics.checkNotNullExpressionValue("getTrackFormat(...)", fmt);
                    String mime = fmt.getString("mime");
                    // Tracks without a mime are skipped and not counted as video tracks.
                    if (mime == null) {
                        continue;
                    }
                    if (NumberParser.startsWith(mime, "video/")) {
                        videoTracks++;
                        // In strict mode a non-AVC video track rejects at once, before its frame
                        // rate is read.
                        if (!introOnly && !SUPPORTED_CODECS.contains(mime)) {
                            return new RejectedResult2("INTRO_VIDEO_BAD_CODEC");
                        }
                        Object frameRateValue;
                        try {
                            // The frame rate may be stored as an integer or a float; when the
                            // integer read fails, the float is read and rounded, so a float rate
                            // of 60.0 becomes 60 and is rejected below.
                            frameRateValue = fmt.getInteger("frame-rate");
                        } catch (Throwable throwable) {
                            frameRateValue = ResultUtils.toFailure(throwable);
                        }
                        if (frameRateValue instanceof Failure) {
                            frameRateValue = null;
                        }
                        Integer frameRate = (Integer) frameRateValue;
                        if (frameRate == null) {
                            Object rounded;
                            try {
                                rounded = FamilySupportKt.roundFloatToInt(fmt.getFloat("frame-rate"));
                            } catch (Throwable throwable) {
                                rounded = ResultUtils.toFailure(throwable);
                            }
                            if (rounded instanceof Failure) {
                                rounded = null;
                            }
                            frameRate = (Integer) rounded;
                        }
                        // With no readable rate the track is neither rejected nor allowed to
                        // change fps.
                        if (frameRate != null) {
                            if (frameRate.intValue() > 30) {
                                return new RejectedResult2("INTRO_VIDEO_BAD_FPS");
                            }
                            fps = frameRate;
                        }
                        // Only non-AVC video in intro mode goes on to the device decoder check;
                        // strict mode has already limited video to AVC.
                        if (!introOnly || mime.equals("video/avc")) {
                            continue;
                        }
                        Object widthValue;
                        try {
                            widthValue = fmt.getInteger("width");
                        } catch (Throwable throwable) {
                            widthValue = ResultUtils.toFailure(throwable);
                        }
                        if (widthValue instanceof Failure) {
                            // A missing coded width falls back to the displayed width frameW, and
                            // height falls back to frameH the same way.
                            widthValue = frameW;
                        }
                        int codedWidth = ((Number) widthValue).intValue();
                        Object heightValue;
                        try {
                            heightValue = fmt.getInteger("height");
                        } catch (Throwable throwable) {
                            heightValue = ResultUtils.toFailure(throwable);
                        }
                        if (heightValue instanceof Failure) {
                            heightValue = frameH;
                        }
                        int codedHeight = ((Number) heightValue).intValue();
                        // Only HEVC tracks pass a profile, so other codecs are checked by size and
                        // rate alone.
                        boolean hasHevc = mime.equals("video/hevc") || mime.equals("video/h265");
                        Integer profile = null;
                        if (hasHevc) {
                            Object profileValue;
                            try {
                                profileValue = fmt.getInteger("profile");
                            } catch (Throwable throwable) {
                                profileValue = ResultUtils.toFailure(throwable);
                            }
                            if (profileValue instanceof Failure) {
                                profileValue = null;
                            }
                            profile = (Integer) profileValue;
                        }
                        // An unknown rate, or one reported as zero or negative, is checked as 30.
                        int rate = frameRate != null ? frameRate : 30;
                        if (hasDecoderSupporting(mime, codedWidth, codedHeight, rate > 0 ? rate : 30, profile)) {
                            continue;
                        }
                        // HEVC gets its own reason code so callers can tell it apart from other
                        // codecs the device cannot decode.
                        return new RejectedResult2(hasHevc ? "INTRO_VIDEO_HEVC" : "INTRO_VIDEO_UNSUPPORTED_CODEC");
                    } else if (NumberParser.startsWith(mime, "audio/")) {
                        // In strict mode every audio track must be AAC; any other audio mime
                        // rejects the whole file.
                        if (!introOnly) {
                            if (!mime.equals("audio/mp4a-latm")) {
                                return new RejectedResult2("INTRO_VIDEO_BAD_CODEC");
                            }
                            Object aacValue;
                            try {
                                aacValue = fmt.getInteger("aac-profile");
                            } catch (Throwable throwable) {
                                aacValue = ResultUtils.toFailure(throwable);
                            }
                            // A missing aac-profile key is tolerated and the track still counts as
                            // AAC.
                            Integer aacProfile = aacValue instanceof Failure ? null : (Integer) aacValue;
                            // Only AAC LC (profile 2) is accepted when a profile is given.
                            if (aacProfile != null && aacProfile.intValue() != 2) {
                                return new RejectedResult2("INTRO_VIDEO_BAD_CODEC");
                            }
                            hasAac = true;
                        } else if (hasDecoderFor(mime)) {
                            hasAac = true;
                        }
                    }
                }
                // Runs only after every track has passed its checks; zero, or two or more, video
                // tracks count as invalid.
                if (videoTracks != 1) {
                    return new RejectedResult2("INTRO_VIDEO_INVALID");
                }
                // Carries the duration in milliseconds, the displayed size after rotation, the
                // last read frame rate and the audio flag.
                return new OkInfo(new VideoInfo(longValue, frameW, frameH, fps, hasAac));
            } finally {
                extractor.release();
            }
        } catch (Exception e) {
            // Any Exception from either reader maps to INTRO_VIDEO_INVALID; throwables that are
            // not Exceptions are not caught here.
            Log.w("PolicyVideoValidation", "could not read a policy video", e);
            return new RejectedResult2("INTRO_VIDEO_INVALID");
        } finally {
            // Errors from release are swallowed so they cannot replace the result already chosen.
            try {
                retriever.release();
            } catch (Throwable throwable) {
                ResultUtils.toFailure(throwable);
            }
        }
    }

    /**
     * Returns true only when the JPEG is written; out is not closed here and stays with the
     * caller.
     */
    public static final boolean writePoster(File videoFile, FileOutputStream out) {
        MediaMetadataRetriever str = new MediaMetadataRetriever();
        try {
            str.setDataSource(videoFile.getAbsolutePath());
            String ds = str.extractMetadata(9);
            if (ds == null) {
                return false;
            }
            Long durationMs = NumberParser.toLongOrNull(ds);
            if (durationMs == null) {
                return false;
            }
            long last = durationMs - 1L;
            // Frame at two seconds, or at the end of shorter videos.
            long timeUs = AppUtils.coerceInLong(2000L, 0L, last < 0L ? 0L : last) * 1000L;
            Object frameAtTime;
            try {
                frameAtTime = str.getFrameAtTime(timeUs, 2);
            } catch (Throwable throwable) {
                frameAtTime = ResultUtils.toFailure(throwable);
            }
            Bitmap bitmap = (Bitmap) (frameAtTime instanceof Failure ? null : frameAtTime);
            // If no frame comes back at the chosen time, a frame at time 0 is tried before giving
            // up.
            if (bitmap == null) {
                Object firstFrame;
                try {
                    firstFrame = str.getFrameAtTime(0L, 2);
                } catch (Throwable throwable) {
                    firstFrame = ResultUtils.toFailure(throwable);
                }
                bitmap = (Bitmap) (firstFrame instanceof Failure ? null : firstFrame);
                if (bitmap == null) {
                    return false;
                }
            }
            float[] matrix = BitmapDecoder.MATRIX;
            // Scaled to the 540x960 poster size, so the JPEG keeps the same ratio as the video
            // limits.
            Bitmap scaled = BitmapDecoder.scaleBitmapFill(bitmap, POSTER_WIDTH, POSTER_HEIGHT);
            try {
                // JPEG at quality 85; compress's own result is returned, and the bitmaps are still
                // recycled afterwards.
                return scaled.compress(Bitmap.CompressFormat.JPEG, 85, out);
            } finally {
                // The scaled bitmap may be the same object as the source, so it is recycled
                // separately only when different, keeping one bitmap from being recycled twice.
                if (scaled != bitmap) {
                    scaled.recycle();
                }
                bitmap.recycle();
            }
        } catch (Exception e) {
            // Any Exception while reading or encoding returns false, so the caller only needs to
            // check the flag.
            Log.w("PolicyVideoValidation", "could not keep a policy video poster", e);
            return false;
        } finally {
            try {
                str.release();
            } catch (Throwable throwable) {
                ResultUtils.toFailure(throwable);
            }
        }
    }
}
