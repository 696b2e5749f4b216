/*
 * Holds one immutable bundle of family policy state: rule sets, local rules, a runtime snapshot, a
 * saved study round and an optional configuration error text. Equality and hashing cover all five
 * fields. The activation mode is not stored but always reported as MANUAL. runtime is the only
 * field used without a null check, so it must be non-null while the other four may be null.
 */
package app.policy;

import X3.j_2;

public final class FamilySnapshot {
    public final LocalRuleSets ruleSets;
    public final LocalRules rules;
    public final RuntimeSnapshot runtime;
    public final SavedStudyRound studyRound;
    /**
     * Nullable message. Two snapshots that differ only in this text are unequal.
     */
    public final String configError;

    public FamilySnapshot(
        LocalRuleSets appConfig,
        LocalRules localRules,
        RuntimeSnapshot runtimeSnapshot,
        SavedStudyRound savedStudyRound,
        String str) {
        this.ruleSets = appConfig;
        this.rules = localRules;
        this.runtime = runtimeSnapshot;
        this.studyRound = savedStudyRound;
        this.configError = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FamilySnapshot)) {
            return false;
        }
        FamilySnapshot familySnapshot = (FamilySnapshot) obj;
        // runtime is compared through its own equals, so a null runtime throws
        // NullPointerException here. The four fields that hashCode treats as nullable go through
        // j_2.a instead.
        return j_2.a(this.ruleSets, familySnapshot.ruleSets)
            && j_2.a(this.rules, familySnapshot.rules)
            && this.runtime.equals(familySnapshot.runtime)
            && j_2.a(this.studyRound, familySnapshot.studyRound)
            && j_2.a(this.configError, familySnapshot.configError);
    }

    public final int hashCode() {
        // the activation is always MANUAL for this snapshot
        int hashCode = ActivationMode.MANUAL.hashCode() * 31;
        LocalRuleSets appConfig = this.ruleSets;
        // The enum constant only seeds the sum. Enum hashCode is identity-based in Java, so these
        // hash values differ from one process run to the next and must not be persisted.
        int hashCode2 = (hashCode + (appConfig == null ? 0 : appConfig.hashCode())) * 31;
        LocalRules localRules = this.rules;
        // Folds rules and then runtime in field order. runtime.hashCode() is called unguarded,
        // matching equals.
        int hashCode3 = (this.runtime.hashCode() + ((hashCode2 + (localRules == null ? 0 : localRules.hashCode())) * 31)) * 31;
        SavedStudyRound savedStudyRound = this.studyRound;
        int hashCode4 = (hashCode3 + (savedStudyRound == null ? 0 : savedStudyRound.hashCode())) * 31;
        String str = this.configError;
        return hashCode4 + (str != null ? str.hashCode() : 0);
    }

    public final String toString() {
        return "LegacyFamilySnapshot(activation=" + ActivationMode.MANUAL + ", ruleSets=" + this.ruleSets + ", rules=" + this.rules + ", runtime=" + this.runtime + ", studyRound=" + this.studyRound + ", configError=" + this.configError + ")";
    }
}
