/*
 * Holds one quiz session as a value whose fields are all final: identity and timing, status,
 * config, document revision tags, reward profile, optional cloud and local ids, cloud run
 * credentials, the item list and the current run. A change is made by building a new session, and
 * the static copy does this by taking a few fields from its arguments and all others from the old
 * session, chosen by bits in a mask. The shorter constructor fixes the schema numbers and language
 * and uses the same bit positions to blank optional fields. equals, hashCode and toString walk all
 * 27 fields in declaration order.
 */
package quiz;

import app.text.BuilderHelpers;
import X3.Intrinsics;
import java.util.List;
import java.util.Objects;
import org.json.JSONObject;

public final class QuizSession {
    /**
     * Both version numbers are set to 7 by the shorter constructor, and copy carries them over
     * unchanged.
     */
    public final int schemaVersion;
    public final int originSchemaVersion;
    public final String id;
    public final String source;
    public final long createdAt;
    public final long updatedAt;
    public final long expiresAt;
    public final SessionStatus status;
    public final String language;
    public final QuizConfig config;
    /**
     * docRevision, docEtag and levelsEtag are never replaced by copy, so a session keeps the
     * document tags it was built with.
     */
    public final long docRevision;
    public final String docEtag;
    public final String levelsEtag;
    public final String dayType;
    public final QuizRewardProfile rewardProfile;
    /**
     * The boxed Long ids and the String ids below may be null, and the shorter constructor nulls
     * each one whose mask bit is set.
     */
    public final Long cloudMemberId;
    public final Long qbLearnerId;
    public final String preparedLevelId;
    public final String localLevelId;
    public final String localSubjectUserId;
    public final String cloudRunUid;
    public final String cloudRunToken;
    /**
     * Kept as a primitive, so the shorter constructor stores 0 rather than null when its bit
     * 0x400000 is set.
     */
    public final long cloudRunTokenExpiresAt;
    public final JSONObject cloudAutoExtraPrompt;
    public final JSONObject cloudRunRequest;
    /**
     * Raw List of items; copy swaps in the passed list unless mask bit 0x2000000 is set.
     */
    public final List items;
    public final QuizRun run;

    /**
     * Stores every argument as given, after passing id, language and dayType to Intrinsics.e; no
     * other argument is examined.
     */
    public QuizSession(int schemaVersion, int originSchemaVersion, String id, String source,
                       long createdAt, long updatedAt, long expiresAt, SessionStatus status,
                       String language, QuizConfig config, long docRevision, String docEtag,
                       String levelsEtag, String dayType, QuizRewardProfile rewardProfile,
                       Long cloudMemberId, Long qbLearnerId, String preparedLevelId,
                       String localLevelId, String localSubjectUserId, String cloudRunUid,
                       String cloudRunToken, long cloudRunTokenExpiresAt,
                       JSONObject cloudAutoExtraPrompt, JSONObject cloudRunRequest,
                       List items, QuizRun run) {
        Intrinsics.e("id", id);
        Intrinsics.e("language", language);
        Intrinsics.e("dayType", dayType);
        this.schemaVersion = schemaVersion;
        this.originSchemaVersion = originSchemaVersion;
        this.id = id;
        this.source = source;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.expiresAt = expiresAt;
        this.status = status;
        this.language = language;
        this.config = config;
        this.docRevision = docRevision;
        this.docEtag = docEtag;
        this.levelsEtag = levelsEtag;
        this.dayType = dayType;
        this.rewardProfile = rewardProfile;
        this.cloudMemberId = cloudMemberId;
        this.qbLearnerId = qbLearnerId;
        this.preparedLevelId = preparedLevelId;
        this.localLevelId = localLevelId;
        this.localSubjectUserId = localSubjectUserId;
        this.cloudRunUid = cloudRunUid;
        this.cloudRunToken = cloudRunToken;
        this.cloudRunTokenExpiresAt = cloudRunTokenExpiresAt;
        this.cloudAutoExtraPrompt = cloudAutoExtraPrompt;
        this.cloudRunRequest = cloudRunRequest;
        this.items = items;
        this.run = run;
    }

    /**
     * Builds a session with schemaVersion and originSchemaVersion both 7 and language "zh". Each
     * set mask bit from 0x8000 up to 0x4000000 replaces one optional argument with null, or with 0
     * for cloudRunTokenExpiresAt, in field order, while items is always passed through. Example:
     * mask 0x8000 | 0x4000000 gives null cloudMemberId and null run and keeps every other
     * argument. Bits 0x200000, 0x400000, 0x800000 and 0x4000000 name the same fields as in copy,
     * but here a set bit clears the field instead of keeping the old value.
     */
    public QuizSession(String id, String source, long createdAt, long updatedAt, long expiresAt,
                       SessionStatus status, QuizConfig config, long docRevision, String docEtag,
                       String levelsEtag, String dayType, QuizRewardProfile rewardProfile,
                       Long cloudMemberId, Long qbLearnerId, String preparedLevelId,
                       String localLevelId, String localSubjectUserId, String cloudRunUid,
                       String cloudRunToken, long cloudRunTokenExpiresAt, JSONObject cloudAutoExtraPrompt,
                       JSONObject cloudRunRequest, List items, QuizRun run, int mask) {
        this(7, 7, id, source, createdAt, updatedAt, expiresAt, status, "zh", config, docRevision,
                docEtag, levelsEtag, dayType, rewardProfile,
                (mask & 0x8000) != 0 ? null : cloudMemberId,
                (mask & 0x10000) != 0 ? null : qbLearnerId,
                (mask & 0x20000) != 0 ? null : preparedLevelId,
                (mask & 0x40000) != 0 ? null : localLevelId,
                (mask & 0x80000) != 0 ? null : localSubjectUserId,
                (mask & 0x100000) != 0 ? null : cloudRunUid,
                (mask & 0x200000) != 0 ? null : cloudRunToken,
                (mask & 0x400000) != 0 ? 0L : cloudRunTokenExpiresAt,
                (mask & 0x800000) != 0 ? null : cloudAutoExtraPrompt,
                (mask & 0x1000000) != 0 ? null : cloudRunRequest,
                items,
                (mask & 0x4000000) != 0 ? null : run);
    }

    // A set bit in mask keeps the session's own value for that field.
    public static QuizSession copy(QuizSession session, long updatedAt, SessionStatus status, QuizConfig config,
                                   String cloudRunToken, long cloudRunTokenExpiresAt,
                                   JSONObject cloudAutoExtraPrompt, List items, QuizRun run, int mask) {
        // Only updatedAt, status, config, cloudRunToken, cloudRunTokenExpiresAt,
        // cloudAutoExtraPrompt, items and run can change; every other field, including id, both
        // versions, createdAt, expiresAt and cloudRunRequest, is always taken from session.
        // Example: with mask 0x2000000 | 0x4000000 the result keeps the old items and run and
        // takes the other six values from the arguments, so a caller passing null for a field it
        // means to keep must set that field's bit.
        int schemaVersion = session.schemaVersion;
        int originSchemaVersion = session.originSchemaVersion;
        String id = session.id;
        String source = session.source;
        long createdAt = session.createdAt;
        // Bits 0x20, 0x80 and 0x200 guard updatedAt, status and config; a clear bit takes the
        // argument even when it is null or 0.
        long newUpdatedAt = (mask & 0x20) != 0 ? session.updatedAt : updatedAt;
        long expiresAt = session.expiresAt;
        SessionStatus newStatus = (mask & 0x80) != 0 ? session.status : status;
        String language = session.language;
        QuizConfig newConfig = (mask & 0x200) != 0 ? session.config : config;
        long docRevision = session.docRevision;
        String docEtag = session.docEtag;
        String levelsEtag = session.levelsEtag;
        String dayType = session.dayType;
        QuizRewardProfile rewardProfile = session.rewardProfile;
        Long cloudMemberId = session.cloudMemberId;
        Long qbLearnerId = session.qbLearnerId;
        String preparedLevelId = session.preparedLevelId;
        String localLevelId = session.localLevelId;
        String localSubjectUserId = session.localSubjectUserId;
        String cloudRunUid = session.cloudRunUid;
        // The token and its expiry have separate bits, so a caller can replace the token and keep
        // the old expiry, or the reverse.
        String newCloudRunToken = (mask & 0x200000) != 0 ? session.cloudRunToken : cloudRunToken;
        long newCloudRunTokenExpiresAt = (mask & 0x400000) != 0 ? session.cloudRunTokenExpiresAt : cloudRunTokenExpiresAt;
        JSONObject newCloudAutoExtraPrompt = (mask & 0x800000) != 0 ? session.cloudAutoExtraPrompt : cloudAutoExtraPrompt;
        JSONObject cloudRunRequest = session.cloudRunRequest;
        List newItems = (mask & 0x2000000) != 0 ? session.items : items;
        QuizRun newRun = (mask & 0x4000000) != 0 ? session.run : run;
        // Intrinsics.e runs on the merged values, after the mask has chosen between old and new,
        // so a kept field and a passed field are handled alike.
        Intrinsics.e("id", id);
        Intrinsics.e("source", source);
        Intrinsics.e("status", newStatus);
        Intrinsics.e("language", language);
        Intrinsics.e("config", newConfig);
        Intrinsics.e("docEtag", docEtag);
        Intrinsics.e("levelsEtag", levelsEtag);
        Intrinsics.e("dayType", dayType);
        Intrinsics.e("items", newItems);
        // The full constructor is used so the stored schema versions and language carry over
        // instead of being reset to the fixed values the shorter constructor sets.
        return new QuizSession(schemaVersion, originSchemaVersion, id, source, createdAt, newUpdatedAt, expiresAt,
                newStatus, language, newConfig, docRevision, docEtag, levelsEtag, dayType, rewardProfile,
                cloudMemberId, qbLearnerId, preparedLevelId, localLevelId, localSubjectUserId, cloudRunUid,
                newCloudRunToken, newCloudRunTokenExpiresAt, newCloudAutoExtraPrompt, cloudRunRequest, newItems, newRun);
    }

    public final QuizConfig getConfig() {
        return this.config;
    }

    public final QuizRewardProfile getRewardProfile() {
        return this.rewardProfile;
    }

    /**
     * Compares every field, so a field added to the class must also be added here, in hashCode and
     * in toString, or two sessions that differ in it would compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuizSession)) {
            return false;
        }
        QuizSession session = (QuizSession) obj;
        // Primitives and the status enum are compared with ==, and object fields go through
        // Intrinsics.a.
        return this.schemaVersion == session.schemaVersion
                && this.originSchemaVersion == session.originSchemaVersion
                && Intrinsics.a(this.id, session.id)
                && Intrinsics.a(this.source, session.source)
                && this.createdAt == session.createdAt
                && this.updatedAt == session.updatedAt
                && this.expiresAt == session.expiresAt
                && this.status == session.status
                && Intrinsics.a(this.language, session.language)
                && Intrinsics.a(this.config, session.config)
                && this.docRevision == session.docRevision
                && Intrinsics.a(this.docEtag, session.docEtag)
                && Intrinsics.a(this.levelsEtag, session.levelsEtag)
                && Intrinsics.a(this.dayType, session.dayType)
                && Intrinsics.a(this.rewardProfile, session.rewardProfile)
                && Intrinsics.a(this.cloudMemberId, session.cloudMemberId)
                && Intrinsics.a(this.qbLearnerId, session.qbLearnerId)
                && Intrinsics.a(this.preparedLevelId, session.preparedLevelId)
                && Intrinsics.a(this.localLevelId, session.localLevelId)
                && Intrinsics.a(this.localSubjectUserId, session.localSubjectUserId)
                && Intrinsics.a(this.cloudRunUid, session.cloudRunUid)
                && Intrinsics.a(this.cloudRunToken, session.cloudRunToken)
                && this.cloudRunTokenExpiresAt == session.cloudRunTokenExpiresAt
                && Intrinsics.a(this.cloudAutoExtraPrompt, session.cloudAutoExtraPrompt)
                && Intrinsics.a(this.cloudRunRequest, session.cloudRunRequest)
                && Intrinsics.a(this.items, session.items)
                && Intrinsics.a(this.run, session.run);
    }

    /**
     * Uses the multiply-by-31 scheme over the fields in declaration order, folding each long as
     * (int)(v ^ (v >>> 32)), which is the value Long.hashCode gives. Example: with both schema
     * versions 7 the first step gives (7 * 31 + 7) * 31 = 6944 before id is mixed in.
     */
    @Override
    public int hashCode() {
        int result = BuilderHelpers.e(BuilderHelpers.e((this.schemaVersion * 31 + this.originSchemaVersion) * 31, 31, this.id), 31, this.source);
        result = ((result + (int) (this.createdAt ^ (this.createdAt >>> 32))) * 31
                + (int) (this.updatedAt ^ (this.updatedAt >>> 32))) * 31
                + (int) (this.expiresAt ^ (this.expiresAt >>> 32));
        // status and config are hashed by calling hashCode on them directly, so hashing needs both
        // non-null; the optional fields after dayType go through Objects.hashCode, which gives 0
        // for null.
        result = BuilderHelpers.e((this.status.hashCode() + result * 31) * 31, 31, this.language);
        result = (this.config.hashCode() + result) * 31;
        result = BuilderHelpers.e(BuilderHelpers.e(BuilderHelpers.e(
                (result + (int) (this.docRevision ^ (this.docRevision >>> 32))) * 31, 31, this.docEtag),
                31, this.levelsEtag), 31, this.dayType);
        result = (result + Objects.hashCode(this.rewardProfile)) * 31;
        result = (result + Objects.hashCode(this.cloudMemberId)) * 31;
        result = (result + Objects.hashCode(this.qbLearnerId)) * 31;
        result = (result + Objects.hashCode(this.preparedLevelId)) * 31;
        result = (result + Objects.hashCode(this.localLevelId)) * 31;
        result = (result + Objects.hashCode(this.localSubjectUserId)) * 31;
        result = (result + Objects.hashCode(this.cloudRunUid)) * 31;
        result = (result + Objects.hashCode(this.cloudRunToken)) * 31;
        result = ((result + (int) (this.cloudRunTokenExpiresAt ^ (this.cloudRunTokenExpiresAt >>> 32))) * 31
                + Objects.hashCode(this.cloudAutoExtraPrompt)) * 31;
        result = BuilderHelpers.hashStep((result + Objects.hashCode(this.cloudRunRequest)) * 31, 31, this.items);
        return result + Objects.hashCode(this.run);
    }

    /**
     * Writes every field as name=value in declaration order, the same order as equals and
     * hashCode; null references appended through sb.append print as null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("QuizSession(schemaVersion=");
        sb.append(this.schemaVersion);
        sb.append(", originSchemaVersion=");
        sb.append(this.originSchemaVersion);
        sb.append(", id=");
        BuilderHelpers.B(sb, this.id, ", source=", this.source, ", createdAt=");
        sb.append(this.createdAt);
        BuilderHelpers.A(sb, ", updatedAt=", this.updatedAt, ", expiresAt=");
        sb.append(this.expiresAt);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", language=");
        sb.append(this.language);
        sb.append(", config=");
        sb.append(this.config);
        BuilderHelpers.A(sb, ", docRevision=", this.docRevision, ", docEtag=");
        BuilderHelpers.B(sb, this.docEtag, ", levelsEtag=", this.levelsEtag, ", dayType=");
        sb.append(this.dayType);
        sb.append(", rewardProfile=");
        sb.append(this.rewardProfile);
        sb.append(", cloudMemberId=");
        sb.append(this.cloudMemberId);
        sb.append(", qbLearnerId=");
        sb.append(this.qbLearnerId);
        sb.append(", preparedLevelId=");
        BuilderHelpers.B(sb, this.preparedLevelId, ", localLevelId=", this.localLevelId, ", localSubjectUserId=");
        BuilderHelpers.B(sb, this.localSubjectUserId, ", cloudRunUid=", this.cloudRunUid, ", cloudRunToken=");
        sb.append(this.cloudRunToken);
        sb.append(", cloudRunTokenExpiresAt=");
        sb.append(this.cloudRunTokenExpiresAt);
        sb.append(", cloudAutoExtraPrompt=");
        sb.append(this.cloudAutoExtraPrompt);
        sb.append(", cloudRunRequest=");
        sb.append(this.cloudRunRequest);
        sb.append(", items=");
        sb.append(this.items);
        sb.append(", run=");
        sb.append(this.run);
        sb.append(")");
        return sb.toString();
    }
}
