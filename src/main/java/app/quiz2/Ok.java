/*
 * The AnswerResultState for a successful load, wrapping a CloudLevelsBundle; equality, hashing and
 * text come from the bundle.
 */
package app.quiz2;

public final class Ok implements AnswerResultState {
    public final CloudLevelsBundle bundle;

    public Ok(CloudLevelsBundle bundle) {
        this.bundle = bundle;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Ok)) {
            return false;
        }
        Ok that = (Ok) other;
        if (!X3.j_2.a(this.bundle, that.bundle)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Calls hashCode on bundle directly, so bundle must be non-null; equal bundles give equal
        // Ok values and equal hashes.
        return this.bundle.hashCode();
    }

    @Override // java.lang.Object
    public final java.lang.String toString() {
        return "Ok(bundle=" + this.bundle + ")";
    }
}
