/*
 * Stand-in for Compose's Composer under the invented name some files import; it is the top of the
 * chain of composer names (O.Composer, app.compose.runtime.Composer, runtime.Composer,
 * app.runtime.Compose, app.runtime.Composer, O.s_2), so a composer reaches the code whatever
 * name it holds it under. The real-named members hand on to the minified ones that O.s_2 runs.
 */
package O;

public abstract class Composer {
    /** The same values as O.s_2's S and T, under the names these files read. */
    public boolean inserting;
    public long compoundKeyHash;
    public long keyHash;
    public long contextHash;
    /** The Context of the host View. */
    public android.content.Context context;

    public abstract Recomposition owner();

    public abstract <V extends android.view.View> V leaf(int key, java.util.function.Function<android.content.Context, V> factory,
            java.util.function.Consumer<V> update, a0.Modifier modifier);

    public abstract void afterPass(Runnable r);

    public abstract void provide(r0_2[] values);

    public abstract void endProvide();

    public abstract void apply(Object value, z0.h_2 setter);

    public abstract Object Q();

    public abstract void m0(Object value);

    public abstract boolean g(Object value);

    public abstract boolean i(Object value);

    public abstract void c0(int key);

    public abstract s_2 d0(int key);

    public abstract s0_2 u();

    public abstract void q(boolean isNode);

    public abstract void t();

    public abstract void f0();

    public abstract void l(Object factory);

    public abstract void p0();

    public abstract void s();

    public abstract void W();

    public abstract n0_2 m();

    public abstract Object k(Object local);

    public abstract Object z();

    public Object rememberedValue() {
        return Q();
    }

    public void updateRememberedValue(Object value) {
        m0(value);
    }

    public void updateValue(Object value) {
        m0(value);
    }

    public boolean changed(Object value) {
        return g(value);
    }

    public boolean changed(boolean value) {
        return g(value);
    }

    public boolean changed(int value) {
        return g(value);
    }

    public boolean changed(long value) {
        return g(value);
    }

    public boolean changed(float value) {
        return g(value);
    }

    public boolean changedInstance(Object value) {
        return i(value);
    }

    public boolean changedBoolean(boolean value) {
        return g(value);
    }

    public boolean changedInt(int value) {
        return g(value);
    }

    public boolean changedFloat(float value) {
        return g(value);
    }

    public boolean changedChar(char value) {
        return g(value);
    }

    public boolean changedFlag(boolean value) {
        return g(value);
    }

    public void startGroup(int key) {
        c0(key);
    }

    public void startReplaceGroup(int key) {
        c0(key);
    }

    public void endReplaceGroup() {
        t();
    }

    public s_2 startRestartGroup(int key) {
        return d0(key);
    }

    public s0_2 endRestartGroup() {
        return u();
    }

    public void endGroup(boolean isNode) {
        q(isNode);
    }

    public void end(boolean isNode) {
        q(isNode);
    }

    public void startReusableNode() {
        f0();
    }

    public void startNode() {
        f0();
    }

    public void createNode(Object factory) {
        l(factory);
    }

    public void useNode() {
        p0();
    }

    public void endNode() {
        s();
    }

    public boolean shouldExecute(int parametersChanged, boolean flags) {
        return true;
    }

    public boolean shouldSkip(int parametersChanged, boolean flags) {
        return false;
    }

    public void skipToGroupEnd() {
        W();
    }

    public void skipCurrentGroup() {
        W();
    }

    public n0_2 currentCompositionLocalMap() {
        return m();
    }

    public n0_2 currentLocals() {
        return m();
    }

    public Object consume(Object local) {
        return k(local);
    }

    /** The local map that the inlined Layout of the item grid sets on its node under this name. */
    public n0_2 applier() {
        return m();
    }

    public n0_2 getCurrentCompositionLocalMap() {
        return m();
    }

    public Object getApplier() {
        return z();
    }

    public boolean getInserting() {
        return inserting;
    }
}
