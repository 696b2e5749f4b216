/*
 * Replays SearchBarKt.SearchSuggestions on the composer given to invoke. It passes the list, the three
 * sizes, the click action and the content lambda, all captured at construction.
 */
package app.drag.child;

import java.util.List;

import app.core.Unit;

import app.garden.funcs.SuspendFunction2;

import app.garden.funcs.SuspendFunction0;

import app.garden.funcs.SuspendFunction1;

import app.runtime.Composer;
import app.runtime.ComposerKt;

public final class ListItemComposable implements SuspendFunction2 {

    public final List items;

    public final float sizeA;

    public final float sizeB;

    public final float sizeC;

    public final W3.a_2 onClick;

    public final W3.c_2 content;

    public ListItemComposable(List list, float sizeA, float sizeB, float sizeC, W3.a_2 onClick, W3.c_2 content, int flags) {
        this.items = list;
        this.sizeA = sizeA;
        this.sizeB = sizeB;
        this.sizeC = sizeC;
        this.onClick = onClick;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        O.s_2 composer = (O.s_2) obj;
        ((Integer) obj2).getClass();
        // The changed flags come from the fixed constant here, not from the caller's flags.
        SearchBarKt.SearchSuggestions(this.items, this.sizeA, this.sizeB, this.sizeC, this.onClick, this.content, composer, ComposerKt.updateChangedFlags(24577));
        return Unit.INSTANCE;
    }
}
