/*
 * Holds one intro video's file, frame size, timing, poster and audio metadata as an immutable
 * value. Equality, hashing and the text form each cover all eleven fields in the same order, so
 * entries built from equal values compare equal and hash alike, which lets them serve as set
 * members or map keys.
 */
package app.quiz2;

import X3.Intrinsics;
import app.policy5.MediaKind;

import java.io.File;

public final class QuizIntroVideoEntry {
    public final String entryId;

    public final String entryName;

    public final File entryFile;

    public final long sizeBytes;

    public final long durationMs;

    public final int width;

    public final int height;

    public final long createdAtMs;

    public final File posterFile;

    public final MediaKind kind;

    public final boolean hasAudio;

    /**
     * Only name goes through an Intrinsics check here; every other reference is stored as given,
     * and hashCode guards only posterFile against null.
     */
    public QuizIntroVideoEntry(String id, String name, File file, long sizeBytes, long durationMs, int width, int height, long createdAtMs, File posterFile, MediaKind kind, boolean hasAudio) {
        Intrinsics.e("name", name);
        this.entryId = id;
        this.entryName = name;
        this.entryFile = file;
        this.sizeBytes = sizeBytes;
        this.durationMs = durationMs;
        this.width = width;
        this.height = height;
        this.createdAtMs = createdAtMs;
        this.posterFile = posterFile;
        this.kind = kind;
        this.hasAudio = hasAudio;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof QuizIntroVideoEntry entry)) {
            return false;
        }
        // Reference fields go through Intrinsics.a, while primitives and kind are compared with ==
        // and !=, so kind must match by identity.
        if (!Intrinsics.a(this.entryId, entry.entryId)) return false;
        if (!Intrinsics.a(this.entryName, entry.entryName)) return false;
        if (!Intrinsics.a(this.entryFile, entry.entryFile)) return false;
        if (this.sizeBytes != entry.sizeBytes) return false;
        if (this.durationMs != entry.durationMs) return false;
        if (this.width != entry.width) return false;
        if (this.height != entry.height) return false;
        if (this.createdAtMs != entry.createdAtMs) return false;
        if (!Intrinsics.a(this.posterFile, entry.posterFile)) return false;
        if (this.kind != entry.kind) {
            return false;
        }
        return this.hasAudio == entry.hasAudio;
    }

    @Override
    public final int hashCode() {
        // Fields are combined in declaration order with the multiplier 31, the same order that
        // equals checks them in.
        int hash = ((B1.f_2.e(this.entryId.hashCode() * 31, 31, this.entryName) + this.entryFile.hashCode()) * 31);
        // Each long is folded by XOR of its upper and lower 32 bits, the same mix that
        // Long.hashCode uses.
        int sizeHash = (int) (this.sizeBytes ^ (this.sizeBytes >>> 32));
        int durationHash = (int) (this.durationMs ^ (this.durationMs >>> 32));
        int createdHash = (int) (this.createdAtMs ^ (this.createdAtMs >>> 32));
        // posterFile is the only field treated as optional here and contributes 0 when absent.
        int posterHash = this.posterFile == null ? 0 : this.posterFile.hashCode();
        // 1231 and 1237 are the values that Boolean.hashCode gives for true and false.
        return (this.kind.hashCode() + (posterHash + (((((((hash + sizeHash) * 31 + durationHash) * 31) + this.width) * 31 + this.height) * 31 + createdHash) * 31)) * 31) + (this.hasAudio ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        StringBuilder builder = y1.a_2.e("QuizIntroVideoEntry(id=", this.entryId, ", name=", this.entryName, ", file=");
        builder.append(this.entryFile);
        builder.append(", sizeBytes=");
        builder.append(this.sizeBytes);
        B1.f_2.A(builder, ", durationMs=", this.durationMs, ", width=");
        B1.f_2.z(builder, this.width, ", height=", this.height, ", createdAt=");
        builder.append(this.createdAtMs);
        builder.append(", poster=");
        builder.append(this.posterFile);
        builder.append(", kind=");
        builder.append(this.kind);
        builder.append(", hasAudio=");
        return builder.append(this.hasAudio).append(")").toString();
    }
}
