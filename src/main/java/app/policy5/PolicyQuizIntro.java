/*
 * Value holder for a quiz intro, compared and hashed over all three fields, with visual and audio
 * allowed to be null.
 */
package app.policy5;

/** A quiz intro: its visual, its audio and whether audio is enabled. */
public final class PolicyQuizIntro {
    public final PolicyVideoSource visual;

    public final PolicyAudioEntry audio;

    /**
     * Kept apart from audio, so an intro can carry an audio entry while audio is switched off.
     */
    public final boolean audioEnabled;

    public PolicyQuizIntro(PolicyVideoSource policyVideoSource, PolicyAudioEntry policyAudioEntry, boolean z) {
        this.visual = policyVideoSource;
        this.audio = policyAudioEntry;
        this.audioEnabled = z;
    }

    /**
     * visual and audio are compared through X3.j_2.a and the flag directly, so two intros with
     * null parts can still be equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PolicyQuizIntro)) {
            return false;
        }
        PolicyQuizIntro policyQuizIntro = (PolicyQuizIntro) obj;
        if (!X3.j_2.a(this.visual, policyQuizIntro.visual)) {
            return false;
        }
        if (!X3.j_2.a(this.audio, policyQuizIntro.audio)) {
            return false;
        }
        if (this.audioEnabled != policyQuizIntro.audioEnabled) {
            return false;
        }
        return true;
    }

    /**
     * 1231 and 1237 are Boolean.hashCode's values for true and false. Example: both parts null and
     * audioEnabled true gives (0 × 31 + 0) × 31 + 1231 = 1231.
     */
    public final int hashCode() {
        PolicyVideoSource policyVideoSource = this.visual;
        int hashCode = (policyVideoSource == null ? 0 : policyVideoSource.hashCode()) * 31;
        PolicyAudioEntry policyAudioEntry = this.audio;
        return (this.audioEnabled ? 1231 : 1237) + ((hashCode + (policyAudioEntry != null ? policyAudioEntry.hashCode() : 0)) * 31);
    }

    /**
     * Null parts print as null.
     */
    public final String toString() {
        PolicyVideoSource policyVideoSource = this.visual;
        PolicyAudioEntry policyAudioEntry = this.audio;
        boolean z = this.audioEnabled;
        StringBuilder sb = new StringBuilder("PolicyQuizIntro(visual=");
        sb.append(policyVideoSource);
        sb.append(", audio=");
        sb.append(policyAudioEntry);
        sb.append(", audioEnabled=");
        sb.append(z);
        sb.append(")");
        return sb.toString();
    }
}
