/*
 * Collects what a file's metadata entries say: the artwork is the picture last given, with its
 * picture type.
 */
package app.media.common;

public final class MetadataBuilder {
    public byte[] artworkData;
    public int artworkType;

    public MetadataBuilder setArtworkData(int pictureType, byte[] data) {
        artworkData = data.clone();
        artworkType = pictureType;
        return this;
    }
}
