/*
 * Stand-in for the Compose composer (androidx.compose.runtime.ComposerImpl) under its minified name.
 * It runs the code's groups every time (shouldExecute is always true) and keeps the remembered
 * slots in a tree of groups matched by key and position, so state survives recomposition. Nodes
 * become Android Views (see z0.k_2): startReusableNode/createNode/useNode/endNode build the View
 * tree under the host View. Recomposition re-runs the whole content (see Recomposition).
 */
package O;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Objects;

public class s_2 extends app.runtime.Composer {
    /** The marker that a slot was never filled (Composer.Empty). */
    public static final Object EMPTY = n_2.a;

    /** True while the current group is being inserted (first composition of it). */
    public boolean S;
    /** The compound key hash of the current position. */
    public long T;
    public boolean C;
    /** The change list writer (M), slot reader (G), node count overrides (o) and provider updates (v) that a nested pass swaps in and restores. */
    public P.b_2 M = new P.b_2();
    public C0 G = new C0();
    public int[] o;
    public j.v_2 v;
    /** The slot table (empty: the slots live in the group tree) and the current composition stack trace (J(), none kept). */
    public D0_2 c = new D0_2();

    public java.util.List J() {
        return new ArrayList();
    }

    final Recomposition owner;
    n0_2 locals = new n0_2(null);

    /** One group of the slot tree. */
    static final class Group {
        final int key;
        final ArrayList<Object> slots = new ArrayList<>();
        final ArrayList<Group> children = new ArrayList<>();
        z0.k_2 node;
        n0_2 locals;

        Group(int key) {
            this.key = key;
        }
    }

    /** The cursor inside one open group. */
    static final class Frame {
        final Group group;
        final boolean inserting;
        int slot;
        int child;
        n0_2 savedLocals;

        Frame(Group group, boolean inserting, boolean isNode) {
            this.group = group;
            this.inserting = inserting;
        }
    }

    /** An open node and the count of child nodes emitted under it in this pass. */
    static final class NodeFrame {
        final z0.k_2 node;
        int count;

        NodeFrame(z0.k_2 node) {
            this.node = node;
        }
    }

    final Group root = new Group(0);
    final ArrayList<Frame> frames = new ArrayList<>();
    final ArrayList<NodeFrame> nodes = new ArrayList<>();
    /** Work run after the pass: side effects, effect starts. */
    final ArrayList<Runnable> afterPass = new ArrayList<>();

    public s_2(Context context, Recomposition owner) {
        this.context = context;
        this.owner = owner;
    }

    private RealComposer real;

    /** This composer under the real runtime's Composer interface (see RealComposer). */
    public RealComposer real() {
        if (real == null) {
            real = new RealComposer(this);
        }
        return real;
    }

    // ---- the pass ----

    void beginPass(z0.k_2 rootNode) {
        frames.clear();
        nodes.clear();
        Frame f = new Frame(root, root.slots.isEmpty() && root.children.isEmpty(), false);
        frames.add(f);
        nodes.add(new NodeFrame(rootNode));
        S = f.inserting;
        locals = new n0_2(null);
        sync();
    }

    void endPass() {
        Frame f = frames.remove(frames.size() - 1);
        trim(f);
        nodes.clear();
    }

    /** Keeps the inherited names of S and T in step. */
    private void sync() {
        inserting = S;
        compoundKeyHash = T;
        keyHash = T;
        contextHash = T;
    }

    Frame top() {
        return frames.get(frames.size() - 1);
    }

    Group startGroup(int key, boolean isNode) {
        Frame f = top();
        ArrayList<Group> children = f.group.children;
        Group g = null;
        boolean inserted = false;
        if (!f.inserting && f.child < children.size()) {
            if (children.get(f.child).key == key) {
                g = children.get(f.child);
            } else {
                for (int j = f.child + 1; j < children.size(); j++) {
                    if (children.get(j).key == key) {
                        // As in Compose, the group moves here with its slots and nodes; the groups it
                        // passed are met later in the pass or dropped at the end of their parent.
                        g = children.remove(j);
                        children.add(f.child, g);
                        break;
                    }
                }
            }
        }
        if (g == null) {
            g = new Group(key);
            children.add(f.child, g);
            inserted = true;
        }
        f.child++;
        Frame nf = new Frame(g, f.inserting || inserted, isNode);
        nf.savedLocals = locals;
        if (g.locals != null) {
            locals = g.locals;
        }
        frames.add(nf);
        S = nf.inserting;
        T = T * 31 + key;
        sync();
        return g;
    }

    void endGroup() {
        Frame f = frames.remove(frames.size() - 1);
        trim(f);
        locals = f.savedLocals;
        Frame t = top();
        S = t.inserting;
        T = t.group.key;
        sync();
    }

    /** Drops what the pass did not reach again in this group. */
    void trim(Frame f) {
        Group g = f.group;
        while (g.children.size() > f.child) {
            forget(g.children.remove(g.children.size() - 1));
        }
        while (g.slots.size() > f.slot) {
            forgetValue(g.slots.remove(g.slots.size() - 1));
        }
    }

    /** A group left the composition: its nodes leave the View tree, its effects stop. */
    void forget(Group g) {
        if (g.node != null) {
            g.node.detach();
        }
        for (Object v : g.slots) {
            forgetValue(v);
        }
        for (Group c : g.children) {
            forgetChildren(c, g.node == null);
        }
    }

    private void forgetChildren(Group g, boolean detachNodes) {
        if (g.node != null && detachNodes) {
            g.node.detach();
        } else if (g.node != null && g.node.spec != null) {
            // It left the View tree with an outer node: its focus requesters let go of it.
            g.node.spec.detached(g.node.view);
        }
        for (Object v : g.slots) {
            forgetValue(v);
        }
        for (Group c : g.children) {
            forgetChildren(c, detachNodes && g.node == null);
        }
    }

    static void forgetValue(Object v) {
        if (v instanceof Forgettable) {
            ((Forgettable) v).forgotten();
        } else if (v instanceof androidx.compose.runtime.RememberObserver) {
            ((androidx.compose.runtime.RememberObserver) v).onForgotten();
        }
    }

    /** A remembered value that wants to know when it leaves the composition. */
    public interface Forgettable {
        void forgotten();
    }

    // ---- groups, under the names the code calls ----

    /** startRestartGroup */
    @Override
    public s_2 d0(int key) {
        startGroup(key, false);
        return this;
    }

    /** endRestartGroup: the restart lambda stored in the result is not needed (the root re-runs). */
    @Override
    public s0_2 u() {
        endGroup();
        return new s0_2();
    }

    /** startReplaceGroup */
    @Override
    public void c0(int key) {
        startGroup(key, false);
    }

    /** endReplaceGroup */
    @Override
    public void t() {
        endGroup();
    }

    /** end(isNode): false ends a group, true ends a node. */
    @Override
    public void q(boolean isNode) {
        if (isNode) {
            s();
        } else {
            endGroup();
        }
    }

    /** startDefaults */
    public void Y() {
        startGroup(-127, false);
    }

    /** endDefaults */
    public void r() {
        endGroup();
    }

    /** getDefaultsInvalid / skipping: never skip. */
    public boolean C() {
        return false;
    }

    /** shouldExecute: the code's content always runs. */
    public boolean T(int parametersChanged, boolean flags) {
        return true;
    }

    /** skipToGroupEnd: keep what the group holds. */
    @Override
    public void W() {
        Frame f = top();
        f.child = f.group.children.size();
        f.slot = f.group.slots.size();
    }

    public boolean E() {
        return S;
    }

    /** The applier, checked to be the UI applier. */
    @Override
    public Object z() {
        return this;
    }

    // ---- nodes ----

    /** startReusableNode */
    @Override
    public void f0() {
        startGroup(125, true);
    }

    /** createNode */
    @Override
    public void l(Object factory) {
        Group g = top().group;
        z0.k_2 node = new z0.k_2(context);
        g.node = node;
        openNode(node, true);
    }

    /** useNode */
    @Override
    public void p0() {
        Group g = top().group;
        if (g.node == null) {
            g.node = new z0.k_2(context);
            openNode(g.node, true);
        } else {
            openNode(g.node, false);
        }
    }

    private void openNode(z0.k_2 node, boolean fresh) {
        NodeFrame parent = nodes.get(nodes.size() - 1);
        node.pendingParent = parent.node;
        node.pendingIndex = parent.count;
        nodes.add(new NodeFrame(node));
    }

    /** endNode */
    @Override
    public void s() {
        NodeFrame nf = nodes.remove(nodes.size() - 1);
        nf.node.attach();
        nodes.get(nodes.size() - 1).count++;
        endGroup();
    }

    /** The node currently open. */
    public z0.k_2 currentNode() {
        return nodes.get(nodes.size() - 1).node;
    }

    /** Applies an Updater value to the open node. */
    @Override
    public void apply(Object value, z0.h_2 setter) {
        z0.k_2 node = currentNode();
        switch (setter.kind) {
            case z0.h_2.MODIFIER:
                node.density = ((W0.c_2) k(A0.G0_2.h)).density;
                node.setModifier((a0.p_2) value);
                break;
            case z0.h_2.POLICY:
                node.setPolicy(value);
                break;
            default:
                break;
        }
    }

    /**
     * Emits a leaf View (Text, Image ...) under its own group: the View is made once by factory and
     * updated by update on every pass.
     */
    @Override
    public <V extends View> V leaf(int key, java.util.function.Function<Context, V> factory,
            java.util.function.Consumer<V> update, a0.Modifier modifier) {
        startGroup(key, false);
        f0();
        Group g = top().group;
        if (g.node == null || g.node.view == null) {
            z0.k_2 node = new z0.k_2(context);
            node.view = factory.apply(context);
            g.node = node;
        }
        openNode(g.node, false);
        @SuppressWarnings("unchecked")
        V view = (V) g.node.view;
        update.accept(view);
        g.node.density = ((W0.c_2) k(A0.G0_2.h)).density;
        g.node.setModifier(modifier == null ? a0.m_2.a : (a0.p_2) modifier);
        s();
        endGroup();
        return view;
    }

    // ---- slots ----

    /** rememberedValue */
    @Override
    public Object Q() {
        Frame f = top();
        if (f.inserting) {
            return EMPTY;
        }
        ArrayList<Object> slots = f.group.slots;
        Object v = f.slot < slots.size() ? slots.get(f.slot) : EMPTY;
        f.slot++;
        return v;
    }

    /** updateRememberedValue */
    @Override
    public void m0(Object value) {
        Frame f = top();
        ArrayList<Object> slots = f.group.slots;
        if (f.inserting) {
            if (f.slot < slots.size()) {
                slots.set(f.slot, value);
            } else {
                slots.add(value);
            }
            f.slot++;
        } else {
            int i = f.slot - 1;
            while (slots.size() <= i) {
                slots.add(EMPTY);
            }
            Object old = slots.set(i, value);
            if (old != value) {
                forgetValue(old);
            }
        }
    }

    /** changed(Object) */
    @Override
    public boolean g(Object value) {
        Object prev = Q();
        if (prev == EMPTY || !Objects.equals(Compared.unwrap(prev), value)) {
            m0(new Compared(value));
            return true;
        }
        return false;
    }

    /** changedInstance(Object) */
    @Override
    public boolean i(Object value) {
        Object prev = Q();
        if (prev == EMPTY || Compared.unwrap(prev) != value) {
            m0(new Compared(value));
            return true;
        }
        return false;
    }

    /** A value kept by changed() for the next comparison; as in Compose, only remembered values hear that they left. */
    private static final class Compared {
        final Object value;

        Compared(Object value) {
            this.value = value;
        }

        static Object unwrap(Object slot) {
            return slot instanceof Compared ? ((Compared) slot).value : slot;
        }
    }

    public boolean h(boolean value) {
        return g(value);
    }

    public boolean d(float value) {
        return g(value);
    }

    public boolean e(int value) {
        return g(value);
    }

    public boolean f(long value) {
        return g(value);
    }

    public boolean c(char value) {
        return g(value);
    }

    // ---- composition locals ----

    /** consume(CompositionLocal) */
    @Override
    public Object k(Object local) {
        return ((B_2) local).current(this);
    }

    /** currentCompositionLocalMap */
    @Override
    public n0_2 m() {
        return locals;
    }

    public n0_2 A() {
        return locals;
    }

    /** Starts a group that provides values to its content (CompositionLocalProvider). */
    @Override
    public void provide(r0_2[] values) {
        startGroup(201, false);
        n0_2 map = new n0_2(locals);
        for (r0_2 v : values) {
            map.values.put(v.local, v.value);
        }
        top().group.locals = map;
        locals = map;
    }

    @Override
    public void endProvide() {
        endGroup();
    }

    /** Runs r after this pass (SideEffect, effect starts). */
    @Override
    public void afterPass(Runnable r) {
        afterPass.add(r);
    }

    @Override
    public Recomposition owner() {
        return owner;
    }
}
