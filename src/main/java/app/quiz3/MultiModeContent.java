/*
 * Supplies composable content in one of two forms, chosen by kind. Kind 0 lays out a focusable
 * row: a weighted column with a title and subtitle, followed by a chevron, with colours that
 * follow the focused flag. Any other kind builds a screensaver settings group with rows for
 * source, aerial quality, clock, caption, timeout and the back button. Each row reads its current
 * value from AppSettings or AppEnvironment and sends choices back through a remembered method
 * reference. Conditional rows are wrapped in keyed replace groups so the composer can tell shown
 * rows from hidden ones across recompositions.
 */
package app.quiz3;

import android.content.Context;
import android.text.format.Formatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.garden.funcs.SuspendFunction0;
import app.garden.funcs.SuspendFunction1;
import app.garden.funcs.SuspendFunction4;
import app.layout.AlignmentConstants;
import app.layout.LayoutMeasurePolicy;
import app.layout.ColumnScope;
import app.layout.BoxMeasure;
import app.layout.RowScope;
import app.layout.Spacers;
import checks.Intrinsics;
import collections.ArrayUtils;
import collections.Collections2;
import collections.ListUtils;
import app.compose.lambdas.ComposeContentLambda;
import core.Pair2;
import core.Unit;
import compose.support.ColumnScopeContent;
import compose.support.ComposeSupportKt;
import node.ComposeNode;
import node.ComposeNodes;
import node.NodeFactory;
import node.NodeSetter;
import status.OwnerStatus;
import app.core.Formats;
import app.protection.ProtectionState;
import rows.SettingReference;
import runtime.ComposerKt;
import runtime.ComposerEmpty;
import runtime.CompositionValues;
import runtime.EmptyMarker;
import runtime.MutableState;
import runtime.State;
import app.settings.AppSettings;
import app.drag.child.PolicyHelpers;
import app.support.ComposeRuntime;
import theme.ColorTokens;
import theme.TextStyles;
import app.ui.Alignments;
import ui.ComposedModifierHelper;
import ui.Modifier;
import app.flow.BacklightReader;
import app.brightness.AppUtils;
import wallpaper.AerialQuality;
import remote.AppEnvironment;
import remote.DeviceAdminController;
import wallpaper.ScreenSource;
import app.home.WallpaperFilm;
import widgets.ContextAction;
import app.background.TextComposable;

public final class MultiModeContent implements SuspendFunction4 {

    /**
     * The title string for kind 0, or the Context for any other kind.
     */
    public final Object arg0;

    /**
     * The subtitle string for kind 0, or the open callback for any other kind.
     */
    public final Object arg1;

    /**
     * Picks the branch in invoke: 0 builds the focus row, and anything else builds the settings
     * group.
     */
    public final int kind;

    public MultiModeContent(Object arg0, int kind, Object arg1) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                String title = (String) this.arg0;
                String subtitle = (String) this.arg1;
                RowScope rowScope = (RowScope) obj;
                boolean focused = ((Boolean) obj2).booleanValue();
                O.s_2 composer = (O.s_2) obj3;
                int changed = ((Integer) obj4).intValue();
                Intrinsics.checkParameterIsNotNull("$this$PolicyFocusRow", rowScope);
                // When neither bit masked by 6 is set, the row scope's change state is unknown, so
                // it is compared now and recorded as 4 if it changed or 2 if it is the same.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(rowScope) ? 4 : 2;
                }
                // The same check for focused, using the next slot: 32 if it changed, 16 if not.
                if ((changed & 48) == 0) {
                    changed |= composer.changedFlag(focused) ? 32 : 16;
                }
                // The body is skipped only when bit 0 is clear and changed & 147 equals 146 (128 +
                // 16 + 2), meaning both compared arguments report the same. Any other value
                // redraws the row.
                if (!composer.shouldExecute(changed & 1, (changed & 147) != 146)) {
                    composer.skipToGroupEnd();
                } else {
                    a0.m_2 modifierRoot = a0.m_2.a;
                    // The column takes all the row width left after the chevron, through weight 1.
                    Modifier weighted = rowScope.weight(1.0f);
                    LayoutMeasurePolicy measurePolicy = BoxMeasure.measurePolicy(AlignmentConstants.columnArrangement, Alignments.columnAlignment, composer, 0);
                    long keyHash = composer.compoundKeyHash;
                    // Folds the 64-bit compound key into an int by XOR-ing its two halves. The
                    // node gets this key only when it is being inserted or when the value differs
                    // from the one remembered.
                    int hash = (int) (keyHash ^ (keyHash >>> 32));
                    CompositionValues locals = composer.currentLocals();
                    Modifier materialized = ComposedModifierHelper.materialize(composer, weighted);
                    ComposeNodes.COMPANION.getClass();
                    NodeFactory nodeFactory = ComposeNode.CONSTRUCTOR;
                    // Node emission must follow this order: start the reusable node, create it
                    // when inserting or reuse it otherwise, then set the measure policy, locals,
                    // key hash and modifier before any children. endGroup(true) closes the node.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerKt.setNodeValue(composer, ComposeNode.SET_MEASURE_POLICY, measurePolicy);
                    ComposerKt.setNodeValue(composer, ComposeNode.SET_LOCALS, locals);
                    NodeSetter nodeSetter = ComposeNode.SET_KEY_HASH;
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(hash))) {
                        ComposeRuntime.updateKeyHash(hash, composer, hash, nodeSetter);
                    }
                    ComposerKt.setNodeValue(composer, ComposeNode.SET_MODIFIER, materialized);
                    K0.P_2 titleStyle = TextStyles.titleStyle;
                    // The title uses the highlight colour when focused and the primary colour
                    // otherwise, at 15 sp.
                    TextComposable.text(title, null, K0.P_2.a(titleStyle, focused ? ColorTokens.highlight : ColorTokens.primary, BacklightReader.sp(15), null, 0L, null, 0, 0L, 16777212), null, 0, false, 0, 0, composer, 0, 1018);
                    Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.d(modifierRoot, 2));
                    // The subtitle's focused colour is the highlight at 0.72 alpha, so it stays
                    // dimmer than the title; otherwise it uses the secondary colour, at 12 sp.
                    TextComposable.text(subtitle, null, K0.P_2.a(TextStyles.captionStyle, focused ? h0.t_2.c(0.72f, ColorTokens.highlight) : ColorTokens.secondary, BacklightReader.sp(12), null, 0L, null, 0, 0L, 16777212), null, 2, false, 1, 0, composer, 1597440, 938);
                    // Closes the column node, so the chevron below becomes the column's sibling in
                    // the row rather than a third line inside it.
                    composer.endGroup(true);
                    // The chevron switches between the highlight and secondary colours with focus,
                    // at 16 sp.
                    TextComposable.text("›", null, K0.P_2.a(titleStyle, focused ? ColorTokens.highlight : ColorTokens.secondary, BacklightReader.sp(16), null, 0L, null, 0, 0L, 16777212), null, 0, false, 0, 0, composer, 6, 1018);
                }
                return Unit.INSTANCE;
            default:
                Context context = (Context) this.arg0;
                SuspendFunction0 onOpen = (SuspendFunction0) this.arg1;
                ColumnScope columnScope = (ColumnScope) obj;
                SuspendFunction1 note = (SuspendFunction1) obj2;
                O.s_2 composer2 = (O.s_2) obj3;
                int changed2 = ((Integer) obj4).intValue();
                Integer offLabel = 2131494155;
                Integer onLabel = 2131494156;
                Object empty = ComposerEmpty.EMPTY;
                Intrinsics.checkParameterIsNotNull("$this$Group", columnScope);
                Intrinsics.checkParameterIsNotNull("note", note);
                // Only note's change state is checked here. It is recorded in the second slot as
                // 32 if changed or 16 if the same, so the skip test below can see it.
                if ((changed2 & 48) == 0) {
                    changed2 |= composer2.changedInstance(note) ? 32 : 16;
                }
                // Skipped only when bit 0 is clear and changed2 & 145 equals 144; otherwise the
                // whole group is rebuilt.
                if (!composer2.shouldExecute(changed2 & 1, (changed2 & 145) != 144)) {
                    composer2.skipToGroupEnd();
                } else {
                    // The chosen source is kept in remembered state that starts as null. The
                    // source row's content lambda receives this state together with onOpen.
                    Object remembered = composer2.rememberedValue();
                    if (remembered == empty) {
                        remembered = ComposerKt.mutableStateOf(null);
                        composer2.updateRememberedValue(remembered);
                    }
                    O.a0_2 sourceState = (O.a0_2) remembered;
                    ScreenSource screenSource = (ScreenSource) sourceState.getValue();
                    // A null state means nothing has been picked locally yet, so the environment's
                    // current source is used for the summary instead.
                    if (screenSource == null) {
                        AppEnvironment appEnvironment = AppEnvironment.INSTANCE;
                        screenSource = AppEnvironment.getScreenSource();
                    }
                    String sourceSummary;
                    // The Videos, System and Sleep sources each get their own summary string.
                    if (screenSource == ScreenSource.Videos) {
                        sourceSummary = Formats.groupedStringWithFlag(composer2, 1043278675, 2131494111, composer2, false);
                    } else if (screenSource == ScreenSource.System) {
                        sourceSummary = Formats.groupedStringWithFlag(composer2, 1043281939, 2131494109, composer2, false);
                    } else if (screenSource == ScreenSource.Sleep) {
                        sourceSummary = Formats.groupedStringWithFlag(composer2, 1043285170, 2131494106, composer2, false);
                    } else {
                        AppEnvironment appEnvironment2 = AppEnvironment.INSTANCE;
                        // When the source matches the environment's and no override is set, a
                        // separate summary is shown. Otherwise the summary depends on
                        // backStartsScreensaver and is null when that setting is false.
                        if (screenSource == AppEnvironment.getScreenSource() && ((ScreenSource) AppEnvironment.sourceOverride.getValue()) == null) {
                            sourceSummary = Formats.groupedStringWithFlag(composer2, 1043292819, 2131494090, composer2, false);
                        } else {
                            AppSettings appSettings = AppSettings.INSTANCE;
                            if (!((Boolean) AppSettings.backStartsScreensaver.getValue()).booleanValue()) {
                                // The branch with no summary still opens and closes a replace
                                // group under its own key, so this position holds a group
                                // whichever branch runs.
                                composer2.startReplaceGroup(-2017481519);
                                composer2.endGroup(false);
                                sourceSummary = null;
                            } else {
                                sourceSummary = Formats.groupedStringWithFlag(composer2, 1043296273, 2131494082, composer2, false);
                            }
                        }
                    }
                    // The content lambda is created with a fixed key so it is kept across
                    // recompositions; it carries onOpen and the remembered source state.
                    ColumnScopeContent sourceContent = ComposeSupportKt.composableLambda(-957750351, new ComposeContentLambda(onOpen, 25, sourceState), composer2);
                    // Moves note's flag bits from the second slot (mask 112) to the third (mask
                    // 896), because note is the third argument of infoRow and choiceRow. For
                    // example, 32 becomes 256 and 16 becomes 128.
                    int noteFlags = (changed2 << 3) & 896;
                    ProtectionState.infoRow(2131494091, sourceSummary, note, true, sourceContent, composer2, noteFlags | 27648, 0);
                    // The supported qualities are fetched once and remembered, so later
                    // recompositions reuse the same set without asking again.
                    Object rememberedQualities = composer2.rememberedValue();
                    if (rememberedQualities == empty) {
                        rememberedQualities = OwnerStatus.supportedQualities(context);
                        composer2.updateRememberedValue(rememberedQualities);
                    }
                    Set set = (Set) rememberedQualities;
                    // The quality row appears only when the embed factory supports this context
                    // and more than one quality is available; a single option would leave nothing
                    // to choose.
                    if (WallpaperFilm.isSupported(context) && set.size() > 1) {
                        composer2.startReplaceGroup(-2017018595);
                        Object rememberedCacheLabel = composer2.rememberedValue();
                        if (rememberedCacheLabel == empty) {
                            // The cache budget is a quarter of the usable cache-directory space
                            // plus the bytes already cached, clamped between 67108864 bytes (64
                            // MiB) and 3,000,000,000 bytes. For example, 8 GB usable and 0 cached
                            // gives 2 GB, while 100 MB usable gives 25 MB, which is raised to 64
                            // MiB.
                            long usableSpace = context.getApplicationContext().getCacheDir().getUsableSpace();
                            DeviceAdminController cache = DeviceAdminController.cache(context);
                            long cachedBytes;
                            if (cache != null) {
                                // Reads the store's size while holding its lock; a missing store
                                // counts as zero bytes.
                                synchronized (cache) {
                                    cachedBytes = cache.cacheSpace;
                                }
                            } else {
                                cachedBytes = 0L;
                            }
                            rememberedCacheLabel = Formatter.formatShortFileSize(context, AppUtils.coerceInLong((usableSpace + cachedBytes) / 4, 67108864L, 3000000000L));
                            // Remembered after the first pass, so the label is not recalculated on
                            // later recompositions even if the free space changes.
                            composer2.updateRememberedValue(rememberedCacheLabel);
                        }
                        String cacheSize = (String) rememberedCacheLabel;
                        Intrinsics.checkNotNull(cacheSize);
                        // The summary is built from the formatted cache size and the number 3.
                        String qualitySummary = PolicyHelpers.formatString(2131494079, new Object[]{cacheSize, 3}, composer2);
                        // Auto and Hd are always offered. Uhd and DolbyVision are added after
                        // them, in that order, only when the supported set contains them.
                        List baseQualities = ArrayUtils.listOf(new Pair2[]{new Pair2(AerialQuality.Auto, Integer.valueOf(2131494096)), new Pair2(AerialQuality.Hd, Integer.valueOf(2131494098))});
                        Iterable optionalQualities = ArrayUtils.listOf(new Pair2[]{new Pair2(AerialQuality.Uhd, Integer.valueOf(2131494100)), new Pair2(AerialQuality.DolbyVision, Integer.valueOf(2131494097))});
                        ArrayList available = new ArrayList();
                        for (Object option : optionalQualities) {
                            if (set.contains(((Pair2) option).first)) {
                                available.add(option);
                            }
                        }
                        // The base options come first, followed by whichever optional ones passed
                        // the filter.
                        ArrayList qualityOptions = ListUtils.plus(baseQualities, available);
                        AppSettings appSettings2 = AppSettings.INSTANCE;
                        AerialQuality currentQuality = AppSettings.getAerialQuality();
                        boolean qualityChanged = composer2.changedInstance(appSettings2);
                        Object qualityChooser = composer2.rememberedValue();
                        // The chooser reference is rebuilt when the AppSettings instance changed
                        // or nothing has been remembered yet, and reused otherwise. The later
                        // choice rows follow the same pattern.
                        if (qualityChanged || qualityChooser == empty) {
                            qualityChooser = new SettingReference(1, appSettings2, AppSettings.class, "chooseAerialQuality", "chooseAerialQuality(Lapp/orchard/tv/wallpaper/AerialQuality;)V", 0, 0, 4);
                            composer2.updateRememberedValue(qualityChooser);
                        }
                        ProtectionState.choiceRow(2131494095, qualitySummary, note, qualityOptions, currentQuality, (SuspendFunction1) qualityChooser, false, null, composer2, noteFlags, 192);
                    } else {
                        // Opens the replace group for the hidden case. The endGroup after this
                        // if/else closes whichever group was opened, so each branch must open
                        // exactly one.
                        composer2.startReplaceGroup(-2035154122);
                    }
                    composer2.endGroup(false);
                    AppEnvironment appEnvironment3 = AppEnvironment.INSTANCE;
                    ScreenSource activeSource = AppEnvironment.getScreenSource();
                    ScreenSource aerial = ScreenSource.Aerial;
                    // The clock and caption rows appear only for the Aerial and Photos sources.
                    if (activeSource != aerial && AppEnvironment.getScreenSource() != ScreenSource.Photos) {
                        composer2.startReplaceGroup(-2035154122);
                    } else {
                        composer2.startReplaceGroup(1043356126);
                        String clockSummary = PolicyHelpers.getString(2131494104, composer2);
                        // Both choices use the on and off label resources set at the start of this
                        // branch.
                        List clockOptions = ArrayUtils.listOf(new Pair2[]{new Pair2(Boolean.TRUE, onLabel), new Pair2(Boolean.FALSE, offLabel)});
                        AppSettings appSettings3 = AppSettings.INSTANCE;
                        Boolean clockShown = AppSettings.getScreensaverClock();
                        boolean clockChanged = composer2.changedInstance(appSettings3);
                        Object clockChooser = composer2.rememberedValue();
                        if (clockChanged || clockChooser == empty) {
                            clockChooser = new SettingReference(1, appSettings3, AppSettings.class, "chooseScreensaverClock", "chooseScreensaverClock(Z)V", 0, 0, 0);
                            composer2.updateRememberedValue(clockChooser);
                        }
                        ProtectionState.choiceRow(2131494103, clockSummary, note, clockOptions, clockShown, (SuspendFunction1) clockChooser, false, null, composer2, noteFlags, 192);
                    }
                    composer2.endGroup(false);
                    // Unlike the two blocks above, this block closes its group inside each branch,
                    // so no shared endGroup follows it.
                    if (AppEnvironment.getScreenSource() != aerial && AppEnvironment.getScreenSource() != ScreenSource.Photos) {
                        composer2.startReplaceGroup(-2035154122);
                        composer2.endGroup(false);
                    } else {
                        composer2.startReplaceGroup(1043369992);
                        String captionSummary = PolicyHelpers.getString(2131494102, composer2);
                        List captionOptions = ArrayUtils.listOf(new Pair2[]{new Pair2(Boolean.TRUE, onLabel), new Pair2(Boolean.FALSE, offLabel)});
                        AppSettings appSettings4 = AppSettings.INSTANCE;
                        Boolean captionShown = AppSettings.getScreensaverCaption();
                        boolean captionChanged = composer2.changedInstance(appSettings4);
                        Object captionChooser = composer2.rememberedValue();
                        if (captionChanged || captionChooser == empty) {
                            captionChooser = new SettingReference(1, appSettings4, AppSettings.class, "chooseScreensaverCaption", "chooseScreensaverCaption(Z)V", 0, 0, 1);
                            composer2.updateRememberedValue(captionChooser);
                        }
                        ProtectionState.choiceRow(2131494101, captionSummary, note, captionOptions, captionShown, (SuspendFunction1) captionChooser, false, null, composer2, noteFlags, 192);
                        composer2.endGroup(false);
                    }
                    // With the System source, the timeout row is an info row whose content acts on
                    // the context. For any other source it offers a choice from the minute
                    // options.
                    if (AppEnvironment.getScreenSource() == ScreenSource.System) {
                        composer2.startReplaceGroup(1043389350);
                        ProtectionState.infoRow(2131494086, null, note, false, ComposeSupportKt.composableLambda(1360057181, new ContextAction(context, 19), composer2), composer2, noteFlags | 24624, 8);
                        composer2.endGroup(false);
                    } else {
                        composer2.startReplaceGroup(1043413586);
                        // The inner group wraps the loop that builds the labels and is closed
                        // right after it, before the chooser is set up.
                        composer2.startReplaceGroup(1043417244);
                        Iterable minuteOptions = AppSettings.screensaverMinuteOptions;
                        // Presized through sizeOrDefault, with 10 as the default.
                        ArrayList minuteChoices = new ArrayList(Collections2.sizeOrDefault(minuteOptions, 10));
                        for (Number number : (Iterable<Number>) minuteOptions) {
                            int minutes = number.intValue();
                            Integer minutesValue = minutes;
                            String label;
                            // Zero minutes gets its own label. Other values are formatted with the
                            // count, so 5 fills the count string's placeholder with 5.
                            if (minutes == 0) {
                                label = Formats.groupedStringWithFlag(composer2, 479540861, 2131494093, composer2, false);
                            } else {
                                // Each non-zero label is wrapped in its own replace group that
                                // opens and closes within the same loop pass.
                                composer2.startReplaceGroup(479542115);
                                label = PolicyHelpers.formatString(2131494092, new Object[]{minutes}, composer2);
                                composer2.endGroup(false);
                            }
                            // Each choice pairs the boxed minute value with its ready-made label
                            // string, whereas the other rows pair values with resource ids.
                            minuteChoices.add(new Pair2(minutesValue, label));
                        }
                        composer2.endGroup(false);
                        AppSettings appSettings5 = AppSettings.INSTANCE;
                        Integer currentMinutes = AppSettings.getScreensaverMinutes();
                        boolean minutesChanged = composer2.changedInstance(appSettings5);
                        Object minutesChooser = composer2.rememberedValue();
                        if (minutesChanged || minutesChooser == empty) {
                            minutesChooser = new SettingReference(1, appSettings5, AppSettings.class, "chooseScreensaverMinutes", "chooseScreensaverMinutes(I)V", 0, 0, 2);
                            composer2.updateRememberedValue(minutesChooser);
                        }
                        // This choice row is given no summary text.
                        ProtectionState.choiceRow(2131494086, null, note, minuteChoices, currentMinutes, (SuspendFunction1) minutesChooser, false, null, composer2, noteFlags | 48, 192);
                        composer2.endGroup(false);
                    }
                    // The back-button row is always shown. Its TRUE and FALSE choices have their
                    // own label resources rather than the shared on and off labels.
                    String backSummary = PolicyHelpers.getString(2131494081, composer2);
                    List backOptions = ArrayUtils.listOf(new Pair2[]{new Pair2(Boolean.TRUE, Integer.valueOf(2131494084)), new Pair2(Boolean.FALSE, Integer.valueOf(2131494083))});
                    AppSettings appSettings6 = AppSettings.INSTANCE;
                    // The current value is read from the setting's state directly, not through a
                    // getter as in the other rows.
                    Boolean backStarts = (Boolean) AppSettings.backStartsScreensaver.getValue();
                    backStarts.booleanValue();
                    boolean backChanged = composer2.changedInstance(appSettings6);
                    Object backChooser = composer2.rememberedValue();
                    if (backChanged || backChooser == empty) {
                        backChooser = new SettingReference(1, appSettings6, AppSettings.class, "chooseBackStartsScreensaver", "chooseBackStartsScreensaver(Z)V", 0, 0, 3);
                        composer2.updateRememberedValue(backChooser);
                    }
                    ProtectionState.choiceRow(2131494080, backSummary, note, backOptions, backStarts, (SuspendFunction1) backChooser, false, null, composer2, noteFlags, 192);
                }
                return Unit.INSTANCE;
        }
    }
}
