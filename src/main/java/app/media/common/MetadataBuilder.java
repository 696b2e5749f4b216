/*
 * Collects what a file's metadata entries say.
 */
package app.media.common;

public final class MetadataBuilder {

    public MetadataBuilder setArtworkData(int pictureType, byte[] data) {
        return this;
    }
}
