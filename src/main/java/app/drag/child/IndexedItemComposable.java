/*
 * Content for one lazy-list slot. It looks up the hit at the given index in the captured list and
 * draws it with SearchBarKt.SearchItem, unless the composer allows the slot to be skipped.
 */
package app.drag.child;

import java.util.List;

import app.core.Unit;

import app.garden.funcs.SuspendFunction4;

import app.runtime.Composer;

public final class IndexedItemComposable implements SuspendFunction4 {

    public final List items;

    public final float size;

    public final W3.c_2 content;

    public IndexedItemComposable(List list, float size, W3.c_2 content) {
        this.items = list;
        this.size = size;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The lazy list's item scope: only compared for changes, never called.
        Object itemScope = obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // If the caller left these bits empty, records 4 when the scope changed or 2 when it is
        // the same. The index uses 32 or 16 in the same way.
        if ((intValue2 & 6) == 0) {
            intValue2 |= composer.changedInstance(itemScope) ? 4 : 2;
        }
        if ((intValue2 & 48) == 0) {
            intValue2 |= composer.changedInt(intValue) ? 32 : 16;
        }
        // The slot may be skipped only when bit 1 is clear and the masked flags equal 146: scope
        // same (2), index same (16), and bit 128 set by the caller.
        if (composer.shouldExecute(intValue2 & 1, (intValue2 & 147) != 146)) {
            // The index must lie within items, or get throws.
            AppSearchHit hit = (AppSearchHit) this.items.get(intValue);
            composer.startReplaceGroup(-1549953499);
            SearchBarKt.SearchItem(hit, this.size, this.content, (O.s_2) composer, 0);
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
