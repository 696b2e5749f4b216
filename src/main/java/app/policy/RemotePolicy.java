/*
 * Holds one immutable snapshot of a remote policy: the grant mode and the mode last applied, two
 * version counters, capability flags, the local rules and rule sets, the activation mode, optional
 * visibility flags and switch protection. The constructor sets everything once, and the two
 * getters only return fields that are also public. equals and hashCode walk the same fifteen
 * fields in declaration order, so two snapshots built from equal values compare equal and share a
 * hash. toString prints every field in that same order.
 */
package app.policy;

import app.util.Checks;
import java.util.Set;

public final class RemotePolicy {
    public final GrantSource mode;
    public final HandoffState handoffState;
    public final long configVersion;
    public final long appliedVersion;
    public final GrantSource appliedMode;
    public final boolean supportsUnifiedPolicy;
    public final LocalRules rules;
    public final ActivationMode activation;
    public final boolean supportsQuizConfig;
    public final boolean supportsCloudQuiz;
    public final LocalRuleSets ruleSets;
    /**
     * A raw Set kept as the caller passed it; the constructor stores the reference, so later
     * changes to that set show through in equals, hashCode and toString.
     */
    public final Set memberScopedFields;
    /**
     * Nullable Boolean where null, false and true stay distinct, both in equals and in hashCode,
     * where null adds 0 and false adds 1237.
     */
    public final Boolean sourceEntryVisible;
    public final Boolean quizEntryVisible;
    public final SwitchProtection switchProtection;

    /**
     * Only assigns fields, with no null or range checks. hashCode calls hashCode directly on mode,
     * handoffState, rules and activation, and guards only the other reference fields with a null
     * test.
     */
    public RemotePolicy(GrantSource mode, HandoffState handoffState, long configVersion, long appliedVersion, GrantSource appliedMode, boolean supportsUnifiedPolicy, LocalRules rules, ActivationMode activation, boolean supportsQuizConfig, boolean supportsCloudQuiz, LocalRuleSets ruleSets, Set memberScopedFields, Boolean sourceEntryVisible, Boolean quizEntryVisible, SwitchProtection switchProtection) {
        this.mode = mode;
        this.handoffState = handoffState;
        this.configVersion = configVersion;
        this.appliedVersion = appliedVersion;
        this.appliedMode = appliedMode;
        this.supportsUnifiedPolicy = supportsUnifiedPolicy;
        this.rules = rules;
        this.activation = activation;
        this.supportsQuizConfig = supportsQuizConfig;
        this.supportsCloudQuiz = supportsCloudQuiz;
        this.ruleSets = ruleSets;
        this.memberScopedFields = memberScopedFields;
        this.sourceEntryVisible = sourceEntryVisible;
        this.quizEntryVisible = quizEntryVisible;
        this.switchProtection = switchProtection;
    }

    public final HandoffState getHandoffState() {
        return this.handoffState;
    }

    public final LocalRules getRules() {
        return this.rules;
    }

    /**
     * Compares enum and primitive fields with == and object fields through Checks.areEqual. It
     * returns false at the first field that differs, so the order of checks changes only how soon
     * it stops, not the result.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemotePolicy)) {
            return false;
        }
        RemotePolicy remotePolicy = (RemotePolicy) obj;
        if (this.mode != remotePolicy.mode) {
            return false;
        }
        if (this.handoffState != remotePolicy.handoffState) {
            return false;
        }
        if (this.configVersion != remotePolicy.configVersion) {
            return false;
        }
        if (this.appliedVersion != remotePolicy.appliedVersion) {
            return false;
        }
        if (this.appliedMode != remotePolicy.appliedMode) {
            return false;
        }
        if (this.supportsUnifiedPolicy != remotePolicy.supportsUnifiedPolicy) {
            return false;
        }
        if (!Checks.areEqual(this.rules, remotePolicy.rules)) {
            return false;
        }
        if (this.activation != remotePolicy.activation) {
            return false;
        }
        if (this.supportsQuizConfig != remotePolicy.supportsQuizConfig) {
            return false;
        }
        if (this.supportsCloudQuiz != remotePolicy.supportsCloudQuiz) {
            return false;
        }
        if (!Checks.areEqual(this.ruleSets, remotePolicy.ruleSets)) {
            return false;
        }
        if (!Checks.areEqual(this.memberScopedFields, remotePolicy.memberScopedFields)) {
            return false;
        }
        if (!Checks.areEqual(this.sourceEntryVisible, remotePolicy.sourceEntryVisible)) {
            return false;
        }
        if (!Checks.areEqual(this.quizEntryVisible, remotePolicy.quizEntryVisible)) {
            return false;
        }
        if (!Checks.areEqual(this.switchProtection, remotePolicy.switchProtection)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields with the usual multiply-by-31 chain, in the order equals checks them. Each
     * long becomes an int by XOR of its high and low halves, so configVersion 5 contributes 5.
     * Each boolean contributes 1231 for true or 1237 for false.
     */
    public final int hashCode() {
        int protectionHash = 0;
        int i = (this.mode.hashCode() * 31) + this.handoffState.hashCode();
        int hashCode = (((((((i * 31) + ((int) (this.configVersion ^ (this.configVersion >>> 32)))) * 31) + ((int) (this.appliedVersion ^ (this.appliedVersion >>> 32)))) * 31) + (this.appliedMode == null ? 0 : this.appliedMode.hashCode())) * 31) + (this.supportsUnifiedPolicy ? 1231 : 1237);
        int hashCode2 = ((((((((((((((((hashCode * 31) + this.rules.hashCode()) * 31) + this.activation.hashCode()) * 31) + (this.supportsQuizConfig ? 1231 : 1237)) * 31) + (this.supportsCloudQuiz ? 1231 : 1237)) * 31) + (this.ruleSets == null ? 0 : this.ruleSets.hashCode())) * 31) + (this.memberScopedFields == null ? 0 : this.memberScopedFields.hashCode())) * 31) + (this.sourceEntryVisible == null ? 0 : this.sourceEntryVisible.hashCode())) * 31) + (this.quizEntryVisible == null ? 0 : this.quizEntryVisible.hashCode())) * 31;
        // switchProtection is the last term, added after the final multiply by 31, and counts as 0
        // when absent.
        if (this.switchProtection != null) {
            protectionHash = this.switchProtection.hashCode();
        }
        return hashCode2 + protectionHash;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder().append("RemotePolicy(mode=").append(this.mode).append(", handoffState=").append(this.handoffState).append(", configVersion=").append(this.configVersion).append(", appliedVersion=").append(this.appliedVersion).append(", appliedMode=").append(this.appliedMode).append(", supportsUnifiedPolicy=").append(this.supportsUnifiedPolicy).append(", rules=").append(this.rules).append(", activation=").append(this.activation).append(", supportsQuizConfig=").append(this.supportsQuizConfig).append(", supportsCloudQuiz=").append(this.supportsCloudQuiz).append(", ruleSets=").append(this.ruleSets).append(", memberScopedFields=").append(this.memberScopedFields).append(", sourceEntryVisible=").append(this.sourceEntryVisible).append(", quizEntryVisible=").append(this.quizEntryVisible).append(", switchProtection=").append(this.switchProtection).append(')');
        return sb.toString();
    }
}
