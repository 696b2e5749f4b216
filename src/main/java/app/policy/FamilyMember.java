/*
 * One member of the local family document: ids, display name and avatar, role, origin, cloud id,
 * status, sort order, grade and semester, and the member's switch PIN (salted hash, whether it is
 * required, and the exempt days and minutes). Immutable; the mask constructor and copy take a bit
 * per field in declaration order (bit 0 familyId .. bit 20 updatedAt), a set bit meaning "use the
 * default" or "keep the old value". role and status have no parameter there: a new member is a
 * CHILD and ACTIVE.
 */
package app.policy;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class FamilyMember {
    public final String familyId;
    public final String userId;
    public final String displayName;
    public final String avatarPreset;
    public final String avatarImage;
    public final long avatarRevision;
    public final DeviceRole role;
    public final FamilyOrigin source;
    public final Long cloudUserId;
    public final AccountStatus status;
    public final int sortOrder;
    public final Integer grade;
    public final Integer semester;
    public final String switchPinSalt;
    public final String switchPinHash;
    public final boolean switchPinRequired;
    public final List switchPinExemptDays;
    public final int switchPinExemptStartMinute;
    public final int switchPinExemptEndMinute;
    public final long createdAt;
    public final long updatedAt;

    /**
     * Stores every argument as given, with no checks or defaults; the exempt-days list is kept as
     * the same reference, so a caller that later changes that list also changes what this member
     * holds and how it compares.
     */
    public FamilyMember(String familyId, String userId, String displayName, String avatarPreset, String avatarImage,
            long avatarRevision, DeviceRole role, FamilyOrigin source, Long cloudUserId, AccountStatus status, int sortOrder,
            Integer grade, Integer semester, String switchPinSalt, String switchPinHash, boolean switchPinRequired,
            List switchPinExemptDays, int switchPinExemptStartMinute, int switchPinExemptEndMinute, long createdAt,
            long updatedAt) {
        this.familyId = familyId;
        this.userId = userId;
        this.displayName = displayName;
        this.avatarPreset = avatarPreset;
        this.avatarImage = avatarImage;
        this.avatarRevision = avatarRevision;
        this.role = role;
        this.source = source;
        this.cloudUserId = cloudUserId;
        this.status = status;
        this.sortOrder = sortOrder;
        this.grade = grade;
        this.semester = semester;
        this.switchPinSalt = switchPinSalt;
        this.switchPinHash = switchPinHash;
        this.switchPinRequired = switchPinRequired;
        this.switchPinExemptDays = switchPinExemptDays;
        this.switchPinExemptStartMinute = switchPinExemptStartMinute;
        this.switchPinExemptEndMinute = switchPinExemptEndMinute;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    /** A new member; each set bit of mask gives that field its default (avatar "boy", window 540 to 900). */
    public FamilyMember(String familyId, String userId, String displayName, String avatarPreset, FamilyOrigin source,
            int sortOrder, Integer grade, Integer semester, String switchPinSalt, String switchPinHash,
            boolean switchPinRequired, List switchPinExemptDays, int switchPinExemptStartMinute,
            int switchPinExemptEndMinute, long createdAt, long updatedAt, int mask) {
        // Only bits 3 and 11 to 18 are read here; the rest of the mask is ignored, so familyId,
        // userId, displayName, source, sortOrder and both timestamps always take the values
        // passed. avatarImage is always null, avatarRevision 0 and cloudUserId null. For example,
        // mask = (1 << 3) | (1 << 17) gives avatar "boy" and an exempt start of 540, with every
        // other argument used as passed. With no bit set, a null grade or list is stored as null
        // rather than a default.
        this(familyId, userId, displayName, (mask & (1 << 3)) != 0 ? "boy" : avatarPreset, null, 0L, DeviceRole.CHILD,
                source, null, AccountStatus.ACTIVE, sortOrder, (mask & (1 << 11)) != 0 ? null : grade,
                (mask & (1 << 12)) != 0 ? null : semester, (mask & (1 << 13)) != 0 ? null : switchPinSalt,
                (mask & (1 << 14)) != 0 ? null : switchPinHash, (mask & (1 << 15)) != 0 ? false : switchPinRequired,
                (mask & (1 << 16)) != 0 ? Collections.emptyList() : switchPinExemptDays,
                (mask & (1 << 17)) != 0 ? 540 : switchPinExemptStartMinute,
                (mask & (1 << 18)) != 0 ? 900 : switchPinExemptEndMinute, createdAt, updatedAt);
    }

    /** A changed copy; each set bit of mask keeps the member's own value for that field. */
    public static FamilyMember copy(FamilyMember m, String displayName, String avatarPreset, String avatarImage,
            long avatarRevision, Integer grade, Integer semester, String switchPinSalt, String switchPinHash,
            boolean switchPinRequired, List switchPinExemptDays, int switchPinExemptStartMinute,
            int switchPinExemptEndMinute, long updatedAt, int mask) {
        // familyId, userId, role, source, cloudUserId, status, sortOrder and createdAt always come
        // from m and cannot be changed through copy. Only bits 2 to 5, 11 to 18 and 20 choose
        // between m's value and the argument. For example, a mask with every bit set except 2 and
        // 20 yields m with only a new displayName and updatedAt. A clear bit takes the argument
        // even when it is null.
        return new FamilyMember(m.familyId, m.userId, (mask & (1 << 2)) != 0 ? m.displayName : displayName,
                (mask & (1 << 3)) != 0 ? m.avatarPreset : avatarPreset, (mask & (1 << 4)) != 0 ? m.avatarImage : avatarImage,
                (mask & (1 << 5)) != 0 ? m.avatarRevision : avatarRevision, m.role, m.source, m.cloudUserId, m.status,
                m.sortOrder, (mask & (1 << 11)) != 0 ? m.grade : grade, (mask & (1 << 12)) != 0 ? m.semester : semester,
                (mask & (1 << 13)) != 0 ? m.switchPinSalt : switchPinSalt,
                (mask & (1 << 14)) != 0 ? m.switchPinHash : switchPinHash,
                (mask & (1 << 15)) != 0 ? m.switchPinRequired : switchPinRequired,
                (mask & (1 << 16)) != 0 ? m.switchPinExemptDays : switchPinExemptDays,
                (mask & (1 << 17)) != 0 ? m.switchPinExemptStartMinute : switchPinExemptStartMinute,
                (mask & (1 << 18)) != 0 ? m.switchPinExemptEndMinute : switchPinExemptEndMinute, m.createdAt,
                (mask & (1 << 20)) != 0 ? m.updatedAt : updatedAt);
    }

    /**
     * Lists all 21 fields in declaration order, boxing the primitives, so equals and hashCode
     * compare each one with its own equals; the exempt-days list compares by element.
     */
    private Object[] fields() {
        return new Object[]{familyId, userId, displayName, avatarPreset, avatarImage, avatarRevision, role, source,
                cloudUserId, status, sortOrder, grade, semester, switchPinSalt, switchPinHash, switchPinRequired,
                switchPinExemptDays, switchPinExemptStartMinute, switchPinExemptEndMinute, createdAt, updatedAt};
    }

    @Override
    public boolean equals(Object o) {
        // Every field counts, timestamps included, so two members that differ only in updatedAt
        // are unequal. Matching on identity alone means comparing familyId and userId directly.
        return this == o || (o instanceof FamilyMember && Arrays.equals(fields(), ((FamilyMember) o).fields()));
    }

    @Override
    public int hashCode() {
        // Built from the same array as equals, so members that are equal always hash alike.
        return Arrays.hashCode(fields());
    }

    @Override
    public String toString() {
        // Prints six of the 21 fields, without the avatar, grade, switch-PIN or timestamp fields.
        // Two members can therefore print the same text and still be unequal.
        return "FamilyMember(familyId=" + familyId + ", userId=" + userId + ", displayName=" + displayName
                + ", role=" + role + ", status=" + status + ", sortOrder=" + sortOrder + ")";
    }
}
