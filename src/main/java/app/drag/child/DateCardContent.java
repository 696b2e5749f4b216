/*
 * Draws the content of an animated-visibility block: a 300-wide card column with the current time
 * and date. Below them it shows either a photo picker or a list of settings rows that ends in a
 * shield row and a program card. flagState switches between the two views: the picker row's action
 * sets it true, and the picker's close action sets it false, each through a BooleanStateAction.
 * The four optional rows and the shield row are linked for focus by FocusPropertiesLambda and
 * FocusRightPropertiesLambda, built from the same show flags so that up and down skip hidden rows.
 * Every node or group started below must be closed by an endGroup, in matching order.
 */
package app.drag.child;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.focus.FocusPropertiesKt;

import app.animation.VisibilityScope;

import app.background.TextComposable;

import app.backdrop.GlassUtils;

import app.checks.Intrinsics;

import app.core.Unit;

import app.flow.BacklightReader;

import app.focus.BatteryMonitor;

import app.garden.funcs.SuspendFunction0;
import app.garden.funcs.SuspendFunction1;
import app.garden.funcs.SuspendFunction3;

import app.hashing.CompositeKeys;

import app.home.ActionThunk;
import app.home.ClockWidgetKt;
import app.home.LauncherUiKt;

import app.layout.Arrangements;
import app.layout.BoxPolicies;
import app.layout.ColumnPolicies;
import app.layout.ColumnPolicy;
import app.layout.RowPolicies;
import app.layout.RowPolicy;
import app.layout.Spacers;

import app.measure.MeasurePolicy;

import app.node.NodeConstructor;
import app.node.NodeSetter;
import app.node.UiNode;
import app.node.UiNodeSetters;

import app.brightness.BrightnessControls;

import app.quiz3.ComponentsKt;
import app.quiz3.ProgramCardView;
import app.quiz3.SequenceAction;

import app.runtime.ComposeNode;
import app.runtime.Composer;
import app.runtime.ComposerKt;
import app.runtime.MutableState;
import app.runtime.SlotMarker;
import app.runtime.Slots;
import app.runtime.State;

import app.sync.HomeViewModel;


import app.theme.StatusIcon;
import app.theme.AppTypography;

import app.ui.Alignment;
import app.ui.EmptyModifier;
import app.ui.Modifier;
import app.ui.ModifierMaterializer;


import j$.time.LocalDateTime;

public final class DateCardContent implements SuspendFunction3 {

    public final boolean optionsEnabled;

    public final BatteryMonitor optionsFocus;

    public final SuspendFunction0 onBack;

    public final BatteryMonitor pickerFocus;

    /**
     * True while the photo picker replaces the row list. It is read once per pass, so a change
     * takes effect on the next recomposition.
     */
    public final MutableState flagState;

    public final BatteryMonitor shieldFocus;

    public final BatteryMonitor fieldFocus;

    public final SuspendFunction0 firstAction;

    public final SuspendFunction0 secondAction;

    public final boolean kidsMode;

    public final boolean showField;

    public final boolean showPhoto;

    public final HomeViewModel stateHolder;

    public final BatteryMonitor photoFocus;

    public final boolean showOptions;

    public final boolean showPhotoPicker;

    public DateCardContent(boolean kidsMode, boolean showField, boolean showPhoto, HomeViewModel stateHolder, BatteryMonitor photoFocus, boolean showOptions, boolean showPhotoPicker, boolean optionsEnabled, BatteryMonitor optionsFocus, BatteryMonitor pickerFocus, SuspendFunction0 onBack, BatteryMonitor shieldFocus, MutableState flagState, BatteryMonitor fieldFocus, SuspendFunction0 firstAction, SuspendFunction0 secondAction) {
        this.kidsMode = kidsMode;
        this.showField = showField;
        this.showPhoto = showPhoto;
        this.stateHolder = stateHolder;
        this.photoFocus = photoFocus;
        this.showOptions = showOptions;
        this.showPhotoPicker = showPhotoPicker;
        this.optionsEnabled = optionsEnabled;
        this.optionsFocus = optionsFocus;
        this.pickerFocus = pickerFocus;
        this.onBack = onBack;
        this.shieldFocus = shieldFocus;
        this.flagState = flagState;
        this.fieldFocus = fieldFocus;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        VisibilityScope scope = (VisibilityScope) obj;
        Composer composer = (Composer) obj2;
        ((Integer) obj3).getClass();
        Intrinsics.checkParameter("$this$AnimatedVisibility", scope);
        // This one value is read twice below, for the time text and for the date text.
        O.a0_2 now = ClockWidgetKt.rememberTimeState((O.s_2) composer);
        MeasurePolicy boxPolicy = BoxPolicies.create(Alignment.boxAlign, false);
        long keyHash1 = composer.compoundKeyHash;
        // Folds the 64-bit compound key into an int by XOR-ing its halves: 0x0000000100000002
        // gives 1 ^ 2 = 3.
        int hash1 = (int) (keyHash1 ^ (keyHash1 >>> 32));
        ComposeNode node1 = composer.currentLocals();
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        Modifier boxModifier = ModifierMaterializer.materialize(composer, modifier);
        UiNode.COMPANION.getClass();
        NodeConstructor factory = UiNodeSetters.constructor;
        // The box node is created on first insertion and reused on later passes. Its policy,
        // locals, hash and modifier are then set on whichever node is current.
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        NodeSetter setPolicy = UiNodeSetters.setMeasurePolicy;
        ComposerKt.set(composer, setPolicy, boxPolicy);
        NodeSetter setLocals = UiNodeSetters.setLocals;
        ComposerKt.set(composer, setLocals, node1);
        NodeSetter setHash = UiNodeSetters.setCompoundHash;
        // The hash is written only when inserting or when the stored value differs, so a pass with
        // nothing changed skips the setter.
        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hash1)) {
            CompositeKeys.update(hash1, composer, hash1, setHash);
        }
        NodeSetter setModifier = UiNodeSetters.setModifier;
        ComposerKt.set(composer, setModifier, boxModifier);
        // The column's chain is, in order: width 300, card background, card styling, then padding
        // of 16 on the result.
        Modifier cardModifier = GlassUtils.liquidGlass(BrightnessControls.cardBackground(SizeKt.width(modifier, 300)), 24, true, 26);
        Modifier paddedModifier = PaddingKt.padding(cardModifier, (float) 16);
        // The column node repeats the box's create-or-reuse steps with its own hash and locals. It
        // stays open until the first of the two endGroup(true) calls at the end.
        ColumnPolicy columnPolicy = ColumnPolicies.create(Arrangements.top, Alignment.columnAlign, composer, 0);
        long keyHash2 = composer.compoundKeyHash;
        int hash2 = (int) (keyHash2 ^ (keyHash2 >>> 32));
        ComposeNode node2 = composer.currentLocals();
        Modifier columnModifier = ModifierMaterializer.materialize(composer, paddedModifier);
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        ComposerKt.set(composer, setPolicy, columnPolicy);
        ComposerKt.set(composer, setLocals, node2);
        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hash2)) {
            CompositeKeys.update(hash2, composer, hash2, setHash);
        }
        ComposerKt.set(composer, setModifier, columnModifier);
        String time = ClockWidgetKt.formatTime((LocalDateTime) now.getValue(), (O.s_2) composer);
        K0.P_2 baseStyle = AppTypography.title;
        long fontSize = AppTypography.large.a.b;
        O0.s_2.n(fontSize);
        // The time text is 5% larger than the large style. The value read from the packed size is
        // scaled by 1.05, while the bits selected by 0xff00000000 are kept from the original, so a
        // size of 40 becomes 42 with the same upper bits.
        K0.P_2 timeStyle = K0.P_2.a(baseStyle, 0L, BacklightReader.pack(W0.o_2.c(fontSize) * (float) 1.05d, 0xff00000000L & fontSize), null, 0L, null, 0, 0L, 16777213);
        TextComposable.text(time, null, timeStyle, null, 0, false, 0, 0, composer, 0, 1018);
        TextComposable.text(ClockWidgetKt.formatDate((LocalDateTime) now.getValue(), (O.s_2) composer), null, AppTypography.caption, null, 0, false, 0, 0, composer, 384, 1018);
        float dp = 12;
        Spacers.spacer(composer, SizeKt.height(modifier, dp));
        MutableState flagState = this.flagState;
        boolean booleanValue = (Boolean) flagState.getValue();
        boolean isKids = this.kidsMode;
        SlotMarker empty = Slots.EMPTY;
        // Picker branch: while flagState is true, the row list is not composed at all.
        if (booleanValue) {
            composer.startReplaceGroup(-2039450574);
            Object closeAction = composer.rememberedValue();
            // The close action is built only while the slot is empty, so photoPicker receives the
            // same instance on every pass.
            if (closeAction == empty) {
                closeAction = new BooleanStateAction(3, flagState);
                composer.updateRememberedValue(closeAction);
            }
            ComponentsKt.photoPicker(isKids, (SuspendFunction0) closeAction, composer, 48);
            composer.endGroup(false);
        } else {
            // Row-list branch. Its group stays open until the endGroup(false) that follows the
            // program section.
            composer.startReplaceGroup(-2038924814);
            boolean showField = this.showField;
            boolean showPhoto = this.showPhoto;
            BatteryMonitor photoFocus = this.photoFocus;
            boolean showOptions = this.showOptions;
            boolean showPhotoPicker = this.showPhotoPicker;
            BatteryMonitor optionsFocus = this.optionsFocus;
            BatteryMonitor pickerFocus = this.pickerFocus;
            BatteryMonitor shieldFocus = this.shieldFocus;
            BatteryMonitor fieldFocus = this.fieldFocus;
            // A shown row opens its own keyed group. A hidden row opens a group under one shared
            // key, so the endGroup(false) after each if/else always has a group to close.
            if (showField) {
                composer.startReplaceGroup(-2038783919);
                FillElement fill = SizeKt.FillWholeMaxWidth;
                RowPolicy rowPolicy = RowPolicies.create(Arrangements.start, Alignment.rowAlign, composer, 0);
                long keyHash3 = composer.compoundKeyHash;
                int hash3 = (int) (keyHash3 ^ (keyHash3 >>> 32));
                ComposeNode node3 = composer.currentLocals();
                Modifier rowModifier = ModifierMaterializer.materialize(composer, fill);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ComposerKt.set(composer, setPolicy, rowPolicy);
                ComposerKt.set(composer, setLocals, node3);
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hash3)) {
                    CompositeKeys.update(hash3, composer, hash3, setHash);
                }
                ComposerKt.set(composer, setModifier, rowModifier);
                String inputLabel = PolicyHelpers.stringResource(2131492903, composer);
                // Uses | rather than || so that every changed() call runs on each pass and the
                // number of calls stays fixed.
                boolean inputChanged = composer.changed(showOptions) | composer.changed(showPhotoPicker);
                Object inputFocus = composer.rememberedValue();
                // The focus lambda is rebuilt when a checked flag reports a change or the slot is
                // still empty. Otherwise the stored instance is reused.
                if (inputChanged || inputFocus == empty) {
                    // This is the top-row kind 0. Each flag is paired with the target below it,
                    // for example showPhoto gates photoFocus.
                    inputFocus = new FocusPropertiesLambda(fieldFocus, showPhoto, photoFocus, showOptions, optionsFocus, showPhotoPicker, pickerFocus, shieldFocus);
                    composer.updateRememberedValue(inputFocus);
                }
                Modifier inputModifier = FocusPropertiesKt.focusProperties(modifier, (SuspendFunction1) inputFocus);
                SuspendFunction0 firstAction = this.firstAction;
                boolean firstChanged = composer.changedInstance(firstAction);
                SuspendFunction0 secondAction = this.secondAction;
                boolean actionsChanged = firstChanged | composer.changedInstance(secondAction);
                Object inputAction = composer.rememberedValue();
                if (actionsChanged || inputAction == empty) {
                    // Joins the two actions into one SequenceAction. It is rebuilt whenever either
                    // instance changes.
                    inputAction = new SequenceAction(firstAction, secondAction, 2);
                    composer.updateRememberedValue(inputAction);
                }
                BrightnessControls.inputRow(StatusIcon.Input, inputLabel, fieldFocus, inputModifier, (SuspendFunction0) inputAction, composer, 390);
                // Closes the row node opened above. The endGroup(false) after the if/else then
                // closes the replace group.
                composer.endGroup(true);
                Spacers.spacer(composer, SizeKt.height(modifier, dp));
            } else {
                composer.startReplaceGroup(-2050120216);
            }
            composer.endGroup(false);
            HomeViewModel stateHolder = this.stateHolder;
            if (showPhoto) {
                composer.startReplaceGroup(-2037495962);
                boolean photoChanged = composer.changed(showField) | composer.changed(showOptions) | composer.changed(showPhotoPicker);
                Object photoFocusLambda = composer.rememberedValue();
                if (photoChanged || photoFocusLambda == empty) {
                    // Kind 1 overload: the field row is above this row, and the options, picker
                    // and shield rows are below it.
                    photoFocusLambda = new FocusPropertiesLambda(showField, fieldFocus, photoFocus, showOptions, optionsFocus, showPhotoPicker, pickerFocus, shieldFocus);
                    composer.updateRememberedValue(photoFocusLambda);
                }
                Modifier photoModifier = FocusPropertiesKt.focusProperties(modifier, (SuspendFunction1) photoFocusLambda);
                // photoFocus is passed in both of the two focus positions.
                BrightnessControls.photoRow(stateHolder, photoFocus, photoFocus, photoModifier, composer, 432, 0);
                Spacers.spacer(composer, SizeKt.height(modifier, 6));
            } else {
                composer.startReplaceGroup(-2050120216);
            }
            composer.endGroup(false);
            if (showOptions) {
                composer.startReplaceGroup(-2036656823);
                boolean optionsChanged = composer.changed(showField) | composer.changed(showPhotoPicker);
                Object optionsFocusLambda = composer.rememberedValue();
                if (optionsChanged || optionsFocusLambda == empty) {
                    // Kind 2 overload: moving up checks photo before field, because photo is the
                    // nearer row.
                    optionsFocusLambda = new FocusPropertiesLambda(showPhoto, photoFocus, showField, fieldFocus, optionsFocus, showPhotoPicker, pickerFocus, shieldFocus);
                    composer.updateRememberedValue(optionsFocusLambda);
                }
                Modifier optionsModifier = FocusPropertiesKt.focusProperties(modifier, (SuspendFunction1) optionsFocusLambda);
                BrightnessControls.optionsRow(stateHolder, this.optionsEnabled, optionsFocus, optionsModifier, composer, 432, 0);
                Spacers.spacer(composer, SizeKt.height(modifier, 6));
            } else {
                composer.startReplaceGroup(-2050120216);
            }
            composer.endGroup(false);
            if (showPhotoPicker) {
                composer.startReplaceGroup(-2035614634);
                String pickerLabel = PolicyHelpers.stringResource(2131492931, composer);
                boolean pickerChanged = composer.changed(showOptions) | composer.changed(showField);
                Object pickerFocusLambda = composer.rememberedValue();
                if (pickerChanged || pickerFocusLambda == empty) {
                    // Kind 3 overload: moving up checks options, then photo, then field, and down
                    // always goes to the shield row.
                    pickerFocusLambda = new FocusPropertiesLambda(showOptions, optionsFocus, showPhoto, photoFocus, showField, fieldFocus, pickerFocus, shieldFocus);
                    composer.updateRememberedValue(pickerFocusLambda);
                }
                Modifier pickerModifier = FocusPropertiesKt.focusProperties(modifier, (SuspendFunction1) pickerFocusLambda);
                // Opens the picker by setting flagState to true, so the next pass takes the picker
                // branch. The action is built only once per slot.
                Object openAction = composer.rememberedValue();
                if (openAction == empty) {
                    openAction = new BooleanStateAction(1, flagState);
                    composer.updateRememberedValue(openAction);
                }
                LauncherUiKt.glyphButton(StatusIcon.Photo, pickerLabel, (SuspendFunction0) openAction, pickerModifier, pickerFocus, false, "›", (O.s_2) composer, 1597830, 160);
                Spacers.spacer(composer, SizeKt.height(modifier, 6));
            } else {
                composer.startReplaceGroup(-2050120216);
            }
            composer.endGroup(false);
            // The shield row is always shown and calls onBack.
            String shieldLabel = PolicyHelpers.stringResource(2131493216, composer);
            boolean shieldChanged = composer.changed(showPhotoPicker) | composer.changed(showOptions) | composer.changed(showField);
            Object shieldFocusLambda = composer.rememberedValue();
            if (shieldChanged || shieldFocusLambda == empty) {
                // As the last row, it searches upward from the picker row to the field row. If
                // none of them is shown, focus stays on this row in every direction.
                shieldFocusLambda = new FocusRightPropertiesLambda(showPhotoPicker, pickerFocus, showOptions, optionsFocus, showPhoto, photoFocus, showField, fieldFocus, shieldFocus);
                composer.updateRememberedValue(shieldFocusLambda);
            }
            StatusIcon shield = StatusIcon.Shield;
            LauncherUiKt.glyphButton(shield, shieldLabel, this.onBack, FocusPropertiesKt.focusProperties(modifier, (SuspendFunction1) shieldFocusLambda), shieldFocus, false, null, (O.s_2) composer, 24582, 224);
            Spacers.spacer(composer, SizeKt.height(modifier, dp));
            // Wraps the program section. It is closed by the first of the two endGroup(false)
            // calls that follow the section.
            composer.startReplaceGroup(-2032913573);
            // Shows the program card when it is available, and otherwise a menu row with a
            // fallback action. Each action is built only once per slot.
            if (ProgramCardView.isAvailable(composer)) {
                composer.startReplaceGroup(-2032875691);
                Object programAction = composer.rememberedValue();
                if (programAction == empty) {
                    programAction = new ActionThunk(24);
                    composer.updateRememberedValue(programAction);
                }
                ProgramCardView.show(isKids, null, true, (SuspendFunction0) programAction, composer, 3456);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-2032562653);
                String programLabel = PolicyHelpers.stringResource(2131492930, composer);
                Object fallbackAction = composer.rememberedValue();
                if (fallbackAction == empty) {
                    fallbackAction = new ActionThunk(25);
                    composer.updateRememberedValue(fallbackAction);
                }
                LauncherUiKt.glyphButton(shield, programLabel, (SuspendFunction0) fallbackAction, null, null, false, "›", (O.s_2) composer, 1573254, 184);
                composer.endGroup(false);
            }
            composer.endGroup(false);
            // Closes the row-list branch group that was opened before the optional rows.
            composer.endGroup(false);
        }
        // Closes the column node first, then the box node.
        composer.endGroup(true);
        composer.endGroup(true);
        return Unit.INSTANCE;
    }
}
