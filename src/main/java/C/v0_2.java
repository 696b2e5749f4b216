/*
 * Effect of the parent centre's app picker (kind 8), keyed on whether the picker is open and on the
 * number of entries: while it is open, the highlighted index is kept inside the entry list.
 */
package C;

import java.util.List;

public final class v0_2 extends O3.i_2 implements W3.e_2 {
    public final List entries;
    public final O.a0_2 pickerOpen;
    public final O.a0_2 selectedIndex;
    public final int kind;

    public v0_2(List entries, O.a0_2 pickerOpen, O.a0_2 selectedIndex, M3.c_2 continuation, int kind) {
        super(2, continuation);
        this.entries = entries;
        this.pickerOpen = pickerOpen;
        this.selectedIndex = selectedIndex;
        this.kind = kind;
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((v0_2) k((M3.c_2) completion, scope)).p(H3.n_2.a);
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object value) {
        return new v0_2(entries, pickerOpen, selectedIndex, continuation, kind);
    }

    @Override
    public final Object p(Object result) {
        r0.c_2.b0(result);
        if ((Boolean) pickerOpen.getValue()) {
            int index = ((Number) selectedIndex.getValue()).intValue();
            int last = Math.max(0, entries.size() - 1);
            if (index < 0 || index > last) {
                selectedIndex.setValue(Math.max(0, Math.min(last, index)));
            }
        }
        return H3.n_2.a;
    }
}
