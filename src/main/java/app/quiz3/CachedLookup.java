/*
 * Provides get-or-create lookups keyed by string, plus one matrix callback, as a single function
 * reference whose variant picks the behaviour. Variants 0 and 1 keep one FocusRequester or one
 * z.b_2 per key in a Map owned by the caller. Each object is created and stored on the first
 * request, so later calls with the same key return the same instance. Variant 2 passes a Matrix's
 * values to the v_2 held by a LegacyPlatformTextInputNode.
 */
package app.quiz3;

import H3.Unit;
import L.LegacyPlatformTextInputNode;
import X3.Intrinsics;
import X3.i_2;
import f0.FocusRequester;
import app.graphics.Matrix;
import java.util.Map;
import x0.v_2;
import z.b_2;

public final class CachedLookup extends X3.h_2 implements W3.c_2 {
    public final int variant;
    public final Object target;

    public CachedLookup(Map map, int i) {
        // When i is 1, the localBringRequester name and signature are registered; any other i
        // registers localRequester, while variant keeps i exactly as given.
        super(1, i_2.class, i == 1 ? "localBringRequester" : "localRequester", i == 1 ? "PolicyParentCenter$localBringRequester(Ljava/util/Map;Ljava/lang/String;)Landroidx/compose/foundation/relocation/BringIntoViewRequester;" : "PolicyParentCenter$localRequester(Ljava/util/Map;Ljava/lang/String;)Landroidx/compose/ui/focus/FocusRequester;", 0);
        this.variant = i;
        this.target = map;
    }

    @Override
    public final Object a(Object obj) {
        switch (this.variant) {
            case 0:
                String str = (String) obj;
                Intrinsics.e("p0", str);
                Map map = (Map) this.target;
                Object obj2 = map.get(str);
                // A key that is absent, or mapped to null, gets a new FocusRequester stored under
                // it, e.g. the first call with "pin" creates one and the second call returns that
                // same object.
                if (obj2 == null) {
                    obj2 = new FocusRequester();
                    map.put(str, obj2);
                }
                return (FocusRequester) obj2;
            case 1:
                String str2 = (String) obj;
                Intrinsics.e("p0", str2);
                Map map2 = (Map) this.target;
                Object obj3 = map2.get(str2);
                if (obj3 == null) {
                    obj3 = new b_2();
                    map2.put(str2, obj3);
                }
                return (b_2) obj3;
            default:
                float[] values = ((Matrix) obj).values;
                v_2 value = (v_2) ((LegacyPlatformTextInputNode) this.target).z.getValue();
                if (value != null) {
                    // D is called only when z holds a non-null value whose y() returns true;
                    // otherwise the matrix values are left untouched and Unit is returned.
                    v_2 coordinates = value.y() ? value : null;
                    if (coordinates != null) {
                        coordinates.D(values);
                    }
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds variant 2 around the node whose z state is read on every call.
     */
    public CachedLookup(LegacyPlatformTextInputNode node) {
        super(1, i_2.class, "localToScreen", "startInput$localToScreen(Landroidx/compose/foundation/text/input/internal/LegacyPlatformTextInputServiceAdapter$LegacyPlatformTextInputNode;[F)V", 0);
        this.variant = 2;
        this.target = node;
    }
}
