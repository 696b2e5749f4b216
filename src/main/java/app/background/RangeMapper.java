/*
 * Converts packed float positions between the coordinate spaces of two x0.v_2 objects and maps
 * them to indexes through scale. clampToBounds limits a position to the area that secondary
 * reports for primary. toLocal and toGlobal convert in opposite directions, and only when both
 * objects pass y(). toIndex and isInRange clamp and convert before consulting scale.
 */
package app.background;

public final class RangeMapper {
    public final K0.L_2 scale;
    /**
     * Null until assigned from outside. While it is null, toLocal and toGlobal return positions
     * unchanged and the clamp uses g0.c_2.e.
     */
    public x0.v_2 primary;
    public x0.v_2 secondary;

    public RangeMapper(K0.L_2 l_2, x0.v_2 transformSource) {
        this.scale = l_2;
        this.primary = null;
        this.secondary = transformSource;
    }

    public final long clampToBounds(long j) {
        x0.v_2 transformSource = this.primary;
        // The clamp area starts as g0.c_2.e. It is replaced only when primary passes y() and
        // secondary returns a non-null area from n.
        g0.c_2 bounds = g0.c_2.e;
        if (transformSource != null) {
            g0.c_2 visible;
            if (transformSource.y()) {
                x0.v_2 secondarySource = this.secondary;
                visible = secondarySource != null ? secondarySource.n(transformSource, true) : null;
            } else {
                visible = bounds;
            }
            if (visible != null) {
                bounds = visible;
            }
        }
        // x is packed in the high 32 bits, y in the low 32 bits
        int i = (int) (j >> 32);
        float f2 = Float.intBitsToFloat(i);
        float f3 = bounds.a;
        // An x below a is raised to a, an x above c is lowered to c, and any other x is kept. With
        // a = 0 and c = 100, an x of -5 gives 0 and 140 gives 100. A NaN fails both tests and
        // stays NaN; y is clamped the same way against b and d.
        if (!(f2 < f3)) {
            float f4 = Float.intBitsToFloat(i);
            f3 = bounds.c;
            if (!(f4 > f3)) {
                f3 = Float.intBitsToFloat(i);
            }
        }
        int i2 = (int) (j & 0xFFFFFFFFL);
        float f5 = Float.intBitsToFloat(i2);
        float f6 = bounds.b;
        if (!(f5 < f6)) {
            float f7 = Float.intBitsToFloat(i2);
            f6 = bounds.d;
            if (!(f7 > f6)) {
                f6 = Float.intBitsToFloat(i2);
            }
        }
        // The raw bits are packed back in the same layout. y is masked so its sign bit cannot
        // spill into the x half.
        return ((long) Float.floatToRawIntBits(f3) << 32) | (4294967295L & Float.floatToRawIntBits(f6));
    }

    public final int toIndex(long j, boolean z) {
        if (z) {
            // Clamping is optional here; without it, an outside point is converted as it stands.
            j = clampToBounds(j);
        }
        return this.scale.b.g(toLocal(j));
    }

    public final boolean isInRange(long j) {
        long clampToBounds = clampToBounds(j);
        long local = toLocal(clampToBounds);
        // The row comes from the local y through scale.b.e. The local x must then lie between
        // scale.e and scale.f of that row, both ends included.
        int e = this.scale.b.e(Float.intBitsToFloat((int) (local & 4294967295L)));
        return Float.intBitsToFloat((int) (local >> 32)) >= this.scale.e(e) && Float.intBitsToFloat((int) (local >> 32)) <= this.scale.f(e);
    }

    public final long toLocal(long j) {
        x0.v_2 primaryApp = this.primary;
        // Conversion happens only when both objects are present and pass y(); otherwise j is
        // returned as is. toGlobal below calls l with the roles swapped.
        if (primaryApp != null) {
            x0.v_2 primaryApp2 = primaryApp.y() ? primaryApp : null;
            if (primaryApp2 != null) {
                x0.v_2 secondaryApp = this.secondary;
                if (secondaryApp != null) {
                    x0.v_2 secondaryApp2 = secondaryApp.y() ? secondaryApp : null;
                    if (secondaryApp2 != null) {
                        return primaryApp.l(secondaryApp2, j);
                    }
                }
            }
        }
        return j;
    }

    public final long toGlobal(long j) {
        x0.v_2 primaryApp = this.primary;
        if (primaryApp != null) {
            x0.v_2 primaryApp2 = primaryApp.y() ? primaryApp : null;
            if (primaryApp2 != null) {
                x0.v_2 secondaryApp = this.secondary;
                if (secondaryApp != null) {
                    x0.v_2 secondaryApp2 = secondaryApp.y() ? secondaryApp : null;
                    if (secondaryApp2 != null) {
                        return secondaryApp2.l(primaryApp2, j);
                    }
                }
            }
        }
        return j;
    }
}
