/*
 * Stand-in for TypefaceResult.Async under its minified name: the value of a font list still
 * loading (O0.c_2); never cached.
 */
package O0;

public final class G_2 implements I_2 {
    public final c_2 a;

    public G_2(c_2 task) {
        this.a = task;
    }

    @Override
    public Object getValue() {
        return a.getValue();
    }

    @Override
    public boolean b() {
        return false;
    }
}
