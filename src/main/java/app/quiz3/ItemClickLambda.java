/*
 * No-argument click callbacks chosen by kind. Kind 2 is a search result row's click: it hands the
 * row's AppSearchHit to the click handler it was built with.
 */
package app.quiz3;

public final class ItemClickLambda implements W3.a_2 {
    public final Object handler;
    public final Object value;

    public ItemClickLambda(int kind, Object handler, Object value) {
        this.handler = handler;
        this.value = value;
    }

    @Override
    public final Object b() {
        ((W3.c_2) this.handler).a(this.value);
        return H3.n_2.a;
    }
}
