/*
 * Wraps an error code string as a value. equals and hashCode depend only on code, so two PlanError
 * objects with the same code act as the same map key, and toString prints PlanError(code=...).
 */
package app.quiz3;

public final class PlanError {
    public final String code;

    public PlanError(String code) {
        X3.j_2.e("code", code);
        this.code = code;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlanError)) {
            return false;
        }
        return X3.j_2.a(this.code, ((PlanError) other).code);
    }

    @Override
    public final int hashCode() {
        return this.code.hashCode();
    }

    @Override
    public final String toString() {
        return B1.f_2.k("PlanError(code=", this.code, ")");
    }
}
