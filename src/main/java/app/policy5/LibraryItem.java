/*
 * Immutable view of one media item that merges descriptive fields with up to three optional links:
 * a catalog entry, a local copy and an upload entry. It also carries the role sets the item holds
 * and can take. Equality compares all twenty fields, and the hash folds them in the same order.
 * Two items with the same id but, say, a different state or download time are therefore unequal.
 */
package app.policy5;

import app.text.BuilderHelpers;

import app.quiz2.QuizIntroVideoEntry;

import java.util.Set;

public final class LibraryItem {
    /**
     * Optional catalog entry; hashCode treats null as 0.
     */
    public final OfficialMediaItem catalog;
    /**
     * Kept apart from roles and compared separately. It is dereferenced in hashCode, so it must be
     * non-null.
     */
    public final Set capabilityRoles;
    public final long downloadedAtMs;
    public final long durationMs;
    public final int fps;
    public final boolean hasAudio;
    public final int height;
    public final String id;
    /**
     * Optional local copy; null hashes as 0.
     */
    public final OfficialMediaLocal local;
    public final MediaKind kind;
    public final String name;
    public final String nameEn;
    /**
     * Optional; null hashes as 0.
     */
    public final String posterUrl;
    public final Set roles;
    public final String sha256;
    public final long sizeBytes;
    public final String source;
    public final String state;
    /**
     * Optional upload entry; null hashes as 0.
     */
    public final QuizIntroVideoEntry upload;
    public final int width;

    /**
     * Parameter order differs from field order in places: str becomes posterUrl, j becomes
     * downloadedAtMs, and the last three object arguments fill catalog, local and upload.
     */
    public LibraryItem(String id, String source, MediaKind kind, String name, String nameEn, long durationMs, int width, int height, int fps, long sizeBytes, String sha256, String str, String state, Set roles, long j, OfficialMediaItem officialMediaItem, OfficialMediaLocal officialMediaLocal, QuizIntroVideoEntry quizIntroVideoEntry, Set capabilityRoles, boolean hasAudio) {
        X3.j_2.e("id", id);
        X3.j_2.e("roles", roles);
        this.id = id;
        this.source = source;
        this.kind = kind;
        this.name = name;
        this.nameEn = nameEn;
        this.durationMs = durationMs;
        this.width = width;
        this.height = height;
        this.fps = fps;
        this.sizeBytes = sizeBytes;
        this.sha256 = sha256;
        this.posterUrl = str;
        this.state = state;
        this.roles = roles;
        this.downloadedAtMs = j;
        this.catalog = officialMediaItem;
        this.local = officialMediaLocal;
        this.upload = quizIntroVideoEntry;
        this.capabilityRoles = capabilityRoles;
        this.hasAudio = hasAudio;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LibraryItem)) {
            return false;
        }
        LibraryItem item = (LibraryItem) other;
        if (!X3.j_2.a(this.id, item.id)) {
            return false;
        }
        if (!X3.j_2.a(this.source, item.source)) {
            return false;
        }
        // kind is compared by identity, which matches value equality for enum constants.
        if (this.kind != item.kind) {
            return false;
        }
        if (!X3.j_2.a(this.name, item.name)) {
            return false;
        }
        if (!X3.j_2.a(this.nameEn, item.nameEn)) {
            return false;
        }
        if (this.durationMs != item.durationMs) {
            return false;
        }
        if (this.width != item.width) {
            return false;
        }
        if (this.height != item.height) {
            return false;
        }
        if (this.fps != item.fps) {
            return false;
        }
        if (this.sizeBytes != item.sizeBytes) {
            return false;
        }
        if (!X3.j_2.a(this.sha256, item.sha256)) {
            return false;
        }
        if (!X3.j_2.a(this.posterUrl, item.posterUrl)) {
            return false;
        }
        if (!X3.j_2.a(this.state, item.state)) {
            return false;
        }
        if (!X3.j_2.a(this.roles, item.roles)) {
            return false;
        }
        if (this.downloadedAtMs != item.downloadedAtMs) {
            return false;
        }
        if (!X3.j_2.a(this.catalog, item.catalog)) {
            return false;
        }
        if (!X3.j_2.a(this.local, item.local)) {
            return false;
        }
        if (!X3.j_2.a(this.upload, item.upload)) {
            return false;
        }
        if (!X3.j_2.a(this.capabilityRoles, item.capabilityRoles)) {
            return false;
        }
        // Checked last, after every reference field, so any earlier mismatch returns before this
        // point.
        if (this.hasAudio != item.hasAudio) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // id is dereferenced here and kind just below, so neither may be null. source, name and
        // nameEn go through mixString.
        int sourceHash = BuilderHelpers.mixString(this.id.hashCode() * 31, 31, this.source);
        int nameHash = BuilderHelpers.mixString(BuilderHelpers.mixString((this.kind.hashCode() + sourceHash) * 31, 31, this.name), 31, this.nameEn);
        long j = this.durationMs;
        // Each long is folded to an int with the high-XOR-low rule, and each int field is added
        // before the next multiply by 31.
        int dimensionsHash = ((((nameHash + ((int) (j ^ (j >>> 32)))) * 31 + this.width) * 31 + this.height) * 31 + this.fps) * 31;
        long size = this.sizeBytes;
        int shaHash = BuilderHelpers.mixString((dimensionsHash + ((int) (size ^ (size >>> 32)))) * 31, 31, this.sha256);
        String str = this.posterUrl;
        int stateHash = BuilderHelpers.mixString((shaHash + (str == null ? 0 : str.hashCode())) * 31, 31, this.state);
        // roles is dereferenced, which backs the non-null requirement on it.
        int rolesHash = (this.roles.hashCode() + stateHash) * 31;
        long downloaded = this.downloadedAtMs;
        OfficialMediaItem officialMediaItem = this.catalog;
        // catalog, local and upload each add 0 when null, so only these three references, plus
        // posterUrl, may be absent.
        int catalogHash = ((rolesHash + ((int) (downloaded ^ (downloaded >>> 32)))) * 31 + (officialMediaItem == null ? 0 : officialMediaItem.hashCode())) * 31;
        OfficialMediaLocal officialMediaLocal = this.local;
        int localHash = (catalogHash + (officialMediaLocal == null ? 0 : officialMediaLocal.hashCode())) * 31;
        QuizIntroVideoEntry quizIntroVideoEntry = this.upload;
        int uploadHash = (localHash + (quizIntroVideoEntry != null ? quizIntroVideoEntry.hashCode() : 0)) * 31;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        return (this.capabilityRoles.hashCode() + uploadHash) * 31 + (this.hasAudio ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LibraryItem(id=");
        sb.append(this.id);
        sb.append(", source=");
        sb.append(this.source);
        sb.append(", kind=");
        sb.append(this.kind);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", nameEn=");
        sb.append(this.nameEn);
        sb.append(", durationMs=");
        sb.append(this.durationMs);
        sb.append(", width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(", fps=");
        sb.append(this.fps);
        sb.append(", sizeBytes=");
        sb.append(this.sizeBytes);
        sb.append(", sha256=");
        sb.append(this.sha256);
        sb.append(", posterUrl=");
        sb.append(this.posterUrl);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(", roles=");
        sb.append(this.roles);
        sb.append(", downloadedAtMs=");
        sb.append(this.downloadedAtMs);
        sb.append(", catalog=");
        sb.append(this.catalog);
        sb.append(", local=");
        sb.append(this.local);
        sb.append(", upload=");
        sb.append(this.upload);
        sb.append(", capabilityRoles=");
        sb.append(this.capabilityRoles);
        sb.append(", hasAudio=");
        sb.append(this.hasAudio);
        sb.append(")");
        return sb.toString();
    }
}
