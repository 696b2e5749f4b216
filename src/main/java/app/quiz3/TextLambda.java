/*
 * Stores the arguments of ComponentsKt.ContentSection and repeats that call when invoked with a
 * composer, after passing changed through O.b_2.I with its lowest bit set. condition selects a
 * switch branch, but both branches make the same call.
 */
package app.quiz3;

public final class TextLambda implements W3.e_2 {
    public final int condition;
    public final boolean enabled;
    public final String text;
    public final ForceLock style;
    public final float weight;
    public final W3.a_2 onClick;
    public final W3.a_2 modifier;
    public final int changed;

    /**
     * The last argument, i2, becomes condition, while i becomes changed.
     */
    public TextLambda(boolean z, String str, ForceLock forceLock, float f, W3.a_2 function0, W3.a_2 function02, int i, int i2) {
        this.condition = i2;
        this.enabled = z;
        this.text = str;
        this.style = forceLock;
        this.weight = f;
        this.onClick = function0;
        this.modifier = function02;
        this.changed = i;
    }

    @Override
    public final Object f(Object obj, Object i) {
        switch (condition) {
            case 0: {
                O.s_2 composer = (O.s_2) obj;
                ((Number) i).intValue();
                int iI = O.b_2.I(changed | 1);
                ComponentsKt.ContentSection(enabled, text, style, weight, onClick, modifier, composer, iI);
                break;
            }
            default: {
                O.s_2 composer2 = (O.s_2) obj;
                ((Number) i).intValue();
                int iI2 = O.b_2.I(changed | 1);
                ComponentsKt.ContentSection(enabled, text, style, weight, onClick, modifier, composer2, iI2);
                break;
            }
        }
        return H3.n_2.a;
    }
}
