/*
 * Composes a panel for one subject: a clock or a date with a chip, a row of content, and an
 * optional info column, all inside one root box. The single method first resolves its defaults
 * from a bitmask. It then reads global layout settings, the family state flow and the policy
 * switch, and builds three cached composable lambdas (CollectionCounts, QuizDatabaseHelper,
 * PolicyChipContent). Each lambda is placed in a different branch depending on end alignment,
 * date-chip mode and whether info is shown. Remembered slots carry a current-time state, an
 * interaction source, a boolean flag, a background job and a backdrop layer across recompositions.
 * Every group and node started on the composer is ended in the same branch, and the method
 * finishes by registering a restart lambda that calls it again with the same arguments.
 */
package app.quiz3;

import animation.AnimationSpecs;
import animation.DpAnimations;
import backdrop.BackdropLayer;
import app.text.BuilderHelpers;
import app.home.BackgroundJob;
import app.home.ClockWidgetKt;
import clock.DefaultLambda;
import app.drag.child.LockDockLayoutKt;
import app.drag.child.PolicyHelpers;
import details.SubjectDetails;
import app.policy2.FamilyManager;
import app.policy2.UiState;
import fonts.FontFamily;
import functions.Lambda0;
import functions.Lambda1;
import functions.Lambda2;
import interaction.MutableInteractionSource;
import intrinsics.Intrinsics;
import j$.time.LocalDateTime;
import java.util.List;
import lambda.ComposableLambda;
import lambda.ComposableLambdas;
import layout.Arrangements;
import layout.BoxPolicies;
import layout.ColumnMeasurePolicy;
import layout.ColumnPolicies;
import layout.RowMeasurePolicy;
import layout.RowPolicies;
import layout.Spacers;
import locals.UiLocals;
import measure.MeasurePolicy;
import model.ActiveUser;
import app.policy.CloudMember;
import model.Subject;
import node.NodeFactory;
import node.NodeSetter;
import node.UiNode;
import node.UiNodeSetters;
import nodes.NodeKeys;
import app.policy4.PolicyManager;
import runtime.ComposerCompanion;
import runtime.CompositionLocalMap;
import runtime.EmptySlot;
import runtime.MutableState;
import runtime.RuntimeHelpers;
import runtime.ScopeUpdate;
import runtime.SlotComposer;
import runtime.State;
import app.brightness.AppUtils;
import settings.LayoutSettings;
import styles.AnnotatedText;
import styles.TextMeasureTool;
import styles.TextMeasureTools;
import styles.TextStyleSpec;
import support.LayoutSupport;
import text.regex.StringUtils;
import app.background.TextComposable;
import theme.ThemeColors;
import theme.ThemeEasing;
import theme.ThemeLocals;
import ui.Align;
import ui.AlignmentDefaults;
import ui.ComposedModifiers;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.VerticalAlign;
import units.DpFormatter;
import units.ScreenDensity;

/**
 * Holds the panel's dimensions, text styles and default font family as static constants.
 * renderDateChip reads them when it sizes and pads the chip, clock, row and info column. They are
 * assigned once when the class is initialized.
 */
public abstract class ClockPanelKt {
    public static final float dimen1;
    public static final float dimen2;
    public static final float dimen3;
    public static final float dimen4;
    public static final float dimen5;
    public static final float dimen6;
    public static final float dimen7;
    public static final float dimen8;
    public static final float dimen9;
    public static final float dimen10;
    public static final float dimen11;
    public static final float dimen12;
    public static final float dimen13;
    public static final float dimen14;
    public static final float dimen15;
    public static final TextStyleSpec textStyle1;
    public static final TextStyleSpec textStyle2;
    public static final TextStyleSpec countTextStyle;
    public static final TextStyleSpec memberNameTextStyle;
    public static final TextStyleSpec textStyle3;
    public static final TextStyleSpec labelTextStyle;
    public static final TextStyleSpec valueTextStyle;
    public static final TextStyleSpec headerLabelTextStyle;
    public static final TextStyleSpec headerValueTextStyle;
    public static final TextStyleSpec actionTextStyle;
    public static final float dimen16;
    public static final float dimen17;
    /**
     * Fixed width of the info column. The action text and the member name are capped to the same
     * width, so they stay inside the column.
     */
    public static final float infoColumnWidth;
    public static final float infoColumnVerticalPadding;
    public static final float chipTopPadding;
    public static final float rowTopPadding;
    public static final float rowHeight;
    /**
     * Added to the animated chip offset to get the chip box width in date-chip mode. It is also
     * passed to chipContent as its size there.
     */
    public static final float chipExtraWidth;
    /**
     * Size passed to chipContent in clock-row mode, both for end-aligned and for start-aligned
     * rows.
     */
    public static final float chipSize;
    /**
     * Gap added to the measured date width to form the target offset that the chip animates toward
     * in date-chip mode.
     */
    public static final float chipAnchorSpacing;
    public static final float chipSpacing;
    public static final float chipVerticalOffset;
    public static final float clockMinWidth;
    public static final float clockSpacerWidth;
    public static final float topContentPadding;
    /**
     * Subtracted from the page padding on the end side of end-aligned rows, so those rows sit
     * slightly closer to the edge than the page padding alone would place them.
     */
    public static final float endPaddingInset;
    public static final float dimen18;
    /**
     * Merged into every text style of the info column, together with the theme text color.
     */
    public static final FontFamily defaultFontFamily;

    /**
     * Emits the panel into the composer and returns nothing. changed and changed1 carry the
     * caller's per-parameter change state. defaults has one bit per parameter, from bit 6
     * (showInfo) to bit 17 (onChipClick), marking the arguments the caller left at their default.
     * subject, details, selected, position, count and showDetails have no default bit and are
     * always taken as given. All three words are passed unchanged to the restart lambda at the
     * end.
     */
    public static final void renderDateChip(Subject subject, SubjectDetails details, boolean selected, int position,
            int count, boolean showDetails, boolean showInfo, boolean chipEnabled,
            MutableInteractionSource interactionSource, MutableInteractionSource secondarySource, Lambda0 onClick,
            Lambda1 onSelect, Lambda1 onChange, boolean expanded, Lambda0 layerProvider, float layerScale,
            boolean highlight, Lambda0 onChipClick, SlotComposer composer, int changed, int changed1, int defaults) {
        VerticalAlign centerVertically = AlignmentDefaults.centerVertically;
        // Preset changed arguments for the child lambdas below: 390 for chipContent, 54 for
        // rowContent and 48 for topContent. They are boxed once here and reused at every call
        // site.
        Integer changed390 = 390;
        Align topEnd = AlignmentDefaults.topEnd;
        Integer changed54 = 54;
        Integer changed48 = 48;
        // This key must pair with endRestartGroup at the end of the method. Everything between
        // them forms one scope that the runtime can re-run on its own through the lambda
        // registered there.
        composer.startRestartGroup(308741376);
        // Changed-flags of each parameter, two bits per parameter
        int dirty;
        // Parameter slots sit three bits apart, under masks 6, 0x30, 0x180 and so on, with bit 0
        // left for the caller's force flag. A slot is filled only when the caller's slot is zero:
        // the code writes 4 if the composer reports a new value and 2 if not. Example: a new
        // subject instance leaves 4 in bits 1-2 of dirty.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(subject) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // These locals hold the "unchanged" value of a slot. They are reused when filling dirty1
        // through dirty6, because changed1 lays out its slots at the same bit positions as
        // changed.
        int flag16 = 16;
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(details) ? 32 : 16;
        }
        int flag128 = 128;
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(selected) ? 256 : 128;
        }
        int flag1024 = 1024;
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(position) ? 2048 : 1024;
        }
        int flag8192 = 8192;
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(count) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.changed(showDetails) ? 131072 : 65536;
        }
        // When a parameter's default bit is set, its slot is forced to 6. That pattern includes
        // the 2 bit, so a defaulted argument never makes the body run by itself. Example: a
        // defaulted showInfo writes 0x180000, and its bit 0x80000 still matches the skip pattern.
        int showInfoMask = defaults & 0x40;
        int flag524288 = 524288;
        if (showInfoMask != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= composer.changed(showInfo) ? 1048576 : 524288;
        }
        int chipEnabledMask = defaults & 0x80;
        int flag4194304 = 4194304;
        if (chipEnabledMask != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composer.changed(chipEnabled) ? 8388608 : 4194304;
        }
        int sourceMask = defaults & 0x100;
        if (sourceMask != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= composer.changed(interactionSource) ? 67108864 : 33554432;
        }
        int secondarySourceMask = defaults & 0x200;
        if (secondarySourceMask != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= composer.changed(secondarySource) ? 536870912 : 268435456;
        }
        // The second word starts again at slot 0. Parameters 10 to 17 (onClick through
        // onChipClick) map to slots 0 to 7 of changed1, and their results accumulate through
        // dirty1 up to dirty6.
        int onClickMask = defaults & 0x400;
        int dirty1;
        if (onClickMask != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.changedInstance(onClick) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        int onSelectMask = defaults & 0x800;
        if (onSelectMask != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.changedInstance(onSelect) ? 32 : flag16;
        }
        int onChangeMask = defaults & 0x1000;
        int dirty2;
        if (onChangeMask != 0) {
            dirty2 = dirty1 | 0x180;
        } else {
            dirty2 = (changed1 & 0x180) == 0 ? dirty1 | (composer.changedInstance(onChange) ? 256 : flag128) : dirty1;
        }
        int expandedMask = defaults & 0x2000;
        int dirty3;
        if (expandedMask != 0) {
            dirty3 = dirty2 | 0xc00;
        } else {
            dirty3 = dirty2 | (composer.changed(expanded) ? 2048 : flag1024);
        }
        int layerProviderMask = defaults & 0x4000;
        int dirty4;
        if (layerProviderMask != 0) {
            dirty4 = dirty3 | 0x6000;
        } else {
            dirty4 = dirty3 | (composer.changedInstance(layerProvider) ? 16384 : flag8192);
        }
        int layerScaleMask = defaults & 0x8000;
        int dirty5;
        if (layerScaleMask != 0) {
            dirty5 = dirty4 | 0x30000;
        } else {
            dirty5 = dirty4 | (composer.changed(layerScale) ? 131072 : 65536);
        }
        int highlightMask = defaults & 0x10000;
        int dirty6;
        if (highlightMask != 0) {
            dirty6 = dirty5 | 0x180000;
        } else {
            dirty6 = dirty5 | (composer.changed(highlight) ? 1048576 : flag524288);
        }
        // dirty6 ends up holding all eight slots of the second word. It is the word checked in the
        // second half of the skip test, and it is read again later to decide whether the highlight
        // effect and the layer block must be rebuilt.
        int onChipClickMask = defaults & 0x20000;
        if (onChipClickMask != 0) {
            dirty6 |= 0xc00000;
        } else if ((changed1 & 0xc00000) == 0) {
            dirty6 |= composer.changedInstance(onChipClick) ? 8388608 : flag4194304;
        }
        // These hold the values handed to the restart lambda: resolved defaults when the body
        // runs, and the raw arguments when it is skipped. The skip test passes the force bit dirty
        // & 1 together with whether any slot differs from 2. 0x12492493 selects bit 0 plus bit 1
        // of every slot in dirty, and 306783378 is that mask with bit 0 clear. dirty6 is checked
        // the same way, with 0x492493 against 4793490.
        boolean showInfoValue;
        boolean highlightValue;
        MutableInteractionSource secondarySourceValue;
        Lambda1 onChangeValue;
        MutableInteractionSource sourceValue;
        Lambda0 onClickValue;
        Lambda1 onSelectValue;
        Lambda0 layerProviderValue;
        Lambda0 onChipClickValue;
        boolean expandedValue;
        // Skips the body when no parameter changed
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty6 & 0x492493) != 4793490)) {
            // Defaults resolve as follows: showInfo and chipEnabled become true, both interaction
            // sources and the three callbacks become null, expanded becomes false, layerScale
            // becomes 1.0 and highlight becomes false. The two lambda defaults are remembered, so
            // the same instance is reused on every recomposition rather than rebuilt.
            boolean showInfoArg = showInfoMask != 0 ? true : showInfo;
            if (chipEnabledMask != 0) {
                chipEnabled = true;
            }
            if (sourceMask != 0) {
                sourceValue = null;
            } else {
                sourceValue = interactionSource;
            }
            MutableInteractionSource secondaryArg = secondarySourceMask != 0 ? null : secondarySource;
            Lambda0 onClickArg = onClickMask != 0 ? null : onClick;
            Lambda1 onSelectArg = onSelectMask != 0 ? null : onSelect;
            onChangeValue = onChangeMask != 0 ? null : onChange;
            boolean expandedArg = expandedMask != 0 ? false : expanded;
            // EMPTY marks a remembered slot that has not been filled yet. Each rememberedValue
            // call reads the next slot in order and updateRememberedValue fills it, so these calls
            // are positional and their sequence within the group matters.
            EmptySlot empty = ComposerCompanion.EMPTY;
            if (layerProviderMask != 0) {
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new DefaultLambda(18);
                    composer.updateRememberedValue(remembered);
                }
                layerProviderValue = (Lambda0) remembered;
            } else {
                layerProviderValue = layerProvider;
            }
            if (layerScaleMask != 0) {
                layerScale = 1.0F;
            }
            if (highlightMask != 0) {
                highlight = false;
            }
            if (onChipClickMask != 0) {
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new DefaultLambda(19);
                    composer.updateRememberedValue(remembered);
                }
                onChipClickValue = (Lambda0) remembered;
            } else {
                onChipClickValue = onChipClick;
            }
            // The current-time state feeds the clock, the date text, the date chip and the status
            // text. All of them read it through timeState below.
            MutableState currentTime = ClockWidgetKt.rememberCurrentTime(composer);
            LayoutSettings layoutSettings = LayoutSettings.INSTANCE;
            // Alignment and date-chip mode come from LayoutSettings rather than from parameters.
            // Between them they select which of the layout branches below is emitted.
            boolean endAligned = LayoutSettings.isEndAligned();
            boolean dateChipMode = LayoutSettings.showDateChip();
            float scale = AppUtils.resolveScaleForLayout(composer);
            FamilyManager familyManager = FamilyManager.INSTANCE;
            // The family state is collected as state so that its current UiState can be read here.
            // findActiveUser on that state supplies the local identity when the policy manager is
            // off.
            State familyState = RuntimeHelpers.collectAsState(FamilyManager.stateFlow, composer);
            PolicyManager policyManager = PolicyManager.INSTANCE;
            boolean policyEnabled = PolicyManager.isEnabled();
            CloudMember cloudMember = resolveCloudItem(subject);
            ActiveUser activeUser = ((UiState) familyState.getValue()).findActiveUser();
            List avatarColors = FamilyScreensKt.avatarColors;
            SubjectDisplayIdentity identity;
            // Only one side of the identity is filled: the cloud member from resolveCloudItem when
            // the policy manager is enabled, otherwise the family's active user. hasIdentity below
            // checks both sides for null.
            if (policyEnabled) {
                identity = new SubjectDisplayIdentity(cloudMember, null);
            } else {
                identity = new SubjectDisplayIdentity(null, activeUser);
            }
            // Remembered interaction source, built from BuilderHelpers.createBatteryMonitor when
            // the slot is empty. It is shared by the background job and by the row and chip
            // lambdas.
            Object rememberedSource = composer.rememberedValue();
            MutableInteractionSource effectSource = (MutableInteractionSource) (rememberedSource == empty
                    ? BuilderHelpers.createBatteryMonitor(composer) : rememberedSource);
            // Remembered boolean state that starts false. It is handed both to BackgroundJob and
            // to PolicyChipContent, so the effect and the chip read and write the same flag.
            Object rememberedFlag = composer.rememberedValue();
            if (rememberedFlag == empty) {
                rememberedFlag = RuntimeHelpers.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedFlag);
            }
            MutableState flagState = (MutableState) rememberedFlag;
            ActiveUser localUser = identity.local;
            CloudMember cloud = identity.cloud;
            // Example: with showInfo true, policy off and no active user, both cloud and localUser
            // are null, so hasIdentity is false. With showInfo false it is false whatever the
            // identity holds.
            boolean hasIdentity = showInfoArg && (cloud != null || localUser != null);
            Boolean effectKey = highlight;
            // The BackgroundJob block is rebuilt only when the highlight slot in dirty6 reads 4
            // (changed) or nothing was remembered yet; otherwise the stored block is reused.
            // launchedEffect is keyed on highlight, so a new highlight value restarts the job with
            // the fresh block.
            int highlightChanged = (dirty6 & 0x380000) == 1048576 ? 1 : 0;
            Object effectBlock = composer.rememberedValue();
            boolean highlightArg;
            if (highlightChanged == 0 && effectBlock != empty) {
                highlightArg = highlight;
            } else {
                effectBlock = new BackgroundJob(highlightArg = highlight, flagState, effectSource, null);
                composer.updateRememberedValue(effectBlock);
            }
            RuntimeHelpers.launchedEffect(composer, (Lambda2) effectBlock, effectKey);
            // The backdrop layer block is rebuilt when the layerProvider slot reads 16384 or the
            // layerScale slot reads 131072, meaning either was reported changed, and also on first
            // composition. The resulting modifier is attached to the chip box, the clock, the chip
            // or the info column, depending on the branch.
            int layerChanged = ((dirty6 & 0xe000) == 16384 ? 1 : 0) | ((dirty6 & 0x70000) == 131072 ? 1 : 0);
            Object layerBlock = composer.rememberedValue();
            if (layerChanged != 0 || layerBlock == empty) {
                layerBlock = new BackdropLayer(layerProviderValue, layerScale, 1);
                composer.updateRememberedValue(layerBlock);
            }
            Lambda1 layerLambda = (Lambda1) layerBlock;
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier layerModifier = androidx.compose.ui.graphics.a_2.a(modifierCompanion, layerLambda);
            // The three lambdas capture the resolved arguments and are built before any node is
            // emitted, then invoked in whichever branch applies. The assignments nested inside the
            // constructor calls also fill the restart values declared above.
            ComposableLambda topContent = ComposableLambdas.rememberCachedValue(2018950833,
                    new CollectionCounts(selected, showInfoValue = showInfoArg, sourceValue,
                            secondarySourceValue = secondaryArg, onSelectValue = onSelectArg, onClickValue = onClickArg),
                    composer);
            Object rememberedDefaultSource = composer.rememberedValue();
            MutableInteractionSource defaultInteractionSource = (MutableInteractionSource) (rememberedDefaultSource == empty
                    ? BuilderHelpers.createBatteryMonitor(composer) : rememberedDefaultSource);
            // The caller's interaction source takes precedence. The remembered default is used
            // only when sourceValue is null, and the chosen source is what rowContent and
            // chipContent receive as rowSource.
            MutableInteractionSource effectiveSource = sourceValue != null ? sourceValue : defaultInteractionSource;
            MutableInteractionSource rowSource;
            MutableInteractionSource rowEffectSource;
            boolean chipEnabledValue;
            boolean hasIdentityValue;
            ComposableLambda rowContent = ComposableLambdas.rememberCachedValue(-2138998396,
                    new QuizDatabaseHelper(details, expandedValue = expandedArg, chipEnabledValue = chipEnabled,
                            highlightValue = highlightArg, rowSource = effectiveSource, onSelectValue, onClickValue,
                            hasIdentityValue = hasIdentity, secondarySourceValue, currentTime,
                            rowEffectSource = effectSource),
                    composer);
            ComposableLambda chipContent = ComposableLambdas.rememberCachedValue(1968097345,
                    new PolicyChipContent(hasIdentityValue, cloud, chipEnabledValue, highlightValue, rowEffectSource,
                            onChipClickValue, rowSource, secondarySourceValue, onChangeValue, localUser, flagState),
                    composer);
            Modifier rootModifier = androidx.compose.foundation.layout.d_2.b(modifierCompanion);
            State timeState = currentTime;
            Align topStart = AlignmentDefaults.topStart;
            // Root Box node
            MeasurePolicy boxPolicy = BoxPolicies.boxMeasurePolicy(topStart, false);
            // Every layout node below follows the same pattern. Hash the composite key, read the
            // current locals, materialize the modifier and stop if there is no applier. Then
            // create the node on first insertion or reuse the existing one, set the policy, locals
            // and modifier, and set the key hash only when inserting or when it differs from the
            // remembered value.
            int keyHash = LayoutSupport.hashLong(RuntimeHelpers.currentCompositeKeyHash(composer));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifiers.materialize(composer, rootModifier);
            UiNode.COMPANION.getClass();
            NodeFactory factory = UiNodeSetters.constructor();
            // invalidApplier reports the missing applier, and the throw null ends this path in
            // case that call returns.
            if (!LayoutSupport.isNotNull(composer.getApplier())) {
                RuntimeHelpers.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            RuntimeHelpers.set(composer, UiNodeSetters.setMeasurePolicy(), boxPolicy);
            RuntimeHelpers.set(composer, UiNodeSetters.setCompositionLocals(), localMap);
            NodeSetter keySetter = UiNodeSetters.setCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                NodeKeys.updateNode(keyHash, composer, keyHash, keySetter);
            }
            RuntimeHelpers.set(composer, UiNodeSetters.setModifier(), materialized);
            composer.startReplaceGroup(-1835730142);
            androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
            // With info hidden and end alignment, the panel holds only topContent, pinned to the
            // top end. It is pushed down by topContentPadding and in from the end by the page
            // padding, and no clock, chip or row is emitted.
            if (!showInfoValue && endAligned) {
                composer.startReplaceGroup(-1721792486);
                Modifier aligned = boxScope.a(modifierCompanion, topEnd);
                float pagePadding = LockDockLayoutKt.getPagePadding(composer);
                topContent.invoke(androidx.compose.foundation.layout.a_2.j(aligned, 0.0F, topContentPadding, pagePadding,
                        0.0F, 9), composer, changed48);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1835531650);
                float endInset = endPaddingInset;
                float rowHeightValue = rowHeight;
                // In date-chip mode the chip sits beside the rendered date, so its horizontal
                // offset has to follow the date's measured width.
                if (dateChipMode) {
                    composer.startReplaceGroup(-1835456816);
                    // The date string is formatted from the current time. It is then measured with
                    // the date text style for the current scale, so a larger scale gives a wider
                    // date and a larger chip offset.
                    String dateText = ClockWidgetKt.formatDate((LocalDateTime) timeState.getValue(), composer);
                    TextMeasureTool measurer = TextMeasureTools.rememberMeasurer(composer);
                    ScreenDensity density = (ScreenDensity) composer.consume(UiLocals.density());
                    boolean animationsDisabled = (Boolean) composer.consume(ThemeLocals.localAnimationsDisabled());
                    boolean measureChanged = composer.changed(measurer) | composer.changed(density)
                            | composer.changed(dateText) | composer.changed(scale);
                    // The remembered width is recomputed only when the measurer, density, date
                    // text or scale changed. It is stored boxed as a DpFormatter and unboxed on
                    // the next line.
                    Object dateWidth = composer.rememberedValue();
                    if (measureChanged || dateWidth == empty) {
                        // Width of the date text: the high 32 bits of the packed measured size
                        dateWidth = DpFormatter.of(density.toDp((int) (TextMeasureTool.measure(measurer,
                                new AnnotatedText(dateText), ClockWidgetKt.dateTextStyle(scale)).size >> 32)));
                        composer.updateRememberedValue(dateWidth);
                    }
                    // Example: a date 80 dp wide gives a target of 80 dp plus chipAnchorSpacing.
                    // When the date changes width, the offset moves to the new target over a 320
                    // ms tween, or snaps at once when animations are disabled.
                    State chipOffsetState = DpAnimations.animateDpAsState(
                            ((DpFormatter) dateWidth).unbox() + chipAnchorSpacing,
                            animationsDisabled ? AnimationSpecs.snap() : AnimationSpecs.tween(320, 2, ThemeEasing.standard()),
                            "subject-chip-anchor", composer, 384);
                    // Only the side facing the screen edge gets padding: page padding at the start
                    // when start-aligned, at the end when end-aligned, and zero on the other side.
                    // The box is anchored top end or top start to match.
                    Modifier aligned = boxScope.a(modifierCompanion, endAligned ? topEnd : topStart);
                    float startPadding;
                    if (endAligned) {
                        composer.startReplaceGroup(-1721722724);
                        composer.endReplaceGroup();
                        startPadding = 0;
                    } else {
                        composer.startReplaceGroup(-1721722454);
                        startPadding = LockDockLayoutKt.getPagePadding(composer);
                        composer.endReplaceGroup();
                    }
                    float endPadding;
                    if (endAligned) {
                        composer.startReplaceGroup(-1721718262);
                        endPadding = LockDockLayoutKt.getPagePadding(composer);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1721717508);
                        composer.endReplaceGroup();
                        endPadding = 0;
                    }
                    Modifier padded = androidx.compose.foundation.layout.a_2.j(aligned, startPadding, chipTopPadding,
                            endPadding, 0.0F, 8);
                    float chipOffset = ((DpFormatter) chipOffsetState.getValue()).value;
                    float extraWidth = chipExtraWidth;
                    // The chip box is as wide as the animated offset plus chipExtraWidth, so it
                    // spans both the date and the chip. The layer modifier is applied to the whole
                    // box.
                    Modifier chipBoxModifier = androidx.compose.foundation.layout.d_2.m(padded, chipOffset + extraWidth,
                            0.0F, 2).then(layerModifier);
                    MeasurePolicy chipBoxPolicy = BoxPolicies.boxMeasurePolicy(topStart, false);
                    int chipKeyHash = LayoutSupport.hashLong(RuntimeHelpers.currentCompositeKeyHash(composer));
                    CompositionLocalMap chipLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier chipMaterialized = ComposedModifiers.materialize(composer, chipBoxModifier);
                    NodeFactory chipFactory = UiNodeSetters.constructor();
                    if (!LayoutSupport.isNotNull(composer.getApplier())) {
                        RuntimeHelpers.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(chipFactory);
                    } else {
                        composer.useNode();
                    }
                    RuntimeHelpers.set(composer, UiNodeSetters.setMeasurePolicy(), chipBoxPolicy);
                    RuntimeHelpers.set(composer, UiNodeSetters.setCompositionLocals(), chipLocalMap);
                    NodeSetter chipKeySetter = UiNodeSetters.setCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), chipKeyHash)) {
                        NodeKeys.updateNode(chipKeyHash, composer, chipKeyHash, chipKeySetter);
                    }
                    RuntimeHelpers.set(composer, UiNodeSetters.setModifier(), chipMaterialized);
                    // DateChip draws the date at the box origin. chipContent is then shifted
                    // horizontally by the animated offset, negated when end-aligned so the chip
                    // moves left from the top-end anchor, and vertically by chipVerticalOffset.
                    ClockWidgetKt.DateChip((LocalDateTime) timeState.getValue(), null, endAligned, scale, null, false,
                            false, composer, 0, 114);
                    chipContent.invoke(DpFormatter.of(extraWidth),
                            androidx.compose.foundation.layout.a_2.d(boxScope.a(modifierCompanion,
                                    endAligned ? topEnd : topStart),
                            endAligned ? -((DpFormatter) chipOffsetState.getValue()).value
                                    : ((DpFormatter) chipOffsetState.getValue()).value, chipVerticalOffset),
                            composer, changed390);
                    composer.endNode();
                    composer.endReplaceGroup();
                } else {
                    // In clock-row mode, a row of height rowHeight holds a clock box of width
                    // clockMinWidth and the chip, and their order depends on alignment.
                    float clockWidth = clockMinWidth;
                    float chipSizeValue = chipSize;
                    // The end-aligned row runs, in order: the chip with chipSpacing after it, the
                    // clock box aligned to its end, a clockSpacerWidth spacer, then rowContent.
                    // Here the layer modifier is passed to the chip and to the Clock itself, not
                    // to the clock box.
                    if (endAligned) {
                        composer.startReplaceGroup(-1832230212);
                        Modifier aligned = boxScope.a(modifierCompanion, topEnd);
                        // Example: a page padding of 24 dp with an endPaddingInset of 8 dp leaves
                        // the row 16 dp from the end edge.
                        float endPadding = LockDockLayoutKt.getPagePadding(composer) - endInset;
                        Modifier rowModifier = androidx.compose.foundation.layout.d_2.d(
                                androidx.compose.foundation.layout.a_2.j(aligned, 0.0F, rowTopPadding, endPadding, 0.0F, 9),
                                rowHeightValue);
                        RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically,
                                composer, 48);
                        int rowKeyHash = LayoutSupport.hashLong(RuntimeHelpers.currentCompositeKeyHash(composer));
                        CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier rowMaterialized = ComposedModifiers.materialize(composer, rowModifier);
                        NodeFactory rowFactory = UiNodeSetters.constructor();
                        if (!LayoutSupport.isNotNull(composer.getApplier())) {
                            RuntimeHelpers.invalidApplier();
                            throw null;
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(rowFactory);
                        } else {
                            composer.useNode();
                        }
                        // Row nodes go through bindLayout with the row policy and locals. It
                        // returns the setter used for the key hash just below.
                        NodeSetter rowKeySetter = LayoutSupport.bindLayout(composer, rowPolicy, composer, rowLocalMap);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                            NodeKeys.updateNode(rowKeyHash, composer, rowKeyHash, rowKeySetter);
                        }
                        RuntimeHelpers.set(composer, UiNodeSetters.setModifier(), rowMaterialized);
                        chipContent.invoke(DpFormatter.of(chipSizeValue),
                                androidx.compose.foundation.layout.a_2.j(modifierCompanion, 0.0F, 0.0F, chipSpacing, 0.0F,
                                        11).then(layerModifier),
                                composer, changed390);
                        Modifier clockModifier = androidx.compose.foundation.layout.d_2.m(modifierCompanion, clockWidth,
                                0.0F, 2);
                        MeasurePolicy clockPolicy = BoxPolicies.boxMeasurePolicy(AlignmentDefaults.endAlignment, false);
                        int clockKeyHash = LayoutSupport.hashLong(RuntimeHelpers.currentCompositeKeyHash(composer));
                        CompositionLocalMap clockLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier clockMaterialized = ComposedModifiers.materialize(composer, clockModifier);
                        NodeFactory clockFactory = UiNodeSetters.constructor();
                        if (!LayoutSupport.isNotNull(composer.getApplier())) {
                            RuntimeHelpers.invalidApplier();
                            throw null;
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(clockFactory);
                        } else {
                            composer.useNode();
                        }
                        RuntimeHelpers.set(composer, UiNodeSetters.setMeasurePolicy(), clockPolicy);
                        RuntimeHelpers.set(composer, UiNodeSetters.setCompositionLocals(), clockLocalMap);
                        NodeSetter clockKeySetter = UiNodeSetters.setCompositeKeyHash();
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), clockKeyHash)) {
                            NodeKeys.updateNode(clockKeyHash, composer, clockKeyHash, clockKeySetter);
                        }
                        RuntimeHelpers.set(composer, UiNodeSetters.setModifier(), clockMaterialized);
                        ClockWidgetKt.Clock((LocalDateTime) timeState.getValue(), layerModifier, null, false, composer, 0,
                                12);
                        composer.endNode();
                        Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.l(modifierCompanion,
                                clockSpacerWidth));
                        rowContent.invoke(modifierCompanion, composer, changed54);
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        // The start-aligned row places the layered clock box first, indented by
                        // the page padding, then the chip with chipSpacing before it. rowContent
                        // is not placed here; the block after this one places it when info is
                        // shown.
                        composer.startReplaceGroup(-1830797640);
                        Modifier rowModifier = androidx.compose.foundation.layout.d_2.d(
                                androidx.compose.foundation.layout.a_2.j(boxScope.a(modifierCompanion, topStart),
                                        LockDockLayoutKt.getPagePadding(composer), rowTopPadding, 0.0F, 0.0F, 12),
                                rowHeightValue);
                        RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically,
                                composer, 48);
                        int rowKeyHash = LayoutSupport.hashLong(RuntimeHelpers.currentCompositeKeyHash(composer));
                        CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier rowMaterialized = ComposedModifiers.materialize(composer, rowModifier);
                        NodeFactory rowFactory = UiNodeSetters.constructor();
                        if (!LayoutSupport.isNotNull(composer.getApplier())) {
                            RuntimeHelpers.invalidApplier();
                            throw null;
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(rowFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter rowKeySetter = LayoutSupport.bindLayout(composer, rowPolicy, composer, rowLocalMap);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                            NodeKeys.updateNode(rowKeyHash, composer, rowKeyHash, rowKeySetter);
                        }
                        RuntimeHelpers.set(composer, UiNodeSetters.setModifier(), rowMaterialized);
                        Modifier clockModifier = androidx.compose.foundation.layout.d_2.m(modifierCompanion, clockWidth,
                                0.0F, 2).then(layerModifier);
                        MeasurePolicy clockPolicy = BoxPolicies.boxMeasurePolicy(AlignmentDefaults.startAlignment, false);
                        int clockKeyHash = LayoutSupport.hashLong(RuntimeHelpers.currentCompositeKeyHash(composer));
                        CompositionLocalMap clockLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier clockMaterialized = ComposedModifiers.materialize(composer, clockModifier);
                        NodeFactory clockFactory = UiNodeSetters.constructor();
                        if (!LayoutSupport.isNotNull(composer.getApplier())) {
                            RuntimeHelpers.invalidApplier();
                            throw null;
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(clockFactory);
                        } else {
                            composer.useNode();
                        }
                        RuntimeHelpers.set(composer, UiNodeSetters.setMeasurePolicy(), clockPolicy);
                        RuntimeHelpers.set(composer, UiNodeSetters.setCompositionLocals(), clockLocalMap);
                        NodeSetter clockKeySetter = UiNodeSetters.setCompositeKeyHash();
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), clockKeyHash)) {
                            NodeKeys.updateNode(clockKeyHash, composer, clockKeyHash, clockKeySetter);
                        }
                        RuntimeHelpers.set(composer, UiNodeSetters.setModifier(), clockMaterialized);
                        ClockWidgetKt.Clock((LocalDateTime) timeState.getValue(), null, null, false, composer, 0, 14);
                        composer.endNode();
                        chipContent.invoke(DpFormatter.of(chipSizeValue),
                                androidx.compose.foundation.layout.a_2.j(modifierCompanion, chipSpacing, 0.0F, 0.0F, 0.0F,
                                        14).then(layerModifier),
                                composer, changed390);
                        composer.endNode();
                        composer.endReplaceGroup();
                    }
                }
                // The block that follows is skipped only for the end-aligned clock row, which
                // already contains rowContent. Otherwise, with info shown, rowContent gets its own
                // row at the top end; with info hidden, topContent is placed at the top end.
                if (!dateChipMode && endAligned) {
                    composer.startReplaceGroup(-2029013624);
                } else {
                    composer.startReplaceGroup(-1829576767);
                    if (showInfoValue) {
                        composer.startReplaceGroup(-1829548464);
                        Modifier aligned = boxScope.a(modifierCompanion, topEnd);
                        float endPadding = LockDockLayoutKt.getPagePadding(composer) - endInset;
                        Modifier rowModifier = androidx.compose.foundation.layout.d_2.d(
                                androidx.compose.foundation.layout.a_2.j(aligned, 0.0F, rowTopPadding, endPadding, 0.0F, 9),
                                rowHeightValue);
                        RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically,
                                composer, 48);
                        int rowKeyHash = LayoutSupport.hashLong(RuntimeHelpers.currentCompositeKeyHash(composer));
                        CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier rowMaterialized = ComposedModifiers.materialize(composer, rowModifier);
                        NodeFactory rowFactory = UiNodeSetters.constructor();
                        if (!LayoutSupport.isNotNull(composer.getApplier())) {
                            RuntimeHelpers.invalidApplier();
                            throw null;
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(rowFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter rowKeySetter = LayoutSupport.bindLayout(composer, rowPolicy, composer, rowLocalMap);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                            NodeKeys.updateNode(rowKeyHash, composer, rowKeyHash, rowKeySetter);
                        }
                        RuntimeHelpers.set(composer, UiNodeSetters.setModifier(), rowMaterialized);
                        rowContent.invoke(modifierCompanion, composer, changed54);
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1828926728);
                        Modifier aligned = boxScope.a(modifierCompanion, topEnd);
                        float pagePadding = LockDockLayoutKt.getPagePadding(composer);
                        topContent.invoke(androidx.compose.foundation.layout.a_2.j(aligned, 0.0F, topContentPadding,
                                pagePadding, 0.0F, 9), composer, changed48);
                        composer.endReplaceGroup();
                    }
                }
                composer.endReplaceGroup();
                composer.endReplaceGroup();
            }
            // The info column is emitted only when showInfo resolved true. Without it, the replace
            // group opened for the root content is closed here instead.
            if (!showInfoValue) {
                composer.endReplaceGroup();
            } else {
                // The subject's slot from dirty is forwarded to getStatusText and drawHeader, so
                // they receive the subject's change state along with the subject.
                int subjectChanged = dirty & 0xe;
                String actionText = getActionText(subject, composer);
                // The label is measured together with three other strings. The resulting width is
                // passed to both drawLabeledRow and drawHeader, so their label columns line up.
                String label = PolicyHelpers.stringResource(2131493284, composer);
                float labelWidth = measureMaxTextWidth(label,
                        PolicyHelpers.listOf(new String[]{PolicyHelpers.stringResource(2131493281, composer),
                                PolicyHelpers.stringResource(2131493279, composer),
                                PolicyHelpers.stringResource(2131493276, composer)}), composer);
                String statusText = getStatusText(subject, (LocalDateTime) timeState.getValue(), composer, subjectChanged);
                long labelColor = ThemeColors.textColor();
                TextStyleSpec labelBase = labelTextStyle;
                FontFamily fontFamily = defaultFontFamily;
                // Each base style gets the theme text color and defaultFontFamily merged in. The
                // same merge is repeated further down for the action, count and member-name
                // styles.
                TextStyleSpec labelStyle = TextStyleSpec.merge(labelBase, labelColor, 0L, null, 0L, fontFamily, 0, 0L,
                        16769022);
                long valueColor = ThemeColors.textColor();
                TextStyleSpec valueStyle = TextStyleSpec.merge(valueTextStyle, valueColor, 0L, null, 0L, fontFamily, 0,
                        0L, 16769022);
                long headerLabelColor = ThemeColors.textColor();
                TextStyleSpec headerLabelStyle = TextStyleSpec.merge(headerLabelTextStyle, headerLabelColor, 0L, null, 0L,
                        fontFamily, 0, 0L, 16769022);
                long headerValueColor = ThemeColors.textColor();
                TextStyleSpec headerValueStyle = TextStyleSpec.merge(headerValueTextStyle, headerValueColor, 0L, null, 0L,
                        fontFamily, 0, 0L, 16769022);
                // The column is anchored top start, padded by the side padding horizontally and by
                // infoColumnVerticalPadding vertically, and fixed to infoColumnWidth, with the
                // layer modifier applied last.
                Modifier columnPadding = androidx.compose.foundation.layout.a_2.d(boxScope.a(modifierCompanion, topStart),
                        LockDockLayoutKt.getSidePadding(composer), infoColumnVerticalPadding);
                float columnWidth = infoColumnWidth;
                Modifier columnModifier = androidx.compose.foundation.layout.d_2.l(columnPadding, columnWidth)
                        .then(layerModifier);
                ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top,
                        AlignmentDefaults.startHorizontal, composer, 0);
                int columnKeyHash = LayoutSupport.hashLong(RuntimeHelpers.currentCompositeKeyHash(composer));
                CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier columnMaterialized = ComposedModifiers.materialize(composer, columnModifier);
                NodeFactory columnFactory = UiNodeSetters.constructor();
                if (!LayoutSupport.isNotNull(composer.getApplier())) {
                    RuntimeHelpers.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(columnFactory);
                } else {
                    composer.useNode();
                }
                NodeSetter columnKeySetter = LayoutSupport.bindLayoutRoute(composer, columnPolicy, composer,
                        columnLocalMap);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                    NodeKeys.updateNode(columnKeyHash, composer, columnKeyHash, columnKeySetter);
                }
                RuntimeHelpers.set(composer, UiNodeSetters.setModifier(), columnMaterialized);
                // The status row appears only when getStatusText returns a value. Its icon lambda
                // is built only when userIconUrl is not null or blank; otherwise the row gets a
                // null icon.
                if (statusText != null) {
                    composer.startReplaceGroup(1718898100);
                    // Fixed height of the status row, passed to drawLabeledRow together with the
                    // shared label width and the column width.
                    float labelRowHeight = 36;
                    ComposableLambda icon;
                    if (!StringUtils.isNullOrBlank(subject.userIconUrl)) {
                        composer.startReplaceGroup(1719318119);
                        icon = ComposableLambdas.rememberCachedValue(798210920, new StatusContent(subject, position, 0),
                                composer);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1719778314);
                        composer.endReplaceGroup();
                        icon = null;
                    }
                    drawLabeledRow(label, statusText, labelStyle, valueStyle, labelWidth, labelRowHeight, icon,
                            columnWidth, composer, 12779520, 0);
                } else {
                    // The 1516795646 group is an empty placeholder that every absent branch opens.
                    // This way each conditional still starts exactly one group, which the
                    // endReplaceGroup after it closes.
                    composer.startReplaceGroup(1516795646);
                }
                composer.endReplaceGroup();
                // The action text is drawn at column width. It is preceded by a 4 dp spacer only
                // when a status row is already above it.
                if (actionText != null) {
                    composer.startReplaceGroup(1719915551);
                    if (statusText != null) {
                        composer.startReplaceGroup(332576897);
                        Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.d(modifierCompanion, 4));
                    } else {
                        composer.startReplaceGroup(1516795646);
                    }
                    composer.endReplaceGroup();
                    long actionColor = ThemeColors.textColor();
                    TextStyleSpec actionStyle = TextStyleSpec.merge(actionTextStyle, actionColor, 0L, null, 0L,
                            fontFamily, 0, 0L, 16769022);
                    TextComposable.drawText(actionText, androidx.compose.foundation.layout.d_2.l(modifierCompanion,
                            columnWidth), actionStyle, null, 2, false, 1, 0, composer, 1597488, 936);
                } else {
                    composer.startReplaceGroup(1516795646);
                }
                composer.endReplaceGroup();
                // The header follows the action text after a 6 dp spacer. Both appear only when
                // getActionText returns a value, so a subject without action text shows neither.
                if (actionText != null) {
                    composer.startReplaceGroup(1720459322);
                    composer.startReplaceGroup(1720519865);
                    Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.d(modifierCompanion, 6));
                    composer.endReplaceGroup();
                    drawHeader(subject, labelWidth, headerLabelStyle, headerValueStyle, columnWidth, composer,
                            subjectChanged | 0x6000);
                } else {
                    composer.startReplaceGroup(1516795646);
                }
                composer.endReplaceGroup();
                // The details block appears only when showDetails is true. It shows the count
                // formatted into a string resource, then the cloud member name at column width
                // when that name is not null or blank.
                if (showDetails) {
                    composer.startReplaceGroup(1720953493);
                    if (statusText != null) {
                        composer.startReplaceGroup(332609921);
                        Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.d(modifierCompanion, 4));
                    } else {
                        composer.startReplaceGroup(1516795646);
                    }
                    composer.endReplaceGroup();
                    String countText = PolicyHelpers.formatStringResource(2131493177, new Object[]{count}, composer);
                    long countColor = ThemeColors.textColor();
                    TextComposable.drawText(countText, null, TextStyleSpec.merge(countTextStyle, countColor, 0L, null, 0L,
                            fontFamily, 0, 0L, 16769022), null, 0, false, 0, 0, composer, 0, 1018);
                    if (!StringUtils.isNullOrBlank(subject.cloudActiveMemberName)) {
                        composer.startReplaceGroup(1721364367);
                        Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.d(modifierCompanion, 2));
                        String memberName = subject.cloudActiveMemberName;
                        long memberNameColor = ThemeColors.textColor();
                        TextStyleSpec memberNameStyle = TextStyleSpec.merge(memberNameTextStyle, memberNameColor, 0L,
                                null, 0L, fontFamily, 0, 0L, 16769022);
                        TextComposable.drawText(memberName, androidx.compose.foundation.layout.d_2.l(modifierCompanion,
                                columnWidth), memberNameStyle, null, 2, false, 1, 0, composer, 1597488, 936);
                    } else {
                        composer.startReplaceGroup(1516795646);
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1516795646);
                }
                composer.endReplaceGroup();
                composer.endNode();
                composer.endReplaceGroup();
            }
            // Closes the root box node opened before the branches. All the inner nodes and replace
            // groups have already been ended at this point.
            composer.endNode();
        } else {
            // When the body is skipped, nothing is emitted and the raw arguments are kept. A later
            // restart then reapplies the defaults from the same defaults bitmask.
            composer.skipToGroupEnd();
            showInfoValue = showInfo;
            sourceValue = interactionSource;
            secondarySourceValue = secondarySource;
            onClickValue = onClick;
            onSelectValue = onSelect;
            onChangeValue = onChange;
            expandedValue = expanded;
            layerProviderValue = layerProvider;
            highlightValue = highlight;
            onChipClickValue = onChipClick;
        }
        // When the runtime returns a scope, the wrapper lambda is stored in it. Recomposing this
        // scope alone then calls renderDateChip again with these values and the original changed,
        // changed1 and defaults words.
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScreenContentWrapper(subject, details, selected, position, count, showDetails,
                    showInfoValue, chipEnabled, sourceValue, secondarySourceValue, onClickValue, onSelectValue,
                    onChangeValue, expandedValue, layerProviderValue, layerScale, highlightValue, onChipClickValue,
                    changed, changed1, defaults));
        }
    }
}
