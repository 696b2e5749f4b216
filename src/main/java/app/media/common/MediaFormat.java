/*
 * The format of an embedded media stream.
 */
package app.media.common;

public final class MediaFormat {

    public MediaFormat(String mimeType) {
    }
}
