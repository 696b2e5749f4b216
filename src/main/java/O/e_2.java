/*
 * A control's focus neighbours as a focusProperties block, chosen by kind. Kind 2 (a list item):
 * the leading item, the previous item and the next item; kind 4 (ScreenHelpers.focusLinks): the
 * control above and the one below; kind 3 (the first card of a scrolling list): the card's own
 * links, kept with the list's scroll state and scope. Neighbours that are null are left to the
 * default focus search.
 */
package O;

public final class e_2 implements W3.c_2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public e_2(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final Object a(Object arg) {
        f0.m_2 properties = (f0.m_2) arg;
        switch (kind) {
            case 2:
                link(properties, (f0.s_2) first, null);
                link(properties, (f0.s_2) second, (f0.s_2) third);
                break;
            case 3:
                ((W3.c_2) third).a(properties);
                break;
            default:
                link(properties, (f0.s_2) first, (f0.s_2) second);
                break;
        }
        return H3.n_2.a;
    }

    private static void link(f0.m_2 properties, f0.s_2 previous, f0.s_2 next) {
        if (previous != null) {
            properties.g(previous);
        }
        if (next != null) {
            properties.b(next);
        }
    }
}
