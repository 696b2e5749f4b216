/*
 * Immutable value for one video's duration, pixel size, frame rate and audio presence; OkInfo
 * wraps it when a video check passes.
 */
package app.policy5;

/**
 * 동영상 파일 한 개의 길이·해상도·프레임률·오디오 유무.
 *
 * @param durationMs 재생 시간(밀리초).
 * @param width 픽셀 너비.
 * @param height 픽셀 높이.
 * @param fps 초당 프레임.
 * @param hasAudio 오디오 트랙이 있으면 true.
 */
public final class VideoInfo {
    public final long durationMs;
    public final int width;
    public final int height;
    public final int fps;
    public final boolean hasAudio;

    /**
     * Values are stored as given with no range checks, so zero or negative sizes and rates can
     * appear.
     */
    public VideoInfo(long durationMs, int width, int height, int fps, boolean hasAudio) {
        this.durationMs = durationMs;
        this.width = width;
        this.height = height;
        this.fps = fps;
        this.hasAudio = hasAudio;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VideoInfo)) {
            return false;
        }
        VideoInfo other = (VideoInfo) o;
        if (durationMs != other.durationMs) {
            return false;
        }
        if (width != other.width) {
            return false;
        }
        if (height != other.height) {
            return false;
        }
        if (fps != other.fps) {
            return false;
        }
        return hasAudio == other.hasAudio;
    }

    @Override
    public final int hashCode() {
        long durationMs = this.durationMs;
        // Folds the duration's high and low 32 bits, then chains width, height, fps and the audio
        // flag with a multiplier of 31, so every field affects the hash.
        return ((((int) (durationMs ^ durationMs >>> 32) * 31 + width) * 31 + height) * 31 + fps) * 31
                + (hasAudio ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // The text form is labelled Info, not with the class name.
        return "Info(durationMs=" + durationMs + ", width=" + width + ", height=" + height + ", fps=" + fps
                + ", hasAudio=" + hasAudio + ")";
    }
}
