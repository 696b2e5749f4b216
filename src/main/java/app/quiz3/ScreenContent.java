/*
 * Holds six untyped captured values and a kind selector, and on invoke renders one of three
 * composable bodies, casting the captured values to the types that kind needs. Kind 0 lays out a
 * row of words, each with an optional label beneath it. It picks the largest font size that lets
 * the row fit the height constraint, and caches those sizes in the composer until the words,
 * labels, height, measurer or density change. Kind 1, built by the second constructor, shows a
 * scrollable centered column with phonetic prompt text and an optional footnote. Any other kind
 * builds a settings panel whose content depends on the Boolean passed as the first argument.
 */
package app.quiz3;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ScreenContent implements app.garden.funcs.SuspendFunction3 {
    /**
     * Selects the branch of invoke: 0 and 1 have their own layouts, and every other value falls
     * into the settings panel.
     */
    public final int kind;
    /**
     * Field roles depend on kind. For kind 0, items and labels are parallel string lists, title is
     * the text measurer, subtitle the density, and textStyle and extra the word and label styles.
     * For the default kind, items is the home page mode, labels the context, title and subtitle two
     * callbacks, and textStyle and extra mutable states.
     */
    public final Object items;
    public final Object labels;
    public final Object title;
    public final Object subtitle;
    public final Object textStyle;
    public final Object extra;

    /**
     * Each argument goes into the field of the same name with no checks, so a value of the wrong
     * type for the chosen kind only fails at the cast inside invoke.
     */
    public ScreenContent(Object items, Object labels, Object title, Object subtitle, Object textStyle, Object extra, int kind) {
        this.kind = kind;
        this.items = items;
        this.labels = labels;
        this.title = title;
        this.subtitle = subtitle;
        this.textStyle = textStyle;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        switch (this.kind) {
            case 0: {
                List words = (List) this.items;
                List wordLabels = (List) this.labels;
                K0.N_2 measurer = (K0.N_2) this.title;
                W0.c_2 density = (W0.c_2) this.subtitle;
                K0.P_2 wordStyle = (K0.P_2) this.textStyle;
                K0.P_2 labelStyle = (K0.P_2) this.extra;
                androidx.compose.foundation.layout.c_2 scope = (androidx.compose.foundation.layout.c_2) arg1;
                runtime.Composer composer = (runtime.Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                X3.j_2.e("$this$BoxWithConstraints", scope);
                // Only two things are taken from the scope's packed constraints below: the max
                // height and whether that height is bounded.
                long constraints = scope.b;
                // When the caller left the scope's change bits unset, this records whether the
                // scope changed (4) or not (2), so the skip test below can see it.
                if ((changed & 6) == 0) {
                    changed |= !composer.changed(scope) ? 2 : 4;
                }
                // The body runs unless the composer allows skipping because nothing it depends on
                // changed; in that case skipToGroupEnd keeps the previous output.
                if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
                    int maxHeight = W0.a_2.g(constraints);
                    // A height that is unbounded or zero counts as unbounded, and fitsWithinHeight
                    // gets this flag together with the raw max.
                    boolean bounded = W0.a_2.c(constraints) && maxHeight > 0;
                    // Non-short-circuit ORs make every changed call run, so each key's slot is
                    // updated on every pass in the same order.
                    boolean invalid = composer.changed(words) | composer.changed(wordLabels) | composer.changedInt(maxHeight)
                            | composer.changedBoolean(bounded) | composer.changed(measurer) | composer.changed(density);
                    Object remembered = composer.rememberedValue();
                    // The size pair is recomputed when any key changed or when nothing has been
                    // remembered yet, as on the first composition.
                    if (invalid || remembered == runtime.ComposerEmpty.INSTANCE) {
                        ArrayList wordWidths = new ArrayList(collections.Collections2.sizeOrDefault(words, 10));
                        for (String word : (List<String>) words) {
                            // Each word is measured once at 100 sp. The upper 32 bits of the
                            // packed size are the width in pixels, which is divided by density and
                            // by 100 to give dp per sp of font size. Example: 500 px at density
                            // 2.5 is 200 dp, stored as 2.0, so at 30 sp the word counts as 60 dp
                            // wide.
                            wordWidths.add(Float.valueOf((int) (K0.N_2.a(measurer, new K0.g_2(word),
                                    K0.P_2.a(wordStyle, 0L, app.flow.BacklightReader.sp(100), null, 0L, null, 0, 0L, 16777213)).c >> 32)
                                    / density.getDensity() / 100.0f));
                        }
                        // Label widths use the same scaling, and the list keeps one entry per
                        // label so its indices line up with wordLabels.
                        ArrayList labelWidths = new ArrayList(collections.Collections2.sizeOrDefault(wordLabels, 10));
                        for (String label : (List<String>) wordLabels) {
                            float labelWidth = 0.0f;
                            // Null or blank labels count as zero width, which matches the later
                            // rule that draws nothing for them.
                            if (label != null && !text.regex.StringUtils.isBlank(label)) {
                                labelWidth = (int) (K0.N_2.a(measurer, new K0.g_2(label),
                                        K0.P_2.a(labelStyle, 0L, app.flow.BacklightReader.sp(100), null, 0L, null, 0, 0L, 16777213)).c >> 32)
                                        / density.getDensity() / 100.0f;
                            }
                            labelWidths.add(Float.valueOf(labelWidth));
                        }
                        // Binary search for the largest word size that still fits the available height
                        float wordSize = 56.0f;
                        // The size 56 is tried first, so the search only runs when the largest
                        // size does not fit.
                        if (!QuizComposables.fitsWithinHeight(bounded, words, maxHeight, density, wordWidths, labelWidths, 56.0f)) {
                            float low = 10.0f;
                            float high = 56.0f;
                            // Twenty-four halvings shrink the 46-wide interval to under 0.00001.
                            // low only moves to sizes that fitsWithinHeight accepted, so if none
                            // is accepted the result stays at the floor of 10.
                            for (int step = 0; step < 24; step++) {
                                float mid = (low + high) / 2.0f;
                                if (QuizComposables.fitsWithinHeight(bounded, words, maxHeight, density, wordWidths, labelWidths, mid)) {
                                    low = mid;
                                } else {
                                    high = mid;
                                }
                            }
                            wordSize = low;
                        }
                        Float boxedWordSize = wordSize;
                        // The label size is 46% of the word size, clamped to 12..26 and then
                        // capped at the word size. Examples: 40 gives 18.4, 20 gives 9.2 clamped
                        // up to 12, and 10 gives 12 capped back down to 10.
                        float labelSize = app.ranges.RangeUtils.coerceIn(0.46f * boxedWordSize.floatValue(), 12.0f, 26.0f);
                        if (labelSize > boxedWordSize.floatValue()) {
                            labelSize = boxedWordSize.floatValue();
                        }
                        // The pair (word size, label size) is the cached value and is read back
                        // below as sizes.first and sizes.second.
                        remembered = new lang.Pair2(boxedWordSize, Float.valueOf(labelSize));
                        composer.updateRememberedValue(remembered);
                    }
                    lang.Pair2 sizes = (lang.Pair2) remembered;
                    FillElement fillElement = androidx.compose.foundation.layout.d_2.a;
                    // The outer row spaces the word columns 18 apart, aligns them to the top and
                    // uses the fill element as its modifier.
                    layouts.RowMeasurePolicy rowPolicy = layouts.RowKt.rowMeasurePolicy(layouts.Arrangement.spacedBy(18),
                            a0.c_2.r, composer, 54);
                    long rowKeyHash = composer.compoundKeyHash;
                    // The 64-bit compound key hash is folded into an int by XOR-ing its two
                    // halves; every node in this file uses the same fold.
                    int rowKey = (int) (rowKeyHash ^ (rowKeyHash >>> 32));
                    O.n0_2 rowLocals = composer.currentLocals();
                    ui.Modifier rowModifier = ui.ComposedModifierHelper.materialize(composer, fillElement);
                    node.ComposeNodes.companion.getClass();
                    node.NodeFactory nodeFactory = node.ComposeNode.factory;
                    // A new layout node is created only while inserting; otherwise the node
                    // already at this position is reused. The setters below update it and
                    // end(true) closes it.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    runtime.ComposerKt.set(composer, node.ComposeNode.setMeasurePolicy, rowPolicy);
                    runtime.ComposerKt.set(composer, node.ComposeNode.setLocalMap, rowLocals);
                    node.NodeSetter keyHashSetter = node.ComposeNode.setKeyHash;
                    // The key hash is written only on insert or when the stored value differs,
                    // which avoids a redundant update on recomposition.
                    if (composer.inserting || !X3.j_2.a(composer.rememberedValue(), Integer.valueOf(rowKey))) {
                        app.support.ComposeRuntime.applyCompositeKeyHash(rowKey, composer, rowKey, keyHashSetter);
                    }
                    runtime.ComposerKt.set(composer, node.ComposeNode.setModifier, rowModifier);
                    // This replace group wraps the whole word loop and is closed by the end(false)
                    // after the loop.
                    composer.startReplaceGroup(118718908);
                    Iterator iterator = words.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        int nextIndex = index + 1;
                        // index can only go negative through int overflow, after more than
                        // Integer.MAX_VALUE words, and that case is reported through
                        // throwIndexOverflow.
                        if (index < 0) {
                            app.drag.child.PolicyHelpers.throwIndexOverflow();
                            throw null;
                        }
                        String word = (String) next;
                        a0.f_2 startAlignment = ui.AlignmentDefaults.Start;
                        // Each word gets its own column node, top-arranged and start-aligned, that
                        // holds the word and optionally its label.
                        layouts.ColumnMeasurePolicy columnPolicy = layouts.ColumnKt.columnMeasurePolicy(layouts.Arrangement.Top,
                                startAlignment, composer, 48);
                        long columnKeyHash = composer.compoundKeyHash;
                        int columnKey = (int) (columnKeyHash ^ (columnKeyHash >>> 32));
                        O.n0_2 columnLocals = composer.currentLocals();
                        ui.Modifier columnModifier = ui.ComposedModifierHelper.materialize(composer, ui.ModifierCompanion.INSTANCE);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        runtime.ComposerKt.set(composer, node.ComposeNode.setMeasurePolicy, columnPolicy);
                        runtime.ComposerKt.set(composer, node.ComposeNode.setLocalMap, columnLocals);
                        if (composer.inserting || !X3.j_2.a(composer.rememberedValue(), Integer.valueOf(columnKey))) {
                            app.support.ComposeRuntime.applyCompositeKeyHash(columnKey, composer, columnKey, keyHashSetter);
                        }
                        runtime.ComposerKt.set(composer, node.ComposeNode.setModifier, columnModifier);
                        // The word is drawn with the word style at the cached word size.
                        app.background.TextComposable.text(word, null, K0.P_2.a(wordStyle, 0L,
                                app.flow.BacklightReader.pack(((Number) sizes.first).floatValue(), 4294967296L), null, 0L, null, 0, 0L, 16777213),
                                null, 0, false, 1, 0, composer, 1769472, 922);
                        // Labels are looked up by position with getOrNull, so when the labels list
                        // is shorter than the words, the later words simply have no label.
                        String label = (String) collections.ListUtils.getOrNull(index, wordLabels);
                        if (label == null || text.regex.StringUtils.isBlank(label)) {
                            label = null;
                        }
                        if (label != null) {
                            // The two branches open replace groups with different keys so the
                            // composer can tell the labelled and unlabelled shapes apart. The
                            // shared end(false) closes whichever group was opened.
                            composer.startReplaceGroup(-589476290);
                            app.layout.Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.d(ui.ModifierCompanion.INSTANCE, 2));
                            app.background.TextComposable.text(label, null, K0.P_2.a(labelStyle, 0L,
                                    app.flow.BacklightReader.pack(((Number) sizes.second).floatValue(), 4294967296L), null, 0L, null, 0, 0L, 16777213),
                                    null, 0, false, 1, 0, composer, 1769472, 922);
                        } else {
                            composer.startReplaceGroup(-842396269);
                        }
                        composer.end(false);
                        // Closes this word's column node.
                        composer.end(true);
                        index = nextIndex;
                    }
                    // Closes the loop's replace group and then the row node, the reverse of the
                    // order they were opened in.
                    composer.end(false);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return lang.Unit.INSTANCE;
            }
            // Kind 1 is reached through the second constructor, which stores its values in a
            // different field order from the general one.
            case 1: {
                o.g0_2 scrollState = (o.g0_2) this.labels;
                String primaryText = (String) this.title;
                String secondaryText = (String) this.subtitle;
                List phonetics = (List) this.items;
                String footnote = (String) this.extra;
                K0.P_2 footnoteStyle = (K0.P_2) this.textStyle;
                androidx.compose.foundation.layout.c_2 scope = (androidx.compose.foundation.layout.c_2) arg1;
                runtime.Composer composer = (runtime.Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                X3.j_2.e("$this$BoxWithConstraints", scope);
                if ((changed & 6) == 0) {
                    changed |= !composer.changed(scope) ? 2 : 4;
                }
                if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
                    FillElement fillElement = androidx.compose.foundation.layout.d_2.a;
                    // The column scrolls vertically with the captured scroll state, and its
                    // modifier chain also uses a value read from the scope.
                    ui.Modifier columnModifier = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.d_2.f(
                            j4.v_2.u(QuizComposables.withScroll(fillElement, scrollState, false), scrollState),
                            scope.b(), 0.0f, 2), 24, 16);
                    a0.f_2 centerAlignment = ui.AlignmentDefaults.CenterHorizontally;
                    // Children are centered both vertically and horizontally.
                    layouts.ColumnMeasurePolicy columnPolicy = layouts.ColumnKt.columnMeasurePolicy(layouts.Arrangement.Center,
                            centerAlignment, composer, 54);
                    long columnKeyHash = composer.compoundKeyHash;
                    int columnKey = (int) (columnKeyHash ^ (columnKeyHash >>> 32));
                    O.n0_2 columnLocals = composer.currentLocals();
                    ui.Modifier materialized = ui.ComposedModifierHelper.materialize(composer, columnModifier);
                    node.ComposeNodes.companion.getClass();
                    node.NodeFactory nodeFactory = node.ComposeNode.factory;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    runtime.ComposerKt.set(composer, node.ComposeNode.setMeasurePolicy, columnPolicy);
                    runtime.ComposerKt.set(composer, node.ComposeNode.setLocalMap, columnLocals);
                    node.NodeSetter keyHashSetter = node.ComposeNode.setKeyHash;
                    if (composer.inserting || !X3.j_2.a(composer.rememberedValue(), Integer.valueOf(columnKey))) {
                        app.support.ComposeRuntime.applyCompositeKeyHash(columnKey, composer, columnKey, keyHashSetter);
                    }
                    runtime.ComposerKt.set(composer, node.ComposeNode.setModifier, materialized);
                    // The primary text, secondary text and phonetics list go to PromptPhonetics
                    // together with the accent color.
                    PromptTextKt.PromptPhonetics(primaryText, secondaryText, phonetics, null, theme.ColorTokens.accent, composer, 24576, 8);
                    // A null footnote emits nothing, not even the 8-unit spacer, but a replace
                    // group is still opened so the group structure stays balanced.
                    if (footnote != null) {
                        composer.startReplaceGroup(-1587376956);
                        app.layout.Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.d(ui.ModifierCompanion.INSTANCE, 8));
                        // The footnote uses the fill element as its modifier and the captured
                        // footnote style.
                        app.background.TextComposable.text(footnote, fillElement, footnoteStyle, null, 0, false, 0, 0, composer, 48, 1016);
                    } else {
                        composer.startReplaceGroup(-1637506963);
                    }
                    composer.end(false);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return lang.Unit.INSTANCE;
            }
            default: {
                app.sync.ReminderMode syncMode = (app.sync.ReminderMode) this.items;
                Context context = (Context) this.labels;
                app.garden.funcs.SuspendFunction0 onPrimary = (app.garden.funcs.SuspendFunction0) this.title;
                app.garden.funcs.SuspendFunction0 onSecondary = (app.garden.funcs.SuspendFunction0) this.subtitle;
                O.a0_2 messageState = (O.a0_2) this.textStyle;
                O.a0_2 accountState = (O.a0_2) this.extra;
                // In this branch arg1 is a Boolean active flag rather than a scope.
                boolean active = ((Boolean) arg1).booleanValue();
                runtime.Composer composer = (runtime.Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                // Because arg1 is a Boolean, its change bit comes from changedBoolean, with the 4
                // and 2 values in the same meaning as above.
                if ((changed & 6) == 0) {
                    changed |= composer.changedBoolean(active) ? 4 : 2;
                }
                if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
                    // The panel modifier is built from ProtectionState's panel height and panel
                    // shape before the spacing values 40, 24 and 32 are applied.
                    ui.Modifier panelModifier = focus.ModifierStyles.withStyle(util.ModifierKt.decorate(androidx.compose.foundation.layout.d_2.d(
                            androidx.compose.foundation.layout.d_2.a, app.protection.ProtectionState.panelHeight)),
                            app.protection.ProtectionState.panelShape, false, 28);
                    // topSpacing is also reused as the last spacer inside the scrolling column.
                    float topSpacing = 24;
                    ui.Modifier paddedModifier = androidx.compose.foundation.layout.a_2.j(panelModifier, 40, topSpacing, 32, 0.0f, 8);
                    // The outer row holds, from left to right, the scrolling column, a fixed
                    // spacer and the footer.
                    layouts.RowMeasurePolicy rowPolicy = layouts.RowKt.rowMeasurePolicy(layouts.Arrangement.Start,
                            a0.c_2.r, composer, 0);
                    long rowKeyHash = composer.compoundKeyHash;
                    int rowKey = (int) (rowKeyHash ^ (rowKeyHash >>> 32));
                    O.n0_2 rowLocals = composer.currentLocals();
                    ui.Modifier rowModifier = ui.ComposedModifierHelper.materialize(composer, paddedModifier);
                    node.ComposeNodes.companion.getClass();
                    node.NodeFactory nodeFactory = node.ComposeNode.factory;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    node.NodeSetter measurePolicySetter = node.ComposeNode.setMeasurePolicy;
                    runtime.ComposerKt.set(composer, measurePolicySetter, rowPolicy);
                    node.NodeSetter localMapSetter = node.ComposeNode.setLocalMap;
                    runtime.ComposerKt.set(composer, localMapSetter, rowLocals);
                    node.NodeSetter keyHashSetter = node.ComposeNode.setKeyHash;
                    if (composer.inserting || !X3.j_2.a(composer.rememberedValue(), Integer.valueOf(rowKey))) {
                        app.support.ComposeRuntime.applyCompositeKeyHash(rowKey, composer, rowKey, keyHashSetter);
                    }
                    node.NodeSetter modifierSetter = node.ComposeNode.setModifier;
                    runtime.ComposerKt.set(composer, modifierSetter, rowModifier);
                    // The scroll state is remembered at this position, so it survives
                    // recomposition only as long as the call order above stays the same.
                    o.g0_2 scrollState = j4.v_2.s(composer);
                    // This is the weight element's precondition; the literal 1.0 always passes it.
                    if (!(1.0f > 0.0)) {
                        v.a_2.a("invalid weight; must be greater than zero");
                    }
                    // Weight 1 with fill makes the column take the row width left over after the
                    // spacer and footer. The column scrolls vertically and is wrapped with
                    // bringIntoView using the same scroll state.
                    ui.Modifier contentModifier = app.orchard.tv.ui.wallpaper.BringIntoViewScrollKt.bringIntoView(j4.v_2.u(
                            new LayoutWeightElement(1.0f, true).d(androidx.compose.foundation.layout.d_2.b), scrollState), scrollState);
                    layouts.ColumnMeasurePolicy columnPolicy = layouts.ColumnKt.columnMeasurePolicy(layouts.Arrangement.Top,
                            ui.AlignmentDefaults.Start, composer, 0);
                    long columnKeyHash = composer.compoundKeyHash;
                    int columnKey = (int) (columnKeyHash ^ (columnKeyHash >>> 32));
                    O.n0_2 columnLocals = composer.currentLocals();
                    ui.Modifier columnModifier = ui.ComposedModifierHelper.materialize(composer, contentModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    runtime.ComposerKt.set(composer, measurePolicySetter, columnPolicy);
                    runtime.ComposerKt.set(composer, localMapSetter, columnLocals);
                    if (composer.inserting || !X3.j_2.a(composer.rememberedValue(), Integer.valueOf(columnKey))) {
                        app.support.ComposeRuntime.applyCompositeKeyHash(columnKey, composer, columnKey, keyHashSetter);
                    }
                    runtime.ComposerKt.set(composer, modifierSetter, columnModifier);
                    // The panel heading is a string resource drawn in the heading style.
                    app.background.TextComposable.text(app.drag.child.PolicyHelpers.stringResource(2131494307, composer), null, theme.TextStyles.heading,
                            null, 0, false, 0, 0, composer, 384, 1018);
                    app.layout.Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.d(ui.ModifierCompanion.INSTANCE, 16));
                    app.protection.ProtectionState.sectionHeader(2131494311, 0, composer);
                    // The status row gets true only when the flag is set and the home page mode is
                    // Default; any other mode passes false.
                    app.protection.ProtectionState.statusRow(0, composer, active && syncMode == app.sync.ReminderMode.Default);
                    remote.AppEnvironment environment = remote.AppEnvironment.INSTANCE;
                    // Each optional row sits in its own replace group. The two else branches share
                    // a key, but each group is closed before the next one opens.
                    if (remote.AppEnvironment.isEnabled()) {
                        composer.startReplaceGroup(1492508111);
                        app.protection.ProtectionState.settingRow(null, protection.ProtectionIcons.environmentItem, composer, 48, 1);
                    } else {
                        composer.startReplaceGroup(-986706761);
                    }
                    composer.end(false);
                    // The rotation row appears only when the selected wallpaper is the photo rotation,
                    // "photos:rotate".
                    if (X3.j_2.a(remote.AppEnvironment.selectedName(), "photos:rotate")) {
                        composer.startReplaceGroup(1492526266);
                        app.protection.ProtectionState.settingRow(null, protection.ProtectionIcons.rotationItem, composer, 48, 1);
                    } else {
                        composer.startReplaceGroup(-986706761);
                    }
                    composer.end(false);
                    app.layout.Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.d(ui.ModifierCompanion.INSTANCE, 6));
                    app.protection.ProtectionState.sectionHeader(2131494142, 0, composer);
                    app.protection.ProtectionState.settingRow(null, protection.ProtectionIcons.optionItem, composer, 48, 1);
                    float itemGap = 10;
                    app.layout.Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.d(ui.ModifierCompanion.INSTANCE, itemGap));
                    app.protection.ProtectionState.settingRow(null, protection.ProtectionIcons.secondOptionItem, composer, 48, 1);
                    app.layout.Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.d(ui.ModifierCompanion.INSTANCE, itemGap));
                    app.protection.ProtectionState.settingRow(null, protection.ProtectionIcons.thirdOptionItem, composer, 48, 1);
                    float sectionGap = 22;
                    app.layout.Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.d(ui.ModifierCompanion.INSTANCE, sectionGap));
                    app.protection.ProtectionState.sectionHeader(2131494305, 0, composer);
                    // The row content is a composable lambda under a fixed key, built from the
                    // context and the primary callback.
                    app.protection.ProtectionState.settingRow(null, compose.support.ComposeSupportKt.composableLambda(-843606196,
                            new MultiModeContent(context, 1, onPrimary), composer), composer, 48, 1);
                    app.layout.Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.d(ui.ModifierCompanion.INSTANCE, sectionGap));
                    app.protection.ProtectionState.sectionHeader(2131494312, 0, composer);
                    // The row text picks one of two string resources from the current auto-update
                    // value. Because that state is read during composition, the row recomposes
                    // when it changes.
                    app.protection.ProtectionState.settingRow(app.drag.child.PolicyHelpers.stringResource(
                            ((Boolean) app.wallpaper.download.WallpaperManager.autoEnabled.getValue()).booleanValue() ? 2131494313 : 2131494315, composer),
                            protection.ProtectionIcons.toggleItem, composer, 48, 0);
                    app.layout.Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.d(ui.ModifierCompanion.INSTANCE, sectionGap));
                    app.protection.ProtectionState.sectionHeader(2131492875, 0, composer);
                    // The last section's row content is a SwitchLambda around the secondary
                    // callback.
                    app.protection.ProtectionState.settingRow(null, compose.support.ComposeSupportKt.composableLambda(1611805194,
                            new app.state.SwitchLambda(onSecondary, 4), composer), composer, 48, 1);
                    app.layout.Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.d(ui.ModifierCompanion.INSTANCE, topSpacing));
                    // Closes the scrolling column; the spacer and footer that follow belong to the
                    // outer row.
                    composer.end(true);
                    app.layout.Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.l(ui.ModifierCompanion.INSTANCE, 28));
                    // The footer reads the message and account states during composition, so a
                    // change to either one redraws it.
                    app.protection.ProtectionState.footer((String) messageState.getValue(), (app.graphics.AccountResult) accountState.getValue(), composer, 0);
                    // Closes the outer row node.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return lang.Unit.INSTANCE;
            }
        }
    }

    /**
     * The scroll state goes into labels and the phonetics list into items, which matches the casts
     * in case 1 rather than the field names.
     */
    public ScreenContent(o.g0_2 scrollState, String primaryText, String secondaryText, List phonetics, String footnote,
            K0.P_2 footnoteStyle) {
        this.kind = 1;
        this.labels = scrollState;
        this.title = primaryText;
        this.subtitle = secondaryText;
        this.items = phonetics;
        this.extra = footnote;
        this.textStyle = footnoteStyle;
    }
}
