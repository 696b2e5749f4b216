/*
 * Immutable value of a float shape and a turned flag, compared, hashed and printed by both fields.
 */
package app.home;

public final class FilmShape {
    public final float shape;
    public final boolean turned;

    public FilmShape(float f, boolean z) {
        this.shape = f;
        this.turned = z;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FilmShape)) {
            return false;
        }
        FilmShape filmShape = (FilmShape) other;
        if (Float.compare(this.shape, filmShape.shape) != 0) {
            return false;
        }
        return this.turned == filmShape.turned;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode uses; shape 0f with turned true hashes to
        // 0 * 31 + 1231 = 1231.
        return Float.floatToIntBits(this.shape) * 31 + (this.turned ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "FilmShape(shape=" + this.shape + ", turned=" + this.turned + ")";
    }
}
