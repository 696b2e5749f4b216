/*
 * Immutable top-level quiz configuration document. It holds the schema version, the identity and
 * revision metadata (etags, origin, update time and author), the enabled flag, and the nested
 * rules, reward, quota, calendar, question policy, requirements and level list, plus two JSON
 * objects for extensions and extra top-level keys. copy produces an edited instance while keeping
 * the identity fields. QuizJsonHashing.contentHash serializes a document through PlanDocumentJson
 * to derive a content hash.
 */
package quiz;

import java.util.List;

import org.json.JSONObject;

import X3.j_2;
import app.text.BuilderHelpers;

public final class QuizConfigDocument {
    public final QuizCalendar calendar;
    public final QuizQuestionPolicy questionPolicy;
    /**
     * extensions and extraTopLevel are both JSON objects, but only extensions can be replaced
     * through copy; extraTopLevel always comes from the source.
     */
    public final JSONObject extensions;
    public final JSONObject extraTopLevel;
    public final boolean enabled;
    public final String etag;
    public final HandoffMode updatedBy;
    public final QuizQuota quota;
    public final QuizRequirements requirements;
    public final StorageMode origin;
    /**
     * levelsEtag sits next to the levels list, and copy lets either be replaced independently
     * through bits 8 and 32768.
     */
    public final String levelsEtag;
    public final List<QuizLevelDoc> levels;
    /**
     * Before hashing, QuizJsonHashing.contentHash removes the JSON keys named etag, revision,
     * levelsEtag, updatedAt and updatedBy, so two documents that differ only in those keys hash
     * the same.
     */
    public final long revision;
    public final QuizRules rules;
    public final QuizReward reward;
    public final int schemaVersion;
    public final String documentId;
    public final String updatedAt;

    public QuizConfigDocument(int schemaVersion, String documentId, long revision, String levelsEtag, String etag, StorageMode origin, String updatedAt, HandoffMode updatedBy, boolean enabled, QuizRules rules, QuizReward reward, QuizQuota quota, QuizCalendar calendar, QuizQuestionPolicy questionPolicy, QuizRequirements requirements, List<QuizLevelDoc> levels, JSONObject extensions, JSONObject extraTopLevel) {
        // Only documentId is passed to j_2.e here; the other reference fields are stored as given.
        j_2.e("documentId", documentId);
        this.schemaVersion = schemaVersion;
        this.documentId = documentId;
        this.revision = revision;
        this.levelsEtag = levelsEtag;
        this.etag = etag;
        this.origin = origin;
        this.updatedAt = updatedAt;
        this.updatedBy = updatedBy;
        this.enabled = enabled;
        this.rules = rules;
        this.reward = reward;
        this.quota = quota;
        this.calendar = calendar;
        this.questionPolicy = questionPolicy;
        this.requirements = requirements;
        this.levels = levels;
        this.extensions = extensions;
        this.extraTopLevel = extraTopLevel;
    }

    /**
     * Copy helper: a set bit in {@code mask} keeps the field of {@code document} instead of the argument.
     */
    public static QuizConfigDocument copy(QuizConfigDocument document, long revision, String levelsEtag, String etag, String updatedAt, HandoffMode updatedBy, QuizRules rules, QuizReward reward, List levels, JSONObject extensions, int mask) {
        // Bit 2^k of mask matches the k-th constructor parameter from 0: 4 revision, 8 levelsEtag,
        // 16 etag, 64 updatedAt, 128 updatedBy, 512 rules, 1024 reward, 32768 levels, 65536
        // extensions. Fields without an argument (schemaVersion, documentId, origin, enabled,
        // quota, calendar, questionPolicy, requirements, extraTopLevel) always come from the
        // source. For example, mask 28 keeps revision and both etags and takes the other six
        // arguments.
        int schemaVersion = document.schemaVersion;
        String documentId = document.documentId;
        if ((mask & 4) != 0) {
            revision = document.revision;
        }
        if ((mask & 8) != 0) {
            levelsEtag = document.levelsEtag;
        }
        if ((mask & 16) != 0) {
            etag = document.etag;
        }
        StorageMode origin = document.origin;
        if ((mask & 64) != 0) {
            updatedAt = document.updatedAt;
        }
        HandoffMode newUpdatedBy = (mask & 128) != 0 ? document.updatedBy : updatedBy;
        boolean enabled = document.enabled;
        QuizRules newRules = (mask & 512) != 0 ? document.rules : rules;
        QuizReward newReward = (mask & 1024) != 0 ? document.reward : reward;
        QuizQuota quota = document.quota;
        QuizCalendar calendar = document.calendar;
        QuizQuestionPolicy questionPolicy = document.questionPolicy;
        QuizRequirements requirements = document.requirements;
        if ((mask & 32768) != 0) {
            levels = document.levels;
        }
        if ((mask & 65536) != 0) {
            extensions = document.extensions;
        }
        JSONObject extraTopLevel = document.extraTopLevel;
        // These four j_2.e calls run after the mask is applied, so they see the values the new
        // document will actually hold, whichever side each came from.
        j_2.e("documentId", documentId);
        j_2.e("levelsEtag", levelsEtag);
        j_2.e("etag", etag);
        j_2.e("levels", levels);
        return new QuizConfigDocument(schemaVersion, documentId, revision, levelsEtag, etag, origin, updatedAt, newUpdatedBy, enabled, newRules, newReward, quota, calendar, questionPolicy, requirements, levels, extensions, extraTopLevel);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuizConfigDocument)) {
            return false;
        }
        QuizConfigDocument quizConfigDocument = (QuizConfigDocument) obj;
        // Compares the fields in constructor order and returns at the first mismatch.
        // schemaVersion, revision and enabled are primitives, origin and updatedBy are compared by
        // reference, and everything else goes through j_2.a.
        if (this.schemaVersion != quizConfigDocument.schemaVersion) {
            return false;
        }
        if (!j_2.a(this.documentId, quizConfigDocument.documentId)) {
            return false;
        }
        if (this.revision != quizConfigDocument.revision) {
            return false;
        }
        if (!j_2.a(this.levelsEtag, quizConfigDocument.levelsEtag)) {
            return false;
        }
        if (!j_2.a(this.etag, quizConfigDocument.etag)) {
            return false;
        }
        if (this.origin != quizConfigDocument.origin) {
            return false;
        }
        if (!j_2.a(this.updatedAt, quizConfigDocument.updatedAt)) {
            return false;
        }
        if (this.updatedBy != quizConfigDocument.updatedBy) {
            return false;
        }
        if (this.enabled != quizConfigDocument.enabled) {
            return false;
        }
        if (!j_2.a(this.rules, quizConfigDocument.rules)) {
            return false;
        }
        if (!j_2.a(this.reward, quizConfigDocument.reward)) {
            return false;
        }
        if (!j_2.a(this.quota, quizConfigDocument.quota)) {
            return false;
        }
        if (!j_2.a(this.calendar, quizConfigDocument.calendar)) {
            return false;
        }
        if (!j_2.a(this.questionPolicy, quizConfigDocument.questionPolicy)) {
            return false;
        }
        if (!j_2.a(this.requirements, quizConfigDocument.requirements)) {
            return false;
        }
        if (!j_2.a(this.levels, quizConfigDocument.levels)) {
            return false;
        }
        if (!j_2.a(this.extensions, quizConfigDocument.extensions)) {
            return false;
        }
        return j_2.a(this.extraTopLevel, quizConfigDocument.extraTopLevel);
    }

    public final int hashCode() {
        // Uses the same 31-multiplier fold as the other value classes, over the fields in
        // constructor order.
        int hash = BuilderHelpers.hashWith(this.schemaVersion * 31, 31, this.documentId);
        long revision = this.revision;
        // The long revision is folded as (int)(revision ^ (revision >>> 32)), which is the
        // Long.hashCode rule. Revision 5 gives 5 and 4294967296 (2^32) gives 1, so distinct
        // revisions can share a hash.
        int hash2 = BuilderHelpers.hashWith(BuilderHelpers.hashWith((hash + ((int) (revision ^ (revision >>> 32)))) * 31, 31, this.levelsEtag), 31, this.etag);
        int hash3 = BuilderHelpers.hashWith((this.origin.hashCode() + hash2) * 31, 31, this.updatedAt);
        // enabled contributes 1231 when true and 1237 when false, as Boolean.hashCode does.
        int hash4 = ((this.updatedBy.hashCode() + hash3) * 31 + (this.enabled ? 1231 : 1237)) * 31;
        int hash5 = (this.rules.hashCode() + hash4) * 31;
        int hash6 = (this.reward.hashCode() + hash5) * 31;
        int hash7 = (this.quota.hashCode() + hash6) * 31;
        int hash8 = (this.calendar.hashCode() + hash7) * 31;
        int hash9 = (this.questionPolicy.hashCode() + hash8) * 31;
        // levels is mixed in through ComposeRuntime.hashWithList between requirements and
        // extensions, which keeps the constructor order.
        int hash10 = BuilderHelpers.hashStep((this.requirements.hashCode() + hash9) * 31, 31, this.levels);
        int hash11 = (this.extensions.hashCode() + hash10) * 31;
        return this.extraTopLevel.hashCode() + hash11;
    }

    public final String toString() {
        // Prints every field in constructor order as name=value pairs inside
        // QuizConfigDocument(...); nested values use their own toString.
        StringBuilder builder = BuilderHelpers.builderOf("QuizConfigDocument(schemaVersion=", this.schemaVersion, ", documentId=", this.documentId, ", revision=");
        builder.append(this.revision);
        builder.append(", levelsEtag=");
        builder.append(this.levelsEtag);
        builder.append(", etag=");
        builder.append(this.etag);
        builder.append(", origin=");
        builder.append(this.origin);
        builder.append(", updatedAt=");
        builder.append(this.updatedAt);
        builder.append(", updatedBy=");
        builder.append(this.updatedBy);
        builder.append(", enabled=");
        builder.append(this.enabled);
        builder.append(", rules=");
        builder.append(this.rules);
        builder.append(", reward=");
        builder.append(this.reward);
        builder.append(", quota=");
        builder.append(this.quota);
        builder.append(", calendar=");
        builder.append(this.calendar);
        builder.append(", questionPolicy=");
        builder.append(this.questionPolicy);
        builder.append(", requirements=");
        builder.append(this.requirements);
        builder.append(", levels=");
        builder.append(this.levels);
        builder.append(", extensions=");
        builder.append(this.extensions);
        builder.append(", extraTopLevel=");
        builder.append(this.extraTopLevel);
        builder.append(")");
        return builder.toString();
    }
}
