/*
 * Renders a list of app entries as a grid inside a box-with-constraints scope. It emits one outer
 * layout node, then one row node for each chunk of `columns` entries, then one TileUi.Tile per
 * entry. The horizontal gap is computed once from the scope's measurement, spacing and columns,
 * and every row's measure policy reuses it. Per-entry callbacks are remembered in the composer's
 * slot table and rebuilt only when the values they capture change, so the sequence of
 * rememberedValue calls must stay the same from one composition to the next. The shared itemStates
 * map is filled lazily with one BatteryMonitor per package name and outlives each composition.
 */
package app.home;

import androidx.compose.foundation.layout.FillElement;

import app.background.ActionLambda;
import app.brightness.AppUtils;
import app.checks.Intrinsics;
import app.collections.ListUtils;
import app.compose.lambdas.ComposeContentLambda;
import app.composition.ComposeRuntime;
import app.config.ViewConfig;
import app.focus.BatteryMonitor;
import app.garden.funcs.SuspendFunction0;
import app.garden.funcs.SuspendFunction1;
import app.garden.funcs.SuspendFunction2;
import app.garden.funcs.SuspendFunction3;
import app.launcher.AppEntry;
import app.layout.AlignmentConstants;
import app.layout.BoxMeasure;
import app.layout.LayoutMeasurePolicy;
import app.layout.MeasurePolicy;
import app.layout.MeasurePolicyFactory;
import app.modifier.AlignmentDefaults;
import app.modifier.ComposedModifierHelper;
import app.modifier.Modifier;
import app.node.ComposeNode;
import app.node.NodeFactory;
import app.node.NodeSetter;
import app.policy3.TaskDispatcher;
import app.results.Unit;
import app.runtime.Composer;
import app.runtime.ComposerEmpty;
import app.runtime.ComposerKt;
import app.runtime.EmptyMarker;
import app.runtime.LocalMap;
import app.units.DpFormatter;
import app.util.ChannelUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Instances are immutable bundles of the grid's inputs. invoke is called with the scope, the
 * composer and the changed bitmask, and reads every field afresh on each call.
 */
public final class ItemGridScreen implements SuspendFunction3
{
    /**
     * Tile size input: used in the gap formula and forwarded to each Tile as its second argument.
     */
    public final float spacing;
    public final int columns;
    /**
     * Compared against 600 to choose whether 32 or 24 is added to ViewConfig.labelHeight for
     * the outer measure policy.
     */
    public final float screenWidth;
    public final o.g0_2 scrollState;
    public final List items;
    public final float verticalSpacing;
    public final boolean selectable;
    /**
     * Captured by the click, tap and long-tap callbacks. FamilyPolicy calls its handler only while
     * this is null, so a non-null key makes the tap and long-tap callbacks do nothing.
     */
    public final String key;
    public final SuspendFunction2 onItemTap;
    public final SuspendFunction2 onItemLongTap;
    /**
     * When false, the label and the three action callbacks passed to Tile are all null.
     */
    public final boolean showActions;
    public final SuspendFunction3 actionLabel;
    public final SuspendFunction2 onPrimaryAction;
    public final SuspendFunction2 onSecondaryAction;
    public final SuspendFunction1 onActionSelected;
    /**
     * Caller-owned map from package name to BatteryMonitor; entries are added below and never
     * removed in this class.
     */
    public final HashMap itemStates;

    public ItemGridScreen(
            float spacing,
            int columns,
            float screenWidth,
            o.g0_2 scrollState,
            List items,
            float verticalSpacing,
            boolean selectable,
            String key,
            SuspendFunction2 onItemTap,
            SuspendFunction2 onItemLongTap,
            boolean showActions,
            SuspendFunction3 actionLabel,
            SuspendFunction2 onPrimaryAction,
            SuspendFunction2 onSecondaryAction,
            SuspendFunction1 onActionSelected,
            HashMap itemStates)
    {
        this.spacing = spacing;
        this.columns = columns;
        this.screenWidth = screenWidth;
        this.scrollState = scrollState;
        this.items = items;
        this.verticalSpacing = verticalSpacing;
        this.selectable = selectable;
        this.key = key;
        this.onItemTap = onItemTap;
        this.onItemLongTap = onItemLongTap;
        this.showActions = showActions;
        this.actionLabel = actionLabel;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.onActionSelected = onActionSelected;
        this.itemStates = itemStates;
    }

    @Override
    public final Object invoke(Object scopeObj, Object composerObj, Object changedObj)
    {
        androidx.compose.foundation.layout.c_2 scope = (androidx.compose.foundation.layout.c_2) scopeObj;
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;

        Intrinsics.checkNotNullParameter("$this$BoxWithConstraints", scope);
        // Bits 1 and 2 of changed describe the scope. When neither is set, the composer is asked
        // and 4 (changed) or 2 (unchanged) is recorded, so the skip test below sees a known state.
        if ((changed & 6) == 0)
        {
            changed |= composer.changed(scope) ? 4 : 2;
        }

        // A false result skips the whole group, leaving the previously emitted grid in place and
        // returning without reading any other field.
        if (!composer.shouldExecute(changed & 1, (changed & 19) != 18))
        {
            composer.skipCurrentGroup();
            return Unit.INSTANCE;
        }

        Composer composer2 = composer;

        // The value read from the scope is the width that the gap formula divides among the
        // columns.
        float width = scope.c();

        int cols = columns;
        float layoutDirection;

        // Horizontal gap between tiles so that the columns fill the available width
        if (cols > 1)
        {
            // Gap = (width − spacing × cols) / (cols − 1). For example, width 400, spacing 80 and
            // 4 columns leave 80 spare, giving a gap of about 26.7. Width 300 would give −6.7,
            // which maxDp raises to 0.
            float gapTotal = spacing * cols;
            float remaining = width - gapTotal;
            float tileSize = remaining / (cols - 1);

            DpFormatter size = new DpFormatter(tileSize);
            DpFormatter zero = new DpFormatter(0);

            DpFormatter clamped = (DpFormatter) app.drag.child.PolicyHelpers.maxOf(size, zero);
            layoutDirection = clamped.value;
        }
        else
        {
            // One column (or fewer) has no gaps to share out, and this branch also avoids dividing
            // by cols − 1 = 0.
            layoutDirection = 0;
        }

        float availableWidth = ViewConfig.labelHeight;

        // Float.compare sends exactly 600, and also NaN, to the 32 branch; any width below 600
        // adds 24 to labelHeight instead.
        float gridWidth = availableWidth + (float) (Float.compare(screenWidth, 600) >= 0 ? 32 : 24);

        // The grid scrolls vertically with the folder card's scroll state.
        Modifier baseContentModifier =
                j4.v_2.u(androidx.compose.foundation.layout.d_2.a, scrollState);

        Modifier outer =
                androidx.compose.foundation.layout.a_2.j(
                        baseContentModifier,
                        0.0F,
                        0.0F,
                        0.0F,
                        12,
                        7);

        // Measure policy for the outer node. It is built before the node starts because
        // ComposerKt.set applies it to the node created below.
        LayoutMeasurePolicy columnPolicy =
                BoxMeasure.boxPolicy(
                        AlignmentConstants.alignmentOf(gridWidth),
                        AlignmentDefaults.startAlignment,
                        composer2,
                        0);

        long hash = composer2.contextHash;
        // Folds the 64-bit context hash into an int by XOR of its two halves: 0x0000000100000002
        // becomes 1 ^ 2 = 3. The result is compared with the remembered value below to decide
        // whether initNode runs.
        int compositeHash = (int) (hash ^ (hash >>> 32));

        LocalMap rowApplier = composer2.applier();

        Modifier rowModifier =
                ComposedModifierHelper.materialize(composer2, outer);

        NodeFactory rowFactory = ComposeNode.factory;

        // A new node is created only while the composer is inserting. On later passes the existing
        // node is reused and keeps its state.
        composer2.startNode();

        if (composer2.inserting)
        {
            composer2.createNode(rowFactory);
        }
        else
        {
            composer2.useNode();
        }

        ComposerKt.set(
                composer2,
                ComposeNode.SetMeasurePolicy,
                columnPolicy);

        ComposerKt.set(
                composer2,
                ComposeNode.SetApplier,
                rowApplier);

        NodeSetter nodeSetter =
                ComposeNode.SetNodeSetter;

        // initNode runs on insertion, or when the stored hash differs from the current one. It
        // therefore does not repeat on every recomposition at the same context.
        if (composer2.inserting || !Intrinsics.areEqual(
                composer2.rememberedValue(),
                compositeHash))
        {
            ComposeRuntime.initNode(
                    compositeHash,
                    composer2,
                    compositeHash,
                    nodeSetter);
        }

        // The modifier is applied last, after the node's policy, applier and hash are in place.
        ComposerKt.set(
                composer2,
                ComposeNode.SetModifier,
                rowModifier);


        // Replace group wrapping all rows. It is closed by the endGroup(false) just before the
        // outer node is closed.
        composer2.startReplaceGroup(2061490263);

        List itemsList = items;
        int itemsPerRow = columns;

        // One row per chunk of `columns` items
        List rows =
                ListUtils.chunked(itemsList, itemsPerRow);

        // Each chunk returned by ListUtils.chunked becomes one row node; if no chunks come back,
        // the outer node is emitted with no rows.
        for (Object rowObj : rows)
        {
            List rowItems = (List) rowObj;

            FillElement rowScope = androidx.compose.foundation.layout.d_2.a;

            // Every row passes the clamped gap, held in layoutDirection, through
            // AlignmentConstants.alignmentOf with centre alignment, so all rows share the gap
            // computed once above.
            MeasurePolicy columnPolicy2 =
                    MeasurePolicyFactory.columnPolicy(
                            AlignmentConstants.alignmentOf(layoutDirection),
                            AlignmentDefaults.centerAlignment,
                            composer2,
                            0);

            long rowHash = composer2.contextHash;
            // Same hash folding as for the outer node, repeated because contextHash is read again
            // at this row's position.
            int rowCompositeHash = (int) (rowHash ^ (rowHash >>> 32));

            LocalMap rowApplier2 = composer2.applier();

            Modifier rowModifier2 =
                    ComposedModifierHelper.materialize(composer2, rowScope);

            NodeFactory rowFactory2 = ComposeNode.factory;
            // Row node emission mirrors the outer node: create or reuse, then set policy and
            // applier, then the hash-guarded initNode, then the modifier, in that order.
            composer2.startNode();

            if (composer2.inserting)
            {
                composer2.createNode(rowFactory2);
            }
            else
            {
                composer2.useNode();
            }

            ComposerKt.set(
                    composer2,
                    ComposeNode.SetMeasurePolicy,
                    columnPolicy2);

            ComposerKt.set(
                    composer2,
                    ComposeNode.SetApplier,
                    rowApplier2);

            NodeSetter rowNodeSetter =
                    ComposeNode.SetNodeSetter;

            if (composer2.inserting || !Intrinsics.areEqual(
                    composer2.rememberedValue(),
                    rowCompositeHash))
            {
                ComposeRuntime.initNode(
                        rowCompositeHash,
                        composer2,
                        rowCompositeHash,
                        rowNodeSetter);
            }

            ComposerKt.set(
                    composer2,
                    ComposeNode.SetModifier,
                    rowModifier2);

            // Group for the tiles of one row, closed at the end of the row before the row node
            // itself.
            composer2.startReplaceGroup(245312364);

            for (Object itemObj : rowItems)
            {
                AppEntry item = (AppEntry) itemObj;

                // One state object per package, created on first use
                Map statesMap = itemStates;
                // Two entries with the same package name share one monitor. A null packageName is
                // used as a key like any other, which HashMap allows.
                Object existing = statesMap.get(item.packageName);

                if (existing == null)
                {
                    BatteryMonitor created = new BatteryMonitor();
                    statesMap.put(item.packageName, created);
                    existing = created;
                }

                BatteryMonitor itemState = (BatteryMonitor) existing;

                String keyValue = key;

                boolean changedEntry = composer2.changedInstance(item);
                boolean changedKey = composer2.changed(keyValue);

                boolean keyChanged = changedEntry | changedKey;

                // Slots are read in order, so each rememberedValue/updateValue pair must keep its
                // position. Inserting a new remember earlier would shift every later callback into
                // the wrong slot.
                Object clickAction = composer2.rememberedValue();
                EmptyMarker emptyMarker = ComposerEmpty.Empty;

                // The click action is rebuilt when either the entry instance or key differs from
                // the last pass, or on the first pass when the slot still holds the Empty marker.
                if (keyChanged || clickAction == emptyMarker)
                {
                    clickAction = new ActionLambda(item, 26, keyValue);
                    composer2.updateValue(clickAction);
                }

                SuspendFunction0 onClick = (SuspendFunction0) clickAction;

                // No inputs are checked, so this TaskDispatcher is created once per tile position
                // and then reused on every later pass.
                Object longClickAction = composer2.rememberedValue();

                if (longClickAction == emptyMarker)
                {
                    longClickAction = new TaskDispatcher(17);
                    composer2.updateValue(longClickAction);
                }

                SuspendFunction0 onLongClick = (SuspendFunction0) longClickAction;

                boolean tapKeyChanged = composer2.changed(keyValue);
                SuspendFunction2 itemTap = onItemTap;

                boolean tapKeyOrTapChanged = tapKeyChanged | composer2.changed(itemTap);
                boolean tapItemChanged = composer2.changedInstance(item);

                boolean changedForTap = tapKeyOrTapChanged | tapItemChanged;

                Object tapName = composer2.rememberedValue();

                // FamilyPolicy mode 0 binds onItemTap to this entry and key. It is rebuilt if key,
                // the onItemTap instance or the entry changes.
                if (changedForTap || tapName == emptyMarker)
                {
                    tapName = new FamilyPolicy(keyValue, itemTap, item, 0);
                    composer2.updateValue(tapName);
                }

                SuspendFunction1 onTap = (SuspendFunction1) tapName;

                boolean longTapKeyChanged = composer2.changed(keyValue);
                SuspendFunction2 itemLongTap = onItemLongTap;

                boolean longTapKeyOrTapChanged = longTapKeyChanged | composer2.changed(itemLongTap);
                boolean longTapItemChanged = composer2.changedInstance(item);

                boolean changedForLongTap = longTapKeyOrTapChanged | longTapItemChanged;

                Object longTapName = composer2.rememberedValue();

                // Same as the tap callback, but in mode 1 around onItemLongTap.
                if (changedForLongTap || longTapName == emptyMarker)
                {
                    longTapName = new FamilyPolicy(keyValue, itemLongTap, item, 1);
                    composer2.updateValue(longTapName);
                }

                SuspendFunction1 onLongTap = (SuspendFunction1) longTapName;

                boolean showActionsLocal = showActions;
                SuspendFunction2 label = null;

                // Each branch opens its own keyed group, even the empty else branch. When
                // showActions flips, the slots remembered inside therefore sit under a different
                // group key and stale callbacks are not read back.
                if (showActionsLocal)
                {
                    composer2.startReplaceGroup(-556648121);

                    SuspendFunction3 labelProvider = actionLabel;

                    boolean labelKeyOrProviderChanged = composer2.changed(labelProvider);
                    boolean labelItemChanged = composer2.changedInstance(item);

                    Object labelValue = composer2.rememberedValue();
                    boolean changedForLabel = labelKeyOrProviderChanged | labelItemChanged;

                    if (changedForLabel || labelValue == emptyMarker)
                    {
                        // Label content binds actionLabel to the entry. It is rebuilt only when
                        // the provider or the entry changes; key is not captured.
                        labelValue = new ComposeContentLambda(labelProvider, 10, item);
                        composer2.updateValue(labelValue);
                    }

                    label = (SuspendFunction2) labelValue;
                    composer2.endGroup(false);
                }
                else
                {
                    composer2.startReplaceGroup(-556371044);
                    composer2.endGroup(false);
                }

                SuspendFunction1 onPrimary = null;
                if (showActionsLocal)
                {
                    composer2.startReplaceGroup(-556294690);
                    SuspendFunction2 primaryAction = onPrimaryAction;
                    boolean changedPrimaryAction = composer2.changed(primaryAction) | composer2.changedInstance(item);
                    Object value = composer2.rememberedValue();

                    if (changedPrimaryAction || value == emptyMarker)
                    {
                        // BooleanCallback mode 0 wraps onPrimaryAction, and mode 1 (below) wraps
                        // onSecondaryAction, each bound to this entry.
                        value = new BooleanCallback(primaryAction, item, 0);
                        composer2.updateValue(value);
                    }

                    onPrimary = (SuspendFunction1) value;
                    composer2.endGroup(false);
                }
                else
                {
                    composer2.startReplaceGroup(-556254980);
                    composer2.endGroup(false);
                }

                SuspendFunction1 onSecondary = null;
                if (showActionsLocal)
                {
                    composer2.startReplaceGroup(-556175557);
                    SuspendFunction2 secondaryAction = onSecondaryAction;
                    boolean changedSecondaryAction = composer2.changed(secondaryAction) | composer2.changedInstance(item);
                    Object value = composer2.rememberedValue();

                    if (changedSecondaryAction || value == emptyMarker)
                    {
                        value = new BooleanCallback(secondaryAction, item, 1);
                        composer2.updateValue(value);
                    }

                    onSecondary = (SuspendFunction1) value;
                    composer2.endGroup(false);
                }
                else
                {
                    composer2.startReplaceGroup(-556132964);
                    composer2.endGroup(false);
                }

                SuspendFunction0 onSelect = null;
                if (showActionsLocal)
                {
                    composer2.startReplaceGroup(-556050968);
                    SuspendFunction1 actionCallback = onActionSelected;
                    boolean changedCallback = composer2.changed(actionCallback) | composer2.changedInstance(item);
                    Object value = composer2.rememberedValue();

                    if (changedCallback || value == emptyMarker)
                    {
                        // The selection callback wraps onActionSelected for this entry and, like
                        // the other action callbacks, does not depend on key.
                        value = new NameCallbackInvoker(actionCallback, item, 11);
                        composer2.updateValue(value);
                    }

                    onSelect = (SuspendFunction0) value;
                    composer2.endGroup(false);
                }
                else
                {
                    composer2.startReplaceGroup(-556020868);
                    composer2.endGroup(false);
                }

                // Positions match ScreenContentBlock's fields. enabled is false; onClick and
                // onLongClick go to onTap and onLongTap; the FamilyPolicy callbacks go to
                // onLeading and onTrailing; padding is null; only showDivider is true; label,
                // onPrimary, onSecondary and onSelect fill content, onAction, onSecondary and
                // onDismiss.
                TileUi.Tile(
                        item,
                        spacing,
                        verticalSpacing,
                        itemState,
                        selectable,
                        false,
                        onClick,
                        onLongClick,
                        onTap,
                        onLongTap,
                        null,
                        false,
                        false,
                        false,
                        true,
                        false,
                        false,
                        label,
                        onPrimary,
                        onSecondary,
                        onSelect,
                        (O.s_2) composer2,
                        12779520,
                        24576,
                        113664);
            }

            // Closes the row's tile group and then the row node, in the reverse order of opening.
            composer2.endGroup(false);
            composer2.endGroup(true);
        }

        // Closes the rows group and then the outer node, balancing the two start calls above.
        composer2.endGroup(false);
        composer2.endGroup(true);

        return Unit.INSTANCE;
    }
}
