/*
 * One entry of a media file's metadata (a picture, a tag ...): what it adds to the metadata being
 * built, and the format and bytes of an embedded stream when it wraps one (null otherwise).
 */
package app.media.common;

public interface MetadataEntry {
    MediaFormat getWrappedFormat();

    byte[] getWrappedBytes();

    void populateMetadata(MetadataBuilder builder);
}
