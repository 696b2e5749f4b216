/*
 * Renders the list row at index i: it takes that element from items, works out whether it is
 * selected and whether i is selectedIndex, and passes both with a cached click action to
 * ComponentsKt.StatusCard. When composer.T returns false, composer.W() runs instead and nothing is
 * built.
 */
package app.quiz3;

import java.util.List;
import java.util.Set;

public final class ChoiceListItem implements W3.g_2 {
    public final List items;
    public final boolean defaultSelected;
    public final Set selectedIds;
    public final int selectedIndex;
    public final W3.c_2 onSelect;

    public ChoiceListItem(List list, boolean z, Set set, int i, W3.c_2 function1) {
        this.items = list;
        this.defaultSelected = z;
        this.selectedIds = set;
        this.selectedIndex = i;
        this.onSelect = function1;
    }

    @Override
    public final Object i(Object obj, Object obj2, Object obj3, Object obj4) {
        boolean selected;
        x.j_2 item = (x.j_2) obj;
        int i = ((Number) obj2).intValue();
        O.s_2 composer = (O.s_2) obj3;
        int changed = ((Number) obj4).intValue();

        int dirty = changed;

        // Bits 1–2 of changed cover the item and bits 4–5 the index; when the caller left them 0
        // they are filled in here, so when g and e both return false dirty becomes 2 | 16 = 18.
        if ((changed & 6) == 0) {
            dirty |= composer.g(item) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.e(i) ? 32 : 16;
        }
        if (composer.T(dirty & 0x1, (dirty & 147) != 146)) {
            AppListState item2 = (AppListState) this.items.get(i);
            composer.c0(517539380);
            // The AccessMode.INSTANCE entry, as tested by X3.j_2.a, takes the shared
            // defaultSelected flag; an Activation is selected when its id is in selectedIds; any
            // other element throws F0.e_2.
            if (X3.j_2.a(item2, AccessMode.INSTANCE)) {
                selected = this.defaultSelected;
            } else if (item2 instanceof Activation) {
                selected = this.selectedIds.contains(((Activation) item2).id);
            } else {
                throw new F0.e_2(0);
            }
            boolean isCurrent = i == this.selectedIndex;
            W3.c_2 onSelect = this.onSelect;

            // The remembered click action is rebuilt when the callback or the index changes.
            boolean invalid = composer.g(onSelect) | (((dirty & 112) ^ 0x30) > 32 && composer.e(i) || (dirty & 0x30) == 32);
            Object remembered = composer.Q();
            if (invalid || remembered == O.n_2.a) {
                remembered = new IndexSelectAction(onSelect, i);
                composer.m0(remembered);
            }
            ComponentsKt.StatusCard(item2, selected, isCurrent, (W3.a_2) remembered, composer, 0);
            composer.q(false);
        } else {
            composer.W();
        }
        return H3.n_2.a;
    }
}
