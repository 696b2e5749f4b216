/*
 * Immutable value pairing a light value with an x and y position, with value-based equality,
 * hashing and a readable string form.
 */
package app.home;

import X3.j_2;

public final class SceneSnapshot {
    public final h0.g_2 light;
    public final float x;
    public final float y;

    public SceneSnapshot(h0.g_2 light, float f, float f2) {
        this.light = light;
        this.x = f;
        this.y = f2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SceneSnapshot)) {
            return false;
        }
        SceneSnapshot sceneSnapshot = (SceneSnapshot) other;
        // Float.compare treats NaN as equal to NaN and keeps 0.0 apart from -0.0, unlike ==.
        return j_2.a(this.light, sceneSnapshot.light) && Float.compare(this.x, sceneSnapshot.x) == 0 && Float.compare(this.y, sceneSnapshot.y) == 0;
    }

    @Override
    public final int hashCode() {
        h0.g_2 light = this.light;
        // A null light adds 0 to the hash instead of throwing.
        return Float.floatToIntBits(this.y) + e1.b_2.x(this.x, (light == null ? 0 : light.hashCode()) * 31, 31);
    }

    @Override
    public final String toString() {
        return "Scene(light=" + this.light + ", x=" + this.x + ", y=" + this.y + ")";
    }
}
