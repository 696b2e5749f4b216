/*
 * Stand-in for the platform composition locals (CompositionLocalsKt) under their minified name:
 * density, focus manager, font resolver, layout direction, keyboard controller.
 */
package A0;

import java.util.function.Function;

public final class G0_2 {
    /** LocalDensity */
    public static final O.B_2 h = new O.B_2((Function<O.s_2, Object>) c -> W0.c_2.of(c.context));
    /** LocalFocusManager */
    public static final O.B_2 i = new O.B_2((Function<O.s_2, Object>) c -> new f0.j_2(c.owner().host()));
    /** LocalFontFamilyResolver */
    public static final O.B_2 k = new O.B_2((Function<O.s_2, Object>) c -> null);
    /** LocalLayoutDirection */
    public static final O.B_2 n = new O.B_2((Function<O.s_2, Object>) c -> W0.m_2.Ltr);
    /** LocalSoftwareKeyboardController */
    public static final O.B_2 p = new O.B_2((Function<O.s_2, Object>) c -> new I0_2(c.owner().host()));
    /** LocalViewConfiguration and the like */
    public static final O.B_2 s = new O.B_2((Function<O.s_2, Object>) c -> null);
}
