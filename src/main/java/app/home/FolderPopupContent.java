/*
 * Builds the content of an animated folder popup as a stack of nested layout nodes, run inside an
 * AnimatedVisibility scope. A full-size box fades with an animated float and holds a dimmed
 * backdrop plus a horizontally inset box, which holds a width-limited panel, which holds a
 * glass-styled column. The column shows the title, a spacer and a weighted container whose body is
 * an ItemGridScreen built from most of the captured fields. Each node is opened with
 * startReusableNode and then gets its measure policy, locals, key hash and modifier in that order.
 * Each node is closed by one composer.end(true) at the end, innermost first.
 */
package app.home;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import app.animation.VisibilityScope;
import app.backdrop.GlassUtils;
import app.backdrop.Listener;
import app.base.UnitValue;
import app.brightness.BrightnessControls;
import app.callbacks.LayoutCallback;
import app.checks.NullChecks;
import app.support.ComposeRuntime;
import app.config.ViewConfig;
import app.layout.AlignmentConstants;
import app.foundation.BoxLayout;
import app.layout.BoxMeasure;
import app.foundation.LayoutBlocks;
import app.layout.LayoutMeasurePolicy;
import app.garden.funcs.SuspendFunction0;
import app.garden.funcs.SuspendFunction1;
import app.garden.funcs.SuspendFunction2;
import app.garden.funcs.SuspendFunction3;
import app.graphics.Brushes;
import app.graphics.ClickHandler;
import app.lambdas.ComposableLambdas;
import app.layout.LayoutPolicy;
import app.motion.AnimatableFactory;
import app.motion.AnimateState;
import app.node.LayoutNodes;
import app.node.NodeFactory;
import app.node.NodeOps;
import app.node.NodeSetter;
import app.runtime.ComposerConstants;
import app.runtime.EmptyMarker;
import app.runtime.LocalValues;
import app.runtime.NodeComposer;
import app.runtime.NodeUpdater;
import app.background.TextComposable;
import app.theme.Easing;
import app.theme.TextStyles;
import app.ui.Alignments;
import app.ui.BoxAlignment;
import app.ui.EmptyModifier;
import app.ui.ModifierChain;
import app.ui.ModifierMaterializer;
import app.validation.PreconditionChecker;

import java.util.HashMap;
import java.util.List;

public final class FolderPopupContent implements SuspendFunction3 {
    /**
     * Sets the fade target: true animates the drag-fade value toward 0, false toward 1.
     */
    public final boolean visible;
    public final SuspendFunction0 shape;
    public final float height;
    public final SuspendFunction1 onClick;
    public final String title;
    /**
     * The fields from cardWidth through cache are not read by this body; they are passed unchanged
     * into the ItemGridScreen built for the weighted container.
     */
    public final float cardWidth;
    public final int itemCount;
    public final float cornerRadius;
    public final o.g0_2 scrollState;
    public final List items;
    public final float offset;
    public final boolean selected;
    public final String subtitle;
    public final SuspendFunction2 onSelect;
    public final SuspendFunction2 onLongPress;
    public final boolean enabled;
    public final SuspendFunction3 content;
    public final SuspendFunction2 onAction;
    public final SuspendFunction2 onToggle;
    public final SuspendFunction1 onDismiss;
    public final HashMap cache;

    public FolderPopupContent(final boolean visible, final SuspendFunction0 shape_, final float height_, final SuspendFunction1 onClick_, final String title_, final float cardWidth_, final int itemCount_, final float cornerRadius_, final o.g0_2 scrollState_, final List items_, final float offset_, final boolean selected_, final String subtitle_, final SuspendFunction2 onSelect_, final SuspendFunction2 onLongPress_, final boolean enabled_, final SuspendFunction3 content_, final SuspendFunction2 onAction_, final SuspendFunction2 onToggle_, final SuspendFunction1 onDismiss_, final HashMap cache_) {
        this.visible = visible;
        this.shape = shape_;
        this.height = height_;
        this.onClick = onClick_;
        this.title = title_;
        this.cardWidth = cardWidth_;
        this.itemCount = itemCount_;
        this.cornerRadius = cornerRadius_;
        this.scrollState = scrollState_;
        this.items = items_;
        this.offset = offset_;
        this.selected = selected_;
        this.subtitle = subtitle_;
        this.onSelect = onSelect_;
        this.onLongPress = onLongPress_;
        this.enabled = enabled_;
        this.content = content_;
        this.onAction = onAction_;
        this.onToggle = onToggle_;
        this.onDismiss = onDismiss_;
        this.cache = cache_;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2, final Object obj3) {
        final VisibilityScope $this$AnimatedVisibility = (VisibilityScope) obj;
        final NodeComposer composer = (NodeComposer) obj2;
        ((Integer) obj3).getClass();
        NullChecks.checkParameter("$this$AnimatedVisibility", $this$AnimatedVisibility);
        // The animated value comes back as a state object, not a float, so the layer below can
        // read it when drawing instead of forcing the whole popup to recompose.
        final O.Q0_2 fadeState = AnimateState.animateFloat(this.visible ? 0.0F : 1.0F, AnimatableFactory.tween(160, 2, Easing.standard), "folder-popup-drag-fade", composer, 3120);
        final FillElement fill = androidx.compose.foundation.layout.d_2.c;
        final boolean fadeChanged = composer.changed(fadeState);
        Object fadeLayer = composer.rememberedValue();
        final EmptyMarker empty = ComposerConstants.empty;
        // The Listener is remembered and rebuilt only when the fade state object changes or
        // nothing is stored yet, so recompositions reuse one instance.
        if (fadeChanged || fadeLayer == empty) {
            fadeLayer = new Listener(fadeState, 8);
            composer.updateRememberedValue(fadeLayer);
        }
        // The fade layer sits on the outermost modifier, so the backdrop and the panel both follow
        // the same animated value.
        final ModifierChain fadedFill = androidx.compose.ui.graphics.a_2.a(fill, (SuspendFunction1) fadeLayer);
        final BoxAlignment boxAlignment = Alignments.boxAlignment;
        final LayoutPolicy outerPolicy = BoxLayout.measurePolicy(boxAlignment, false);
        final long outerKey = composer.compoundKeyHash;
        // The long compound key is folded into an int by XOR of its high and low halves; for
        // 0x0000000100000002 that gives 1 ^ 2 = 3.
        final int outerHash = (int) (outerKey ^ outerKey >>> 32);
        final LocalValues outerLocals = composer.currentLocals();
        final ModifierChain outerModifier = ModifierMaterializer.materialize(composer, fadedFill);
        LayoutNodes.companion.getClass();
        final NodeFactory nodeFactory = NodeOps.constructor;
        // On the first composition a new node is created with the shared factory, and later passes
        // reuse the existing one. Every open node here must be matched by one composer.end(true)
        // below.
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        final NodeSetter setMeasurePolicy = NodeOps.setMeasurePolicy;
        NodeUpdater.set(composer, setMeasurePolicy, outerPolicy);
        final NodeSetter setLocals = NodeOps.setLocals;
        NodeUpdater.set(composer, setLocals, outerLocals);
        final NodeSetter setKeyHash = NodeOps.setKeyHash;
        // The key hash is written when inserting or when the remembered one differs
        if (composer.inserting || !NullChecks.areEqual(composer.rememberedValue(), outerHash)) {
            ComposeRuntime.applyKeyHash(outerHash, composer, outerHash, setKeyHash);
        }
        final NodeSetter setModifier = NodeOps.setModifier;
        NodeUpdater.set(composer, setModifier, outerModifier);
        // Dimmed backdrop behind the popup
        BoxLayout.box(androidx.compose.foundation.a_2.b(BrightnessControls.withOnDismiss(fill, this.shape), Brushes.withAlpha(0.4F, Brushes.scrim), ClickHandler.defaultShape), composer, 0);
        // The second box keeps ViewConfig.horizontalInset clear on the sides and places its child
        // with panelAlignment.
        final ModifierChain insetFill = androidx.compose.foundation.layout.a_2.h(fill, ViewConfig.horizontalInset, 0.0F, 2);
        final LayoutPolicy insetPolicy = BoxLayout.measurePolicy(Alignments.panelAlignment, false);
        final long insetKey = composer.compoundKeyHash;
        final int insetHash = (int) (insetKey ^ insetKey >>> 32);
        final LocalValues insetLocals = composer.currentLocals();
        final ModifierChain insetModifier = ModifierMaterializer.materialize(composer, insetFill);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(composer, setMeasurePolicy, insetPolicy);
        NodeUpdater.set(composer, setLocals, insetLocals);
        if (composer.inserting || !NullChecks.areEqual(composer.rememberedValue(), insetHash)) {
            ComposeRuntime.applyKeyHash(insetHash, composer, insetHash, setKeyHash);
        }
        NodeUpdater.set(composer, setModifier, insetModifier);
        final float maxPanelWidth = ViewConfig.maxPanelWidth;
        final EmptyModifier modifier = EmptyModifier.INSTANCE;
        // The panel modifier gets bounds of 0 and maxPanelWidth before the full-width element is
        // chained on, so the panel width follows the available space only up to that bound.
        final ModifierChain limited = androidx.compose.foundation.layout.d_2.m(modifier, 0.0F, maxPanelWidth, 1);
        final FillElement fillWidth = androidx.compose.foundation.layout.d_2.a;
        final ModifierChain panelFill = limited.then(fillWidth);
        final LayoutPolicy panelPolicy = BoxLayout.measurePolicy(boxAlignment, false);
        final long panelKey = composer.compoundKeyHash;
        final int panelHash = (int) (panelKey ^ panelKey >>> 32);
        final LocalValues panelLocals = composer.currentLocals();
        final ModifierChain panelModifier = ModifierMaterializer.materialize(composer, panelFill);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(composer, setMeasurePolicy, panelPolicy);
        NodeUpdater.set(composer, setLocals, panelLocals);
        if (composer.inserting || !NullChecks.areEqual(composer.rememberedValue(), panelHash)) {
            ComposeRuntime.applyKeyHash(panelHash, composer, panelHash, setKeyHash);
        }
        NodeUpdater.set(composer, setModifier, panelModifier);
        // The panel size bound uses 88% of the height field, for example 1000 becomes 880, before
        // the panel and glass styling are applied.
        final ModifierChain glass = GlassUtils.liquidGlass(BrightnessControls.panel(androidx.compose.foundation.layout.d_2.f(fillWidth, 0.0F, this.height * 0.88F, 1)), 24, false, 30);
        final SuspendFunction1 onClick = this.onClick;
        final boolean clickChanged = composer.changed(onClick);
        Object positionCallback = composer.rememberedValue();
        // The LayoutCallback is remembered and recreated only when onClick changes, so a new
        // callback instance is not attached on every recomposition.
        if (clickChanged || positionCallback == empty) {
            positionCallback = new LayoutCallback(onClick, 1);
            composer.updateRememberedValue(positionCallback);
        }
        final ModifierChain tracked = androidx.compose.ui.layout.a_2.b(glass, (SuspendFunction1) positionCallback);
        final float horizontal = 20;
        final float vertical = 22;
        // The column's content is padded by 20 on the left and right and 22 on the top and bottom,
        // inside the glass and the callback.
        final ModifierChain padded = androidx.compose.foundation.layout.a_2.i(tracked, horizontal, vertical, horizontal, vertical);
        final LayoutMeasurePolicy columnPolicy = BoxMeasure.policy(AlignmentConstants.columnArrangement, Alignments.columnAlignment, composer, 0);
        final long columnKey = composer.compoundKeyHash;
        final int columnHash = (int) (columnKey ^ columnKey >>> 32);
        final LocalValues columnLocals = composer.currentLocals();
        final ModifierChain columnModifier = ModifierMaterializer.materialize(composer, padded);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
        NodeUpdater.set(composer, setLocals, columnLocals);
        if (composer.inserting || !NullChecks.areEqual(composer.rememberedValue(), columnHash)) {
            ComposeRuntime.applyKeyHash(columnHash, composer, columnHash, setKeyHash);
        }
        NodeUpdater.set(composer, setModifier, columnModifier);
        final K0.P_2 titleStyle = TextStyles.heading;
        // The title spans the full panel width and uses the heading style.
        TextComposable.text(this.title, fillWidth, titleStyle, null, 2, false, 1, 0, composer, 1597872, 936);
        // A fixed 16-unit gap separates the title from the grid area.
        LayoutBlocks.spacer(composer, androidx.compose.foundation.layout.d_2.d(modifier, 16));
        if (!(1.0F > 0.0)) {
            PreconditionChecker.fail("invalid weight; must be greater than zero");
        }
        // A weight of 1 gives the grid all the column height left after the title and the spacer.
        // The grid body is remembered under a fixed key, so the same lambda slot is reused across
        // recompositions.
        LayoutBlocks.container(new LayoutWeightElement(1.0F, false), null,
                ComposableLambdas.remember(744616672, new ItemGridScreen(this.cardWidth, this.itemCount, this.cornerRadius, this.scrollState, this.items, this.offset, this.selected, this.subtitle, this.onSelect, this.onLongPress, this.enabled, this.content, this.onAction, this.onToggle, this.onDismiss, this.cache), composer), composer, 3072, 6);
        // These four calls close the column, the panel box, the inset box and the outer box in
        // that order. A missing or extra call leaves the composer's node groups unbalanced.
        composer.end(true);
        composer.end(true);
        composer.end(true);
        composer.end(true);
        return UnitValue.INSTANCE;
    }
}
