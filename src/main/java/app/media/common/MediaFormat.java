/*
 * The format of an embedded media stream: its MIME type.
 */
package app.media.common;

public final class MediaFormat {
    public final String mimeType;

    public MediaFormat(String mimeType) {
        this.mimeType = mimeType;
    }
}
