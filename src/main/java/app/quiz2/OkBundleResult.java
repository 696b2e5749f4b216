/*
 * Successful page outcome wrapping one QuizRewardProfile; equality, hash and string form all come
 * from that bundle alone.
 */
package app.quiz2;

import quiz.QuizRewardProfile;

public final class OkBundleResult implements PageRecord {
    public final QuizRewardProfile bundle;

    public OkBundleResult(QuizRewardProfile bundle) {
        this.bundle = bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OkBundleResult)) {
            return false;
        }
        OkBundleResult okBundleResult = (OkBundleResult) obj;
        return X3.j_2.a(this.bundle, okBundleResult.bundle);
    }

    @Override
    public final int hashCode() {
        // hashCode dereferences bundle, so it needs a non-null profile.
        return this.bundle.hashCode();
    }

    @Override
    public final String toString() {
        return "Ok(bundle=" + this.bundle + ")";
    }
}
