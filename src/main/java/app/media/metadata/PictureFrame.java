/*
 * A picture embedded in a media file's metadata (a FLAC or Vorbis picture block): its type, MIME
 * type, description, size, colour depth and count, and the image bytes. read parses the block;
 * populateMetadata offers the image as the file's artwork.
 */
package app.media.metadata;

import app.media.common.MediaFormat;
import app.media.common.MetadataBuilder;
import app.media.common.MetadataEntry;
import app.media.common.MimeTypeUtils;
import app.text.BuilderHelpers;
import app.text.ByteReader;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Holds one parsed picture block. The constructor keeps the given byte array itself, so any later
 * change to that array shows up in data, equals and hashCode.
 */
public final class PictureFrame implements MetadataEntry {
    public final int pictureType;
    public final String mimeType;
    public final String description;
    public final int width;
    public final int height;
    public final int colorDepth;
    public final int colorCount;
    public final byte[] data;

    public PictureFrame(int pictureType, String mimeType, String description, int width, int height, int colorDepth, int colorCount, byte[] data) {
        this.pictureType = pictureType;
        this.mimeType = mimeType;
        this.description = description;
        this.width = width;
        this.height = height;
        this.colorDepth = colorDepth;
        this.colorCount = colorCount;
        this.data = data;
    }

    /**
     * Reads the block as a fixed run of ints and length-prefixed fields: picture type, MIME length
     * and ASCII text, description length and UTF-8 text, width, height, colour depth, colour
     * count, data length, and then exactly that many image bytes. Every field is read by position,
     * so this order must match the stored layout. Afterwards the reader sits just past the image
     * bytes.
     */
    public static PictureFrame read(ByteReader input) {
        int pictureType = input.readInt();
        // Java evaluates the inner readInt before readString consumes anything, so the length
        // prefix is read first. The text is normalized before it is stored, so equals compares
        // normalized MIME types.
        String mimeType = MimeTypeUtils.normalizeMimeType(input.readString(input.readInt(), StandardCharsets.US_ASCII));
        String description = input.readString(input.readInt(), StandardCharsets.UTF_8);
        int width = input.readInt();
        int height = input.readInt();
        int colorDepth = input.readInt();
        int colorCount = input.readInt();
        int dataLength = input.readInt();
        // A negative length read from the input makes this allocation throw
        // NegativeArraySizeException before any image bytes are read.
        byte[] data = new byte[dataLength];
        input.readBytes(data, 0, dataLength);
        return new PictureFrame(pictureType, mimeType, description, width, height, colorDepth, colorCount, data);
    }

    @Override
    public final MediaFormat getWrappedFormat() {
        return null;
    }

    @Override
    public final byte[] getWrappedBytes() {
        return null;
    }

    @Override
    public final void populateMetadata(MetadataBuilder writer) {
        // Only the picture type and the image bytes reach the builder. The MIME type, description
        // and dimensions stay on this object.
        writer.setArtworkData(this.pictureType, this.data);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && PictureFrame.class == obj.getClass()) {
            PictureFrame frame = (PictureFrame) obj;
            // Every field takes part, and the image is compared byte by byte through
            // Arrays.equals, so two frames read from identical blocks are equal.
            return this.pictureType == frame.pictureType && this.mimeType.equals(frame.mimeType) && this.description.equals(frame.description) && this.width == frame.width && this.height == frame.height && this.colorDepth == frame.colorDepth && this.colorCount == frame.colorCount && Arrays.equals(this.data, frame.data);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain seeded with 527 plus the picture type. For type 3 the seed is (527
        // + 3) * 31 = 16430 before the MIME and description strings are mixed in. Width, height,
        // depth and count follow, and the content hash of data is added last.
        int result = ((((BuilderHelpers.mixHash(BuilderHelpers.mixHash((527 + this.pictureType) * 31, 31, this.mimeType), 31, this.description) + this.width) * 31 + this.height) * 31 + this.colorDepth) * 31 + this.colorCount) * 31;
        return Arrays.hashCode(this.data) + result;
    }

    @Override
    public final String toString() {
        // Only the MIME type and description are shown; dimensions and image bytes are left out.
        return "Picture: mimeType=" + this.mimeType + ", description=" + this.description;
    }
}
