/*
 * Builds one screen section as a composable lambda called with a ColumnScope receiver. It emits a
 * full-size column that holds a header row, a step card, an optional panel section and a footer.
 * All inputs arrive through the constructor and stay in final fields. The many O.a0_2
 * holders are shared with the callback objects built here, so those callbacks read and write the
 * same state the screen reads. Each run derives neighbour reset actions from the route list and
 * caches the back, switch and step callbacks in the composer's remembered slots.
 */
package app.quiz3;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import java.util.List;

import app.Intrinsics;
import app.collections.ListUtils;
import app.core.Formats;
import app.lang.Unit;
import app.layout.AlignmentConstants;
import app.layout.BoxMeasure;
import app.layout.Canvas2;
import app.layout.ColumnScope;
import app.layout.LayoutMeasurePolicy;
import app.layout.RowMeasure;
import app.layout.RowMeasurePolicy;
import app.modifier.AlignmentDefaults;
import app.modifier.AlignmentHolder;
import app.modifier.ComposedModifierHelper;
import app.modifier.Modifier;

import app.policy.LocalRules;
import app.policy.RemotePolicy;
import app.res.Operate;
import app.runtime.ComposeNode;
import app.runtime.ComposerEmpty;
import app.runtime.ComposerKt;
import app.runtime.EmptyMarker;
import app.support.ComposeRuntime;
import app.background.TextComposable;
import app.theme.ColorTokens;
import app.theme.IconType;
import app.theme.IconViews;
import app.theme.TextStyles;
import app.ui.NodeFactory;
import app.ui.NodeSetter;
import app.ui.UiNodeCompanion;
import app.units.TextUnits;

public final class MainScreenContent implements W3.Function3 {
	public final Context context;
	public final LocalRules prefs;
	public final f0.s_2 monitor;
	public final f0.s_2 batteryMonitor;
	public final RemotePolicy config;

	public final f0.s_2 batteryMonitor2;

	public final boolean showPanel;
	public final boolean enabled;
	public final boolean compact;
	public final boolean expanded;
	public final boolean active;

	public final O.a0_2 stateA;
	public final O.a0_2 stateB;
	public final O.a0_2 stateC;
	public final O.a0_2 stateD;
	public final O.a0_2 stateE;
	public final O.a0_2 sessionState;
	public final O.a0_2 stateG;
	public final O.a0_2 stateI;
	public final O.a0_2 stateJ;
	public final O.a0_2 stateK;
	public final O.a0_2 stateL;
	public final O.a0_2 stateM;
	public final O.a0_2 stateN;
	public final O.a0_2 stateO;
	public final O.a0_2 stateP;
	public final O.a0_2 stateQ;
	public final O.a0_2 stateR;
	public final O.a0_2 stateS;
	public final O.a0_2 stateT;
	public final O.a0_2 stateU;
	public final O.a0_2 stateH;
	public final O.a0_2 shortcutState;
	public final O.a0_2 stepState;
	/**
	 * Ordered list of steps. The neighbours of a step are found by its index here, so this order
	 * decides which steps the back and forward reset actions target.
	 */
	public final List routes;
	public final h4.x_2 state;
	public final String subtitle;
	public final String title;
	public final java.util.Map extras;

	/**
	 * Parameters do not follow the field declaration order (p13 goes to sessionState, p24 to
	 * batteryMonitor2), so callers must match this exact positional order. The List argument
	 * is stored as the plain List used for neighbour lookups.
	 */
	public MainScreenContent(boolean p1, f0.s_2 p2, boolean p3, h4.x_2 p4, RemotePolicy p5, java.util.Map p6, Context p7, boolean p8, String p9, LocalRules p10, boolean p11, boolean p12, O.a0_2 p13, String p14, f0.s_2 p15, O.a0_2 p16, O.a0_2 p17, List p18, O.a0_2 p19, O.a0_2 p20, O.a0_2 p21, O.a0_2 p22, O.a0_2 p23, f0.s_2 p24, O.a0_2 p25, O.a0_2 p26, O.a0_2 p27, O.a0_2 p28, O.a0_2 p29, O.a0_2 p30, O.a0_2 p31, O.a0_2 p32, O.a0_2 p33, O.a0_2 p34, O.a0_2 p35, O.a0_2 p36, O.a0_2 p37, O.a0_2 p38, O.a0_2 p39) {
		this.showPanel = p1;
		this.batteryMonitor = p2;
		this.enabled = p3;
		this.state = p4;
		this.config = p5;
		this.extras = p6;
		this.context = p7;
		this.compact = p8;
		this.title = p9;
		this.prefs = p10;
		this.expanded = p11;
		this.active = p12;
		this.sessionState = p13;
		this.subtitle = p14;
		this.monitor = p15;
		this.shortcutState = p16;
		this.stepState = p17;
		this.routes = p18;
		this.stateA = p19;
		this.stateB = p20;
		this.stateC = p21;
		this.stateD = p22;
		this.stateE = p23;
		this.batteryMonitor2 = p24;
		this.stateG = p25;
		this.stateH = p26;
		this.stateI = p27;
		this.stateJ = p28;
		this.stateK = p29;
		this.stateL = p30;
		this.stateM = p31;
		this.stateN = p32;
		this.stateO = p33;
		this.stateP = p34;
		this.stateQ = p35;
		this.stateR = p36;
		this.stateS = p37;
		this.stateT = p38;
		this.stateU = p39;
	}

	@Override
	public final Object invoke(Object receiver, Object composerArg, Object flagsArg) {
		ColumnScope columnScope = (ColumnScope) receiver;
		O.s_2 composer = (O.s_2) composerArg;
		int flags = (Integer) flagsArg;
		Intrinsics.checkNotNull("<this>", columnScope);
		// The second argument is false only when bit 16 of flags is set and bit 1 is clear (flags
		// & 17 == 16). For example, flags 16 gives false, while 17 or 0 gives true. When
		// shouldExecute declines, the else branch skips to the group end and keeps the earlier
		// output.
		if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
			FillElement fillAll = androidx.compose.foundation.layout.d_2.a;
			LayoutMeasurePolicy columnMeasure = BoxMeasure.measurePolicy(AlignmentConstants.columnArrangement, AlignmentDefaults.columnAlignment, composer, 0);
			long keyHash = composer.keyHash;
			// Folds the 64-bit key hash into an int by XORing its high and low halves; keyHash
			// 0x0000000100000002 gives 3.
			int hash = (int) (keyHash ^ keyHash >>> 32);
			ComposeNode locals = composer.currentLocals();
			Modifier modifier = ComposedModifierHelper.materialize(composer, fillAll);
			NodeFactory nodeFactory = UiNodeCompanion.constructor;
			composer.startReusableNode();
			// On first insertion a new layout node is created from the factory. On recomposition
			// the existing node is reused, and the updateNode calls below push only the values
			// that changed.
			if (composer.inserting) {
				composer.createNode(nodeFactory);
			} else {
				composer.useNode();
			}
			NodeSetter setMeasurePolicy = UiNodeCompanion.setMeasurePolicy;
			ComposerKt.updateNode(composer, setMeasurePolicy, columnMeasure);
			NodeSetter setLocals = UiNodeCompanion.setLocals;
			ComposerKt.updateNode(composer, setLocals, locals);
			NodeSetter setKeyHash = UiNodeCompanion.setKeyHash;
			// The key hash is written only on insertion or when the remembered value differs, so
			// an unchanged hash costs no node write.
			if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
				ComposeRuntime.applyKeyHash(hash, composer, hash, setKeyHash);
			}
			NodeSetter setModifier = UiNodeCompanion.setModifier;
			ComposerKt.updateNode(composer, setModifier, modifier);

			// Header row: shield icon followed by the heading text.
			AlignmentHolder rowAlignment = AlignmentDefaults.rowAlignment;
			RowMeasurePolicy rowMeasure = RowMeasure.measurePolicy(AlignmentConstants.rowArrangement, rowAlignment, composer, 48);
			long rowKeyHash = composer.keyHash;
			int rowHash = (int) (rowKeyHash ^ rowKeyHash >>> 32);
			ComposeNode rowLocals = composer.currentLocals();
			a0.m_2 companion = a0.m_2.a;
			Modifier rowModifier = ComposedModifierHelper.materialize(composer, companion);
			composer.startReusableNode();
			if (composer.inserting) {
				composer.createNode(nodeFactory);
			} else {
				composer.useNode();
			}
			ComposerKt.updateNode(composer, setMeasurePolicy, rowMeasure);
			ComposerKt.updateNode(composer, setLocals, rowLocals);
			if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
				ComposeRuntime.applyKeyHash(rowHash, composer, rowHash, setKeyHash);
			}
			ComposerKt.updateNode(composer, setModifier, rowModifier);
			long iconColor = ColorTokens.primary;
			IconViews.Icon(IconType.Shield, iconColor, 24, null, 0.0F, composer, 438, 24);
			float rowSpacing = 10;
			// The title style is copied with only its font size replaced by 18sp. The value 10
			// used for this spacer is reused later as rowSpacing.
			TextComposable.Text(Formats.addSizedSpacerAndGetString(rowSpacing, 2131493364, composer, composer, companion), null,
					K0.P_2.a(TextStyles.title, 0L, TextUnits.sp(18), null, 0L, null, 0, 0L, 16777213), null, 2, false, 1, 0, composer,
					1597440, 938);
			// Closes the header row node, so the children that follow go back into the column.
			composer.end(true);

			float columnSpacing = 12;
			String heading = Formats.addSpacerAndGetString(columnSpacing, 2131493366, composer, composer, companion);
			// Counts as default only when the shortcut state holds a value equal to the
			// SessionEnded singleton; any other SessionPrompt makes it false.
			boolean isDefaultStatus = Intrinsics.areEqual((SessionPrompt) shortcutState.getValue(), SessionEnded.INSTANCE);
			Destination currentStep = (Destination) stepState.getValue();
			HomeDestination primaryStep = HomeDestination.INSTANCE;
			boolean isPrimaryStep = Intrinsics.areEqual(currentStep, primaryStep);
			// Neighbours come from HomeDestination's index in routes. With routes [A, HomeDestination, B],
			// previous is A and next is B. If HomeDestination is first, index -1 yields null, and no
			// back reset action is passed. If HomeDestination is absent, indexOf gives -1, previous is
			// null and next becomes the first route.
			Destination previousStep = (Destination) ListUtils.getOrNull(routes.indexOf(primaryStep) - 1, routes);
			// These reset actions are not remembered, so fresh instances are built on every run of
			// this body. They differ only in their target step and trailing int argument.
			ResetAction resetAction1 = previousStep == null ? null
					: new ResetAction(previousStep, state, stateA, shortcutState, stateB, stateC, stepState, stateD, stateE, extras, batteryMonitor2, 1);
			Destination nextStep = (Destination) ListUtils.getOrNull(routes.indexOf(primaryStep) + 1, routes);
			ResetAction resetAction2 = nextStep == null ? null
					: new ResetAction(nextStep, state, stateA, shortcutState, stateB, stateC, stepState, stateD, stateE, extras, batteryMonitor2, 0);

			// Remembered callbacks are rebuilt only when one of their captured inputs changed.
			boolean backChanged = composer.changed(showPanel) | composer.changed(enabled) | composer.changedInstance(state)
					| composer.changedInstance(config) | composer.changedInstance(extras) | composer.changedInstance(context)
					| composer.changed(compact);
			// Remembered slots are read positionally, so the back, switch and two step-action
			// remember blocks must keep this order. Comparing against EmptyMarker catches the
			// first composition, when no value has been stored yet.
			Object backCached = composer.rememberedValue();
			EmptyMarker empty = ComposerEmpty.MARKER;
			if (backChanged || backCached == empty) {
				backCached = new RecordingSessionAction(showPanel, stateG, enabled, state, stateH, stateI, stateJ, config, stateK,
						stateA, shortcutState, stateB, stateC, stepState, stateD, stateE, extras, batteryMonitor2,
						stateL, stateM, stateN, stateO, stateP, context, compact, stateQ);
				composer.updateRememberedValue(backCached);
			}
			W3.a_2 backAction = (W3.a_2) backCached;

			// The checks are joined with non-short-circuit |, so every changed call runs and
			// records its input even after an earlier one has already reported a change.
			boolean switchChanged = composer.changed(showPanel) | composer.changedInstance(state) | composer.changedInstance(extras)
					| composer.changedInstance(prefs) | composer.changed(expanded) | composer.changed(active)
					| composer.changed(enabled) | composer.changed(sessionState) | composer.changedInstance(config);
			Object switchCached = composer.rememberedValue();
			if (switchChanged || switchCached == empty) {
				switchCached = new QuizModeSwitchAction(showPanel, enabled, sessionState, config, state, stateA, shortcutState, stateB,
						stateC, stepState, stateD, stateE, extras, batteryMonitor2, stateK, stateR, stateH, stateI,
						prefs, expanded, active);
				composer.updateRememberedValue(switchCached);
			}
			W3.a_2 switchAction = (W3.a_2) switchCached;
			// Either reset action may be null. isDefaultStatus and isPrimaryStep come from state
			// values read above, so a change to those states recomposes this card.
			ComponentsKt.StepCard(heading, showPanel, batteryMonitor, backAction, title, resetAction1, resetAction2, null, switchAction, isDefaultStatus, isPrimaryStep, composer, 384, 128);

			// The panel appears only when showPanel is true. The else branch opens an empty
			// replace group so that the end(false) below closes one group on either path.
			if (showPanel) {
				Formats.startGroupAndAddSpacer(columnSpacing, 1077095658, composer, composer, companion);
				String label = Operate.stringResource(2131494017, composer);
				Destination stepValue = (Destination) stepState.getValue();
				RemoteDestination extraStep = RemoteDestination.INSTANCE;
				boolean isExtraStep = Intrinsics.areEqual(stepValue, extraStep);
				// Both StepAction callbacks use the same keys and differ only by the trailing 0 or
				// 1. Each has its own remembered slot, so they are always rebuilt together.
				boolean firstChanged = composer.changed(showPanel) | composer.changedInstance(state) | composer.changedInstance(extras)
						| composer.changed(enabled) | composer.changedInstance(prefs) | composer.changed(expanded)
						| composer.changed(active) | composer.changedInstance(config);
				Object firstCached = composer.rememberedValue();
				if (firstChanged || firstCached == empty) {
					firstCached = new StepAction(showPanel, enabled, state, stateA, shortcutState, stateB, stateC, stepState,
							stateD, stateE, extras, batteryMonitor2, config, stateK, stateR, stateH, stateI, prefs,
							expanded, active, stateS, stateT, stateU, 0);
					composer.updateRememberedValue(firstCached);
				}
				W3.a_2 firstAction = (W3.a_2) firstCached;
				// Same neighbour lookup as above, now around RemoteDestination. With routes [HomeDestination,
				// RemoteDestination], previous is HomeDestination and next is null.
				Destination beforeExtra = (Destination) ListUtils.getOrNull(routes.indexOf(extraStep) - 1, routes);
				ResetAction extraPrevious = beforeExtra == null ? null
						: new ResetAction(beforeExtra, state, stateA, shortcutState, stateB, stateC, stepState, stateD, stateE, extras, batteryMonitor2, 1);
				Destination afterExtra = (Destination) ListUtils.getOrNull(routes.indexOf(extraStep) + 1, routes);
				ResetAction extraNext = null;
				if (afterExtra != null) {
					extraNext = new ResetAction(afterExtra, state, stateA, shortcutState, stateB, stateC, stepState, stateD, stateE, extras, batteryMonitor2, 0);
				}
				boolean secondChanged = composer.changed(showPanel) | composer.changedInstance(state) | composer.changedInstance(extras)
						| composer.changed(enabled) | composer.changedInstance(prefs) | composer.changed(expanded)
						| composer.changed(active) | composer.changedInstance(config);
				Object secondCached = composer.rememberedValue();
				if (secondChanged || secondCached == empty) {
					secondCached = new StepAction(showPanel, enabled, state, stateA, shortcutState, stateB, stateC, stepState,
							stateD, stateE, extras, batteryMonitor2, config, stateK, stateR, stateH, stateI, prefs,
							expanded, active, stateS, stateT, stateU, 1);
					composer.updateRememberedValue(secondCached);
				}
				W3.a_2 secondAction = (W3.a_2) secondCached;
				MainScreenKt.FocusableRow(label, subtitle, monitor, isExtraStep, firstAction, extraPrevious, extraNext, secondAction, composer, 384);
			} else {
				composer.startReplaceGroup(1014402405);
			}
			composer.end(false);
			Formats.startGroupAndAddSpacer(rowSpacing, -1212160165, composer, composer, companion);
			composer.end(false);

			String footer = Operate.stringResource(2131494012, composer);
			K0.P_2 bodyStyle = TextStyles.body;
			long footerSize = TextUnits.sp(11);
			// Copies the body style, replacing the colour with the secondary token and the size
			// with 11sp. The padding value 4 feeds both the text modifier and the trailing space.
			K0.P_2 footerStyle = K0.P_2.a(bodyStyle, ColorTokens.secondary, footerSize, null, 0L, null, 0, 0L, 16777212);
			float padding = 4;
			TextComposable.Text(footer, androidx.compose.foundation.layout.a_2.g(companion, padding, padding), footerStyle, null, 0, false, 0, 0, composer, 48, 1016);
			Canvas2.space(composer, androidx.compose.foundation.layout.d_2.d(companion, padding));
			// Closes the column node opened at the start of the body.
			composer.end(true);
		} else {
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
}
