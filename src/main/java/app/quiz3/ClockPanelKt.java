/*
 * Jetpack Compose UI code for a quiz or session panel. It holds shared layout sizes and text
 * styles, a set of one-line accessors that read or write typed values in O.a0_2 and O.Q0_2
 * holders, and several render functions. Every render function follows the same pattern. It packs
 * each argument into a bit slot of a dirty word and then either draws its content or takes the
 * composer.W() branch. Afterwards it stores a lambda capturing the same arguments on the object
 * returned by composer.u(), when that object is not null. renderMessage reaches labeledButton
 * through renderInputField, which fills in default arguments before forwarding.
 */
package app.quiz3;

import app.home.ActionThunk;
import androidx.compose.foundation.layout.FillElement;
import app.backdrop.GlassAnimationAction;
import app.launcher.AppEntry;
import app.quiz.QuizUiState;
import app.drag.child.PolicyHelpers;
import theme.ColorTokens;
import theme.StatusBanner;
import theme.StatusIcon;
import theme.TextStyles;
import app.background.ScreenLambda;
import java.util.Iterator;
import app.policy.PolicyUiState;
import app.policy.RouteMode;
import quiz.SourceType;
import android.os.SystemClock;
import android.text.format.DateFormat;
import app.background.TextComposable;
import app.collections.ArrayUtils;
import app.core.Formats;
import app.family.FamilySupportKt;
import app.garden.funcs.SuspendFunction2;
import app.lambdas.ComposableLambdas;
import app.layout.Spacers;
import app.policy.ActiveState;
import app.policy.DataSource;
import app.policy.TimerStopReason;
import app.policy4.PolicyManager;
import app.runtime.ComposerEmpty;
import app.runtime.EmptyMarker;
import app.runtime.MutableState;
import app.runtime.ScopeUpdate;
import text.regex.StringUtils;
import app.tuple.Pair2;
import app.ui.ModifierCompanion;
import j$.time.LocalDateTime;
import j$.time.ZoneId;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Set;
import backdrop.BackdropLayer;
import app.text.BuilderHelpers;
import app.home.ClockWidgetKt;
import app.drag.child.LockDockLayoutKt;
import app.policy2.FamilyManager;
import app.policy2.UiState;
import intrinsics.Intrinsics;
import java.util.List;
import app.layout.Arrangements;
import layouts.ColumnMeasurePolicy;
import layouts.RowMeasurePolicy;
import measure.MeasurePolicy;
import app.policy.FamilyMember;
import app.policy.CloudMember;
import node.NodeFactory;
import node.NodeSetter;
import node.UiNodeSetters;
import nodes.NodeKeys;
import runtime.CompositionLocalMap;
import runtime.RuntimeHelpers;
import runtime.State;
import app.brightness.AppUtils;
import settings.LayoutSettings;
import support.LayoutSupport;
import theme.ThemeColors;
import theme.ThemeEasing;
import theme.ThemeLocals;
import ui.Align;
import ui.AlignmentDefaults;
import ui.ComposedModifierHelper;
import ui.Modifier;
import ui.VerticalAlign;
import androidx.compose.foundation.layout.LayoutWeightElement;
import app.home.ItemLoader;
import app.policy.ActivationMode;
import app.policy.GrantAccepted;
import app.policy.GuardReason;
import app.policy.LocalRules;
import app.policy.RecordMarker;
import app.policy.RejectedByPolicy;
import app.policy.Route;
import app.policy.SucceededResult;
import app.policy.UnlockRouteDecision;
import app.policy.UnlockRoutePlan;
import app.policy2.LocalPolicy;
import app.quiz.ActiveSource;
import app.quiz2.QuizDocSync;
import app.theme.BrandColors;
import j$.time.temporal.ChronoUnit;
import theme.AppColors;
import theme.AppIconKt;
import android.content.Context;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import app.background.DispatchTask;
import app.background.Lambda;
import app.background.SelectionObserver;
import app.background.SlideshowPlaybackTask;
import app.home.IntroStateSync;
import app.home.StateUpdateSuspend;
import app.motion.MediaLoadEffect;
import app.motion.RecomposeEffect;
import app.motion.VisibilityEffect;
import app.policy.GuardPhase;
import app.policy.StudyRoundUi;
import app.policy4.AppStartup;
import app.policy4.TextStateHolder;
import app.policy5.ReadyResult;
import app.policy5.UnavailableResult;
import app.policy5.MediaKind;
import app.policy5.PolicyVideoSource;
import app.policy5.PolicyAudioEntry;
import app.policy5.PolicyMediaStore;
import app.policy5.PolicyWallpaperItem;
import app.policy5.PolicyWallpaperSelection;
import app.quiz.Source;
import app.sync.CommandRunner;
import app.sync.HomeViewModel;
import java.util.Map;
import H3.g_2;
import O.a0_2;
import app.garden.funcs.SuspendFunction1;
import text.regex.h_2;

public abstract class ClockPanelKt {
    public static final float PanelWidth;
    public static final float PanelHeight;
    public static final float LargeSpacing;
    public static final float NoSpacing;
    public static final float SectionSpacing;
    public static final float MediumPadding;
    public static final float ContentWidth;
    public static final float LargeIconSize;
    public static final float FieldHeight;
    public static final float CountdownSize;
    public static final float MediumIconSize;
    public static final float HeaderIconSize;
    public static final float ColumnWidth;
    public static final float SmallSpacing;
    public static final float BorderWidth;
    public static final float CardWidth;
    public static final float CardSpacing;
    public static final float TileWidth;
    public static final float ItemSpacing;
    public static final float TinySpacing;
    public static final float ButtonHeight;
    public static final K0.P_2 InputTextStyle;
    public static final K0.P_2 SmallInputTextStyle;
    public static final K0.P_2 HeadlineStyle;
    public static final K0.P_2 BodyStyle;
    public static final K0.P_2 CaptionStyle;
    public static final K0.P_2 SubtitleStyle;
    public static final K0.P_2 DisplayStyle;
    public static final K0.P_2 LabelStyle;
    public static final K0.P_2 FootnoteStyle;
    public static final K0.P_2 ParagraphStyle;
    public static final K0.P_2 LeadStyle;
    public static final K0.P_2 SmallSecondaryStyle;
    public static final K0.P_2 SmallPrimaryStyle;
    public static final K0.P_2 SmallMutedStyle;
    public static final K0.P_2 AccentTitleStyle;
    public static final K0.P_2 SectionTitleStyle;
    public static final K0.P_2 ItemTitleStyle;
    public static final float ActionButtonHeight;
    public static final float SideColumnWidth;
    public static final float MenuWidth;
    public static final float MenuItemHeight;
    public static final float DialogWidth;
    public static final float DialogMinHeight;
    public static final float ListWidth;
    public static final float RowHeight;
    public static final float HeaderSpacing;
    public static final float BadgeSize;
    public static final float TileHeight;
    public static final float ChipHeight;
    public static final float ChipPadding;
    public static final float SmallIconSize;
    public static final float FooterSpacing;
    public static final float DEFAULT_SIZE;
    public static final float AvatarSize;
    public static final float ToggleWidth;
    public static final float ToggleHeight;
    public static final float ToggleIconSize;
    public static final float StatusIconSize;
    public static final float GridSpacing;
    public static final app.graphics.P_2 TitleShadow;

    static {
        PanelWidth = 920;
        PanelHeight = 508;
        LargeSpacing = 28;
        NoSpacing = 0;
        // SectionSpacing, HeaderSpacing and FooterSpacing all chain back to LargeSpacing, so all
        // three are 28 and change together with it.
        SectionSpacing = LargeSpacing;
        MediumPadding = 16;
        ContentWidth = 400;
        LargeIconSize = 64;
        FieldHeight = 56;
        CountdownSize = 96;
        MediumIconSize = 36;
        // HeaderIconSize is the icon size renderDetailSection uses for its leading category icon,
        // and it aliases MediumIconSize (36).
        HeaderIconSize = MediumIconSize;
        ColumnWidth = 160;
        SmallSpacing = 12;
        BorderWidth = 2;
        CardWidth = 194;
        // CardSpacing, and through it GridSpacing, follow SmallSpacing (12); TileWidth likewise
        // follows CardWidth (194).
        CardSpacing = SmallSpacing;
        TileWidth = CardWidth;
        ItemSpacing = 20;
        TinySpacing = 4;
        ButtonHeight = 40;
        // InputTextStyle and SmallInputTextStyle share this base and differ only in the O0.s_2.H
        // argument (18 versus 14); InputTextStyle is the fallback renderInputField uses when its
        // style argument is defaulted.
        K0.P_2 bodyBase = TextStyles.body;
        InputTextStyle = K0.P_2.a(bodyBase, 0L, O0.s_2.H(18), null, 0L, null, 0, 0L, 16777213);
        SmallInputTextStyle = K0.P_2.a(bodyBase, 0L, O0.s_2.H(14), null, 0L, null, 0, 0L, 16777213);
        K0.P_2 titleBase = TextStyles.title;
        HeadlineStyle = K0.P_2.a(titleBase, 0L, O0.s_2.H(30), null, 0L, null, 0, 0L, 16777213);
        // labelBase feeds BodyStyle, ParagraphStyle and the three Small* styles below.
        K0.P_2 labelBase = TextStyles.label;
        BodyStyle = K0.P_2.a(labelBase, 0L, O0.s_2.H(16), null, 0L, null, 0, 0L, 16777213);
        CaptionStyle = K0.P_2.a(TextStyles.overline, 0L, O0.s_2.H(13), null, 0L, null, 0, 0L, 16777213);
        K0.P_2 subtitleBase = TextStyles.subtitle;
        SubtitleStyle = K0.P_2.a(subtitleBase, 0L, O0.s_2.H(21), null, 0L, null, 0, 0L, 16777213);
        K0.P_2 displayBase = TextStyles.display;
        O0.x_2 weight = O0.x_2.l;
        DisplayStyle = K0.P_2.a(displayBase, 0L, O0.s_2.H(96), weight, O0.s_2.D(-0.03), null, 0, 0L, 16777017);
        K0.P_2 headlineBase = TextStyles.headline;
        // primaryColor is used for LabelStyle (after passing through h0.t_2.c with 0.9F),
        // LeadStyle and SmallPrimaryStyle.
        long primaryColor = ColorTokens.textPrimary;
        LabelStyle = K0.P_2.a(headlineBase, h0.t_2.c(0.9F, primaryColor), 0L, null, 0L, null, 0, 0L, 16777214);
        // FootnoteStyle is TextStyles.caption itself, not a value derived from it.
        FootnoteStyle = TextStyles.caption;
        long paragraphSize = O0.s_2.H(20);
        long paragraphLineHeight = O0.s_2.H(26);
        long secondaryColor = ColorTokens.textSecondary;
        ParagraphStyle = K0.P_2.a(labelBase, secondaryColor, paragraphSize, null, 0L, null, 0, paragraphLineHeight,
                16646140);
        LeadStyle = K0.P_2.a(subtitleBase, primaryColor, O0.s_2.H(24), null, 0L, null, 0, O0.s_2.H(30), 16646140);
        SmallSecondaryStyle = K0.P_2.a(labelBase, secondaryColor, O0.s_2.H(15), null, 0L, null, 0, O0.s_2.H(20),
                16646140);
        SmallPrimaryStyle = K0.P_2.a(labelBase, primaryColor, O0.s_2.H(15), null, 0L, null, 0, O0.s_2.H(20),
                16646140);
        // SmallMutedStyle is built from exactly the same arguments as SmallSecondaryStyle, so the
        // two currently hold equal settings.
        SmallMutedStyle = K0.P_2.a(labelBase, secondaryColor, O0.s_2.H(15), null, 0L, null, 0, O0.s_2.H(20),
                16646140);
        long accentTitleSize = O0.s_2.H(28);
        AccentTitleStyle = K0.P_2.a(titleBase, ColorTokens.accent, accentTitleSize, null, 0L, null, 0, 0L, 16777212);
        SectionTitleStyle = K0.P_2.a(subtitleBase, 0L, O0.s_2.H(18), null, 0L, null, 0, 0L, 16777213);
        ItemTitleStyle = K0.P_2.a(subtitleBase, 0L, O0.s_2.H(16), null, 0L, null, 0, 0L, 16777213);
        ActionButtonHeight = 48;
        SideColumnWidth = 240;
        MenuWidth = SideColumnWidth;
        // MenuWidth and MenuItemHeight alias SideColumnWidth (240) and ActionButtonHeight (48);
        // TileHeight, ChipHeight, ChipPadding and ToggleIconSize below alias RowHeight, BadgeSize,
        // MediumPadding and SmallIconSize the same way.
        MenuItemHeight = ActionButtonHeight;
        DialogWidth = 600;
        DialogMinHeight = 292;
        ListWidth = 232;
        RowHeight = 80;
        HeaderSpacing = SectionSpacing;
        BadgeSize = 34;
        TileHeight = RowHeight;
        ChipHeight = BadgeSize;
        ChipPadding = MediumPadding;
        SmallIconSize = 14;
        FooterSpacing = HeaderSpacing;
        AvatarSize = 60;
        ToggleWidth = 58;
        ToggleHeight = 29;
        ToggleIconSize = SmallIconSize;
        StatusIconSize = 32;
        GridSpacing = CardSpacing;
        // Shadow offset (x = 0, y = 1) packed as two floats
        TitleShadow = new app.graphics.P_2(6.0F, h0.t_2.c(0.45F, h0.t_2.b),
                (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(1.0F) & 0xffffffffL);
        DEFAULT_SIZE = 48;
        smallSpacing = 8;
        mediumSpacing = 16;
        largeSpacing = 24;
        MediumSpacing = 16;
        rowHeight = 48;
        ExtraLargeSpacing = 32;
        ContentPadding = 24;
        DividerHeight = 1;
        RowSpacing = 12;
        titleStyle = K0.P_2.a(TextStyles.title, 0L, O0.s_2.H(24), null, 0L, null, 0, 0L, 16777213);
        TitleTextStyle = K0.P_2.a(TextStyles.title, 0L, O0.s_2.H(24), null, 0L, null, 0, 0L, 16777213);
        BodyTextStyle = K0.P_2.a(TextStyles.body, 0L, O0.s_2.H(16), null, 0L, null, 0, 0L, 16777213);
        LabelTextStyle = K0.P_2.a(TextStyles.body, 0L, O0.s_2.H(14), null, 0L, null, 0, 0L, 16777213);
        TopInset = 32;
        SectionPadding = 24;
        BottomPadding = 32;
        IndicatorSize = 10;
        IconSize = 24;
        LabelSpacing = 6;
        cardPadding = 20;
        cardCornerRadius = 16;
        sectionSpacing = 24;
        itemSpacing = 12;
        iconPadding = 8;
        rowSpacing = 12;
        statusWidth = 220;
        valueWidth = 120;
        headerHeight = 56;
        badgeSize = 20;
        iconSize = 24;
        chipHeight = 32;
        statusOffset = 12;
        titleTextStyle = K0.P_2.a(TextStyles.title, 0L, O0.s_2.H(24), null, 0L, null, 0, 0L, 16777213);
        captionTextStyle = K0.P_2.a(TextStyles.caption, 0L, O0.s_2.H(13), null, 0L, null, 0, 0L, 16777213);
        headerTextStyle = K0.P_2.a(TextStyles.subtitle, 0L, O0.s_2.H(18), null, 0L, null, 0, 0L, 16777213);
        labelTextStyle = K0.P_2.a(TextStyles.body, 0L, O0.s_2.H(14), null, 0L, null, 0, 0L, 16777213);
        valueTextStyle = K0.P_2.a(TextStyles.body, 0L, O0.s_2.H(16), null, 0L, null, 0, 0L, 16777213);
        statusTextStyle = K0.P_2.a(TextStyles.body, 0L, O0.s_2.H(15), null, 0L, null, 0, 0L, 16777213);
        buttonHeight = 40;
        buttonWidth = 160;
        dividerThickness = 1;
        clockWidth = 240;
        clockHeight = 96;
        dateSpacing = 8;
        contentMaxWidth = 720;
        dimen1 = 8;
        dimen2 = 12;
        dimen3 = 16;
        dimen4 = 20;
        dimen5 = 24;
        dimen6 = 4;
        dimen7 = 8;
        dimen8 = 12;
        dimen9 = 16;
        dimen10 = 20;
        dimen11 = 24;
        dimen12 = 4;
        dimen13 = 8;
        dimen14 = 12;
        dimen15 = 16;
        textStyle1 = K0.P_2.a(TextStyles.body, 0L, O0.s_2.H(16), null, 0L, null, 0, 0L, 16777213);
        textStyle2 = K0.P_2.a(TextStyles.body, 0L, O0.s_2.H(16), null, 0L, null, 0, 0L, 16777213);
        countTextStyle = K0.P_2.a(TextStyles.headline, 0L, O0.s_2.H(20), null, 0L, null, 0, 0L, 16777213);
        memberNameTextStyle = K0.P_2.a(TextStyles.body, 0L, O0.s_2.H(16), null, 0L, null, 0, 0L, 16777213);
        textStyle3 = K0.P_2.a(TextStyles.body, 0L, O0.s_2.H(16), null, 0L, null, 0, 0L, 16777213);
        headerLabelTextStyle = K0.P_2.a(TextStyles.body, 0L, O0.s_2.H(13), null, 0L, null, 0, 0L, 16777213);
        headerValueTextStyle = K0.P_2.a(TextStyles.body, 0L, O0.s_2.H(16), null, 0L, null, 0, 0L, 16777213);
        actionTextStyle = K0.P_2.a(TextStyles.label, 0L, O0.s_2.H(16), null, 0L, null, 0, 0L, 16777213);
        dimen16 = 20;
        dimen17 = 24;
        infoColumnWidth = 240;
        infoColumnVerticalPadding = 12;
        chipTopPadding = 4;
        rowTopPadding = 8;
        chipExtraWidth = 12;
        chipSize = 32;
        chipAnchorSpacing = 6;
        chipSpacing = 8;
        chipVerticalOffset = 2;
        clockMinWidth = 180;
        clockSpacerWidth = 16;
        topContentPadding = 24;
        endPaddingInset = 8;
        dimen18 = 4;
        // A null family merges nothing, so the theme's own family stays.
        defaultFontFamily = null;
        BottomInset = 32;
        TrailingGap = 12;
        InfoRowHeight = 36;
        StatusBoxHeight = 40;
        StatusTextStyle = K0.P_2.a(TextStyles.body, 0L, O0.s_2.H(15), null, 0L, null, 0, 0L, 16777213);
        ListRowHeight = 56;
        DurationRowWidth = 360;
        ButtonWidth = 160;
        LabelValueGap = 12;
        RowWidth = 520;
        BaseSpacing = 4;
        LabelColumnWidth = 140;
        ValueColumnWidth = 200;
        InfoRowSpacing = 8;
        ButtonTextStyle = K0.P_2.a(TextStyles.label, 0L, O0.s_2.H(16), null, 0L, null, 0, 0L, 16777213);
        CaptionTextStyle = K0.P_2.a(TextStyles.caption, 0L, O0.s_2.H(13), null, 0L, null, 0, 0L, 16777213);
        ValueTextStyle = K0.P_2.a(TextStyles.body, 0L, O0.s_2.H(16), null, 0L, null, 0, 0L, 16777213);
        CornerPadding = 12;
        CardHeight = 120;
        baseSpacing = 4;
        ActionTextStyle = K0.P_2.a(TextStyles.label, 0L, O0.s_2.H(16), null, 0L, null, 0, 0L, 16777213);
        SupportingTextStyle = K0.P_2.a(TextStyles.body, 0L, O0.s_2.H(14), null, 0L, null, 0, 0L, 16777213);
        endTextStyle = K0.P_2.a(TextStyles.body, 0L, O0.s_2.H(14), null, 0L, null, 0, 0L, 16777213);
        ValueBoxHeight = 40;
        IndicatorBarWidth = 24;
        IndicatorBarHeight = 4;
        cardHeight = 120;
        alphaOverlay = 0.6F;
        captionStyle = K0.P_2.a(TextStyles.caption, 0L, O0.s_2.H(13), null, 0L, null, 0, 0L, 16777213);
        textSpacing = 4;
        bodyStyle = K0.P_2.a(TextStyles.body, 0L, O0.s_2.H(16), null, 0L, null, 0, 0L, 16777213);
        errorStyle = K0.P_2.a(TextStyles.body, ColorTokens.accent, O0.s_2.H(15), null, 0L, null, 0, 0L, 16777212);
        baseScale = 1.0F;
    }

    // Clears the input; a manual-start reminder also marks a pending start.
    public static final void resetSetupState(O.a0_2 dialogShown, O.a0_2 inputText, O.a0_2 selection,
            O.a0_2 reminderMode, O.a0_2 startPending) {
        // startPending is only ever set to true here, never cleared, so a true value left over
        // from an earlier call survives a reset in any other reminder mode.
        dialogShown.setValue(Boolean.FALSE);
        inputText.setValue("");
        selection.setValue(null);
        if ((ReminderMode) reminderMode.getValue() == ReminderMode.MANUAL_START) {
            startPending.setValue(Boolean.TRUE);
        }
    }

    /**
     * The Boolean cast unboxes the held value, so a holder containing null throws
     * NullPointerException; every boolean getter in this class behaves the same way.
     */
    public static final boolean getFirstFlag(O.a0_2 state) {
        return (Boolean) state.getValue();
    }

    public static final void setFirstFlag(O.a0_2 state, boolean value) {
        state.setValue(value);
    }

    public static final void setSecondFlag(O.a0_2 state, boolean value) {
        state.setValue(value);
    }

    public static final void clearSecondFlag(O.a0_2 state) {
        state.setValue(Boolean.FALSE);
    }

    public static final String getTextValue(O.a0_2 state) {
        return (String) state.getValue();
    }

    public static final boolean getSecondFlag(O.a0_2 state) {
        return (Boolean) state.getValue();
    }

    public static final void setThirdFlag(O.a0_2 state, boolean value) {
        state.setValue(value);
    }

    public static final boolean getThirdFlag(O.a0_2 state) {
        return (Boolean) state.getValue();
    }

    public static final void setFourthFlag(O.a0_2 state, boolean value) {
        state.setValue(value);
    }

    public static final QuizUiState getStepInfo(O.a0_2 state) {
        return (QuizUiState) state.getValue();
    }

    /**
     * Reading through Number accepts any boxed numeric type the holder contains and truncates it
     * with intValue().
     */
    public static final int getStepCount(O.a0_2 state) {
        return ((Number) state.getValue()).intValue();
    }

    public static final boolean getFirstSnapshotFlag(O.Q0_2 state) {
        return (Boolean) state.getValue();
    }

    public static final boolean getSecondSnapshotFlag(O.Q0_2 state) {
        return (Boolean) state.getValue();
    }

    public static final boolean getFifthFlag(O.a0_2 state) {
        return (Boolean) state.getValue();
    }

    public static final void setFifthFlag(app.runtime.FormField state, boolean value) {
        state.setValue(value);
    }

    public static final boolean getSixthFlag(O.a0_2 state) {
        return (Boolean) state.getValue();
    }

    public static final void setSixthFlag(O.a0_2 state, boolean value) {
        state.setValue(value);
    }

    public static final int getCount(O.a0_2 state) {
        return ((Number) state.getValue()).intValue();
    }

    /**
     * Unlike getCount, this returns the boxed Integer as is, so a null held value comes back as
     * null instead of failing.
     */
    public static final Integer getNullableCount(O.a0_2 state) {
        return (Integer) state.getValue();
    }

    public static final boolean getSeventhFlag(O.a0_2 state) {
        return (Boolean) state.getValue();
    }

    public static final boolean getEighthFlag(O.a0_2 state) {
        return (Boolean) state.getValue();
    }

    public static final void setEighthFlag(O.a0_2 state, boolean value) {
        state.setValue(value);
    }

    public static final boolean getNinthFlag(O.a0_2 state) {
        return (Boolean) state.getValue();
    }

    public static final void setNinthFlag(O.a0_2 state, boolean value) {
        state.setValue(value);
    }

    /**
     * getRequestInfoState performs the identical read, so either accessor returns the same
     * AppEntry for the same holder.
     */
    public static final AppEntry getRequestInfo(O.a0_2 state) {
        return (AppEntry) state.getValue();
    }

    public static final void renderCard(PolicyChildWallpaper wallpaper, boolean enabled, O.s_2 composer, int changed) {
        composer.d0(1475465439);
        // Slot one (values 2 or 4) reflects composer.i(wallpaper) and slot two (16 or 32) reflects
        // composer.h(enabled); changed is ORed in between them.
        int dirty = (composer.i(wallpaper) ? 4 : 2) | changed | (composer.h(enabled) ? 32 : 16);
        // 0x13 keeps bit 0 and the low bit of each slot. The drawing branch is skipped only when
        // the result is exactly 18, meaning bit 0 is clear and both slots hold their lower value.
        if (composer.T(dirty & 1, (dirty & 0x13) != 18)) {
            FillElement fillMaxSize = androidx.compose.foundation.layout.d_2.c;
            x0.K_2 measurePolicy = u.l_2.d(a0.c_2.m, false);
            long compoundKey = composer.T;
            // The 64-bit key is folded to an int by XORing its high and low halves. For example,
            // 0x0000000100000002 gives 1 ^ 2 = 3.
            int keyHash = (int) (compoundKey ^ compoundKey >>> 32);
            O.n0_2 localMap = composer.m();
            a0.p_2 modifier = a0.a_2.c(composer, fillMaxSize);
            z0.i_2 constructor = z0.j_2.b;
            composer.f0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, z0.j_2.f, measurePolicy);
            O.b_2.F(composer, z0.j_2.e, localMap);
            z0.h_2 setKeyHash = z0.j_2.g;
            // e1.b_2.G runs when composer.S is set or when X3.j_2.a reports a mismatch between
            // composer.Q() and keyHash.
            if (composer.S || !X3.j_2.a(composer.Q(), keyHash)) {
                e1.b_2.G(keyHash, composer, keyHash, setKeyHash);
            }
            O.b_2.F(composer, z0.j_2.d, modifier);
            // dirty & 0x7e forwards both argument slots unchanged, because wallpaper and enabled
            // sit in the same positions in WallpaperPreview's parameter list.
            WallpaperComponents.WallpaperPreview(wallpaper, enabled, a0.m_2.a, composer.real(), dirty & 0x7e);
            // The overlay text shadow packs its offset the same way as TitleShadow: x = 0 in the
            // high 32 bits and y = 2 in the low 32 bits.
            C.k0_2.b(PolicyHelpers.getString(2131493205, composer), null,
                    K0.P_2.a(TextStyles.subtitle, h0.t_2.c, 0L, null, 0L,
                    new app.graphics.P_2(8.0F, h0.t_2.c(0.7F, h0.t_2.b),
                    (long) Float.floatToRawIntBits(0.0F) << 32 | 0xffffffffL & Float.floatToRawIntBits(2.0F)), 0, 0L,
                    16769022), null, 0, false, 0, 0, composer, 0, 1018);
            composer.q(true);
        } else {
            composer.W();
        }
        O.s0_2 scope = composer.u();
        if (scope != null) {
            // The stored ScreenLambda receives the original arguments and changed, plus the
            // constant 4.
            scope.d = new ScreenLambda(wallpaper, enabled, changed, 4);
        }
    }

    public static final boolean getEleventhFlag(O.a0_2 state) {
        return (Boolean) state.getValue();
    }

    public static final void renderChevron(int changed, O.s_2 composer, boolean expanded, boolean active) {
        composer.d0(418102564);
        // Only active is given a dirty slot (16 or 32); expanded contributes no bits and never
        // affects the skip test.
        int dirty = (composer.h(active) ? 32 : 16) | changed;
        if (composer.T(dirty & 1, (dirty & 0x13) != 18)) {
            // The tint's first argument to h0.t_2.c is 0.45F when active and 0.12F otherwise, both
            // applied to the same textPrimary colour.
            long tint = h0.t_2.c(active ? 0.45F : 0.12F, ColorTokens.textPrimary);
            float size = 14;
            Object remembered = composer.Q();
            // A new GlassAnimationAction is built and handed to m0 only when composer.Q() yields
            // O.n_2.a. It captures the expanded value of the pass that created it.
            if (remembered == O.n_2.a) {
                remembered = new GlassAnimationAction(4, expanded);
                composer.m0(remembered);
            }
            W3.c_2 layerBlock = (W3.c_2) remembered;
            a0.p_2 modifier = androidx.compose.ui.graphics.a_2.a(a0.m_2.a, layerBlock);
            StatusBanner.icon(StatusIcon.ChevronRight, tint, size, modifier, 0.0F, composer, 390, 16);
        } else {
            composer.W();
        }
        O.s0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ChevronLambda(changed, expanded, active);
        }
    }

    public static final void setEleventhFlag(O.a0_2 state, boolean value) {
        state.setValue(value);
    }

    public static final void renderMessage(String text, O.s_2 composer, int changed) {
        composer.d0(-723260732);
        // Only text gets a slot here (2 or 4, from composer.g); the single-slot skip test compares
        // dirty & 3 against 2.
        int dirty = (composer.g(text) ? 4 : 2) | changed;
        if (composer.T(dirty & 1, (dirty & 3) != 2)) {
            Object remembered = composer.Q();
            if (remembered == O.n_2.a) {
                remembered = new ActionThunk(21);
                composer.m0(remembered);
            }
            // The defaults mask 952 is 0x200|0x100|0x80|0x20|0x10|0x8. This makes renderInputField
            // replace onResult, showBorder, textStyle, loading, selected and focusRequester with
            // their defaults. Bit 0x40 is clear, so the enabled = false passed here is kept. The
            // 0x1801b0 in changed prefills the onClick, width and enabled slots, so
            // renderInputField makes no composer call for them.
            renderInputField(text, (W3.a_2) remembered, 320, null, false, false, false, null, false, null, composer,
                    dirty & 0xe | 0x1801b0, 952);
        } else {
            composer.W();
        }
        O.s0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ScreenSwitcher(changed, 1, text);
        }
    }

    public static final AppEntry getRequestInfoState(O.a0_2 state) {
        return (AppEntry) state.getValue();
    }

    public static final void renderDetailSection(PolicyUiState session, String caption, String title, String subtitle,
            String body, boolean finished, int timerStyle, int roundCount, boolean showRounds, O.s_2 composer,
            int changed) {
        composer.d0(2129033112);
        int dirty;
        if ((changed & 6) == 0) {
            // Each of the nine arguments owns a 3-bit slot. A slot already nonzero in changed is
            // copied as is; otherwise it gets the lower or upper value of the pair from the
            // matching composer.i, g, h or e call.
            dirty = (composer.i(session) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(caption) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.g(title) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.g(subtitle) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.g(body) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.h(finished) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.e(timerStyle) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.e(roundCount) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composer.h(showRounds) ? 67108864 : 33554432;
        }
        // 0x2492493 keeps bit 0 and the lowest bit of all nine slots. The else branch runs only
        // when the masked value equals 0x2492492, for example when every call above returned false
        // and bit 0 is clear.
        if (composer.T(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            StatusBanner.icon(GuardStatusKt.iconForMode(session.mode), ColorTokens.iconTint, HeaderIconSize, null, 0.0F,
                    composer, 432, 24);
            a0.m_2 modifierBase = a0.m_2.a;
            u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(modifierBase, 8));
            long secondaryColor = ColorTokens.textSecondary;
            K0.P_2 captionStyle = CaptionStyle;
            C.k0_2.b(caption, null, K0.P_2.a(captionStyle, secondaryColor, 0L, null, 0L, null, 0, 0L, 16777214), null,
                    0, false, 0, 0, composer, dirty >> 3 & 0xe, 1018);
            float gap = 4;
            u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(modifierBase, gap));
            float maxTextWidth = 360;
            // Every multi-line text block below is given the same 360 limit through d_2.m, so
            // caption-style lines share one column width.
            a0.p_2 titleModifier = androidx.compose.foundation.layout.d_2.m(modifierBase, 0.0F, maxTextWidth, 1);
            int shiftedDirty = dirty >> 6;
            // dirty >> 6 & 0xe moves title's slot (0x380) down to the first slot of the text call.
            // caption and body use shifts of 3 and 12 for the same reason.
            C.k0_2.b(title, titleModifier, HeadlineStyle, null, 0, false, 0, 0, composer, shiftedDirty & 0xe | 0x1b0,
                    1016);
            u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(modifierBase, gap));
            // A finished session shows two fixed resource strings in place of the body, the
            // subtitle and renderSessionInfo.
            if (finished) {
                composer.c0(-2050804240);
                String heading = PolicyHelpers.getString(2131493199, composer);
                K0.P_2 headingStyle = K0.P_2.a(captionStyle, secondaryColor, 0L, null, 0L, null, 3, 0L, 16744446);
                C.k0_2.b(heading, androidx.compose.foundation.layout.d_2.m(modifierBase, 0.0F, maxTextWidth, 1),
                        headingStyle, null, 0, false, 0, 0, composer, 48, 1016);
                String hint = R2.p_2.n(gap, 2131493200, composer, composer, modifierBase);
                K0.P_2 hintStyle = K0.P_2.a(captionStyle, 0L, 0L, null, 0L, null, 3, 0L, 16744447);
                C.k0_2.b(hint, androidx.compose.foundation.layout.d_2.m(modifierBase, 0.0F, maxTextWidth, 1),
                        hintStyle, null, 0, false, 0, 0, composer, 48, 1016);
                composer.q(false);
            } else {
                composer.c0(-2050237343);
                C.k0_2.b(body, null, K0.P_2.a(BodyStyle, secondaryColor, 0L, null, 0L, null, 0, 0L, 16777214), null,
                        0, false, 0, 0, composer, dirty >> 12 & 0xe, 1018);
                // subtitle is dereferenced here, so it must not be null even though it is only
                // drawn when non-empty.
                if (subtitle.length() > 0) {
                    composer.c0(-2050123821);
                    u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(modifierBase, 6));
                    K0.P_2 subtitleStyle = K0.P_2.a(captionStyle, 0L, 0L, null, 0L, null, 3, 0L, 16744447);
                    C.k0_2.b(subtitle, androidx.compose.foundation.layout.d_2.m(modifierBase, 0.0F, maxTextWidth, 1),
                            subtitleStyle, null, 0, false, 0, 0, composer, dirty >> 9 & 0xe | 0x30, 1016);
                    composer.q(false);
                } else {
                    composer.c0(2027044202);
                    composer.q(false);
                }
                SessionInfo(session, LabelColumnWidth, composer, dirty & 0xe | 0x30);
                composer.q(false);
            }
            u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(modifierBase, 18));
            String timeText = GuardStatusKt.formatSeconds(session.effectiveRemainingSeconds);
            // The countdown is flagged as resting only while the timer stopped for a rest and rest
            // time is left. For example, RESTING with restRemainingSeconds = 0 passes false.
            boolean resting = session.lockReason == app.policy.TimerStopReason.RESTING && session.restRemainingSeconds > 0L;
            // shiftedDirty & 0xe000 relocates timerStyle's slot (0x380000 in dirty) to slot 4, its
            // position in renderCountdown's parameters. 0x30 prefills slot 1 for the constant
            // CountdownSize.
            int countdownChanged = shiftedDirty & 0xe000 | 0x30;
            CountdownKt.renderCountdown(timeText, CountdownSize, null, resting, timerStyle, composer, countdownChanged);
            // The rounds line and the optional note are drawn whether or not the session is
            // finished, and only when showRounds is true.
            if (showRounds) {
                composer.c0(-2049447773);
                u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(modifierBase, 12));
                C.k0_2.b(PolicyHelpers.formatString(2131493177, new Object[]{roundCount}, composer), null,
                        SubtitleStyle, null, 0, false, 0, 0, composer, 384, 1018);
                // The note is drawn only when f4.h_2.C0 returns false for session.note.
                if (!f4.h_2.C0(session.todayWindowsLabel)) {
                    R2.p_2.B(gap, -2049234617, composer, composer, modifierBase);
                    String note = session.todayWindowsLabel;
                    K0.P_2 noteStyle = K0.P_2.a(captionStyle, 0L, 0L, null, 0L, null, 3, 0L, 16744447);
                    C.k0_2.b(note, androidx.compose.foundation.layout.d_2.m(modifierBase, 0.0F, maxTextWidth, 1),
                            noteStyle, null, 0, false, 0, 0, composer, 48, 1016);
                } else {
                    composer.c0(2027044202);
                }
                composer.q(false);
            } else {
                composer.c0(2027044202);
            }
            composer.q(false);
        } else {
            composer.W();
        }
        O.s0_2 scope = composer.u();
        if (scope != null) {
            // The lambda receives the original arguments and changed, not the dirty value computed
            // above.
            scope.d = new PolicyRowContent(session, caption, title, subtitle, body, finished, timerStyle,
                    roundCount, showRounds, changed);
        }
    }

    public static final boolean getTwelfthFlag(O.a0_2 state) {
        return (Boolean) state.getValue();
    }

    public static final void setSeventhFlag(O.MutableState state, boolean value) {
        state.setValue(value);
    }

    /** Open and pending flags of the intro panels, and the open and showing flags of the menu. */
    public static final boolean isFirstOpen(O.MutableState state) {
        return (Boolean) state.getValue();
    }

    public static final boolean isFirstPending(O.MutableState state) {
        return (Boolean) state.getValue();
    }

    public static final boolean isSecondOpen(O.MutableState state) {
        return (Boolean) state.getValue();
    }

    public static final boolean isSecondPending(O.MutableState state) {
        return (Boolean) state.getValue();
    }

    public static final void setOpen(O.MutableState state, boolean value) {
        state.setValue(value);
    }

    public static final void setShowing(O.MutableState state, boolean value) {
        state.setValue(value);
    }

    public static final void renderInputField(String text, W3.a_2 onClick, float width, f0.s_2 focusRequester,
            boolean selected, boolean loading, boolean enabled, K0.P_2 textStyle, boolean showBorder,
            W3.c_2 onResult, O.s_2 composer, int changed, int defaults) {
        composer.d0(-354166392);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.i(onClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.d(width) ? 256 : 128;
        }
        // Each bit of defaults marks one argument as omitted. Its slot is forced to the full value
        // and its composer call is skipped, and the real default is substituted only inside the
        // drawing branch.
        int focusDefault = defaults & 8;
        f0.s_2 focus;
        if (focusDefault != 0) {
            dirty |= 0xc00;
            focus = focusRequester;
        } else if ((changed & 0xc00) == 0) {
            focus = focusRequester;
            dirty |= composer.g(focusRequester) ? 2048 : 1024;
        } else {
            focus = focusRequester;
        }
        int selectedDefault = defaults & 0x10;
        if (selectedDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.h(selected) ? 16384 : 8192;
        }
        int loadingDefault = defaults & 0x20;
        if (loadingDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= composer.h(loading) ? 131072 : 65536;
        }
        int enabledDefault = defaults & 0x40;
        if (enabledDefault != 0) {
            dirty |= 0x180000;
        } else if ((0x180000 & changed) == 0) {
            dirty |= composer.h(enabled) ? 1048576 : 524288;
        }
        int styleDefault = defaults & 0x80;
        if (styleDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composer.g(textStyle) ? 8388608 : 4194304;
        }
        int borderDefault = defaults & 0x100;
        if (borderDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= composer.h(showBorder) ? 67108864 : 33554432;
        }
        int callbackDefault = defaults & 0x200;
        if (callbackDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= composer.i(onResult) ? 536870912 : 268435456;
        }
        K0.P_2 style;
        W3.c_2 callback;
        // 0x12492493 tests bit 0 and the low bit of all ten slots; 306783378 is the same pattern
        // with bit 0 clear.
        if (composer.T(dirty & 1, (dirty & 0x12492493) != 306783378)) {
            if (focusDefault != 0) {
                focus = null;
            }
            if (selectedDefault != 0) {
                // Defaults applied: no focus requester, selected and loading false, enabled true,
                // InputTextStyle, a border, and no result callback.
                selected = false;
            }
            if (loadingDefault != 0) {
                loading = false;
            }
            if (enabledDefault != 0) {
                enabled = true;
            }
            if (styleDefault != 0) {
                style = InputTextStyle;
            } else {
                style = textStyle;
            }
            if (borderDefault != 0) {
                showBorder = true;
            }
            if (callbackDefault != 0) {
                callback = null;
            } else {
                callback = onResult;
            }
            int shiftedDirty = dirty << 3;
            // labeledButton takes FieldHeight as an extra eighth argument. Slots 0–6 pass through
            // unchanged and 0xc00000 prefills FieldHeight's slot. Style and showBorder shift up
            // one slot through dirty << 3.
            int fieldChanged = dirty & 0xe | 0xc00000 | dirty & 0x70 | dirty & 0x380 | dirty & 0x1c00 | 0xe000 & dirty
                    | 0x70000 & dirty | 0x380000 & dirty | 0xe000000 & shiftedDirty | shiftedDirty & 0x70000000;
            // callback's slot (0x70000000) no longer fits in the first word, so dirty >> 27 & 0xe
            // moves it into slot 0 of the second changed word.
            int fieldChanged1 = dirty >> 27 & 0xe;
            labeledButton(text, onClick, width, focus, selected, loading, enabled, FieldHeight, style, showBorder,
                    callback, null, composer, fieldChanged, fieldChanged1, 2048);
        } else {
            composer.W();
            // On the skipped path the raw textStyle and onResult are kept, so UnlockResult
            // receives unresolved arguments here but resolved defaults after a drawing pass;
            // defaults itself is passed along in both cases.
            style = textStyle;
            callback = onResult;
        }
        O.s0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new StyledTextField(text, onClick, width, focus, selected, loading, enabled, style, showBorder,
                    callback, changed, defaults);
        }
    }

    /**
     * The panel's button: a focusable, clickable box of the given width and height (ButtonHeight when
     * none is given) with the label centred in textStyle (LabelStyle when none is given). Clicking
     * it, or pressing select while it has focus, runs onClick; focusRequester, when given, is
     * attached so callers can move focus to it.
     */
    public static final void labeledButton(String text, W3.a_2 onClick, float width, f0.s_2 focusRequester,
            boolean primary, boolean secondary, boolean compact, float height, K0.P_2 textStyle, boolean bold,
            W3.c_2 onFocusChanged, Object colors, O.s_2 composer, int changed, int changed1, int defaults) {
        K0.P_2 style = textStyle != null ? textStyle : LabelStyle;
        a0.p_2 size = androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.l(a0.m_2.a, width),
                height > 0.0F ? height : ButtonHeight);
        W3.f_2 label = (scope, labelComposer, labelChanged) -> {
            C.k0_2.b(text, null, style, null, 0, false, 1, 0, (O.s_2) labelComposer, 0, 1018);
            return H3.n_2.a;
        };
        P.L_2.t(onClick, size, true, focusRequester, 1.08F, null, null, null,
                W.k_2.e(-1310587104, label, composer), composer, changed & 0xe, 0);
    }

    /*
     * Draws a numeric keypad and picks a status string, both through a composer object the caller
     * passes in. Keypad lays out three digit rows built from "123", "456" and "789", then a bottom row
     * with an optional labelled key, a zero key and an erase key, and each digit key forwards its own
     * character to onDigit. A flag word packed from i and composer checks on the arguments decides
     * whether the body runs and which cached callbacks are rebuilt. statusLabel picks an integer id
     * from the run mode and the policy and quiz states, and returns the text that i3.r.m0 or R2.p_2.p
     * gives for it.
     */

    public static final float smallSpacing;

    public static final float mediumSpacing;

    public static final float largeSpacing;

    public static final float MediumSpacing;

    public static final float rowHeight;

    public static final float ExtraLargeSpacing;

    public static final float ContentPadding;

    public static final float DividerHeight;

    public static final float RowSpacing;

    /**
     * Keypad gives titleStyle to the labelled key, and hands it to KeyHolder after a drawn pass.
     */
    public static final K0.P_2 titleStyle;

    public static final K0.P_2 TitleTextStyle;

    public static final K0.P_2 BodyTextStyle;

    public static final K0.P_2 LabelTextStyle;

    public static final float TopInset;

    public static final float SectionPadding;

    public static final float BottomPadding;

    public static final float IndicatorSize;

    public static final float IconSize;

    public static final float LabelSpacing;

    /**
     * Each argument has a slot in i and dirty, found by mask: onDigit 6, onErase 48, firstKeyFocus
     * 384, label 3072, labelStyle 24576, onDelete 196608. A slot left at zero in i is filled from
     * a composer call on that argument: the upper value (4, 32, 256, 2048, 131072) when the call
     * returns true, the lower value otherwise.
     */
    public static final void Keypad(final W3.c_2 onDigit, final W3.a_2 onErase, final f0.s_2 firstKeyFocus, final String label, final K0.P_2 labelStyle, final W3.a_2 onDelete, O.s_2 composer, final int i) {
        int i2;
        K0.P_2 keyStyle;
        X3.j_2.e("onDigit", onDigit);
        X3.j_2.e("onErase", onErase);
        X3.j_2.e("firstKeyFocus", firstKeyFocus);
        composer.d0(-333388176);
        if ((i & 6) == 0) {
            i2 = (composer.i(onDigit) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.i(onErase) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.g(firstKeyFocus) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composer.g(label) ? 2048 : 1024;
        }
        // 24576 always sets labelStyle's slot, so its value is never taken from a composer call.
        int dirty = i2 | 24576;
        if ((196608 & i) == 0) {
            dirty |= composer.i(onDelete) ? 131072 : 65536;
        }
        // 74899 keeps bit 0 and the lower bit of each slot (bits 1, 4, 7, 10, 13, 16). The test is
        // false only when dirty matches 74898 in those bits, for example when every composer check
        // returned false; then the else branch runs and labelStyle is kept.
        if (composer.T(dirty & 1, (74899 & dirty) != 74898)) {
            Iterable rows = I3.n_2.s0(new String[]{"123", "456", "789"});
            u.r columnPolicy = u.p_2.a(u.h_2.g(8), a0.c_2.u, composer, 6);
            long key = composer.T;
            // The 64-bit key is folded to an int by XOR of its halves, so 0x0000000100000002 gives
            // 1 ^ 2 = 3.
            int compoundKey = (int) (key ^ key >>> 32);
            O.n0_2 localMap = composer.m();
            a0.p_2 modifierC = a0.a_2.c(composer, a0.m_2.a);
            z0.k_2.h.getClass();
            z0.i_2 nodeFactory = z0.j_2.b;
            composer.f0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, z0.j_2.f, columnPolicy);
            O.b_2.F(composer, z0.j_2.e, localMap);
            z0.h_2 nodeSetter = z0.j_2.g;
            // e1.b_2.G runs only when composer.S is set or the stored value differs from
            // compoundKey, so an unchanged key is not written again.
            if (composer.S || !X3.j_2.a(composer.Q(), compoundKey)) {
                e1.b_2.G(compoundKey, composer, compoundKey, nodeSetter);
            }
            O.b_2.F(composer, z0.j_2.d, modifierC);
            composer.c0(1358627492);
            Iterator it2 = rows.iterator();
            O.V_2 empty;
            // Digit rows 1 to 9
            while (true) {
                boolean hasNext = it2.hasNext();
                empty = O.n_2.a;
                if (!hasNext) {
                    break;
                }
                String str = (String) it2.next();
                u.Z_2 rowPolicy = u.Y_2.a(u.h_2.g(10), a0.c_2.r, composer, 6);
                long rowKey = composer.T;
                int compoundKey2 = (int) (rowKey ^ rowKey >>> 32);
                O.n0_2 localMap2 = composer.m();
                a0.p_2 modifierC2 = a0.a_2.c(composer, a0.m_2.a);
                z0.k_2.h.getClass();
                z0.i_2 nodeFactory2 = z0.j_2.b;
                composer.f0();
                if (composer.S) {
                    composer.l(nodeFactory2);
                } else {
                    composer.p0();
                }
                O.b_2.F(composer, z0.j_2.f, rowPolicy);
                O.b_2.F(composer, z0.j_2.e, localMap2);
                z0.h_2 nodeSetter2 = z0.j_2.g;
                if (composer.S || !X3.j_2.a(composer.Q(), compoundKey2)) {
                    e1.b_2.G(compoundKey2, composer, compoundKey2, nodeSetter2);
                }
                O.b_2.F(composer, z0.j_2.d, modifierC2);
                composer.c0(-685500396);
                // Each character of the row string becomes one key, so "456" gives keys 4, 5 and 6
                // in order.
                for (int i4 = 0; i4 < str.length(); i4++) {
                    final char cCharAt = str.charAt(i4);
                    String string = String.valueOf(cCharAt);
                    // Only the '1' key takes firstKeyFocus; all other keys get null.
                    f0.s_2 focus = cCharAt == '1' ? firstKeyFocus : null;
                    float fF = (float) 90;
                    // The non-short-circuit | means composer.c runs for every key, even when the
                    // onDigit slot already equals 4.
                    boolean changed = (dirty & 14) == 4 | composer.c(cCharAt);
                    Object objQ = composer.Q();
                    // A cached CharacterCallback is reused unless onDigit's slot is 4, the
                    // character check reports a change, or nothing was stored yet.
                    if (changed || objQ == empty) {
                        objQ = new CharacterCallback(onDigit, cCharAt, 1);
                        composer.m0(objQ);
                    }
                    renderInputField(string, (W3.a_2) objQ, fF, focus, false, false, false, null, false, null, composer, 100663680, 752);
                }
                composer.q(false);
                composer.q(true);
            }
            composer.q(false);
            // Bottom row: optional labelled key, zero and erase
            u.Z_2 rowPolicy3 = u.Y_2.a(u.h_2.g(10), a0.c_2.r, composer, 6);
            long rowKey3 = composer.T;
            int compoundKey3 = (int) (rowKey3 ^ rowKey3 >>> 32);
            O.n0_2 localMap3 = composer.m();
            a0.p_2 modifierC3 = a0.a_2.c(composer, a0.m_2.a);
            z0.k_2.h.getClass();
            z0.i_2 nodeFactory3 = z0.j_2.b;
            composer.f0();
            if (composer.S) {
                composer.l(nodeFactory3);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, z0.j_2.f, rowPolicy3);
            O.b_2.F(composer, z0.j_2.e, localMap3);
            z0.h_2 nodeSetter3 = z0.j_2.g;
            if (composer.S || !X3.j_2.a(composer.Q(), compoundKey3)) {
                e1.b_2.G(compoundKey3, composer, compoundKey3, nodeSetter3);
            }
            O.b_2.F(composer, z0.j_2.d, modifierC3);
            // On the drawn path keyStyle is titleStyle, whatever labelStyle was passed.
            keyStyle = ClockPanelKt.titleStyle;
            if (onDelete != null) {
                composer.c0(2072604785);
                String str2 = label;
                // A null label shows as "". The flag expression shifts onDelete's slot (bits
                // 16-18) right by 12 into bits 4-6, and labelStyle's slot (bits 13-15) left by 9
                // into bits 22-24 of KeypadKey's flag word.
                renderInputField(label == null ? "" : str2, onDelete, (float) 90, null, false, false, false, keyStyle, false, null, composer, (dirty >> 12 & 112) | 100663680 | (dirty << 9 & 29360128), 632);
                composer.q(false);
            } else {
                composer.c0(2072885025);
                // Without onDelete, u.c_2.d built from the sizes 90 and 56 takes the first place,
                // so the bottom row still has three entries.
                u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.l(a0.m_2.a, (float) 90), (float) 56));
                composer.q(false);
            }
            // The zero key's callback depends only on onDigit, so only onDigit's slot being 4 or
            // an empty slot rebuilds it.
            boolean z = (dirty & 14) == 4;
            Object objQ = composer.Q();
            if (z || objQ == empty) {
                objQ = new CharacterCallback(onDigit, '0', 1);
                composer.m0(objQ);
            }
            renderInputField("0", (W3.a_2) objQ, (float) 90, null, false, false, false, null, false, null, composer, 100663686, 760);
            // dirty & 112 copies onErase's slot into the same bits of KeypadKey's flags, since
            // onErase is passed second.
            renderInputField(i3.r.m0(2131493204, composer), onErase, (float) 90, null, false, false, false, null, false, null, composer, (dirty & 112) | 100663680, 760);
            composer.q(true);
            composer.q(true);
        } else {
            composer.W();
            keyStyle = labelStyle;
        }
        O.s0_2 scope = composer.u();
        if (scope != null) {
            // The holder gets the same arguments and i, with keyStyle in labelStyle's place:
            // titleStyle after a drawn pass, labelStyle otherwise.
            scope.d = new KeyHolder(onDigit, onErase, firstKeyFocus, label, keyStyle, onDelete, i);
        }
    }

    /**
     * Ordinals 0 to 4 each pick one id, and any other ordinal throws what R2.p_2.k returns. Every
     * branch pairs its composer.c0 with q(false), or passes both values to R2.p_2.p.
     */
    public static final String statusLabel(QuizMode runMode, PolicyUiState policyState, QuizUiState quizState, O.s_2 composer) {
        String string;
        int ordinal = runMode.ordinal();
        if (ordinal == 0) {
            composer.c0(549353129);
            // Ordinal 0 depends only on policyState.loaded.
            string = i3.r.m0(policyState.loaded ? 2131493303 : 2131493302, composer);
            composer.q(false);
        } else if (ordinal == 1) {
            composer.c0(549361012);
            // The checks run in a fixed order: the status value first, then availability "blocked"
            // and "paused", then flagged, then availability "ready", then a default. So a flagged
            // state with availability "blocked" shows the blocked text.
            String strD = quizState.sessionStatus();
            SourceType sourceType = quizState.sourceConfig.source;
            String str = quizState.displayStatus();
            // A null status would throw here; the later status checks call status() again rather
            // than reusing strD.
            if (strD.equals("running")) {
                string = R2.p_2.p(composer, 549361478, 2131493297, composer, false);
            } else if (quizState.sessionStatus().equals("ready") || quizState.sessionStatus().equals("settling") || quizState.sessionStatus().equals("starting") || quizState.sessionStatus().equals("start_failed")) {
                composer.c0(549370442);
                string = i3.r.m0(sourceType == SourceType.CLOUD ? 2131493296 : 2131493294, composer);
                composer.q(false);
            } else if (str.equals("blocked")) {
                string = R2.p_2.p(composer, 549380134, 2131493291, composer, false);
            } else if (str.equals("paused")) {
                string = R2.p_2.p(composer, 549383717, 2131493295, composer, false);
            } else if (quizState.cloudCheckinBlocked) {
                string = R2.p_2.p(composer, 549391238, 2131493298, composer, false);
            } else if (str.equals("ready")) {
                if (sourceType == SourceType.CLOUD) {
                    string = R2.p_2.p(composer, 549397701, 2131493296, composer, false);
                } else {
                    string = R2.p_2.p(composer, 549400004, 2131493294, composer, false);
                }
            } else {
                // The default covers any other availability, such as "idle" when not flagged.
                string = R2.p_2.p(composer, 549394404, 2131493292, composer, false);
            }
            composer.q(false);
        } else if (ordinal == 2) {
            composer.c0(549403085);
            // Disabled routing or HOSTED route mode picks the first id; enabled routing in any
            // other mode picks the second.
            string = i3.r.m0((!(policyState.unlockRoutePlan != null) || policyState.source == RouteMode.HOSTED) ? 2131493287 : 2131493288, composer);
            composer.q(false);
        } else if (ordinal == 3) {
            string = R2.p_2.p(composer, 549416186, 2131493517, composer, false);
        } else {
            // Ordinals above 4 reach the throw, so a run mode added later needs its own branch
            // here.
            if (ordinal != 4) {
                throw R2.p_2.k(549353806, composer, false);
            }
            string = R2.p_2.p(composer, 549418656, 2131493290, composer, false);
        }
        return string;
    }

    /*
     * Draws a timer and policy status card and handles opening an allowed app package. TimerCard works
     * out which of its arguments changed and then, unless it can skip, launches a remembered effect
     * keyed on the policy state. It then shows a mode icon, the title, the current time and date, an
     * optional schedule row, optional status text with a detail header, and optionally a count with a
     * message. trackPackageOpen clears the caller's state, checks the package against the allowed set
     * and the manager's enabled flag, records the package and open time, and invokes the callback.
     */
    /**
     * Layout sizes and text styles shared by the composables here, for example statusOffset and
     * statusWidth, which place the status text in TimerCard.
     */
    public static final float cardPadding;
    public static final float cardCornerRadius;
    public static final float sectionSpacing;
    public static final float itemSpacing;
    public static final float iconPadding;
    public static final float rowSpacing;
    public static final float statusWidth;
    public static final float valueWidth;
    public static final float headerHeight;
    public static final float badgeSize;
    public static final float iconSize;
    public static final float chipHeight;
    public static final float statusOffset;
    public static final K0.P_2 titleTextStyle;
    public static final K0.P_2 captionTextStyle;
    public static final K0.P_2 headerTextStyle;
    public static final K0.P_2 labelTextStyle;
    public static final K0.P_2 valueTextStyle;
    public static final K0.P_2 statusTextStyle;
    public static final float buttonHeight;
    public static final float buttonWidth;
    public static final float dividerThickness;
    public static final float clockWidth;
    public static final float clockHeight;
    public static final float dateSpacing;
    public static final float contentMaxWidth;

    /**
     * Each parameter takes three bits of changed, starting at bit 1, so policyUiState uses mask 14
     * and title uses mask 112. A value of 2 in a slot means unchanged and 4 means changed. A slot
     * that is still zero is compared against the composer's stored value here, and the result is
     * folded into dirty.
     */
    public static final void TimerCard(final PolicyUiState policyUiState, final String title, final boolean cloud, final int statusValue, final int count, final boolean showCount, O.s_2 composer, final int changed) {
        composer.startRestartGroup(1780470708);
        // Change flags for each parameter, used to decide whether the body can be skipped
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changedInstance(policyUiState) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(title) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(cloud) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changed(statusValue) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.changed(count) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composer.changed(showCount) ? 131072 : 65536;
        }
        int flags = dirty;
        // 74898 is the sum of every "unchanged" bit (2, 16, 128, 1024, 8192, 65536). The mask
        // 74899 adds bit 0. The body runs unless all six arguments are known unchanged and bit 0
        // is clear.
        if (composer.shouldExecute(flags & 1, (74899 & flags) != 74898)) {
            O.a0_2 nowState = ClockWidgetKt.rememberTimeState(composer);
            Object[] keys = {policyUiState.dailyLimitSeconds, policyUiState.dailyUsedSeconds, policyUiState.remainingSeconds, cloud, title};
            // (flags & 0x380) == 256 means cloud changed, and (flags & 0x70) == 32 means title
            // changed. The effect lambda is rebuilt when one of these or the policyUiState
            // instance changes, or on first composition when the slot holds the empty marker.
            boolean keysChanged = composer.changedInstance(policyUiState) | (flags & 0x380) == 256 | (flags & 0x70) == 32;
            Object effect = composer.rememberedValue();
            EmptyMarker empty = ComposerEmpty.EMPTY;
            if (keysChanged || effect == empty) {
                TimerCardEffect coroutine = new TimerCardEffect(policyUiState, title, cloud, null);
                composer.updateRememberedValue(coroutine);
                effect = coroutine;
            }
            // The effect restarts whenever any of the limit, usage or timer states, cloud, or
            // title differ from the previous keys.
            O.b_2.j(keys, effect, composer);
            app.theme.StatusBanner.Icon(GuardStatusKt.iconForMode(cloud ? DataSource.CLOUD : DataSource.LOCAL), app.theme.ColorTokens.iconTint, iconSize, null, 0.0f, composer, 432, 24);
            float spacing = 8;
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Spacers.Spacer(composer, androidx.compose.foundation.layout.d_2.d(modifier, spacing));
            long textColor = app.theme.ColorTokens.textPrimary;
            K0.P_2 headerStyle = ClockPanelKt.headerTextStyle;
            // flags >> 3 & 0xe moves title's change bits, bits 4 to 6, down into the
            // first-parameter slot that Text expects.
            TextComposable.Text(title, null, K0.P_2.a(headerStyle, textColor, 0L, null, 0L, null, 0, 0L, 16777214), null, 0, false, 0, 0, composer, flags >> 3 & 0xe, 1018);
            // The date strings below come from this value, while the hour and minute shown are
            // read from nowState directly.
            LocalDateTime time = (LocalDateTime) Formats.spacedValue(modifier, 16, composer, nowState);
            Locale locale = Locale.getDefault();
            boolean localeChanged = composer.changed(locale);
            // The two skeleton patterns are remembered and recomputed only when the default locale
            // changes. This keeps the locale lookup out of every recomposition.
            Object patterns = composer.rememberedValue();
            if (localeChanged || patterns == empty) {
                // getBestDateTimePattern turns each skeleton into the locale's own ordering, for
                // example month before or after day.
                String datePattern = DateFormat.getBestDateTimePattern(locale, "MMMd");
                String weekdayPattern = DateFormat.getBestDateTimePattern(locale, "EEEE");
                Pair2 pair = new Pair2(datePattern, weekdayPattern);
                composer.updateRememberedValue(pair);
                patterns = pair;
            }
            Pair2 pair2 = (Pair2) patterns;
            // SimpleDateFormat needs a java.util.Date, so the local date-time is placed in the
            // system zone and converted to epoch millis.
            long toEpochMilli = time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            String format = new SimpleDateFormat((String) pair2.first, locale).format(new Date(toEpochMilli));
            String format2 = new SimpleDateFormat((String) pair2.second, locale).format(new Date(toEpochMilli));
            LocalDateTime now = (LocalDateTime) nowState.getValue();
            // Locale.ROOT keeps the digits ASCII and zero-padded. For example, 9:05 becomes
            // "09:05", always in 24-hour form.
            summaryCard(String.format(Locale.ROOT, "%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(now.getHour()), Integer.valueOf(now.getMinute())}, 2)), format, format2, 0.0f, 0.0f, false, composer, 0);
            Spacers.Spacer(composer, androidx.compose.foundation.layout.d_2.d(modifier, 18));
            // Only policyUiState's change bits (mask 14) are passed to helpers whose first
            // parameter is that state.
            int stateChanged = flags & 14;
            String status = getIdleHintText(policyUiState, composer);
            String scheduleLabel = PolicyHelpers.stringResource(2131493284, composer);
            // The width measured across the schedule label and three other labels is used twice:
            // it offsets the status text by statusOffset minus this width (never below zero), and it is passed to
            // DetailHeader.
            float measuredWidth = measureLabelWidth(scheduleLabel, ArrayUtils.asList(new String[]{PolicyHelpers.stringResource(2131493281, composer), PolicyHelpers.stringResource(2131493279, composer), PolicyHelpers.stringResource(2131493276, composer)}), composer);
            String schedule = getStatusText(policyUiState, (LocalDateTime) nowState.getValue(), composer, stateChanged);
            // Every branch opens exactly one group, and the shared endGroup below closes it. The
            // id -1017087602 marks the empty alternative, so the group structure stays the same
            // whichever branch is taken.
            if (schedule != null) {
                composer.startReplaceGroup(-840938658);
                W.e_2 trailing;
                // The trailing status content is built only when scheduleNote has non-blank text.
                // Otherwise the row gets no trailing content.
                if (!StringUtils.isBlank(policyUiState.nextWindowLabel)) {
                    composer.startReplaceGroup(-840435001);
                    trailing = ComposableLambdas.rememberLambda(-1080491623, new StatusContent(policyUiState, statusValue, 3), composer);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-840052182);
                    composer.endGroup(false);
                    trailing = null;
                }
                InfoRow(scheduleLabel, schedule, labelTextStyle, valueTextStyle, trailing, null, 0.0f, 0, composer, 3456, 224);
            } else {
                composer.startReplaceGroup(-1017087602);
            }
            composer.endGroup(false);
            if (status != null) {
                composer.startReplaceGroup(-839945573);
                // The spacer before the status text is added only when a schedule row sits above
                // it.
                if (schedule != null) {
                    R2.p_2.B(spacing, 1635473521, composer, composer, modifier);
                } else {
                    composer.startReplaceGroup(-1017087602);
                }
                composer.endGroup(false);
                // The status text switches to the warning color only when the timer stopped
                // because time ran out. Any other reason keeps the primary text color.
                long statusColor = policyUiState.lockReason == TimerStopReason.TIME_UP ? app.theme.ColorTokens.warning : textColor;
                K0.P_2 style = K0.P_2.a(statusTextStyle, statusColor, 0L, null, 0L, null, 5, 0L, 16744446);
                TextComposable.Text(status, androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.d_2.l(modifier, statusWidth), Math.max(0.0f, statusOffset - measuredWidth), 0.0f, 0.0f, 0.0f, 14), style, null, 2, false, 1, 0, composer, 1597440, 936);
                Spacers.Spacer(composer, androidx.compose.foundation.layout.d_2.d(modifier, 10));
                SessionInfo(policyUiState, measuredWidth, composer, stateChanged);
            } else {
                composer.startReplaceGroup(-1017087602);
            }
            composer.endGroup(false);
            // The count section, and the message inside it, appear only when showCount is true.
            if (showCount) {
                composer.startReplaceGroup(-839147788);
                if (schedule != null) {
                    composer.startReplaceGroup(1635499410);
                    Spacers.Spacer(composer, androidx.compose.foundation.layout.d_2.d(modifier, 10));
                } else {
                    composer.startReplaceGroup(-1017087602);
                }
                composer.endGroup(false);
                // The count is formatted into a string resource as its single argument.
                String countText = PolicyHelpers.stringResourceFormatted(2131493177, new Object[]{count}, composer);
                long secondaryColor = app.theme.ColorTokens.textSecondary;
                TextComposable.Text(countText, null, K0.P_2.a(captionTextStyle, secondaryColor, 0L, null, 0L, null, 0, 0L, 16777214), null, 0, false, 0, 0, composer, 0, 1018);
                // The message is shown only inside the count section and only when it is
                // non-blank.
                if (!StringUtils.isBlank(policyUiState.hostedDeviceControlMessage)) {
                    composer.startReplaceGroup(-838880816);
                    Spacers.Spacer(composer, androidx.compose.foundation.layout.d_2.d(modifier, 4));
                    String message = policyUiState.hostedDeviceControlMessage;
                    K0.P_2 style = K0.P_2.a(headerStyle, textColor, 0L, null, 0L, null, 3, 0L, 16744446);
                    TextComposable.Text(message, androidx.compose.foundation.layout.d_2.m(modifier, 0.0f, 360, 1), style, null, 0, false, 0, 0, composer, 48, 1016);
                } else {
                    composer.startReplaceGroup(-1017087602);
                }
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1017087602);
            }
            composer.endGroup(false);
        } else {
            // When nothing relevant changed, the composer reuses the previous output for this
            // whole group.
            composer.skipToGroupEnd();
        }
        // A non-null scope means this call can be recomposed on its own. The update block
        // re-invokes TimerCard with the same arguments and the original changed value.
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.d = new ScreenUpdateAction(policyUiState, title, cloud, statusValue, count, showCount, changed);
        }
    }

    /**
     * The clock summary at the top of TimerCard: the time in DisplayStyle, then the weekday and the
     * date in CaptionStyle, each on its own line.
     */
    public static final void summaryCard(String time, String date, String weekday, float startPadding, float topPadding,
            boolean compact, O.s_2 composer, int changed) {
        C.k0_2.b(time, null, DisplayStyle, null, 0, false, 1, 0, composer, 0, 1018);
        C.k0_2.b(weekday, null, CaptionStyle, null, 0, false, 1, 0, composer, 0, 1018);
        C.k0_2.b(date, null, CaptionStyle, null, 0, false, 1, 0, composer, 0, 1018);
    }

    /**
     * The width, in dp, of the widest of label and others when drawn in LabelTextStyle, so that the
     * labels of stacked rows line up.
     */
    public static final float measureLabelWidth(String label, java.util.List others, O.s_2 composer) {
        K0.N_2 measurer = new K0.N_2();
        W0.c_2 density = (W0.c_2) composer.consume(A0.G0_2.h);
        long widest = K0.N_2.a(measurer, new K0.g_2(label), LabelTextStyle).c >> 32;
        for (Object other : others) {
            widest = Math.max(widest, K0.N_2.a(measurer, new K0.g_2((String) other), LabelTextStyle).c >> 32);
        }
        return density.o0((int) widest);
    }

    /**
     * parentState is always cleared first, even when the package is not allowed or tracking is
     * disabled. The callback runs only when both checks below pass.
     */
    public static final void trackPackageOpen(PolicyUiState policyUiState, W3.e_2 onOpen, O.a0_2 parentState, AppEntry appEntry, g0.c_2 request) {
        parentState.setValue(null);
        Set set = policyUiState.allowedPackages;
        String packageName = appEntry.packageName;
        // Membership is an exact match of the entry's package name against the policy's allowed
        // set.
        if (set.contains(packageName)) {
            PolicyManager manager = PolicyManager.INSTANCE;
            if (PolicyManager.isEnabled()) {
                // uptimeMillis counts from boot and does not advance during deep sleep.
                // lastSyncTime is therefore comparable only with other uptime readings.
                FamilySupportKt.currentSessionId = packageName;
                FamilySupportKt.lastSyncTime = SystemClock.uptimeMillis();
                Pair2 packageField = new Pair2("package", packageName);
                ActiveState session = policyUiState.sessionState;
                Pair2[] fields = {packageField, new Pair2("session", session)};
                // The callback receives the entry and the request unchanged, after the package and
                // time have been recorded.
                onOpen.f(appEntry, request);
            }
        }
    }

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
    /**
     * Holds the panel's dimensions, text styles and default font family as static constants.
     * renderDateChip reads them when it sizes and pads the chip, clock, row and info column. They are
     * assigned once when the class is initialized.
     */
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
    public static final K0.P_2 textStyle1;
    public static final K0.P_2 textStyle2;
    public static final K0.P_2 countTextStyle;
    public static final K0.P_2 memberNameTextStyle;
    public static final K0.P_2 textStyle3;
    public static final K0.P_2 headerLabelTextStyle;
    public static final K0.P_2 headerValueTextStyle;
    public static final K0.P_2 actionTextStyle;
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
    public static final Object defaultFontFamily;

    /**
     * Emits the panel into the composer and returns nothing. changed and changed1 carry the
     * caller's per-parameter change state. defaults has one bit per parameter, from bit 6
     * (showInfo) to bit 17 (onChipClick), marking the arguments the caller left at their default.
     * subject, details, selected, position, count and showDetails have no default bit and are
     * always taken as given. All three words are passed unchanged to the restart lambda at the
     * end.
     */
    public static final void renderDateChip(PolicyUiState subject, HomeViewModel details, boolean selected, int position,
            int count, boolean showDetails, boolean showInfo, boolean chipEnabled,
            f0.s_2 interactionSource, f0.s_2 secondarySource, W3.a_2 onClick,
            W3.c_2 onSelect, W3.c_2 onChange, boolean expanded, W3.a_2 layerProvider, float layerScale,
            boolean highlight, W3.a_2 onChipClick, O.s_2 composer, int changed, int changed1, int defaults) {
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
        f0.s_2 secondarySourceValue;
        W3.c_2 onChangeValue;
        f0.s_2 sourceValue;
        W3.a_2 onClickValue;
        W3.c_2 onSelectValue;
        W3.a_2 layerProviderValue;
        W3.a_2 onChipClickValue;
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
            f0.s_2 secondaryArg = secondarySourceMask != 0 ? null : secondarySource;
            W3.a_2 onClickArg = onClickMask != 0 ? null : onClick;
            W3.c_2 onSelectArg = onSelectMask != 0 ? null : onSelect;
            onChangeValue = onChangeMask != 0 ? null : onChange;
            boolean expandedArg = expandedMask != 0 ? false : expanded;
            // EMPTY marks a remembered slot that has not been filled yet. Each rememberedValue
            // call reads the next slot in order and updateRememberedValue fills it, so these calls
            // are positional and their sequence within the group matters.
            Object empty = O.s_2.EMPTY;
            if (layerProviderMask != 0) {
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new ActionThunk(18);
                    composer.updateRememberedValue(remembered);
                }
                layerProviderValue = (W3.a_2) remembered;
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
                    remembered = new ActionThunk(19);
                    composer.updateRememberedValue(remembered);
                }
                onChipClickValue = (W3.a_2) remembered;
            } else {
                onChipClickValue = onChipClick;
            }
            // The current-time state feeds the clock, the date text, the date chip and the status
            // text. All of them read it through timeState below.
            O.a0_2 currentTime = ClockWidgetKt.rememberTimeState(composer);
            LayoutSettings layoutSettings = LayoutSettings.INSTANCE;
            // Alignment and date-chip mode come from LayoutSettings rather than from parameters.
            // Between them they select which of the layout branches below is emitted.
            boolean endAligned = LayoutSettings.isEndAligned();
            boolean dateChipMode = LayoutSettings.showDateChip();
            float scale = AppUtils.resolveScaleForLayout(composer);
            FamilyManager familyManager = FamilyManager.instance;
            // The family state is collected as state so that its current UiState can be read here.
            // findActiveUser on that state supplies the local identity when the policy manager is
            // off.
            State familyState = RuntimeHelpers.collectAsState(FamilyManager.stateFlow, composer);
            PolicyManager policyManager = PolicyManager.INSTANCE;
            boolean policyEnabled = PolicyManager.isEnabled();
            CloudMember cloudMember = cloudProfileOf(subject);
            FamilyMember activeUser = ((UiState) familyState.getValue()).findActiveUser();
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
            f0.s_2 effectSource = (f0.s_2) (rememberedSource == empty
                    ? BuilderHelpers.createBatteryMonitor(composer) : rememberedSource);
            // Remembered boolean state that starts false. It is handed both to ChipHighlightEffect and
            // to PolicyChipContent, so the effect and the chip read and write the same flag.
            Object rememberedFlag = composer.rememberedValue();
            if (rememberedFlag == empty) {
                rememberedFlag = RuntimeHelpers.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedFlag);
            }
            O.a0_2 flagState = (O.a0_2) rememberedFlag;
            FamilyMember localUser = identity.local;
            CloudMember cloud = identity.cloud;
            // Example: with showInfo true, policy off and no active user, both cloud and localUser
            // are null, so hasIdentity is false. With showInfo false it is false whatever the
            // identity holds.
            boolean hasIdentity = showInfoArg && (cloud != null || localUser != null);
            Boolean effectKey = highlight;
            // The ChipHighlightEffect block is rebuilt only when the highlight slot in dirty6 reads 4
            // (changed) or nothing was remembered yet; otherwise the stored block is reused.
            // launchedEffect is keyed on highlight, so a new highlight value restarts the job with
            // the fresh block.
            int highlightChanged = (dirty6 & 0x380000) == 1048576 ? 1 : 0;
            Object effectBlock = composer.rememberedValue();
            boolean highlightArg;
            if (highlightChanged == 0 && effectBlock != empty) {
                highlightArg = highlight;
            } else {
                effectBlock = new ChipHighlightEffect(highlightArg = highlight, flagState, effectSource, null);
                composer.updateRememberedValue(effectBlock);
            }
            RuntimeHelpers.launchedEffect(composer, effectBlock, effectKey);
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
            W3.c_2 layerLambda = (W3.c_2) layerBlock;
            ui.ModifierCompanion modifierCompanion = ui.ModifierCompanion.INSTANCE;
            a0.p_2 layerModifier = androidx.compose.ui.graphics.a_2.a(modifierCompanion, layerLambda);
            // The three lambdas capture the resolved arguments and are built before any node is
            // emitted, then invoked in whichever branch applies. The assignments nested inside the
            // constructor calls also fill the restart values declared above.
            W.e_2 topContent = ComposableLambdas.rememberComposableLambda(2018950833,
                    new BadgeContent(selected, showInfoValue = showInfoArg, sourceValue,
                            secondarySourceValue = secondaryArg, onSelectValue = onSelectArg, onClickValue = onClickArg),
                    composer);
            Object rememberedDefaultSource = composer.rememberedValue();
            f0.s_2 defaultInteractionSource = (f0.s_2) (rememberedDefaultSource == empty
                    ? BuilderHelpers.createBatteryMonitor(composer) : rememberedDefaultSource);
            // The caller's interaction source takes precedence. The remembered default is used
            // only when sourceValue is null, and the chosen source is what rowContent and
            // chipContent receive as rowSource.
            f0.s_2 effectiveSource = sourceValue != null ? sourceValue : defaultInteractionSource;
            f0.s_2 rowSource;
            f0.s_2 rowEffectSource;
            boolean chipEnabledValue;
            boolean hasIdentityValue;
            W.e_2 rowContent = ComposableLambdas.rememberComposableLambda(-2138998396,
                    new PillButtonContent(details, expandedValue = expandedArg, chipEnabledValue = chipEnabled,
                            highlightValue = highlightArg, rowSource = effectiveSource, onSelectValue, onClickValue,
                            hasIdentityValue = hasIdentity, secondarySourceValue, currentTime,
                            rowEffectSource = effectSource),
                    composer);
            W.e_2 chipContent = ComposableLambdas.rememberComposableLambda(1968097345,
                    new PolicyChipContent(hasIdentityValue, cloud, chipEnabledValue, highlightValue, rowEffectSource,
                            onChipClickValue, rowSource, secondarySourceValue, onChangeValue, localUser, flagState),
                    composer);
            a0.p_2 rootModifier = androidx.compose.foundation.layout.d_2.b(modifierCompanion);
            State timeState = currentTime;
            Align topStart = AlignmentDefaults.topStart;
            // Root Box node
            MeasurePolicy boxPolicy = layouts.BoxKt.boxMeasurePolicy(topStart, false);
            // Every layout node below follows the same pattern. Hash the composite key, read the
            // current locals, materialize the modifier and stop if there is no applier. Then
            // create the node on first insertion or reuse the existing one, set the policy, locals
            // and modifier, and set the key hash only when inserting or when it differs from the
            // remembered value.
            int keyHash = LayoutSupport.hashLong(RuntimeHelpers.currentCompositeKeyHash(composer));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            a0.p_2 materialized = ComposedModifierHelper.materialize(composer, rootModifier);
            z0.k_2.h.getClass();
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
                a0.p_2 aligned = boxScope.a(modifierCompanion, topEnd);
                float pagePadding = LockDockLayoutKt.getPagePadding(composer);
                topContent.e(androidx.compose.foundation.layout.a_2.j(aligned, 0.0F, topContentPadding, pagePadding,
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
                    K0.N_2 measurer = new K0.N_2();
                    W0.c_2 density = (W0.c_2) composer.consume(A0.G0_2.h);
                    boolean animationsDisabled = (Boolean) composer.consume(ThemeLocals.localAnimationsDisabled());
                    boolean measureChanged = composer.changed(measurer) | composer.changed(density)
                            | composer.changed(dateText) | composer.changed(scale);
                    // The remembered width is recomputed only when the measurer, density, date
                    // text or scale changed. It is stored boxed as a DpFormatter and unboxed on
                    // the next line.
                    Object dateWidth = composer.rememberedValue();
                    if (measureChanged || dateWidth == empty) {
                        // Width of the date text: the high 32 bits of the packed measured size
                        dateWidth = W0.f_2.a(density.o0((int) (K0.N_2.a(measurer,
                                new K0.g_2(dateText), ClockWidgetKt.scaledTextStyle(scale)).c >> 32)));
                        composer.updateRememberedValue(dateWidth);
                    }
                    // Example: a date 80 dp wide gives a target of 80 dp plus chipAnchorSpacing.
                    // When the date changes width, the offset moves to the new target over a 320
                    // ms tween, or snaps at once when animations are disabled.
                    State chipOffsetState = m.e_2.b(
                            ((W0.f_2) dateWidth).i + chipAnchorSpacing,
                            animationsDisabled ? m.d_2.n(0, 0, ThemeEasing.standard()) : m.d_2.n(320, 2, ThemeEasing.standard()),
                            "subject-chip-anchor", composer, 384);
                    // Only the side facing the screen edge gets padding: page padding at the start
                    // when start-aligned, at the end when end-aligned, and zero on the other side.
                    // The box is anchored top end or top start to match.
                    a0.p_2 aligned = boxScope.a(modifierCompanion, endAligned ? topEnd : topStart);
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
                    a0.p_2 padded = androidx.compose.foundation.layout.a_2.j(aligned, startPadding, chipTopPadding,
                            endPadding, 0.0F, 8);
                    float chipOffset = (Float) chipOffsetState.getValue();
                    float extraWidth = chipExtraWidth;
                    // The chip box is as wide as the animated offset plus chipExtraWidth, so it
                    // spans both the date and the chip. The layer modifier is applied to the whole
                    // box.
                    a0.p_2 chipBoxModifier = androidx.compose.foundation.layout.d_2.m(padded, chipOffset + extraWidth,
                            0.0F, 2).then(layerModifier);
                    MeasurePolicy chipBoxPolicy = layouts.BoxKt.boxMeasurePolicy(topStart, false);
                    int chipKeyHash = LayoutSupport.hashLong(RuntimeHelpers.currentCompositeKeyHash(composer));
                    CompositionLocalMap chipLocalMap = composer.getCurrentCompositionLocalMap();
                    a0.p_2 chipMaterialized = ComposedModifierHelper.materialize(composer, chipBoxModifier);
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
                    ClockWidgetKt.drawClockAside((LocalDateTime) timeState.getValue(), null, endAligned, scale, null, false,
                            false, composer, 0, 114);
                    chipContent.i(W0.f_2.a(extraWidth),
                            androidx.compose.foundation.layout.a_2.d(boxScope.a(modifierCompanion,
                                    endAligned ? topEnd : topStart),
                            endAligned ? -(Float) chipOffsetState.getValue()
                                    : (Float) chipOffsetState.getValue(), chipVerticalOffset),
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
                        a0.p_2 aligned = boxScope.a(modifierCompanion, topEnd);
                        // Example: a page padding of 24 dp with an endPaddingInset of 8 dp leaves
                        // the row 16 dp from the end edge.
                        float endPadding = LockDockLayoutKt.getPagePadding(composer) - endInset;
                        a0.p_2 rowModifier = androidx.compose.foundation.layout.d_2.d(
                                androidx.compose.foundation.layout.a_2.j(aligned, 0.0F, rowTopPadding, endPadding, 0.0F, 9),
                                rowHeightValue);
                        RowMeasurePolicy rowPolicy = layouts.RowKt.rowMeasurePolicy(Arrangements.start, centerVertically,
                                composer, 48);
                        int rowKeyHash = LayoutSupport.hashLong(RuntimeHelpers.currentCompositeKeyHash(composer));
                        CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                        a0.p_2 rowMaterialized = ComposedModifierHelper.materialize(composer, rowModifier);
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
                        chipContent.i(W0.f_2.a(chipSizeValue),
                                androidx.compose.foundation.layout.a_2.j(modifierCompanion, 0.0F, 0.0F, chipSpacing, 0.0F,
                                        11).then(layerModifier),
                                composer, changed390);
                        a0.p_2 clockModifier = androidx.compose.foundation.layout.d_2.m(modifierCompanion, clockWidth,
                                0.0F, 2);
                        MeasurePolicy clockPolicy = layouts.BoxKt.boxMeasurePolicy(AlignmentDefaults.endAlignment, false);
                        int clockKeyHash = LayoutSupport.hashLong(RuntimeHelpers.currentCompositeKeyHash(composer));
                        CompositionLocalMap clockLocalMap = composer.getCurrentCompositionLocalMap();
                        a0.p_2 clockMaterialized = ComposedModifierHelper.materialize(composer, clockModifier);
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
                        ClockWidgetKt.drawDateTime((LocalDateTime) timeState.getValue(), layerModifier, null, false, composer, 0,
                                12);
                        composer.endNode();
                        Spacers.Spacer(composer, androidx.compose.foundation.layout.d_2.l(modifierCompanion,
                                clockSpacerWidth));
                        rowContent.e(modifierCompanion, composer, changed54);
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        // The start-aligned row places the layered clock box first, indented by
                        // the page padding, then the chip with chipSpacing before it. rowContent
                        // is not placed here; the block after this one places it when info is
                        // shown.
                        composer.startReplaceGroup(-1830797640);
                        a0.p_2 rowModifier = androidx.compose.foundation.layout.d_2.d(
                                androidx.compose.foundation.layout.a_2.j(boxScope.a(modifierCompanion, topStart),
                                        LockDockLayoutKt.getPagePadding(composer), rowTopPadding, 0.0F, 0.0F, 12),
                                rowHeightValue);
                        RowMeasurePolicy rowPolicy = layouts.RowKt.rowMeasurePolicy(Arrangements.start, centerVertically,
                                composer, 48);
                        int rowKeyHash = LayoutSupport.hashLong(RuntimeHelpers.currentCompositeKeyHash(composer));
                        CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                        a0.p_2 rowMaterialized = ComposedModifierHelper.materialize(composer, rowModifier);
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
                        a0.p_2 clockModifier = androidx.compose.foundation.layout.d_2.m(modifierCompanion, clockWidth,
                                0.0F, 2).then(layerModifier);
                        MeasurePolicy clockPolicy = layouts.BoxKt.boxMeasurePolicy(AlignmentDefaults.startAlignment, false);
                        int clockKeyHash = LayoutSupport.hashLong(RuntimeHelpers.currentCompositeKeyHash(composer));
                        CompositionLocalMap clockLocalMap = composer.getCurrentCompositionLocalMap();
                        a0.p_2 clockMaterialized = ComposedModifierHelper.materialize(composer, clockModifier);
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
                        ClockWidgetKt.drawDateTime((LocalDateTime) timeState.getValue(), null, null, false, composer, 0, 14);
                        composer.endNode();
                        chipContent.i(W0.f_2.a(chipSizeValue),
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
                        a0.p_2 aligned = boxScope.a(modifierCompanion, topEnd);
                        float endPadding = LockDockLayoutKt.getPagePadding(composer) - endInset;
                        a0.p_2 rowModifier = androidx.compose.foundation.layout.d_2.d(
                                androidx.compose.foundation.layout.a_2.j(aligned, 0.0F, rowTopPadding, endPadding, 0.0F, 9),
                                rowHeightValue);
                        RowMeasurePolicy rowPolicy = layouts.RowKt.rowMeasurePolicy(Arrangements.start, centerVertically,
                                composer, 48);
                        int rowKeyHash = LayoutSupport.hashLong(RuntimeHelpers.currentCompositeKeyHash(composer));
                        CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                        a0.p_2 rowMaterialized = ComposedModifierHelper.materialize(composer, rowModifier);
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
                        rowContent.e(modifierCompanion, composer, changed54);
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1828926728);
                        a0.p_2 aligned = boxScope.a(modifierCompanion, topEnd);
                        float pagePadding = LockDockLayoutKt.getPagePadding(composer);
                        topContent.e(androidx.compose.foundation.layout.a_2.j(aligned, 0.0F, topContentPadding,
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
                String actionText = getIdleHintText(subject, composer);
                // The label is measured together with three other strings. The resulting width is
                // passed to both drawLabeledRow and drawHeader, so their label columns line up.
                String label = PolicyHelpers.stringResource(2131493284, composer);
                float labelWidth = measureLabelWidth(label,
                        PolicyHelpers.listOf(new String[]{PolicyHelpers.stringResource(2131493281, composer),
                                PolicyHelpers.stringResource(2131493279, composer),
                                PolicyHelpers.stringResource(2131493276, composer)}), composer);
                String statusText = getStatusText(subject, (LocalDateTime) timeState.getValue(), composer, subjectChanged);
                long labelColor = ThemeColors.textColor();
                K0.P_2 labelBase = labelTextStyle;
                Object fontFamily = defaultFontFamily;
                // Each base style gets the theme text color and defaultFontFamily merged in. The
                // same merge is repeated further down for the action, count and member-name
                // styles.
                K0.P_2 labelStyle = K0.P_2.a(labelBase, labelColor, 0L, null, 0L, fontFamily, 0, 0L,
                        16769022);
                long valueColor = ThemeColors.textColor();
                K0.P_2 valueStyle = K0.P_2.a(valueTextStyle, valueColor, 0L, null, 0L, fontFamily, 0,
                        0L, 16769022);
                long headerLabelColor = ThemeColors.textColor();
                K0.P_2 headerLabelStyle = K0.P_2.a(headerLabelTextStyle, headerLabelColor, 0L, null, 0L,
                        fontFamily, 0, 0L, 16769022);
                long headerValueColor = ThemeColors.textColor();
                K0.P_2 headerValueStyle = K0.P_2.a(headerValueTextStyle, headerValueColor, 0L, null, 0L,
                        fontFamily, 0, 0L, 16769022);
                // The column is anchored top start, padded by the side padding horizontally and by
                // infoColumnVerticalPadding vertically, and fixed to infoColumnWidth, with the
                // layer modifier applied last.
                a0.p_2 columnPadding = androidx.compose.foundation.layout.a_2.d(boxScope.a(modifierCompanion, topStart),
                        LockDockLayoutKt.getPagePadding(composer), infoColumnVerticalPadding);
                float columnWidth = infoColumnWidth;
                a0.p_2 columnModifier = androidx.compose.foundation.layout.d_2.l(columnPadding, columnWidth)
                        .then(layerModifier);
                ColumnMeasurePolicy columnPolicy = layouts.ColumnKt.columnMeasurePolicy(Arrangements.top,
                        AlignmentDefaults.startHorizontal, composer, 0);
                int columnKeyHash = LayoutSupport.hashLong(RuntimeHelpers.currentCompositeKeyHash(composer));
                CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
                a0.p_2 columnMaterialized = ComposedModifierHelper.materialize(composer, columnModifier);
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
                    W.e_2 icon;
                    if (!StringUtils.isNullOrBlank(subject.userIconUrl)) {
                        composer.startReplaceGroup(1719318119);
                        icon = ComposableLambdas.rememberComposableLambda(798210920, new StatusContent(subject, position, 0),
                                composer);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1719778314);
                        composer.endReplaceGroup();
                        icon = null;
                    }
                    infoRow(label, statusText, labelStyle, valueStyle, labelWidth, labelRowHeight, icon,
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
                        Spacers.Spacer(composer, androidx.compose.foundation.layout.d_2.d(modifierCompanion, 4));
                    } else {
                        composer.startReplaceGroup(1516795646);
                    }
                    composer.endReplaceGroup();
                    long actionColor = ThemeColors.textColor();
                    K0.P_2 actionStyle = K0.P_2.a(actionTextStyle, actionColor, 0L, null, 0L,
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
                    Spacers.Spacer(composer, androidx.compose.foundation.layout.d_2.d(modifierCompanion, 6));
                    composer.endReplaceGroup();
                    sessionDetails(subject, labelWidth, headerLabelStyle, headerValueStyle, columnWidth, composer,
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
                        Spacers.Spacer(composer, androidx.compose.foundation.layout.d_2.d(modifierCompanion, 4));
                    } else {
                        composer.startReplaceGroup(1516795646);
                    }
                    composer.endReplaceGroup();
                    String countText = PolicyHelpers.stringResourceFormatted(2131493177, new Object[]{count}, composer);
                    long countColor = ThemeColors.textColor();
                    TextComposable.drawText(countText, null, K0.P_2.a(countTextStyle, countColor, 0L, null, 0L,
                            fontFamily, 0, 0L, 16769022), null, 0, false, 0, 0, composer, 0, 1018);
                    if (!StringUtils.isNullOrBlank(subject.cloudActiveMemberName)) {
                        composer.startReplaceGroup(1721364367);
                        Spacers.Spacer(composer, androidx.compose.foundation.layout.d_2.d(modifierCompanion, 2));
                        String memberName = subject.cloudActiveMemberName;
                        long memberNameColor = ThemeColors.textColor();
                        K0.P_2 memberNameStyle = K0.P_2.a(memberNameTextStyle, memberNameColor, 0L,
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
        runtime.ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScreenContentWrapper(subject, details, selected, position, count, showDetails,
                    showInfoValue, chipEnabled, sourceValue, secondarySourceValue, onClickValue, onSelectValue,
                    onChangeValue, expandedValue, layerProviderValue, layerScale, highlightValue, onChipClickValue,
                    changed, changed1, defaults));
        }
    }

    /*
     * Provides small layout functions for a clock panel and the handlers that drive code entry and
     * session start. sessionDetails builds two infoRow calls and maps its own change bits onto
     * infoRow's parameter slots. drawStatusText shows the text returned by statusLabel. The handlers
     * share state through O.a0_2 holders passed in by the caller. onDigitEntered builds a
     * six-character code and submits it once, deleteLastDigit rewrites a code holder, startCommand
     * checks PolicyManager and LocalPolicy before asking for a direct session, and logSubmission
     * resets holders and records each route decision.
     */
    public static final float BottomInset;
    public static final float TrailingGap;
    /**
     * sessionDetails passes this as infoRow's bottomPadding argument for both the name row and the
     * duration row.
     */
    public static final float InfoRowHeight;
    /**
     * Used with a fixed 360 modifier to size the box that drawStatusText draws into.
     */
    public static final float StatusBoxHeight;
    public static final K0.P_2 StatusTextStyle;
    public static final float ListRowHeight;
    /**
     * Used as the last float argument of the duration row in place of the caller's width.
     */
    public static final float DurationRowWidth;
    public static final float ButtonWidth;
    /**
     * Passed to the u.c_2.d call that sits between the label box and the value text in every
     * infoRow.
     */
    public static final float LabelValueGap;

    // Resets the selection state and logs which unlock routes were offered.
    public static final void logSubmission(boolean state, W3.c_2 onNext, PolicyUiState onValueChanged,
            UnlockRoutePlan onValueChangeFinished, O.a0_2 errorCode, O.a0_2 userCode, O.a0_2 showKeyboard,
            O.a0_2 codeError, AppEntry onSuccess, String logReason) {
        // These three holder writes always run first, whatever state is; only the reload and sync
        // below depend on state.
        errorCode.setValue(onSuccess);
        userCode.setValue(null);
        showKeyboard.setValue(null);
        // The PolicyManager reload and the QuizDocSync request both run only when state is true.
        if (state) {
            PolicyManager.INSTANCE.refresh();
        }
        if (state) {
            QuizDocSync.requestSync(false);
        }
        // The same Boolean.TRUE is passed to the onNext callback and stored in codeError.
        Boolean started = Boolean.TRUE;
        onNext.a(started);
        codeError.setValue(started);
        String packageName;
        // A null entry or a null package name is recorded as the literal "inputs".
        if (onSuccess == null || (packageName = onSuccess.packageName) == null) {
            packageName = "inputs";
        }
        H3.g_2 packageField = new H3.g_2("package", packageName);
        ActiveState sessionState = onValueChanged.sessionState;
        H3.g_2 sessionField = new H3.g_2("session", sessionState);
        String fruitText = "-";
        String quizText;
        // Each route is rendered from its UnlockRouteDecision as visible/available/reason. For
        // example, visible true, available false and reason R give "true/false/R". With no plan,
        // every route becomes "-".
        if (onValueChangeFinished != null) {
            UnlockRouteDecision quiz = onValueChangeFinished.quiz;
            quizText = quiz.visible + "/" + quiz.available + "/" + quiz.reason;
            if (quizText == null) {
                quizText = "-";
            }
        } else {
            quizText = "-";
        }
        H3.g_2 quizField = new H3.g_2("quiz", quizText);
        String studyText;
        if (onValueChangeFinished != null) {
            UnlockRouteDecision studyReward = onValueChangeFinished.studyReward;
            studyText = studyReward.visible + "/" + studyReward.available + "/" + studyReward.reason;
            if (studyText == null) {
                studyText = "-";
            }
        } else {
            studyText = "-";
        }
        H3.g_2 studyField = new H3.g_2("study", studyText);
        String directText;
        if (onValueChangeFinished != null) {
            UnlockRouteDecision direct = onValueChangeFinished.direct;
            directText = direct.visible + "/" + direct.available + "/" + direct.reason;
            if (directText == null) {
                directText = "-";
            }
        } else {
            directText = "-";
        }
        H3.g_2 directField = new H3.g_2("direct", directText);
        // fruitText starts as "-" and is overwritten only when a plan exists, which gives the same
        // outcome as the branches used for the other three routes.
        if (onValueChangeFinished != null) {
            UnlockRouteDecision fruit = onValueChangeFinished.fruit;
            String fruitDescription = fruit.visible + "/" + fruit.available + "/" + fruit.reason;
            if (fruitDescription != null) {
                fruitText = fruitDescription;
            }
        }
        // The pairs are kept in the fixed order package, session, quiz, study, direct, fruit, and
        // the copy keeps exactly those six.
        H3.g_2[] fields = {packageField, sessionField, quizField, studyField, directField,
                new H3.g_2("fruit", fruitText)};
        int logConfig = z3.a_2.a;
        X3.j_2.e("fields", (H3.g_2[]) Arrays.copyOf(fields, 6));
    }

    // Column with the current app name row and the duration row.
    public static final void sessionDetails(PolicyUiState policyState, float labelWidth, K0.P_2 titleStyle,
            K0.P_2 valueStyle, float width, O.s_2 $composer, int $changed) {
        $composer.d0(-750834589);
        int $dirty;
        // Each parameter owns a 3-bit slot in $dirty: policyState uses bits 1-3, labelWidth 4-6,
        // titleStyle 7-9, valueStyle 10-12 and width 13-15. A slot is filled here only when the
        // caller left it zero, with the higher value when the $composer check on that argument
        // returns true.
        if (($changed & 6) == 0) {
            $dirty = ($composer.i(policyState) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.d(labelWidth) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.g(titleStyle) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= $composer.g(valueStyle) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            $dirty |= $composer.d(width) ? 16384 : 8192;
        }
        // 0x2493 keeps bit 0 and the low bit of each slot. The comparison is false only at 0x2492,
        // for example when all five checks returned false, giving 2|16|128|1024|8192. In that case
        // $composer.W() runs instead of the body.
        if ($composer.T($dirty & 1, ($dirty & 0x2493) != 9362)) {
            $composer.c0(2473260);
            String displayName = policyState.userName;
            // When f4.h_2.C0 returns true for displayName, the name row shows a string resource
            // instead.
            if (f4.h_2.C0(displayName)) {
                displayName = i3.r.m0(2131494070, $composer);
            }
            $composer.q(false);
            a0.m_2 modifierCompanion = a0.m_2.a;
            a0.p_2 columnModifier = androidx.compose.foundation.layout.d_2.l(modifierCompanion, width);
            u.r columnPolicy = u.p_2.a(u.h_2.c, a0.c_2.u, $composer, 0);
            long columnKeyHash = $composer.T;
            // The long key is folded to an int by XORing its high and low halves; for example,
            // 0x0000000100000002 gives 3. The row further down folds its key the same way.
            int columnKey = (int) (columnKeyHash ^ columnKeyHash >>> 32);
            O.n0_2 columnLocals = $composer.m();
            a0.p_2 columnMaterialized = a0.a_2.c($composer, columnModifier);
            z0.k_2.h.getClass();
            z0.i_2 nodeConstructor = z0.j_2.b;
            $composer.f0();
            if ($composer.S) {
                $composer.l(nodeConstructor);
            } else {
                $composer.p0();
            }
            z0.h_2 setMeasurePolicy = z0.j_2.f;
            O.b_2.F($composer, setMeasurePolicy, columnPolicy);
            z0.h_2 setLocals = z0.j_2.e;
            O.b_2.F($composer, setLocals, columnLocals);
            z0.h_2 setKeyHash = z0.j_2.g;
            if ($composer.S || !X3.j_2.a($composer.Q(), columnKey)) {
                e1.b_2.G(columnKey, $composer, columnKey, setKeyHash);
            }
            z0.h_2 setModifier = z0.j_2.d;
            O.b_2.F($composer, setModifier, columnMaterialized);
            String nameLabel = i3.r.m0(2131493281, $composer);
            // titleStyle and valueStyle already sit in infoRow's slots 2 and 3, so they pass
            // unchanged. Shifting left by 9 moves labelWidth (bits 4-6) into infoRow's slot 4
            // (0xe000) and width (bits 13-15) into slot 7 (0x1c00000). Reordering either
            // function's parameters means changing these shifts and masks.
            int titleStyleBits = $dirty & 0x380;
            int valueStyleBits = $dirty & 0x1c00;
            int shiftedDirty = $dirty << 9;
            int labelWidthBits = shiftedDirty & 0xe000;
            float rowHeight = ClockPanelKt.InfoRowHeight;
            // labelWidth lands in infoRow's minHeight parameter and width in its last float.
            // 0x30000 gives the constant rowHeight slot a fixed pattern. The default flag 64
            // leaves content out.
            infoRow(nameLabel, displayName, titleStyle, valueStyle, labelWidth, rowHeight, null, width, $composer,
                    0x30000 | titleStyleBits | valueStyleBits | labelWidthBits | shiftedDirty & 0x1c00000, 64);
            u.c_2.d($composer, androidx.compose.foundation.layout.d_2.d(modifierCompanion, 2));
            a0.p_2 rowModifier = androidx.compose.foundation.layout.d_2.l(modifierCompanion, width);
            u.Z_2 rowPolicy = u.Y_2.a(u.h_2.a, a0.c_2.r, $composer, 0);
            long rowKeyHash = $composer.T;
            int rowKey = (int) (rowKeyHash ^ rowKeyHash >>> 32);
            O.n0_2 rowLocals = $composer.m();
            a0.p_2 rowMaterialized = a0.a_2.c($composer, rowModifier);
            $composer.f0();
            if ($composer.S) {
                $composer.l(nodeConstructor);
            } else {
                $composer.p0();
            }
            O.b_2.F($composer, setMeasurePolicy, rowPolicy);
            O.b_2.F($composer, setLocals, rowLocals);
            if ($composer.S || !X3.j_2.a($composer.Q(), rowKey)) {
                e1.b_2.G(rowKey, $composer, rowKey, setKeyHash);
            }
            O.b_2.F($composer, setModifier, rowMaterialized);
            // The duration row takes DurationRowWidth instead of width. 0xc00000 therefore gives
            // that constant slot the same fixed pattern that 0x30000 gives rowHeight, and the
            // caller's width bits are not forwarded.
            infoRow(i3.r.m0(2131493279, $composer), formatDuration(policyState.sessionLimitSeconds, $composer), titleStyle,
                    valueStyle, labelWidth, rowHeight, null, DurationRowWidth, $composer,
                    titleStyleBits | 0xc30000 | valueStyleBits | labelWidthBits, 64);
            $composer.q(true);
            $composer.q(true);
        } else {
            $composer.W();
        }
        O.s0_2 scope = $composer.u();
        if (scope != null) {
            // The stored SessionDetailsRestart receives the caller's original $changed, not the
            // computed $dirty.
            scope.d = new QuizBoxContent(policyState, labelWidth, titleStyle, valueStyle, width, $changed);
        }
    }

    // Tries to start a direct session under the local policy and reports the outcome.
    public static final RecordMarker startCommand(PolicyUiState currentState, O.a0_2 isVisible, O.a0_2 selectedId,
            AppEntry app, W3.c_2 setSelectedApp) {
        String noPackage = null;
        // Both holders are cleared before any policy check, so they end up null even when the
        // command is rejected.
        selectedId.setValue(null);
        isVisible.setValue(null);
        PolicyManager manager = PolicyManager.INSTANCE;
        RecordMarker result;
        // A data source other than LOCAL must report ready. Otherwise the command is rejected with
        // INVALID_COMMAND without consulting LocalPolicy, and the mode/result log and the refresh
        // further down are skipped.
        if (PolicyManager.dataSource != DataSource.LOCAL && !PolicyManager.isEnabled()) {
            GuardReason reason = GuardReason.INVALID_COMMAND;
            H3.g_2 reasonField = new H3.g_2("reason", reason);
            DataSource mode = PolicyManager.dataSource;
            H3.g_2 modeField = new H3.g_2("mode", mode);
            // source is read from the current value of the LocalPolicy state holder, cast to
            // PolicyUiState.
            RouteMode source = ((PolicyUiState) PolicyManager.uiState.getValue()).source;
            H3.g_2[] fields = {reasonField, modeField, new H3.g_2("source", source)};
            int logConfig = z3.a_2.a;
            X3.j_2.e("fields", (H3.g_2[]) Arrays.copyOf(fields, 3));
            result = new RejectedByPolicy(reason);
        } else {
            LocalPolicy policy = LocalPolicy.INSTANCE;
            // The labelled block lets the rules branch leave with its result already chosen. Every
            // path through the block assigns result exactly once.
            decided: {
                // All LocalPolicy reads and the session request run while holding the
                // LocalPolicy.INSTANCE monitor, so other code synchronizing on that instance
                // cannot interleave with them.
                synchronized (policy) {
                    // The first failing check decides the reason. A disabled guard gives
                    // GUARD_DISABLED. A session mode other than LOCAL or HOSTED, or a non-MANUAL
                    // activation, gives INVALID_COMMAND. An active study mode gives BUSY.
                    if (LocalPolicy.monitoring && LocalPolicy.enabled) {
                        RouteMode sessionMode = LocalPolicy.sessionMode;
                        if (sessionMode != RouteMode.LOCAL && sessionMode != RouteMode.HOSTED
                                || LocalPolicy.activation != ActivationMode.MANUAL) {
                            result = LocalPolicy.reject(GuardReason.INVALID_COMMAND);
                        } else if (LocalPolicy.studyMode) {
                            result = LocalPolicy.reject(GuardReason.BUSY);
                        } else {
                            LocalRules rules = LocalPolicy.rules;
                            if (rules != null) {
                                // Only the normalized rules are used. Rules lacking complete day
                                // groups are treated like missing rules and fall through to
                                // INVALID_COMMAND.
                                LocalRules normalized = rules.normalized();
                                if (!normalized.hasCompleteDayGroups()) {
                                    normalized = null;
                                }
                                if (normalized != null) {
                                    if (!normalized.directStartEnabled) {
                                        result = LocalPolicy.reject(GuardReason.INVALID_COMMAND);
                                        break decided;
                                    }
                                    // The session length is the smaller of the limit and the
                                    // effective cap, raised to at least one minute and converted
                                    // to seconds as a long. A limit of 30 with a cap of 20 gives
                                    // 1200 seconds; a limit of 0 gives 60.
                                    int minutes = Math.min(normalized.sessionLimitMinutes,
                                            normalized.effectiveSessionCap());
                                    long seconds = (minutes < 1 ? 1 : minutes) * 60L;
                                    Long boxedSeconds = seconds;
                                    H3.g_2 secondsField = new H3.g_2("seconds", boxedSeconds);
                                    Boolean hasSession = LocalPolicy.session != null;
                                    H3.g_2 sessionField = new H3.g_2("session", hasSession);
                                    RouteMode source = LocalPolicy.sessionMode;
                                    H3.g_2[] fields = {secondsField, sessionField, new H3.g_2("source", source)};
                                    int logConfig = z3.a_2.a;
                                    X3.j_2.e("fields", (H3.g_2[]) Arrays.copyOf(fields, 3));
                                    result = LocalPolicy.requestSession(policy, seconds, Route.DIRECT, false,
                                            96);
                                    break decided;
                                }
                            }
                            result = LocalPolicy.reject(GuardReason.INVALID_COMMAND);
                        }
                    } else {
                        result = LocalPolicy.reject(GuardReason.GUARD_DISABLED);
                    }
                }
            }
            DataSource mode = PolicyManager.dataSource;
            H3.g_2[] resultFields = {new H3.g_2("mode", mode), new H3.g_2("result", result)};
            int logConfig = z3.a_2.a;
            X3.j_2.e("fields", (H3.g_2[]) Arrays.copyOf(resultFields, 2));
            // The refresh runs after every result except a rejection, including results that are
            // neither a success nor a grant.
            if (!(result instanceof RejectedByPolicy)) {
                PolicyManager.INSTANCE.refresh();
            }
        }
        // Only SucceededResult records the app's package in ActiveSource, as null when app is
        // null, and logs it with the current session state.
        if (result.equals(SucceededResult.INSTANCE)) {
            ActiveSource.INSTANCE.setPackage(app != null ? app.packageName : noPackage);
            String packageName;
            if (app == null || (packageName = app.packageName) == null) {
                packageName = "inputs";
            }
            H3.g_2 packageField = new H3.g_2("package", packageName);
            ActiveState sessionState = currentState.sessionState;
            X3.j_2.e("fields", (H3.g_2[]) Arrays.copyOf(
                    new H3.g_2[]{packageField, new H3.g_2("session", sessionState)}, 2));
            return result;
        }
        // A rejection clears ActiveSource only when no app was given. It then passes
        // RewardScreens.reasonTextRes's value for the rejection reason to setSelectedApp.
        if (result instanceof RejectedByPolicy) {
            if (app == null) {
                ActiveSource.INSTANCE.clear();
            }
            setSelectedApp.a(RewardScreens.reasonTextRes(((RejectedByPolicy) result).reason));
            return result;
        }
        // Any result other than a success, a rejection or GrantAccepted ends in a thrown F0.e_2,
        // so a returned result is always one of those three.
        if (!result.equals(GrantAccepted.INSTANCE)) {
            throw new F0.e_2(0);
        }
        // A GrantAccepted result returns without recording any package; it only clears
        // ActiveSource when app is null.
        if (app == null) {
            ActiveSource.INSTANCE.clear();
        }
        return result;
    }

    // Row with a fixed-width label box, optional leading content and a value filling the rest.
    public static final void infoRow(String title, String value, K0.P_2 titleStyle, K0.P_2 valueStyle, float minHeight,
            float bottomPadding, W3.e_2 content, float bottomPadding2, O.s_2 $composer, int $changed, int $default) {
        $composer.d0(1626608880);
        int $dirty;
        // The slots follow the parameter order: title 0, value 1, titleStyle 2, valueStyle 3,
        // minHeight 4, bottomPadding 5, content 6, bottomPadding2 7. Each slot is filled only when
        // the caller left it zero.
        if (($changed & 6) == 0) {
            $dirty = ($composer.g(title) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.g(value) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.g(titleStyle) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= $composer.g(valueStyle) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            $dirty |= $composer.d(minHeight) ? 16384 : 8192;
        }
        if ((0x30000 & $changed) == 0) {
            $dirty |= $composer.d(bottomPadding) ? 131072 : 65536;
        }
        // Bit 6 of $default marks content as omitted. Slot 6 is then forced to 0x180000, and
        // content2 becomes null once the body runs, so passing 64 always means no leading content.
        int contentDefaultBit = $default & 0x40;
        W3.e_2 content2;
        if (contentDefaultBit != 0) {
            $dirty |= 0x180000;
            content2 = content;
        } else if ((0x180000 & $changed) == 0) {
            content2 = content;
            $dirty |= $composer.i(content) ? 1048576 : 524288;
        } else {
            content2 = content;
        }
        if ((0xc00000 & $changed) == 0) {
            $dirty |= $composer.d(bottomPadding2) ? 8388608 : 4194304;
        }
        // 0x492493 keeps bit 0 and the low bit of all eight slots. The body is skipped only when
        // the masked value equals 0x492492.
        if ($composer.T($dirty & 1, (0x492493 & $dirty) != 4793490)) {
            if (contentDefaultBit != 0) {
                content2 = null;
            }
            a0.m_2 modifierCompanion = a0.m_2.a;
            // bottomPadding2 goes into the outer row's modifier through d_2.l and bottomPadding
            // through d_2.d. minHeight goes into the label box's modifier below, so a caller's
            // label width arrives through minHeight.
            a0.p_2 rowModifier = androidx.compose.foundation.layout.d_2.d(
                    androidx.compose.foundation.layout.d_2.l(modifierCompanion, bottomPadding2), bottomPadding);
            a0.g_2 centerVertically = a0.c_2.s;
            u.G_2 arrangementStart = u.h_2.a;
            u.Z_2 rowPolicy = u.Y_2.a(arrangementStart, centerVertically, $composer, 48);
            long rowKeyHash = $composer.T;
            int rowKey = (int) (rowKeyHash ^ rowKeyHash >>> 32);
            O.n0_2 rowLocals = $composer.m();
            a0.p_2 rowMaterialized = a0.a_2.c($composer, rowModifier);
            z0.k_2.h.getClass();
            z0.i_2 nodeConstructor = z0.j_2.b;
            $composer.f0();
            if ($composer.S) {
                $composer.l(nodeConstructor);
            } else {
                $composer.p0();
            }
            z0.h_2 setMeasurePolicy = z0.j_2.f;
            O.b_2.F($composer, setMeasurePolicy, rowPolicy);
            z0.h_2 setLocals = z0.j_2.e;
            O.b_2.F($composer, setLocals, rowLocals);
            z0.h_2 setKeyHash = z0.j_2.g;
            if ($composer.S || !X3.j_2.a($composer.Q(), rowKey)) {
                e1.b_2.G(rowKey, $composer, rowKey, setKeyHash);
            }
            z0.h_2 setModifier = z0.j_2.d;
            O.b_2.F($composer, setModifier, rowMaterialized);
            a0.p_2 labelModifier = androidx.compose.foundation.layout.d_2.l(modifierCompanion, minHeight);
            x0.K_2 boxPolicy = u.l_2.d(a0.c_2.l, false);
            long boxKeyHash = $composer.T;
            int boxKey = (int) (boxKeyHash ^ boxKeyHash >>> 32);
            O.n0_2 boxLocals = $composer.m();
            a0.p_2 boxMaterialized = a0.a_2.c($composer, labelModifier);
            $composer.f0();
            if ($composer.S) {
                $composer.l(nodeConstructor);
            } else {
                $composer.p0();
            }
            O.b_2.F($composer, setMeasurePolicy, boxPolicy);
            O.b_2.F($composer, setLocals, boxLocals);
            if ($composer.S || !X3.j_2.a($composer.Q(), boxKey)) {
                e1.b_2.G(boxKey, $composer, boxKey, setKeyHash);
            }
            O.b_2.F($composer, setModifier, boxMaterialized);
            u.Z_2 innerRowPolicy = u.Y_2.a(arrangementStart, centerVertically, $composer, 48);
            long innerKeyHash = $composer.T;
            int innerKey = (int) (innerKeyHash ^ innerKeyHash >>> 32);
            O.n0_2 innerLocals = $composer.m();
            a0.p_2 innerMaterialized = a0.a_2.c($composer, modifierCompanion);
            $composer.f0();
            if ($composer.S) {
                $composer.l(nodeConstructor);
            } else {
                $composer.p0();
            }
            O.b_2.F($composer, setMeasurePolicy, innerRowPolicy);
            O.b_2.F($composer, setLocals, innerLocals);
            if ($composer.S || !X3.j_2.a($composer.Q(), innerKey)) {
                e1.b_2.G(innerKey, $composer, innerKey, setKeyHash);
            }
            O.b_2.F($composer, setModifier, innerMaterialized);
            // Present content is invoked with its slot bits moved to slot 0 (shift 18) and is
            // followed by a u.c_2.d call with a 10 modifier. Without content, only a different
            // group key is used.
            if (content2 != null) {
                $composer.c0(-1144905731);
                content2.f($composer, $dirty >> 18 & 0xe);
                u.c_2.d($composer, androidx.compose.foundation.layout.d_2.l(modifierCompanion, 10));
            } else {
                $composer.c0(-1352947072);
            }
            $composer.q(false);
            // The title text receives title's slot bits (mask 0xe) and a copy of titleStyle. The
            // value text further down receives value's bits moved from slot 1 to slot 0 (shift 3).
            C.k0_2.b(title, null, K0.P_2.a(titleStyle, 0L, 0L, null, 0L, null, 5, 0L, 16744447), null, 2, false, 1, 0,
                    $composer, $dirty & 0xe | 0x186000, 938);
            $composer.q(true);
            $composer.q(true);
            u.c_2.d($composer, androidx.compose.foundation.layout.d_2.l(modifierCompanion, LabelValueGap));
            K0.P_2 valueTextStyle = K0.P_2.a(valueStyle, 0L, 0L, null, 0L, null, 5, 0L, 16744447);
            if (!(1.0F > 0.0)) {
                v.a_2.a("invalid weight; must be greater than zero");
            }
            // LayoutWeightElement(1.0F, true) gives the value text a weight of 1 with fill on, so
            // it takes the width left after the label box and gap.
            C.k0_2.b(value, new LayoutWeightElement(1.0F, true), valueTextStyle, null, 2, false, 1, 0, $composer,
                    $dirty >> 3 & 0xe | 0x186000, 936);
            $composer.q(true);
        } else {
            $composer.W();
        }
        O.s0_2 scope = $composer.u();
        if (scope != null) {
            // ScopeClause stores content2, which is null when content was defaulted, together with
            // the original $changed and $default.
            scope.d = new StyledLabel(title, value, titleStyle, valueStyle, minHeight, bottomPadding, content2,
                    bottomPadding2, $changed, $default);
        }
    }

    /**
     * Replaces input with f4.h_2.t0(1, input) and clears error, but only when
     * getSeventhFlag(isRunning) is false and input is not empty. An empty input leaves both
     * holders unchanged.
     */
    public static final void deleteLastDigit(O.a0_2 isRunning, O.a0_2 input, O.a0_2 error) {
        if (!getSeventhFlag(isRunning) && ((String) input.getValue()).length() > 0) {
            input.setValue(f4.h_2.t0(1, (String) input.getValue()));
            error.setValue(null);
        }
    }

    /**
     * Gets the text from statusLabel and draws it in StatusTextStyle, tinted with
     * BrandColors.onSurface, inside a box built from a 360 modifier and StatusBoxHeight. 0x93
     * covers bit 0 and the low bit of the three slots, and the body is skipped only at 0x92.
     */
    public static final void drawStatusText(QuizMode quizMode, PolicyUiState startState, QuizUiState quizState,
            O.s_2 $composer, int $changed) {
        $composer.d0(-745843941);
        int $dirty;
        if (($changed & 6) == 0) {
            // quizMode is checked through its ordinal, so the same enum constant always compares
            // equal.
            $dirty = ($composer.e(quizMode.ordinal()) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.i(startState) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.i(quizState) ? 256 : 128;
        }
        if ($composer.T($dirty & 1, ($dirty & 0x93) != 146)) {
            String statusLabel = statusLabel(quizMode, startState, quizState, $composer);
            a0.p_2 contentAlignment = androidx.compose.foundation.layout.d_2.d(
                    androidx.compose.foundation.layout.d_2.l(a0.m_2.a, 360), StatusBoxHeight);
            x0.K_2 boxPolicy = u.l_2.d(a0.c_2.j, false);
            long keyHash = $composer.T;
            int compoundKey = (int) (keyHash ^ keyHash >>> 32);
            O.n0_2 locals = $composer.m();
            a0.p_2 materialized = a0.a_2.c($composer, contentAlignment);
            z0.k_2.h.getClass();
            z0.i_2 nodeConstructor = z0.j_2.b;
            $composer.f0();
            if ($composer.S) {
                $composer.l(nodeConstructor);
            } else {
                $composer.p0();
            }
            O.b_2.F($composer, z0.j_2.f, boxPolicy);
            O.b_2.F($composer, z0.j_2.e, locals);
            z0.h_2 setKeyHash = z0.j_2.g;
            if ($composer.S || !X3.j_2.a($composer.Q(), compoundKey)) {
                e1.b_2.G(compoundKey, $composer, compoundKey, setKeyHash);
            }
            O.b_2.F($composer, z0.j_2.d, materialized);
            long onSurface = BrandColors.onSurface;
            C.k0_2.b(statusLabel, null, K0.P_2.a(StatusTextStyle, onSurface, 0L, null, 0L, null, 3, 0L, 16744446), null,
                    2, false, 2, 0, $composer, 1597440, 938);
            $composer.q(true);
        } else {
            $composer.W();
        }
        O.s0_2 scope = $composer.u();
        if (scope != null) {
            scope.d = new C.Y0_2(quizMode, startState, quizState, $changed, 7);
        }
    }

    // Appends a digit to the code and submits it once six digits are entered.
    public static final void onDigitEntered(O.a0_2 isRunning, O.a0_2 input, O.a0_2 error, O.a0_2 onProgressChanged,
            h4.x_2 onBack, O.a0_2 onCancel, O.a0_2 onDelete, O.a0_2 enabled, O.a0_2 value, char onResult) {
        // A digit is accepted only while isRunning holds true, getSeventhFlag(input) is false and
        // the code in error is shorter than six characters, so a seventh digit is ignored.
        if ((Boolean) isRunning.getValue() && !getSeventhFlag(input) && ((String) error.getValue()).length() < 6) {
            // The code string lives in the error holder; for example, "12345" plus '6' becomes
            // "123456", which triggers the submission below.
            error.setValue((String) error.getValue() + onResult);
            onProgressChanged.setValue(null);
            // Submission happens only on the call that brings the length to exactly six, and only
            // while input holds false. input is set to true before the ItemLoader is built, so
            // later calls cannot submit again.
            if (((String) error.getValue()).length() == 6 && ((String) error.getValue()).length() == 6
                    && !(Boolean) input.getValue()) {
                // The code, currentStep and pendingPackage are read before any holder writes, so
                // ItemLoader receives the values current at submission.
                String code = (String) error.getValue();
                ReminderMode currentStep = (ReminderMode) onCancel.getValue();
                Integer pendingPackage = (Integer) onDelete.getValue();
                input.setValue(Boolean.TRUE);
                onProgressChanged.setValue(null);
                // ItemLoader receives the holders themselves rather than their values, and is
                // passed to h4.z_2.t together with onBack.
                h4.z_2.t(onBack, null,
                        new ItemLoader(currentStep, pendingPackage, code, input, onProgressChanged, error, isRunning,
                                onDelete, enabled, onBack, value, null), 3);
            }
        }
    }

    /*
     * Renders parts of a session panel as composable functions. These are a cloud-or-local storage
     * badge, a code-entry section that shows either a duration picker or a dot row with keypad, and a
     * two-row summary of a session's name and duration, with each row laid out by InfoRow. Plain
     * helpers sit beside them: formatEndTime and formatMinutes turn durations into display text, and
     * cloudProfileOf merges a session's profile fields with its matching stored profile. Every
     * composable has the same shape: it packs per-parameter change codes into a dirty int, passes that
     * int to composer.T, either emits its content or calls composer.W, and finally stores a new object
     * holding all its arguments in the scope returned by composer.u(). The size and text-style
     * constants at the top feed these layouts, so changing one alters every row that reads it.
     */
    /**
     * Sizes and text styles read by the functions below: IconSize by SourceBadge; the title, body
     * and button styles by ManualStartSection; and RowWidth, InfoRowHeight, InfoRowSpacing, the
     * label and value styles, and the column widths and gap by SessionInfo and InfoRow.
     */
    public static final float RowWidth;
    public static final float BaseSpacing;
    public static final float LabelColumnWidth;
    public static final float ValueColumnWidth;
    public static final float InfoRowSpacing;
    public static final K0.P_2 ButtonTextStyle;
    public static final K0.P_2 CaptionTextStyle;
    public static final K0.P_2 ValueTextStyle;
    public static final float CornerPadding;
    public static final float CardHeight;

    /** Shows the cloud or local storage icon, as a focusable button when a click handler is given. */
    public static final void SourceBadge(boolean isCloud, a0.p_2 modifier, f0.s_2 focusRequester, f0.s_2 nextFocus,
            W3.c_2 onFocusChanged, W3.a_2 onClick, O.s_2 composer, int changed) {
        composer.d0(1972772020);
        int dirty;
        // Each parameter owns a three-bit slot in dirty, from bits 1-3 for isCloud up to bits
        // 16-18 for onClick. A slot already filled in changed is kept; otherwise the composer
        // check writes the higher code (4, 32, 256, ...) or the lower one (2, 16, 128, ...).
        if ((changed & 6) == 0) {
            dirty = (composer.h(isCloud) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.g(focusRequester) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.g(nextFocus) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.i(onFocusChanged) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.i(onClick) ? 131072 : 65536;
        }
        int one = 1;
        // The mask 0x12493 keeps bit 0 and the lower code bit of each slot. The second argument is
        // false only when all six slots hold their lower code (2 + 16 + 128 + 1024 + 8192 + 65536
        // = 74898) and bit 0 is clear.
        if (composer.T(dirty & 1, (0x12493 & dirty) != 74898)) {
            app.theme.GuardIcon icon = GuardStatusKt.iconForMode(isCloud ? DataSource.CLOUD : DataSource.LOCAL);
            // The badge becomes the clickable, focusable element only when it has both a focus
            // requester and a click handler. A null in either one draws the bare icon at IconSize
            // with IconTint.
            if (focusRequester != null && onClick != null) {
                composer.c0(-1480792209);
                // nextFocus counts as changed only when its slot bits, under mask 0x1c00, read
                // exactly 2048, the higher code written above.
                int nextFocusChanged = (dirty & 0x1c00) != 2048 ? 0 : one;
                Object focusProperties = composer.Q();
                // The value from composer.Q() is reused as the focus-properties block. A new block
                // is built from nextFocus and passed to composer.m0 only when nextFocus changed or
                // Q() yields O.n_2.a.
                if (nextFocusChanged != 0 || focusProperties == O.n_2.a) {
                    focusProperties = new O.e_2(null, nextFocus, null, 4);
                    composer.m0(focusProperties);
                }
                W3.c_2 focusPropertiesBlock = (W3.c_2) focusProperties;
                W.e_2 content = W.k_2.e(-1754344840, new S0.c_2(icon, 2), composer);
                // These flags move each argument's slot to its position in the P.L_2.t call.
                // onClick goes from bits 16-18 down to bits 1-3 (dirty >> 15 & 0xe). The shift by
                // 3 moves focusRequester from 0x380 to 0x1c00 and onFocusChanged from 0xe000 to
                // 0x70000. modifier stays at 0x70.
                int shifted = dirty << 3;
                P.L_2.t(onClick, modifier, false, focusRequester, 1.08F, onFocusChanged, focusPropertiesBlock, null, content,
                        composer, dirty >> 15 & 0xe | 0x6006000 | dirty & 0x70 | shifted & 0x1c00 | shifted & 0x70000, 132);
                composer.q(false);
            } else {
                composer.c0(-1479400867);
                // dirty << 6 & 0x1c00 moves modifier's slot from 0x70 to AppIcon's fourth slot,
                // and 0x1b0 fills the color and size slots with fixed codes.
                AppIconKt.AppIcon(icon, AppColors.IconTint, IconSize, modifier, 0.0F, composer, dirty << 6 & 0x1c00 | 0x1b0, 16);
                composer.q(false);
            }
        } else {
            composer.W();
        }
        O.s0_2 scope = composer.u();
        if (scope != null) {
            // Captures every argument together with the original changed value, not dirty.
            scope.d = new SourceBadgeRestart(isCloud, modifier, focusRequester, nextFocus, onFocusChanged, onClick, changed);
        }
    }

    /**
     * Formats the time at which a duration starting at {@code start} ends; null when the duration is not positive
     * or the end lies more than one day ahead. An end on the next day is prefixed with {@code dayLabel}.
     */
    public static final String formatEndTime(LocalDateTime start, long durationSeconds, String dayLabel, O.s_2 composer,
            int defaults) {
        composer.c0(-1959659997);
        // Rounding is on unless bit 8 of defaults is set. Every return path ends with
        // composer.q(false), matching the c0 call at entry, so any new early return needs the same
        // call.
        int roundToMinutes = (defaults & 8) != 0 ? 0 : 1;
        // Zero and negative durations return null before any date arithmetic happens.
        if (durationSeconds <= 0L) {
            composer.q(false);
            return null;
        }
        LocalDateTime end;
        if (roundToMinutes != 0) {
            // Worked example: a start of 10:15:40 with 61 seconds becomes 10:15 plus (61 + 59) /
            // 60 = 2 minutes, giving 10:17. The unrounded branch gives 10:16:41. The truncated
            // start always gains at least one minute, so the rounded end is always later than
            // start.
            end = start.truncatedTo(ChronoUnit.MINUTES).plusMinutes((durationSeconds + 59L) / 60L);
        } else {
            end = start.plusSeconds(durationSeconds);
        }
        // days counts whole days between the values e() returns for start and end. A count of 0
        // yields the bare time, 1 yields the dayLabel form, and anything above 1 yields null.
        long days = ChronoUnit.DAYS.between(start.e(), end.e());
        if (days > 1L) {
            composer.q(false);
            return null;
        }
        String endTime = app.home.ClockWidgetKt.formatTime(end, composer);
        String result = days == 1L ? R2.p_2.t(dayLabel, " ", endTime) : endTime;
        composer.q(false);
        return result;
    }

    public static final void ManualStartSection(boolean showPicker, boolean visible, ReminderMode mode, int selectedDuration,
            Integer remainingAttempts, String title, String statusMessage, W3.c_2 onDurationChange,
            W3.a_2 onDurationConfirm, W3.c_2 onDigit, W3.a_2 onDelete, W3.a_2 onSubmit, W3.a_2 onUnlock,
            f0.s_2 pickerFocus, f0.s_2 keypadFocus, W3.c_2 onMinuteSelected, W3.a_2 onPickerDismiss,
            O.s_2 composer, int changed) {
        String message = statusMessage;
        composer.d0(-619475196);
        // All eight tracked parameters are queried regardless of changed, and each slot follows
        // the parameter's position. Slot 9 (bits 28-30) is onDigit. Slots 7 and 8, for
        // onDurationChange and onDurationConfirm, are left empty, and the later callbacks and
        // focus requesters get no slot. mode is compared by its ordinal.
        int dirty = changed | (composer.h(showPicker) ? 4 : 2) | (composer.h(visible) ? 32 : 16)
                | (composer.e(mode.ordinal()) ? 256 : 128) | (composer.e(selectedDuration) ? 2048 : 1024)
                | (composer.g(remainingAttempts) ? 16384 : 8192) | (composer.g(title) ? 131072 : 65536)
                | (composer.g(statusMessage) ? 1048576 : 524288) | (composer.i(onDigit) ? 536870912 : 268435456);
        // The value 306783378 requires the lower code bit in all ten slots, with bit 0 clear. That
        // includes slots seven and eight, which only changed can supply.
        if (composer.T(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            // The picker replaces the whole section while showPicker is true. visible is consulted
            // only when showPicker is false, and with both false no content is emitted.
            if (showPicker) {
                composer.c0(1684813200);
                DurationPicker(selectedDuration, onDurationChange, onDurationConfirm, pickerFocus, onMinuteSelected,
                        onPickerDismiss, composer, dirty >> 9 & 0xe | 0x36db0);
                composer.q(false);
            } else {
                if (visible) {
                    composer.c0(689975758);
                    ReminderMode manualStart = ReminderMode.MANUAL_START;
                    // The heading resource depends only on whether mode is MANUAL_START. Every
                    // other mode, UNLOCK included, shares the second resource.
                    C.k0_2.b(i3.r.m0(mode == manualStart ? 2131493318 : 2131493412, composer), null, TitleTextStyle, null,
                            0, false, 0, 0, composer, 384, 1018);
                    a0.m_2 modifier = a0.m_2.a;
                    // The hint and the attempt count appear only in MANUAL_START. The hint changes
                    // from Secondary to Foreground once a status message exists.
                    if (mode == manualStart) {
                        composer.c0(1684842037);
                        String hint = R2.p_2.n(4, 2131493563, composer, composer, modifier);
                        long hintColor = statusMessage == null ? AppColors.Secondary : AppColors.Foreground;
                        K0.P_2 bodyStyle = ClockPanelKt.BodyTextStyle;
                        C.k0_2.b(hint, null, K0.P_2.a(bodyStyle, hintColor, 0L, null, 0L, null, 0, 0L, 16777214), null, 0,
                                false, 0, 0, composer, 0, 1018);
                        u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(modifier, 6));
                        // A null remainingAttempts shows no count. Otherwise its int value is
                        // formatted into a string resource and drawn in Secondary.
                        if (remainingAttempts == null) {
                            composer.c0(690881484);
                            composer.q(false);
                        } else {
                            composer.c0(690881485);
                            String attemptsText = i3.r.n0(2131493317, new Object[]{remainingAttempts.intValue()}, composer);
                            K0.P_2 attemptsStyle = K0.P_2.a(bodyStyle, AppColors.Secondary, 0L, null, 0L, null, 3, 0L,
                                    16744446);
                            C.k0_2.b(attemptsText, androidx.compose.foundation.layout.d_2.m(modifier, 0.0F, 360, 1),
                                    attemptsStyle, null, 0, false, 0, 0, composer, 48, 1016);
                            composer.q(false);
                        }
                        composer.q(false);
                    } else {
                        composer.c0(530017246);
                        composer.q(false);
                    }
                    float dotSize = 12;
                    u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(modifier, dotSize));
                    u.Z_2 rowPolicy = u.Y_2.a(u.h_2.g(13), a0.c_2.r, composer, 6);
                    long key = composer.T;
                    // Folds the 64-bit key into an int by XORing its high half into its low half.
                    // For a key of 0x1_00000002 this gives 3.
                    int compositeKey = (int) (key ^ key >>> 32);
                    O.n0_2 locals = composer.m();
                    a0.p_2 rowModifier = a0.a_2.c(composer, modifier);
                    z0.i_2 constructor = z0.j_2.b;
                    composer.f0();
                    if (composer.S) {
                        composer.l(constructor);
                    } else {
                        composer.p0();
                    }
                    O.b_2.F(composer, z0.j_2.f, rowPolicy);
                    O.b_2.F(composer, z0.j_2.e, locals);
                    z0.h_2 setCompositeKey = z0.j_2.g;
                    // The composite key is written again only when composer.S is set or the value
                    // from Q() differs from it.
                    if (composer.S || !X3.j_2.a(composer.Q(), compositeKey)) {
                        e1.b_2.G(compositeKey, composer, compositeKey, setCompositeKey);
                    }
                    O.b_2.F(composer, z0.j_2.d, rowModifier);
                    composer.c0(-943477516);
                    // One dot per code digit, filled for digits already entered
                    for (int index = 0; index < 6; index++) {
                        a0.p_2 dotModifier = androidx.compose.foundation.layout.d_2.i(modifier, dotSize);
                        B.d_2 shape = B.e_2.a;
                        // A title of length 2 fills dots 0 and 1 with Accent and leaves dots 2-5
                        // as h0.t_2.f. Any length of six or more fills all six dots. Every dot
                        // keeps a 1.5-wide Accent border.
                        u.l_2.a(j4.j_2.g(androidx.compose.foundation.a_2.b(P.L_2.N(dotModifier, shape),
                                index < title.length() ? AppColors.Accent : h0.t_2.f, h0.p_2.a), (float) 1.5,
                                AppColors.Accent, shape), composer, 0);
                    }
                    composer.q(false);
                    composer.q(true);
                    u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(modifier, 6));
                    // A null message is shown as a single space, so the message text is still
                    // emitted. It is drawn in Foreground either way.
                    String shownMessage = statusMessage == null ? " " : message;
                    long messageColor = AppColors.Foreground;
                    C.k0_2.b(shownMessage, null,
                            K0.P_2.a(ClockPanelKt.BodyTextStyle, messageColor, 0L, null, 0L, null, 3, 0L, 16744446), null, 0,
                            false, 0, 0, composer, 0, 1018);
                    float spacing = 8;
                    u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(modifier, spacing));
                    // The unlock button appears only in UNLOCK mode. It is placed after the
                    // keypad, behind a spacer of the same 8 used above the keypad.
                    int showUnlock = mode != ReminderMode.UNLOCK ? 0 : 1;
                    // dirty >> 27 & 0xe moves onDigit's slot (bits 28-30) down to Keypad's first
                    // slot.
                    Keypad(onDigit, onDelete, keypadFocus, i3.r.m0(2131493178, composer), null, onSubmit, composer,
                            dirty >> 27 & 0xe | 0x301b0);
                    if (showUnlock != 0) {
                        R2.p_2.B(spacing, 692657599, composer, composer, modifier);
                        renderInputField(i3.r.m0(2131493858, composer), onUnlock, 180, null, false, false, false,
                                ButtonTextStyle, false, null, composer, 12583344, 888);
                    } else {
                        composer.c0(530017246);
                    }
                    composer.q(false);
                } else {
                    composer.c0(530017246);
                }
                composer.q(false);
            }
        } else {
            composer.W();
        }
        O.s0_2 scope = composer.u();
        if (scope != null) {
            // Like the other composables, stores every argument together with the original changed
            // value.
            scope.d = new QuizPanelComposable(showPicker, visible, mode, selectedDuration, remainingAttempts, title, statusMessage,
                    onDurationChange, onDurationConfirm, onDigit, onDelete, onSubmit, onUnlock, pickerFocus, keypadFocus,
                    onMinuteSelected, onPickerDismiss, changed);
        }
    }

    /**
     * Returns the session's cloud profile, with the session's own name and detail taking precedence over the
     * stored profile's; null for sessions without a profile id or not stored in the cloud.
     */
    public static final CloudMember cloudProfileOf(PolicyUiState session) {
        // A session without a profileId yields null at once, without looking at storageType.
        Number profileId = session.cloudActiveMemberId;
        if (profileId != null) {
            long id = profileId.longValue();
            Iterator iterator = session.cloudMembers.iterator();
            Object candidate;
            // Linear search for the first profile whose id equals profileId. Duplicates after it
            // are ignored, and no match leaves profile null.
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (((CloudMember) candidate).memberId != id);
            CloudMember profile = (CloudMember) candidate;
            String name = session.cloudActiveMemberName;
            // Worked example: if C0 is true for the session name and a matching profile is named
            // N, the name becomes N. With no match the name becomes the empty string, never null.
            boolean nameBlank = f4.h_2.C0(name);
            String detail = "";
            if (nameBlank) {
                if (profile != null) {
                    name = profile.name;
                } else {
                    name = null;
                }
                if (name == null) {
                    name = "";
                }
            }
            // detail starts empty. It takes the session's detail when C0 is false for that detail;
            // otherwise it takes the profile's detail if a profile matched and its detail is
            // non-null.
            String sessionDetail = session.cloudActiveMemberIcon;
            if (f4.h_2.C0(sessionDetail)) {
                if (profile != null) {
                    sessionDetail = profile.avatarUrl;
                } else {
                    sessionDetail = null;
                }
                if (sessionDetail != null) {
                    detail = sessionDetail;
                }
            } else {
                detail = sessionDetail;
            }
            // active is null, not false, when no profile matched.
            Boolean active = profile != null ? profile.isChild : null;
            CloudMember result = new CloudMember(id, name, detail, active);
            // The merged profile is built before the storage check and is discarded unless
            // storageType is CLOUD.
            if (session.mode == DataSource.CLOUD) {
                return result;
            }
            return null;
        }
        return null;
    }

    public static final void SessionInfo(PolicyUiState session, float labelWidth, O.s_2 composer, int changed) {
        composer.d0(-1728829935);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.i(session) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.d(labelWidth) ? 32 : 16;
        }
        // The mask 0x13 keeps bit 0 and the lower code bits of both slots. A value of 18 means
        // both parameters reported the lower code (2 + 16) with bit 0 clear.
        if (composer.T(dirty & 1, (dirty & 0x13) != 18)) {
            composer.c0(746779994);
            String name = session.userName;
            // When C0 is true for the session's display name, the name row shows a string resource
            // instead.
            if (f4.h_2.C0(name)) {
                name = i3.r.m0(2131494070, composer);
            }
            composer.q(false);
            float rowWidth = RowWidth;
            a0.m_2 modifier = a0.m_2.a;
            a0.p_2 columnModifier = androidx.compose.foundation.layout.d_2.l(modifier, rowWidth);
            u.r columnPolicy = u.p_2.a(u.h_2.c, a0.c_2.u, composer, 0);
            long key = composer.T;
            int compositeKey = (int) (key ^ key >>> 32);
            O.n0_2 locals = composer.m();
            a0.p_2 materialized = a0.a_2.c(composer, columnModifier);
            z0.i_2 constructor = z0.j_2.b;
            composer.f0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, z0.j_2.f, columnPolicy);
            O.b_2.F(composer, z0.j_2.e, locals);
            z0.h_2 setCompositeKey = z0.j_2.g;
            if (composer.S || !X3.j_2.a(composer.Q(), compositeKey)) {
                e1.b_2.G(compositeKey, composer, compositeKey, setCompositeKey);
            }
            O.b_2.F(composer, z0.j_2.d, materialized);
            String nameLabel = i3.r.m0(2131493281, composer);
            float rowHeight;
            W0.f_2 height = new W0.f_2(rowHeight = ClockPanelKt.InfoRowHeight);
            // rowChanged moves labelWidth's slot up to InfoRow's seventh slot (0x70 << 15 =
            // 0x380000). 0x30d80 fills the labelStyle, valueStyle and height slots with fixed
            // codes, while label and value get no bits.
            int rowChanged = dirty << 15 & 0x380000 | 0x30d80;
            K0.P_2 labelStyle = LabelTextStyle;
            K0.P_2 valueStyle = ValueTextStyle;
            // Both rows pass defaults 16, so InfoRow sets leadingIcon to null; labelAlign 5 aligns
            // each label to the start.
            InfoRow(nameLabel, name, labelStyle, valueStyle, null, height, labelWidth, 5, composer, rowChanged, 16);
            InfoRow(R2.p_2.n(InfoRowSpacing, 2131493279, composer, composer, modifier),
                    formatMinutes((int) (session.sessionLimitSeconds / 60), composer), labelStyle, valueStyle, null,
                    new W0.f_2(rowHeight), labelWidth, 5, composer, rowChanged, 16);
            composer.q(true);
        } else {
            composer.W();
        }
        O.s0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new SessionInfoRestart(session, labelWidth, changed, 0);
        }
    }

    public static final String formatMinutes(int minutes, O.s_2 composer) {
        // Zero and negative minutes return a string resource directly. Otherwise minutes * 60L is
        // computed in long arithmetic, so a large minute count cannot overflow int before
        // formatDuration sees it; for example, 90 minutes becomes 5400 seconds.
        if (minutes <= 0) {
            return R2.p_2.p(composer, 1623585700, 2131493277, composer, false);
        }
        composer.c0(1623654768);
        String text = formatDuration(minutes * 60L, composer);
        composer.q(false);
        return text;
    }

    public static final void InfoRow(String label, String value, K0.P_2 labelStyle, K0.P_2 valueStyle,
            W3.e_2 leadingIcon, W0.f_2 height, float labelWidth, int labelAlign, O.s_2 composer, int changed,
            int defaults) {
        a0.h_2 alignStart = a0.c_2.l;
        composer.d0(-1961859052);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(value) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.g(labelStyle) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.g(valueStyle) ? 2048 : 1024;
        }
        // Bits 0x10, 0x20, 0x40 and 0x80 of defaults mark leadingIcon, height, labelWidth and
        // labelAlign as omitted. An omitted parameter's slot is set to 0x6000, 0x30000, 0x180000
        // or 0x400000 instead of being checked.
        int iconDefault = defaults & 0x10;
        W3.e_2 icon;
        if (iconDefault != 0) {
            dirty |= 0x6000;
            icon = leadingIcon;
        } else if ((changed & 0x6000) == 0) {
            icon = leadingIcon;
            dirty |= composer.i(leadingIcon) ? 16384 : 8192;
        } else {
            icon = leadingIcon;
        }
        int heightDefault = defaults & 0x20;
        W0.f_2 rowHeight;
        if (heightDefault != 0) {
            dirty |= 0x30000;
            rowHeight = height;
        } else if ((0x30000 & changed) == 0) {
            rowHeight = height;
            dirty |= composer.g(height) ? 131072 : 65536;
        } else {
            rowHeight = height;
        }
        int widthDefault = defaults & 0x40;
        if (widthDefault != 0) {
            dirty |= 0x180000;
        } else if ((0x180000 & changed) == 0) {
            dirty |= composer.d(labelWidth) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            int alignBits;
            if ((defaults & 0x80) == 0 && composer.e(labelAlign)) {
                alignBits = 8388608;
            } else {
                alignBits = 4194304;
            }
            dirty |= alignBits;
        }
        // The mask 0x492493 keeps bit 0 and the lower code bits of the eight slots. A value of
        // 4793490 means all eight hold the lower code with bit 0 clear.
        if (composer.T(dirty & 1, (dirty & 0x492493) != 4793490)) {
            composer.Y();
            float defaultWidth = ClockPanelKt.LabelColumnWidth;
            // When bit 0 of changed is set and C() is false, the defaults are not substituted and
            // the incoming values stand. Otherwise omitted parameters become a null icon, a null
            // height, LabelColumnWidth and 6. In both cases a defaulted labelAlign has its slot
            // cleared by the mask 0xfe3fffff, which zeroes bits 22-24.
            if ((changed & 1) != 0 && !composer.C()) {
                composer.W();
                if ((defaults & 0x80) != 0) {
                    dirty &= 0xfe3fffff;
                }
            } else {
                if (iconDefault != 0) {
                    icon = null;
                }
                if (heightDefault != 0) {
                    rowHeight = null;
                }
                if (widthDefault != 0) {
                    labelWidth = defaultWidth;
                }
                if ((defaults & 0x80) != 0) {
                    labelAlign = 6;
                    dirty &= 0xfe3fffff;
                }
            }
            composer.r();
            float rowWidth = RowWidth;
            a0.m_2 modifier = a0.m_2.a;
            // With a null rowHeight only the width is fixed. Otherwise d_2.d is also applied with
            // rowHeight.i.
            a0.p_2 rowModifier = androidx.compose.foundation.layout.d_2.l(modifier, rowWidth)
                    .d(rowHeight != null ? androidx.compose.foundation.layout.d_2.d(modifier, rowHeight.i) : modifier);
            a0.g_2 centerVertically = a0.c_2.s;
            u.G_2 arrangement = u.h_2.a;
            u.Z_2 rowPolicy = u.Y_2.a(arrangement, centerVertically, composer, 48);
            long rowKey = composer.T;
            int rowCompositeKey = (int) (rowKey ^ rowKey >>> 32);
            O.n0_2 rowLocals = composer.m();
            a0.p_2 rowMaterialized = a0.a_2.c(composer, rowModifier);
            z0.i_2 constructor = z0.j_2.b;
            composer.f0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.p0();
            }
            z0.h_2 setMeasurePolicy = z0.j_2.f;
            O.b_2.F(composer, setMeasurePolicy, rowPolicy);
            z0.h_2 setLocals = z0.j_2.e;
            O.b_2.F(composer, setLocals, rowLocals);
            z0.h_2 setCompositeKey = z0.j_2.g;
            if (composer.S || !X3.j_2.a(composer.Q(), rowCompositeKey)) {
                e1.b_2.G(rowCompositeKey, composer, rowCompositeKey, setCompositeKey);
            }
            z0.h_2 setModifier = z0.j_2.d;
            O.b_2.F(composer, setModifier, rowMaterialized);
            // The outer label box is always sized by LabelColumnWidth and built with alignEnd,
            // whatever labelWidth is. labelWidth sizes only the inner area.
            a0.p_2 labelBoxModifier = androidx.compose.foundation.layout.d_2.l(modifier, defaultWidth);
            a0.h_2 alignEnd = a0.c_2.n;
            x0.K_2 labelBoxPolicy = u.l_2.d(alignEnd, false);
            long labelBoxKey = composer.T;
            int labelBoxCompositeKey = (int) (labelBoxKey ^ labelBoxKey >>> 32);
            O.n0_2 labelBoxLocals = composer.m();
            a0.p_2 labelBoxMaterialized = a0.a_2.c(composer, labelBoxModifier);
            composer.f0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, setMeasurePolicy, labelBoxPolicy);
            O.b_2.F(composer, setLocals, labelBoxLocals);
            if (composer.S || !X3.j_2.a(composer.Q(), labelBoxCompositeKey)) {
                e1.b_2.G(labelBoxCompositeKey, composer, labelBoxCompositeKey, setCompositeKey);
            }
            O.b_2.F(composer, setModifier, labelBoxMaterialized);
            a0.p_2 labelModifier = androidx.compose.foundation.layout.d_2.l(modifier, labelWidth);
            // Text align 5 is start; anything else aligns the label to the end
            x0.K_2 labelPolicy = u.l_2.d(labelAlign == 5 ? alignStart : alignEnd, false);
            long labelKey = composer.T;
            int labelCompositeKey = (int) (labelKey ^ labelKey >>> 32);
            O.n0_2 labelLocals = composer.m();
            a0.p_2 labelMaterialized = a0.a_2.c(composer, labelModifier);
            composer.f0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, setMeasurePolicy, labelPolicy);
            O.b_2.F(composer, setLocals, labelLocals);
            if (composer.S || !X3.j_2.a(composer.Q(), labelCompositeKey)) {
                e1.b_2.G(labelCompositeKey, composer, labelCompositeKey, setCompositeKey);
            }
            O.b_2.F(composer, setModifier, labelMaterialized);
            u.Z_2 labelRowPolicy = u.Y_2.a(arrangement, centerVertically, composer, 48);
            long labelRowKey = composer.T;
            int labelRowCompositeKey = (int) (labelRowKey ^ labelRowKey >>> 32);
            O.n0_2 labelRowLocals = composer.m();
            a0.p_2 labelRowMaterialized = a0.a_2.c(composer, modifier);
            composer.f0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, setMeasurePolicy, labelRowPolicy);
            O.b_2.F(composer, setLocals, labelRowLocals);
            if (composer.S || !X3.j_2.a(composer.Q(), labelRowCompositeKey)) {
                e1.b_2.G(labelRowCompositeKey, composer, labelRowCompositeKey, setCompositeKey);
            }
            O.b_2.F(composer, setModifier, labelRowMaterialized);
            // With an icon, the icon is drawn first and followed by a 10-wide spacer. dirty >> 12
            // & 0xe passes the icon's slot down to its first slot.
            if (icon != null) {
                composer.c0(572358867);
                icon.f(composer, dirty >> 12 & 0xe);
                u.c_2.d(composer, androidx.compose.foundation.layout.d_2.l(modifier, 10));
            } else {
                composer.c0(357229314);
            }
            composer.q(false);
            // The label style takes labelAlign, so the text follows the same value that chose the
            // inner alignment. dirty & 0xe passes the label's slot through unchanged.
            C.k0_2.b(label, null, K0.P_2.a(labelStyle, 0L, 0L, null, 0L, null, labelAlign, 0L, 16744447), null, 2, false,
                    1, 0, composer, dirty & 0xe | 0x186000, 938);
            R2.p_2.C(composer, true, true, true);
            u.c_2.d(composer, androidx.compose.foundation.layout.d_2.l(modifier, LabelValueGap));
            a0.p_2 valueBoxModifier = androidx.compose.foundation.layout.d_2.l(modifier, ValueColumnWidth);
            x0.K_2 valueBoxPolicy = u.l_2.d(alignStart, false);
            long valueBoxKey = composer.T;
            int valueBoxCompositeKey = (int) (valueBoxKey ^ valueBoxKey >>> 32);
            O.n0_2 valueBoxLocals = composer.m();
            a0.p_2 valueBoxMaterialized = a0.a_2.c(composer, valueBoxModifier);
            composer.f0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, setMeasurePolicy, valueBoxPolicy);
            O.b_2.F(composer, setLocals, valueBoxLocals);
            if (composer.S || !X3.j_2.a(composer.Q(), valueBoxCompositeKey)) {
                e1.b_2.G(valueBoxCompositeKey, composer, valueBoxCompositeKey, setCompositeKey);
            }
            O.b_2.F(composer, setModifier, valueBoxMaterialized);
            // The value is always aligned with 5 inside a ValueColumnWidth box, which sits
            // LabelValueGap after the label column. dirty >> 3 & 0xe moves the value's slot to the
            // text's first slot.
            C.k0_2.b(value, null, K0.P_2.a(valueStyle, 0L, 0L, null, 0L, null, 5, 0L, 16744447), null, 2, false, 1, 0,
                    composer, dirty >> 3 & 0xe | 0x186000, 938);
            composer.q(true);
            composer.q(true);
        } else {
            composer.W();
        }
        O.s0_2 scope = composer.u();
        if (scope != null) {
            // The stored object receives icon, rowHeight, labelWidth and labelAlign as they stand
            // after any default substitution, together with the original changed and defaults.
            scope.d = new InfoRowRestart(label, value, labelStyle, valueStyle, icon, rowHeight, labelWidth, labelAlign, changed,
                    defaults);
        }
    }

    /*
     * Composable helpers that turn a policy UI state into short texts and a labelled duration picker,
     * plus the spacing and text-style values they read. formatDuration rounds seconds up to whole
     * minutes and is reused by getIdleHintText. getStatusText and getIdleHintText walk the same
     * stop-reason cases but return different texts, with null meaning no text. DayCountLabel and
     * DurationPicker emit UI through the passed composer. When the composer hands back a restart
     * object, each stores a lambda holding its own arguments so it can be called again. Every function
     * here only reads PolicyUiState and never writes to it.
     */
    // Spacing and text style constants, duration and status label helpers, and the manual duration picker.
    public static final float baseSpacing;
    /**
     * Base style for both action buttons in DurationPicker; each button copies it and passes
     * O0.s_2.H(16) in the second copy slot.
     */
    public static final K0.P_2 ActionTextStyle;
    /**
     * Base style for DayCountLabel's text and for the picker's description and range hint; the
     * picker's copies also take TextSecondary as their colour.
     */
    public static final K0.P_2 SupportingTextStyle;
    public static final K0.P_2 endTextStyle;
    /**
     * Height shared by the picker's value box and the animated content inside it, so the value and
     * the bar behind it line up.
     */
    public static final float ValueBoxHeight;
    /**
     * Width of the bar drawn behind the animated value; its corner value is IndicatorBarHeight
     * divided by 2.
     */
    public static final float IndicatorBarWidth;
    public static final float IndicatorBarHeight;
    public static final float cardHeight;

    /**
     * Picks one of three string ids by whether hours, minutes or both are non-zero. Each branch
     * sits in its own c0 key and q(false) pair, and every return closes that pair before
     * returning.
     */
    public static final String formatDuration(long seconds, O.s_2 composer) {
        // Round up to whole minutes, never less than one minute.
        long roundedMinutes = ((seconds < 0L ? 0L : seconds) + 59L) / 60L;
        // Worked values: 0 s gives 59/60 = 0, which is lifted to 1, so the minutes-only text shows
        // 1; -30 s is treated as 0 the same way; 61 s gives 120/60 = 2.
        int totalMinutes = (int) (roundedMinutes < 1L ? 1L : roundedMinutes);
        // 3661 s rounds to 62 minutes, giving hours 1 and remainMinutes 2 for the first branch;
        // 7200 s gives 120, so hours is 2 with remainder 0 and the hours-only branch is used.
        int hours = totalMinutes / 60;
        int remainMinutes = totalMinutes % 60;
        if (hours > 0 && remainMinutes > 0) {
            composer.c0(-957924809);
            String text = i3.r.n0(2131493211, new Object[]{hours, remainMinutes}, composer);
            composer.q(false);
            return text;
        }
        if (hours > 0) {
            composer.c0(-957921882);
            String text = i3.r.n0(2131493210, new Object[]{hours}, composer);
            composer.q(false);
            return text;
        }
        // Under one hour only the minutes are passed, so 59 minutes stays 59 rather than becoming
        // 0 hours and 59.
        composer.c0(-957919638);
        String text = i3.r.n0(2131493212, new Object[]{remainMinutes}, composer);
        composer.q(false);
        return text;
    }

    /**
     * Shows either a rest countdown or the day status text, and nothing at all when no rest time
     * remains and the C0 check on dayStatusText holds. The caller's changed bits are merged into
     * dirty, two bits per slot: 4 or 2 for policyUiState and 32 or 16 for the second slot.
     */
    public static final void DayCountLabel(app.policy.PolicyUiState policyUiState, O.s_2 composer, int changed) {
        composer.d0(-1898782374);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.i(policyUiState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(false) ? 32 : 16;
        }
        // The body is skipped only when dirty & 0x13 equals 18, meaning bits 2 and 16 are set and
        // bit 0 is clear. For example, dirty 0x12 skips and dirty 0x14 runs.
        if (composer.T(dirty & 1, (dirty & 0x13) != 18)) {
            composer.c0(-1906303726);
            long restRemainingSec = policyUiState.restRemainingSeconds;
            String dayCountText = policyUiState.todayWindowsLabel;
            // Both conditions must hold to emit nothing; a positive restRemainingSec always wins
            // over the status text.
            if (restRemainingSec <= 0L && f4.h_2.C0(dayCountText)) {
                composer.c0(-2135261976);
            } else {
                composer.c0(-1906138124);
                a0.m_2 hostModifier = a0.m_2.a;
                u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(hostModifier, 8));
                if (restRemainingSec > 0L) {
                    composer.c0(-1906029841);
                    // restRemainingSec is narrowed to int for the argument, so 900 seconds passes
                    // 900. The countdown replaces the status text for this call only.
                    dayCountText = i3.r.n0(2131493274, new Object[]{(int) restRemainingSec}, composer);
                    composer.q(false);
                } else {
                    // With no rest time, the dayStatusText read above is shown unchanged.
                    composer.c0(-1905905717);
                    composer.q(false);
                }
                K0.P_2 statusTextStyle = K0.P_2.a(SupportingTextStyle, 0L, 0L, null, 0L, null, 3, 0L, 16744447);
                // The same 360 bound that the picker uses for its description and button row is
                // passed here.
                C.k0_2.b(dayCountText, androidx.compose.foundation.layout.d_2.m(hostModifier, 0.0F, 360, 1), statusTextStyle, null, 0,
                        false, 0, 0, composer, 48, 1016);
            }
            // The two q(false) calls close the inner branch key and the outer -1906303726 key
            // opened above.
            composer.q(false);
            composer.q(false);
            O.s0_2 restartScope = composer.u();
            if (restartScope != null) {
                // The restart lambda keeps the original changed value, not dirty. Its tag is 1
                // here and 2 on the skip path.
                restartScope.d = new StatusContent(policyUiState, changed, 1);
                return;
            }
        } else {
            composer.W();
            O.s0_2 restartScope = composer.u();
            if (restartScope != null) {
                restartScope.d = new StatusContent(policyUiState, changed, 2);
            }
        }
    }

    /**
     * Starts from the text for id 2131493285 and keeps it whenever the state is exempt, paused or
     * has no limit. Otherwise the stop reason picks a replacement, and a null result means no
     * status line.
     */
    public static final String getStatusText(app.policy.PolicyUiState policyUiState, LocalDateTime localDateTime, O.s_2 composer, int changed) {
        composer.c0(-930418760);
        String statusText = i3.r.m0(2131493285, composer);
        String fallbackText = i3.r.m0(2131493929, composer);
        // Only a limited, not exempt, not paused state reaches the stop-reason cases.
        if (!policyUiState.noTimedApps && !(policyUiState.guardState == app.policy.GuardPhase.PARENT_OVERRIDE) && (policyUiState.dailyLimitSeconds > 0L)) {
            // PENDING returns null before the stop reason is looked at.
            if (policyUiState.sessionState == app.policy.ActiveState.PENDING) {
                composer.c0(1614037221);
                composer.q(false);
                statusText = null;
            } else {
                app.policy.TimerStopReason stopReason = policyUiState.lockReason;
                // RESTING counts only with time left; RESTING with 0 seconds falls through to the
                // last else chain and keeps the default text.
                if (stopReason == app.policy.TimerStopReason.RESTING && policyUiState.restRemainingSeconds > 0L) {
                    composer.c0(1614140173);
                    // formatEndTime also receives the fallback text, but if it returns null the
                    // default text stays, not the fallback.
                    String formatted = formatEndTime(localDateTime, policyUiState.restRemainingSeconds, fallbackText, composer, 8);
                    if (formatted != null) {
                        statusText = formatted;
                    }
                    composer.q(false);
                } else if (stopReason == app.policy.TimerStopReason.TIME_UP) {
                    composer.c0(-779208480);
                    composer.q(false);
                    statusText = fallbackText;
                } else if (stopReason == app.policy.TimerStopReason.OUTSIDE_WINDOW) {
                    composer.c0(1614420382);
                    // Here nextAvailableAt is passed instead of a remaining count, and the last
                    // argument is 0 rather than the 8 used in the rest case.
                    String formatted = formatEndTime(localDateTime, policyUiState.nextWindowInSeconds, fallbackText, composer, 0);
                    if (formatted != null) {
                        statusText = formatted;
                    }
                    composer.q(false);
                } else {
                    app.policy.TimerStopReason manualWaiting = app.policy.TimerStopReason.MANUAL_WAITING;
                    // MANUAL_WAITING with nothing left behaves like OUTSIDE_WINDOW; with time left
                    // it reaches the null branch below.
                    if (stopReason == manualWaiting && policyUiState.remainingSeconds <= 0L) {
                        composer.c0(1614602910);
                        String formatted = formatEndTime(localDateTime, policyUiState.nextWindowInSeconds, fallbackText, composer, 0);
                        if (formatted != null) {
                            statusText = formatted;
                        }
                        composer.q(false);
                    } else if (stopReason != manualWaiting && stopReason != app.policy.TimerStopReason.NONE
                            && stopReason != app.policy.TimerStopReason.PARENT_STOP) {
                        // Any reason other than MANUAL_WAITING, NONE and PARENT_STOP keeps the
                        // default text. For example, RESTING with restRemainingSec 0 lands here.
                        composer.c0(-779191652);
                        composer.q(false);
                    } else {
                        // NONE, PARENT_STOP, and MANUAL_WAITING with manualRemainingSec above 0
                        // all give null.
                        composer.c0(1614841733);
                        composer.q(false);
                        statusText = null;
                    }
                }
            }
            composer.q(false);
            return statusText;
        }
        // Exempt, paused or unlimited states return the default text here, whereas getIdleHintText
        // returns null for them.
        composer.q(false);
        return statusText;
    }

    /**
     * Draws a title and description, then a focusable column holding an increase button, the
     * animated minute value and a decrease button. After that come an action row and a hint about
     * the 5 to 120 range. Click and key handlers are built from onAdjust and onConfirm. No minutes
     * state is held here, so the value changes only when the caller passes a new minutes back in.
     */
    public static final void DurationPicker(int minutes, W3.c_2 onAdjust, W3.a_2 onConfirm, f0.s_2 focusRequester, W3.c_2 valueContent,
            W3.a_2 onSecondary, O.s_2 composer, int changed) {
        // These boxed bounds only feed the hint strings. The enable checks below use the literals
        // 5 and 120, so a range change must edit both places.
        Integer minMinutes = 5;
        Integer maxMinutes = 120;
        composer.d0(-180273754);
        int dirty;
        // Each of the six parameters takes two dirty bits in order, from 4/2 for minutes up to
        // 131072/65536 for onSecondary; focusRequester is checked with g rather than i.
        if ((changed & 6) == 0) {
            dirty = (composer.e(minutes) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.i(onAdjust) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.i(onConfirm) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.g(focusRequester) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.i(valueContent) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.i(onSecondary) ? 131072 : 65536;
        }
        // 0x12493 masks bit 0 plus the low bit of each pair, and 74898 is 0x12492. The body is
        // therefore skipped only when all six low bits are set and bit 0 is clear.
        if (composer.T(dirty & 1, (0x12493 & dirty) != 74898)) {
            boolean reduceMotion = (Boolean) composer.k(theme.AppLocals.LocalReduceMotion);
            String contentDescription = i3.r.n0(2131493387, new Object[]{minutes}, composer);
            boolean canIncrease;
            // Worked values: 120 disables increase only, 5 disables decrease only, and 60 enables
            // both. A value outside the range, such as 3, disables decrease while increase stays
            // on.
            if (minutes < 120) {
                canIncrease = true;
            } else {
                canIncrease = false;
            }
            boolean canDecrease;
            if (minutes > 5) {
                canDecrease = true;
            } else {
                canDecrease = false;
            }
            String rangeHint;
            // The minimum case is checked first. Both flags can never be false together, since no
            // value is both at least 120 and at most 5.
            if (!canDecrease) {
                composer.c0(-1444362759);
                rangeHint = i3.r.n0(2131493314, new Object[]{minMinutes}, composer);
                composer.q(false);
            } else if (!canIncrease) {
                composer.c0(-1444358407);
                rangeHint = i3.r.n0(2131493313, new Object[]{maxMinutes}, composer);
                composer.q(false);
            } else {
                composer.c0(-1444354140);
                rangeHint = i3.r.n0(2131493315, new Object[]{minMinutes, maxMinutes}, composer);
                composer.q(false);
            }
            C.k0_2.b(i3.r.m0(2131493307, composer), null, SectionTitleStyle, null, 0, false, 0, 0, composer, 384, 1018);
            a0.m_2 modifier = a0.m_2.a;
            String description = R2.p_2.n(4, 2131493312, composer, composer, modifier);
            long secondaryColor = theme.ColorTokens.TextSecondary;
            K0.P_2 supportingStyle = ClockPanelKt.SupportingTextStyle;
            K0.P_2 descriptionStyle = K0.P_2.a(supportingStyle, secondaryColor, 0L, null, 0L, null, 3, 0L, 16744446);
            // Width bound shared by the description and the action row.
            float maxWidth = 360;
            C.k0_2.b(description, androidx.compose.foundation.layout.d_2.m(modifier, 0.0F, maxWidth, 1), descriptionStyle, null, 0, false,
                    0, 0, composer, 48, 1016);
            float gap = 8;
            u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(modifier, gap));
            FillElement fillMaxWidth = androidx.compose.foundation.layout.d_2.a;
            // The focus modifier is applied to the full-width column before the key handler and
            // the semantics are chained onto it.
            a0.p_2 focusModifier = androidx.compose.ui.focus.a_2.b(fillMaxWidth, focusRequester);
            int adjustChanged = dirty & 0x70;
            // The cached key handler is rebuilt when onAdjust's dirty bits equal 32, when
            // onConfirm's equal 256, or when the slot read back is the empty marker O.n_2.a;
            // otherwise the stored one is reused.
            int keyHandlerInvalid = (adjustChanged == 32 ? 1 : 0) | ((dirty & 0x380) == 256 ? 1 : 0);
            Object keyHandler = composer.Q();
            O.V_2 empty = O.n_2.a;
            if (keyHandlerInvalid != 0 || keyHandler == empty) {
                keyHandler = new C.Z_2(onAdjust, 5, onConfirm);
                composer.m0(keyHandler);
            }
            a0.p_2 keyModifier = androidx.compose.ui.input.key.a_2.b(focusModifier, (W3.c_2) keyHandler);
            // The semantics block depends only on contentDescription, which embeds minutes, so
            // each new value rebuilds it.
            boolean descriptionChanged = composer.g(contentDescription);
            Object semanticsBlock = composer.Q();
            if (descriptionChanged || semanticsBlock == empty) {
                semanticsBlock = new app.policy2.SessionFunction(contentDescription, 6);
                composer.m0(semanticsBlock);
            }
            a0.p_2 columnModifier = androidx.compose.foundation.a_2.i(H0.m_2.a(keyModifier, (W3.c_2) semanticsBlock), false, 3);
            a0.f_2 centerHorizontally = a0.c_2.v;
            u.r columnMeasurePolicy = u.p_2.a(u.h_2.c, centerHorizontally, composer, 48);
            long columnKey = composer.T;
            // The long key is folded into an int by XORing its high and low halves, so
            // 0x1_00000002 gives 3; the same fold is repeated for each node below.
            int columnHash = (int) (columnKey ^ columnKey >>> 32);
            O.n0_2 columnLocals = composer.m();
            a0.p_2 columnMaterialized = a0.a_2.c(composer, columnModifier);
            z0.i_2 nodeConstructor = z0.j_2.b;
            // Each node follows the same order: f0, node creation or p0, then measure policy,
            // locals, key hash and modifier. The key hash is written only when composer.S holds or
            // the stored value differs.
            composer.f0();
            if (composer.S) {
                composer.l(nodeConstructor);
            } else {
                composer.p0();
            }
            z0.h_2 setMeasurePolicy = z0.j_2.f;
            O.b_2.F(composer, setMeasurePolicy, columnMeasurePolicy);
            z0.h_2 setLocals = z0.j_2.e;
            O.b_2.F(composer, setLocals, columnLocals);
            z0.h_2 setCompositeKeyHash = z0.j_2.g;
            if (composer.S || !X3.j_2.a(composer.Q(), columnHash)) {
                e1.b_2.G(columnHash, composer, columnHash, setCompositeKeyHash);
            }
            z0.h_2 setModifier = z0.j_2.d;
            O.b_2.F(composer, setModifier, columnMaterialized);

            // Increase button
            composer.c0(-1172098404);
            float buttonSize = 48;
            a0.p_2 increaseSizeModifier = androidx.compose.foundation.layout.d_2.i(modifier, buttonSize);
            // The increase and decrease click handlers depend only on onAdjust (StepAction kinds 9
            // and 8 pass +1 and -1 to it) and are cached in separate slots.
            int increaseClickInvalid = adjustChanged == 32 ? 1 : 0;
            Object increaseClick = composer.Q();
            if (increaseClickInvalid != 0 || increaseClick == empty) {
                increaseClick = new StepAction(onAdjust, 9);
                composer.m0(increaseClick);
            }
            // The button keeps its 48 size whatever canIncrease is; the flag is passed alongside
            // the cached click handler.
            a0.p_2 increaseModifier = androidx.compose.foundation.a_2.e(increaseSizeModifier, canIncrease, null, null,
                    (W3.a_2) increaseClick, 14);
            a0.h_2 center = a0.c_2.m;
            x0.K_2 increaseMeasurePolicy = u.l_2.d(center, false);
            long increaseKey = composer.T;
            int increaseHash = (int) (increaseKey ^ increaseKey >>> 32);
            O.n0_2 increaseLocals = composer.m();
            a0.p_2 increaseMaterialized = a0.a_2.c(composer, increaseModifier);
            composer.f0();
            if (composer.S) {
                composer.l(nodeConstructor);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, setMeasurePolicy, increaseMeasurePolicy);
            O.b_2.F(composer, setLocals, increaseLocals);
            if (composer.S || !X3.j_2.a(composer.Q(), increaseHash)) {
                e1.b_2.G(increaseHash, composer, increaseHash, setCompositeKeyHash);
            }
            O.b_2.F(composer, setModifier, increaseMaterialized);
            // The chevron gets true and canIncrease here, mirroring the false and canDecrease call
            // for the decrease button.
            renderChevron(6, composer, true, canIncrease);
            composer.q(true);
            composer.q(false);
            float smallGap = 2;
            u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(modifier, smallGap));

            // Animated value box with the indicator bar behind it
            float boxHeight = ValueBoxHeight;
            a0.p_2 valueBoxModifier = androidx.compose.foundation.layout.d_2.d(fillMaxWidth, boxHeight);
            x0.K_2 valueBoxMeasurePolicy = u.l_2.d(center, false);
            long valueBoxKey = composer.T;
            int valueBoxHash = (int) (valueBoxKey ^ valueBoxKey >>> 32);
            O.n0_2 valueBoxLocals = composer.m();
            a0.p_2 valueBoxMaterialized = a0.a_2.c(composer, valueBoxModifier);
            composer.f0();
            if (composer.S) {
                composer.l(nodeConstructor);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, setMeasurePolicy, valueBoxMeasurePolicy);
            O.b_2.F(composer, setLocals, valueBoxLocals);
            if (composer.S || !X3.j_2.a(composer.Q(), valueBoxHash)) {
                e1.b_2.G(valueBoxHash, composer, valueBoxHash, setCompositeKeyHash);
            }
            O.b_2.F(composer, setModifier, valueBoxMaterialized);
            a0.p_2 barWidthModifier = androidx.compose.foundation.layout.d_2.l(modifier, IndicatorBarWidth);
            float barHeight = IndicatorBarHeight;
            // The bar's corner value is barHeight divided by smallGap, which is 2, so changing
            // that gap would also change the bar's rounding.
            u.l_2.a(androidx.compose.foundation.a_2.b(P.L_2.N(androidx.compose.foundation.layout.d_2.d(barWidthModifier, barHeight),
                    B.e_2.b(barHeight / smallGap)), theme.ColorTokens.IndicatorColor, h0.p_2.a), composer, 0);
            a0.p_2 animatedModifier = P.L_2.O(androidx.compose.foundation.layout.d_2.d(fillMaxWidth, boxHeight));
            // minutes is boxed as the first argument, and dirty & 0xe forwards minutes' own bits
            // into the call's flags.
            Integer targetMinutes = minutes;
            boolean reduceMotionChanged = composer.h(reduceMotion);
            Object transitionSpec = composer.Q();
            // The transition spec is rebuilt only when the reduceMotion value read at the top
            // changes.
            if (reduceMotionChanged || transitionSpec == empty) {
                transitionSpec = new c3.m_2(3, reduceMotion);
                composer.m0(transitionSpec);
            }
            androidx.compose.animation.a_2.a(targetMinutes, animatedModifier, (W3.c_2) transitionSpec, center, "manual-duration", null,
                    W.k_2.e(659558816, new S0.c_2(valueContent, 3), composer), composer, dirty & 0xe | 0x186c30, 32);
            composer.q(true);
            u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(modifier, smallGap));

            // Decrease button
            composer.c0(-1167850474);
            a0.p_2 decreaseSizeModifier = androidx.compose.foundation.layout.d_2.i(modifier, buttonSize);
            int decreaseClickInvalid = adjustChanged == 32 ? 1 : 0;
            Object decreaseClick = composer.Q();
            if (decreaseClickInvalid != 0 || decreaseClick == empty) {
                decreaseClick = new StepAction(onAdjust, 8);
                composer.m0(decreaseClick);
            }
            a0.p_2 decreaseModifier = androidx.compose.foundation.a_2.e(decreaseSizeModifier, canDecrease, null, null,
                    (W3.a_2) decreaseClick, 14);
            x0.K_2 decreaseMeasurePolicy = u.l_2.d(center, false);
            long decreaseKey = composer.T;
            int decreaseHash = (int) (decreaseKey ^ decreaseKey >>> 32);
            O.n0_2 decreaseLocals = composer.m();
            a0.p_2 decreaseMaterialized = a0.a_2.c(composer, decreaseModifier);
            composer.f0();
            if (composer.S) {
                composer.l(nodeConstructor);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, setMeasurePolicy, decreaseMeasurePolicy);
            O.b_2.F(composer, setLocals, decreaseLocals);
            if (composer.S || !X3.j_2.a(composer.Q(), decreaseHash)) {
                e1.b_2.G(decreaseHash, composer, decreaseHash, setCompositeKeyHash);
            }
            O.b_2.F(composer, setModifier, decreaseMaterialized);
            renderChevron(6, composer, false, canDecrease);
            R2.p_2.C(composer, true, false, true);
            u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(modifier, gap));

            // Action buttons row
            composer.c0(-1818382892);
            a0.p_2 rowModifier = androidx.compose.foundation.layout.d_2.m(modifier, 0.0F, maxWidth, 1);
            // The row spaces its children 12 apart and is bounded by the same maxWidth as the
            // description.
            u.Z_2 rowMeasurePolicy = u.Y_2.a(u.h_2.g(12), a0.c_2.s, composer, 54);
            long rowKey = composer.T;
            int rowHash = (int) (rowKey ^ rowKey >>> 32);
            O.n0_2 rowLocals = composer.m();
            a0.p_2 rowMaterialized = a0.a_2.c(composer, rowModifier);
            composer.f0();
            if (composer.S) {
                composer.l(nodeConstructor);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, setMeasurePolicy, rowMeasurePolicy);
            O.b_2.F(composer, setLocals, rowLocals);
            if (composer.S || !X3.j_2.a(composer.Q(), rowHash)) {
                e1.b_2.G(rowHash, composer, rowHash, setCompositeKeyHash);
            }
            O.b_2.F(composer, setModifier, rowMaterialized);
            // With a null onSecondary only the confirm button is drawn; otherwise the secondary
            // button comes first, with 120 in its third argument against 170 for confirm.
            if (onSecondary == null) {
                composer.c0(-559622758);
                composer.q(false);
            } else {
                composer.c0(-559622757);
                String secondaryLabel = i3.r.m0(2131493178, composer);
                long secondaryFontSize = O0.s_2.H(16);
                renderInputField(secondaryLabel, onSecondary, 120, null, false, false, false,
                        K0.P_2.a(ActionTextStyle, 0L, secondaryFontSize, null, 0L, null, 0, 0L, 16777213), false, null, composer,
                        100663680, 632);
                composer.q(false);
            }
            String confirmLabel = i3.r.m0(2131493310, composer);
            long confirmFontSize = O0.s_2.H(16);
            // Confirm passes true in the fifth slot where the secondary passes false, and its
            // flags carry onConfirm's dirty bits shifted right by 3.
            renderInputField(confirmLabel, onConfirm, 170, null, true, false, false,
                    K0.P_2.a(ActionTextStyle, 0L, confirmFontSize, null, 0L, null, 0, 0L, 16777213), false, null, composer,
                    dirty >> 3 & 0x70 | 0x6006180, 616);
            composer.q(true);
            u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(modifier, 6));
            // The rangeHint chosen above is drawn last, below the buttons, in the supporting style
            // coloured with TextSecondary.
            C.k0_2.b(rangeHint, null, K0.P_2.a(supportingStyle, secondaryColor, 0L, null, 0L, null, 0, 0L, 16777214), null, 0, false, 1, 0,
                    composer, 1572864, 954);
            composer.q(false);
        } else {
            composer.W();
        }
        // The restart lambda is installed on both the drawn and the skipped path, always with the
        // original changed value.
        O.s0_2 restartScope = composer.u();
        if (restartScope != null) {
            restartScope.d = new AnswerRecord(minutes, onAdjust, onConfirm, focusRequester, valueContent, onSecondary, changed);
        }
    }

    /**
     * Returns a hint only for an IDLE, limited, not exempt, not paused state, chosen by stop
     * reason; every other case yields null.
     */
    public static final String getIdleHintText(app.policy.PolicyUiState policyUiState, O.s_2 composer) {
        composer.c0(-1908498699);
        app.policy.ActiveState activeState = policyUiState.sessionState;
        long restRemainingSec = policyUiState.restRemainingSeconds;
        app.policy.ActiveState idleState = app.policy.ActiveState.IDLE;
        String hintText = null;
        // Any state other than IDLE returns null before the policy flags are read.
        if (activeState != idleState) {
            composer.q(false);
            return null;
        }
        if ((policyUiState.dailyLimitSeconds > 0L) && !policyUiState.noTimedApps && !(policyUiState.guardState == app.policy.GuardPhase.PARENT_OVERRIDE)) {
            app.policy.TimerStopReason stopReason = policyUiState.lockReason;
            // Rest time goes through formatDuration, so 3661 seconds reaches the hint as the
            // hours-and-minutes text for 1 and 2.
            if (stopReason == app.policy.TimerStopReason.RESTING && restRemainingSec > 0L) {
                composer.c0(-116203234);
                hintText = i3.r.n0(2131493861, new Object[]{formatDuration(restRemainingSec, composer)}, composer);
                composer.q(false);
            } else if (stopReason == app.policy.TimerStopReason.TIME_UP) {
                hintText = R2.p_2.p(composer, -116196928, 2131493853, composer, false);
            } else {
                int groupKey;
                // OUTSIDE_WINDOW, and MANUAL_WAITING with no manual time left, share string
                // 2131493337 but keep different group keys.
                if (stopReason == app.policy.TimerStopReason.OUTSIDE_WINDOW) {
                    groupKey = -116193309;
                    hintText = R2.p_2.p(composer, groupKey, 2131493337, composer, false);
                } else if (stopReason != app.policy.TimerStopReason.MANUAL_WAITING || policyUiState.remainingSeconds > 0L) {
                    composer.c0(693188680);
                    composer.q(false);
                } else {
                    groupKey = -116188381;
                    hintText = R2.p_2.p(composer, groupKey, 2131493337, composer, false);
                }
            }
            composer.q(false);
            return hintText;
        }
        composer.q(false);
        return null;
    }

    /*
     * Drives the quiz intro area from one PolicyUiState snapshot: renderQuizIntro derives a few gating
     * booleans from the state's source, guard phase, activity and exchange flags, then picks exactly
     * one screen to emit. Side work runs through keyed task objects that are remembered in the
     * composer and rebuilt when their inputs change. A slideshow pipeline (selection, item index,
     * backdrop colours, lifecycle, ticker) and an ambient audio loader run only while media is
     * enabled. Small flags stored between passes (a pending AppEntry, two suppression flags, an
     * intro-sync flag) are shared by those tasks and the screens. Together they decide which screen
     * shows and whether video and sound may play.
     */
    /**
     * Declared abstract, so it cannot be instantiated directly; every member is static.
     */
    public static final float alphaOverlay;
    public static final K0.P_2 captionStyle;
    public static final float textSpacing;

    /**
     * Reads the policy state, the view model and the launch callback, and emits the intro screen
     * into the given composer; i carries the caller's change flags. The method runs in fixed
     * stages, and later stages depend on values from earlier ones. It computes gate flags first,
     * then remembered state and effects. Next it builds media and audio only when mediaEnabled,
     * then colour fading and the backdrop. It ends with one screen branch and the registration of
     * a restart callback.
     */
    public static final void renderQuizIntro(PolicyUiState policyUiState, HomeViewModel homeViewModel, W3.e_2 suspendFunction2, W.e_2 columnScopeContent, O.s_2 composer, int i) {
        // Enum constants are copied into locals so the long conditions below stay short:
        // guardPhase is ENFORCING, guardPhase3 PARENT_OVERRIDE, guardPhase4 STUDY_MODE,
        // activeState2 ACTIVE, and dataSource, dataSource2 and dataSource3 are NONE, LOCAL and
        // CLOUD.
        GuardPhase guardPhase4 = GuardPhase.STUDY_MODE;
        GuardPhase guardPhase3 = GuardPhase.PARENT_OVERRIDE;
        ActiveState activeState2 = ActiveState.ACTIVE;
        GuardPhase guardPhase = GuardPhase.ENFORCING;
        DataSource dataSource = DataSource.NONE;
        DataSource dataSource3 = DataSource.CLOUD;
        DataSource dataSource2 = DataSource.LOCAL;
        // Snapshot of state fields used by every condition below: z6 is cloudApproved, z5
        // cloudPaired, z7 localSetupPending, z4 enabled, and guardPhase5, dataSource4 and
        // activeState3 hold the current phase, source and activity.
        boolean z6 = !policyUiState.cloudNeedsGrant;
        boolean z5 = policyUiState.bound;
        boolean z7 = policyUiState.setupRequired;
        ActiveState activeState3 = policyUiState.sessionState;
        DataSource dataSource4 = policyUiState.mode;
        boolean z4 = policyUiState.loaded;
        StudyRoundUi studyRoundUi = policyUiState.studyRound;
        GuardPhase guardPhase5 = policyUiState.guardState;
        composer.d0(583645574);
        // i2 merges the incoming flags with one changed/unchanged bit pair per argument for the
        // first three parameters, so later masks on i2 can ask whether policyUiState or
        // suspendFunction2 differed from the previous pass.
        int i2 = i | (composer.i(policyUiState) ? 4 : 2) | (composer.i(homeViewModel) ? 32 : 16) | (composer.i(suspendFunction2) ? 256 : 128);
        // Everything below runs only when T allows this pass. Otherwise the final else calls W and
        // no state, effect or screen code runs.
        if (composer.T(i2 & 1, (i2 & 0x493) != 1170)) {
            // Whether the intro may be shown directly, without a blocking screen first.
            boolean z2;
            gate: {
                // A disabled policy always yields false, so a disabled state can never take the
                // direct path.
                if (z4) {
                    if (policyUiState.loaded) {
                        DataSource currentSource = policyUiState.mode;
                        // A local or cloud source with an active exchange also forces false. This
                        // is the same test that sets z3 below, so the exchange card and the gate
                        // always agree.
                        if ((currentSource == dataSource2 || currentSource == dataSource3) && (policyUiState.fruitExchangeRateMinutesPerFruit > 0)) {
                            z2 = false;
                            break gate;
                        }
                    }
                    // Because && binds tighter than ||, source NONE alone yields true. Otherwise
                    // three conditions must all hold: no pending local setup, no unpaired and
                    // unapproved cloud source under PARENT_OVERRIDE, and the phase is not
                    // ENFORCING with an inactive state. Example: CLOUD, PARENT_OVERRIDE, unpaired
                    // and unapproved gives false, and that state later shows ContentHeader.
                    if (dataSource4 == dataSource || (dataSource4 != dataSource2 || !z7) && (dataSource4 != dataSource3 || guardPhase5 != guardPhase3 || z5 || z6)
                            && (guardPhase5 == guardPhase4 || guardPhase5 != guardPhase || activeState3 == activeState2)) {
                        z2 = true;
                    } else {
                        z2 = false;
                    }
                } else {
                    z2 = false;
                }
            }
            // z3 marks exchange mode: enabled, a LOCAL or CLOUD source, and exchangeActive. It
            // selects the exchange card and silences autoplay and ambient audio.
            boolean z3;
            if (policyUiState.loaded) {
                DataSource currentSource = policyUiState.mode;
                if ((currentSource == dataSource2 || currentSource == dataSource3) && (policyUiState.fruitExchangeRateMinutesPerFruit > 0)) {
                    z3 = true;
                } else {
                    z3 = false;
                }
            } else {
                z3 = false;
            }
            // The text summary is computed on every pass. It seeds mutableState4 once and is also
            // a key for the intro sync task.
            String strSummaryOf = PolicyManager.summaryOf(policyUiState);
            O.a0_2 collectAsState = O.b_2.o(TextStateHolder.emptyFlow, composer);
            // Remember pattern used throughout: Q returns the stored slot, and only when it equals
            // the empty marker is a new value built and stored with m0, so later passes reuse the
            // same holder.
            Object objRememberedValue = composer.Q();
            O.V_2 emptyMarker = O.n_2.a;
            if (objRememberedValue == emptyMarker) {
                objRememberedValue = O.b_2.x(Boolean.FALSE);
                composer.m0(objRememberedValue);
            }
            // mutableState2 starts false. When true it sends rendering to renderMediaScreen
            // instead of the screen branches, and it also counts as blocked.
            O.a0_2 mutableState2 = (O.a0_2) objRememberedValue;
            Object objRememberedValue2 = composer.Q();
            if (objRememberedValue2 == emptyMarker) {
                // Seeded with the inverse of z2 only on creation. Later changes to z2 reach this
                // holder only through IntroStateSync, which receives it.
                objRememberedValue2 = O.b_2.x(!z2);
                composer.m0(objRememberedValue2);
            }
            O.a0_2 mutableState3 = (O.a0_2) objRememberedValue2;
            Object objRememberedValue3 = composer.Q();
            if (objRememberedValue3 == emptyMarker) {
                objRememberedValue3 = O.b_2.x(strSummaryOf);
                composer.m0(objRememberedValue3);
            }
            O.a0_2 mutableState4 = (O.a0_2) objRememberedValue3;
            Object objRememberedValue4 = composer.Q();
            if (objRememberedValue4 == emptyMarker) {
                // mutableState5 holds a pending AppEntry, starting null. It blocks the direct
                // path, feeds StudySession, and is cleared or set by the entry actions and
                // PendingEntryEffect.
                objRememberedValue4 = O.b_2.x(null);
                composer.m0(objRememberedValue4);
            }
            O.a0_2 mutableState5 = (O.a0_2) objRememberedValue4;
            // The current Source is collected from ActiveSource and, together with holders for the
            // latest policy state and callback, drives a playback task.
            O.a0_2 collectAsState2 = O.b_2.o(ActiveSource.sourceFlow, composer);
            O.a0_2 mutableStateRememberUpdatedState = O.b_2.E(policyUiState, composer);
            O.a0_2 mutableStateRememberUpdatedState2 = O.b_2.E(suspendFunction2, composer);
            Object value = collectAsState2.getValue();
            int i5 = i2 & 0xe;
            Source source = (Source) value;
            // The task is rebuilt if the source holder, either updated-state holder or the view
            // model changes. It is then handed to g with the current Source value, so a new source
            // gives a new key.
            boolean zChanged = composer.g(collectAsState2) | composer.g(mutableStateRememberUpdatedState) | composer.i(homeViewModel) | composer.g(mutableStateRememberUpdatedState2);
            Object objRememberedValue5 = composer.Q();
            if (zChanged || objRememberedValue5 == emptyMarker) {
                objRememberedValue5 = new SlideshowPlaybackTask(homeViewModel, collectAsState2, mutableStateRememberUpdatedState, mutableStateRememberUpdatedState2, null, 9);
                composer.m0(objRememberedValue5);
            }
            O.b_2.g(composer, (W3.e_2) objRememberedValue5, source);
            boolean mediaEnabled;
            // Media is enabled only for an enabled policy that is ENFORCING or in exchange mode.
            // Example: enabled, STUDY_MODE, no exchange gives false.
            if (z4 && (guardPhase5 == guardPhase || z3)) {
                mediaEnabled = true;
            } else {
                mediaEnabled = false;
            }
            boolean dialogFlag;
            // dialogFlag is true whenever media is enabled. It is also true for an enabled,
            // non-NONE source in STUDY_MODE. It is passed twice to the fallback showInfoDialog.
            if (!mediaEnabled && (!z4 || dataSource4 == dataSource || guardPhase5 != guardPhase4)) {
                dialogFlag = false;
            } else {
                dialogFlag = true;
            }
            O.Q0_2 startedState = O.b_2.o(AppStartup.started, composer);
            boolean blocked;
            // Not blocked only when the gate allows direct display, mutableState2 is false, no
            // entry is pending, and a study round exists only if media is off. Any one failing
            // condition blocks.
            if (z2 && !(Boolean) mutableState2.getValue() && (AppEntry) mutableState5.getValue() == null && (!mediaEnabled || studyRoundUi == null)) {
                blocked = false;
            } else {
                blocked = true;
            }
            int launchPending;
            // launchPending is 1 only when the view model reports a pending launch and nothing
            // blocks. It is held as an int and compared to 0 below.
            if (homeViewModel.isLaunchPending() && !blocked) {
                launchPending = 1;
            } else {
                launchPending = 0;
            }
            Boolean blockedKey = blocked;
            Boolean launchKey = homeViewModel.isLaunchPending();
            // VisibilityEffect is keyed on both blocked and the pending-launch flag. It is rebuilt
            // only when blocked or the view model changes.
            boolean zChanged2 = composer.h(blocked) | composer.i(homeViewModel);
            Object objRememberedValue6 = composer.Q();
            if (zChanged2 || objRememberedValue6 == emptyMarker) {
                objRememberedValue6 = new VisibilityEffect(blocked, homeViewModel, null, 2);
                composer.m0(objRememberedValue6);
            }
            O.b_2.h(blockedKey, launchKey, (W3.e_2) objRememberedValue6, composer);
            Object objRememberedValue7 = composer.Q();
            if (objRememberedValue7 == emptyMarker) {
                objRememberedValue7 = O.b_2.x(Boolean.FALSE);
                composer.m0(objRememberedValue7);
            }
            // mutableState8 and mutableState9 are suppression flags set by the detail section's
            // callbacks. While either is true, ambient audio stays off; mutableState8 also stops
            // video.
            O.a0_2 mutableState8 = (O.a0_2) objRememberedValue7;
            Object objRememberedValue8 = composer.Q();
            if (objRememberedValue8 == emptyMarker) {
                objRememberedValue8 = O.b_2.x(Boolean.FALSE);
                composer.m0(objRememberedValue8);
            }
            O.a0_2 mutableState9 = (O.a0_2) objRememberedValue8;
            Boolean mediaKey = mediaEnabled;
            boolean zChanged3 = composer.h(mediaEnabled);
            Object objRememberedValue9 = composer.Q();
            if (zChanged3 || objRememberedValue9 == emptyMarker) {
                // ClickDispatcher gets the current mediaEnabled and both flags, and is rebuilt and
                // keyed whenever mediaEnabled flips.
                objRememberedValue9 = new ClickDispatcher(mediaEnabled, mutableState8, mutableState9, null, 0);
                composer.m0(objRememberedValue9);
            }
            O.b_2.g(composer, (W3.e_2) objRememberedValue9, mediaKey);
            Boolean exchangeKey = z3;
            boolean zChanged4 = composer.h(z3);
            Object objRememberedValue10 = composer.Q();
            if (zChanged4 || objRememberedValue10 == emptyMarker) {
                // StateUpdateSuspend is keyed on z3 and also receives the pending-entry holder, so
                // entering or leaving exchange mode reruns it with all three holders.
                objRememberedValue10 = new StateUpdateSuspend(z3, mutableState8, mutableState9, mutableState5, null);
                composer.m0(objRememberedValue10);
            }
            O.b_2.g(composer, (W3.e_2) objRememberedValue10, exchangeKey);
            PolicyChildWallpaper introMediaState;
            // Both branches open a group with their own number via c0 and close it with q(false).
            // Keep that pairing when editing either side.
            if (mediaEnabled) {
                composer.c0(1364421034);
                boolean canPlayVideo;
                // Video may play only with no pending launch, mutableState8 false, and AppStartup
                // not yet started.
                if (launchPending == 0 && !(Boolean) mutableState8.getValue() && !(Boolean) startedState.getValue()) {
                    canPlayVideo = true;
                } else {
                    canPlayVideo = false;
                }
                Context applicationContext = ((Context) composer.k(AndroidCompositionLocals_androidKt.b))
                        .getApplicationContext();
                // The profile key and the application context key most remembered values below, so
                // a profile switch or a new context starts fresh state.
                String profileKey = ComponentsKt.rememberProfileKey(composer);
                boolean contextChanged = composer.g(applicationContext);
                Object refreshObj = composer.Q();
                if (contextChanged || refreshObj == emptyMarker) {
                    refreshObj = Formats.rememberNewState(0, composer);
                }
                O.f0_2 refreshCounter = (O.f0_2) refreshObj;
                boolean refreshChanged = composer.i(applicationContext) | composer.g(refreshCounter);
                Object disposableObj = composer.Q();
                if (refreshChanged || disposableObj == emptyMarker) {
                    // IndexDisposable receives the context and the refresh counter and is
                    // registered through c keyed on the context. Mode 1 here differs from mode 0
                    // in the audio branch.
                    disposableObj = new IndexDisposable(applicationContext, refreshCounter, 1);
                    composer.m0(disposableObj);
                }
                O.b_2.c(applicationContext, (W3.c_2) disposableObj, composer);
                boolean contextChanged2 = composer.g(applicationContext);
                Object selectionObj = composer.Q();
                // Selection, index, loading flag, colour map and last colours are each recreated
                // when the context changes, so nothing from a previous context survives.
                if (contextChanged2 || selectionObj == emptyMarker) {
                    selectionObj = O.b_2.x(null);
                    composer.m0(selectionObj);
                }
                O.a0_2 selectionState = (O.a0_2) selectionObj;
                boolean contextChanged3 = composer.g(applicationContext);
                Object indexObj = composer.Q();
                if (contextChanged3 || indexObj == emptyMarker) {
                    indexObj = Formats.rememberNewState(0, composer);
                }
                O.f0_2 itemIndex = (O.f0_2) indexObj;
                boolean contextChanged4 = composer.g(applicationContext);
                Object loadingObj = composer.Q();
                if (contextChanged4 || loadingObj == emptyMarker) {
                    loadingObj = O.b_2.x(Boolean.FALSE);
                    composer.m0(loadingObj);
                }
                O.a0_2 itemLoading = (O.a0_2) loadingObj;
                boolean contextChanged5 = composer.g(applicationContext);
                Object colorMapObj = composer.Q();
                if (contextChanged5 || colorMapObj == emptyMarker) {
                    colorMapObj = O.b_2.x(I3.x_2.i);
                    composer.m0(colorMapObj);
                }
                O.a0_2 colorMap = (O.a0_2) colorMapObj;
                boolean contextChanged6 = composer.g(applicationContext);
                Object lastColorsObj = composer.Q();
                if (contextChanged6 || lastColorsObj == emptyMarker) {
                    lastColorsObj = O.b_2.x(null);
                    composer.m0(lastColorsObj);
                }
                O.a0_2 lastColors = (O.a0_2) lastColorsObj;
                // The refresh count is part of the sound key, so any bump of refreshCounter
                // rereads the preference.
                int refreshCount = refreshCounter.h();
                boolean soundKeyChanged = composer.g(applicationContext) | composer.g(profileKey) | composer.e(refreshCount);
                Object soundObj = composer.Q();
                if (soundKeyChanged || soundObj == emptyMarker) {
                    // Reads the per-account sound setting; any failure falls back to sound on.
                    Object result;
                    try {
                        PolicyMediaStore store = PolicyMediaStore.INSTANCE;
                        AppUtils account = store.subjectState(applicationContext);
                        boolean enabled;
                        // Without a media subject the sound is off, without reading preferences.
                        if (account instanceof UnavailableResult) {
                            enabled = false;
                        } else {
                            String accountId = ((ReadyResult) account).id;
                            // For other accounts the flag is stored per account id in the
                            // quiz-intro preferences and defaults to true when absent.
                            enabled = applicationContext.getSharedPreferences("quiz-intro", 0)
                                    .getBoolean(PolicyMediaStore.scopedKey("lock_sound", accountId), true);
                        }
                        result = enabled;
                    } catch (Throwable throwable) {
                        result = r0.c_2.r(throwable);
                    }
                    Boolean fallback = Boolean.TRUE;
                    // Only a failure result is replaced by TRUE; a successfully read false stays
                    // false.
                    soundObj = (Boolean) (result instanceof H3.i_2 ? fallback : result);
                    composer.m0(soundObj);
                }
                boolean soundEnabled = (Boolean) soundObj;
                Integer refreshKey = refreshCounter.h();
                // The loader receives the selection and index holders, and it runs under context,
                // profile and refresh count as keys. A refresh therefore reloads the selection
                // with the same holders.
                boolean loaderChanged = composer.g(selectionState) | composer.g(itemIndex) | composer.i(applicationContext) | composer.g(profileKey);
                Object loaderObj = composer.Q();
                if (loaderChanged || loaderObj == emptyMarker) {
                    loaderObj = new SlideshowPlaybackTask(profileKey, selectionState, itemIndex, applicationContext, null, 8);
                    composer.m0(loaderObj);
                }
                O.b_2.i(applicationContext, profileKey, refreshKey, (W3.e_2) loaderObj, composer);
                PolicyWallpaperSelection selection = (PolicyWallpaperSelection) selectionState.getValue();
                Object items;
                // With no selection yet, or a selection without items, the fallback list is used.
                // items is therefore never null below.
                if (selection != null) {
                    items = selection.items;
                } else {
                    items = null;
                }
                if (items == null) {
                    items = I3.w_2.i;
                }
                // currentItem can be null, for example before a selection arrives; every later use
                // checks for that.
                PolicyWallpaperItem currentItem = (PolicyWallpaperItem) I3.p_2.I0(itemIndex.h(), (List) items);
                // Default colours come from the shared config wallpaper (AppLoadingKt.mapper),
                // possibly null. They are rebuilt only when start or end changes, so the object
                // stays the same between passes.
                PolicyDefaultWallpaper gradientPair = AppLoadingKt.getMapper();
                h0.g_2 startColor = gradientPair != null ? gradientPair.image : null;
                h0.g_2 endColor = gradientPair != null ? gradientPair.frosted : null;
                boolean startChanged = composer.g(startColor);
                boolean gradientChanged = composer.g(endColor) | startChanged;
                Object defaultColorsObj = composer.Q();
                if (gradientChanged || defaultColorsObj == emptyMarker) {
                    defaultColorsObj = new CachedWallpaperImage(gradientPair != null ? gradientPair.image : null, gradientPair != null ? gradientPair.frosted : null);
                    composer.m0(defaultColorsObj);
                }
                CachedWallpaperImage defaultColors = (CachedWallpaperImage) defaultColorsObj;
                CachedWallpaperImage itemColors;
                // Per-item colours are looked up by item id in the colour map filled by
                // ItemColorLoader. They stay null until that item has been processed.
                if (currentItem != null) {
                    itemColors = (CachedWallpaperImage) ((Map) colorMap.getValue()).get(currentItem.id);
                } else {
                    itemColors = null;
                }
                boolean hasSelection;
                if ((PolicyWallpaperSelection) selectionState.getValue() != null) {
                    hasSelection = true;
                } else {
                    hasSelection = false;
                }
                // Colour choice: with no selection, last colours or else defaults. With a
                // selection but no item, defaults. For a non-video item, or a video that cannot
                // play, the item colours are used, falling back to last colours and then defaults.
                CachedWallpaperImage colors;
                if (!hasSelection) {
                    colors = (CachedWallpaperImage) lastColors.getValue();
                    if (colors == null) {
                        colors = defaultColors;
                    }
                } else if (currentItem != null) {
                    if (currentItem.source.kind != MediaKind.VIDEO) {
                        if (itemColors == null) {
                            colors = (CachedWallpaperImage) lastColors.getValue();
                            if (colors == null) {
                                colors = defaultColors;
                            }
                        } else {
                            colors = itemColors;
                        }
                    } else if (!canPlayVideo) {
                        if (itemColors == null) {
                            colors = (CachedWallpaperImage) lastColors.getValue();
                            if (colors == null) {
                                colors = defaultColors;
                            }
                        } else {
                            colors = itemColors;
                        }
                    } else {
                        // While a video can play, the last shown colours take priority over the
                        // item's own. The backdrop therefore does not jump when the video starts,
                        // and falls back to item colours and then defaults only when nothing was
                        // shown before.
                        colors = (CachedWallpaperImage) lastColors.getValue();
                        if (colors == null) {
                            if (itemColors == null) {
                                colors = defaultColors;
                            } else {
                                colors = itemColors;
                            }
                        }
                    }
                } else {
                    colors = defaultColors;
                }
                // Ready means a selection exists and either there is no item or its colours are
                // loaded. Example: selection present, item present, map entry missing gives false,
                // which holds the fade below.
                boolean colorsReady = hasSelection && (currentItem == null || itemColors != null);
                PolicyWallpaperSelection selectionKey = (PolicyWallpaperSelection) selectionState.getValue();
                Integer indexKey = itemIndex.h();
                // ItemColorLoader is keyed on selection and index only. Changing the list or map
                // rebuilds the task object, but not its keys.
                boolean colorLoaderChanged = composer.g(selectionState) | composer.i(currentItem) | composer.i(items) | composer.i(applicationContext) | composer.g(itemLoading) | composer.g(itemIndex)
                        | composer.g(colorMap);
                Object colorLoaderObj = composer.Q();
                if (colorLoaderChanged || colorLoaderObj == emptyMarker) {
                    colorLoaderObj = new ItemColorLoader(currentItem, (List) items, applicationContext, selectionState, itemLoading, itemIndex, colorMap, null);
                    composer.m0(colorLoaderObj);
                }
                O.b_2.h(selectionKey, indexKey, colorLoaderObj, composer);
                // BackdropColorUpdater writes lastColors and reruns when selection presence, item
                // id, item colours or video playability change.
                Object[] colorKeys = {hasSelection, currentItem != null ? currentItem.id : null, itemColors, canPlayVideo};
                boolean colorUpdaterChanged = composer.h(hasSelection) | composer.i(currentItem) | composer.i(defaultColors) | composer.i(itemColors) | composer.h(canPlayVideo) | composer.g(lastColors);
                Object colorUpdaterObj = composer.Q();
                if (colorUpdaterChanged || colorUpdaterObj == emptyMarker) {
                    colorUpdaterObj = new BackdropColorUpdater(hasSelection, currentItem, defaultColors, itemColors, canPlayVideo, lastColors, null);
                    composer.m0(colorUpdaterObj);
                }
                O.b_2.j(colorKeys, colorUpdaterObj, composer);
                androidx.lifecycle.w_2 lifecycle = ((androidx.lifecycle.u_2) composer.k(u1.a_2.a)).g();
                boolean lifecycleChanged = composer.g(lifecycle);
                Object startedObj = composer.Q();
                if (lifecycleChanged || startedObj == emptyMarker) {
                    // Seeded from whether the lifecycle state is at least STARTED.
                    // LifecycleEffect kind 0, registered with c, keeps it current while the
                    // lifecycle object stays the same.
                    startedObj = O.b_2.x(lifecycle.d.compareTo(androidx.lifecycle.o_2.STARTED) >= 0);
                    composer.m0(startedObj);
                }
                O.a0_2 lifecycleStarted = (O.a0_2) startedObj;
                boolean observerChanged = composer.g(lifecycleStarted) | composer.i(lifecycle);
                Object observerObj = composer.Q();
                if (observerChanged || observerObj == emptyMarker) {
                    observerObj = new LifecycleEffect(lifecycle, lifecycleStarted, 0);
                    composer.m0(observerObj);
                }
                O.b_2.c(lifecycle, (W3.c_2) observerObj, composer);
                boolean pendingChanged = composer.g(applicationContext) | composer.g(profileKey);
                Object pendingObj = composer.Q();
                if (pendingChanged || pendingObj == emptyMarker) {
                    // pendingItemKey starts null for each context and profile. The advance action
                    // and the ticker share it, and it is one of the ticker keys.
                    pendingObj = O.b_2.x(null);
                    composer.m0(pendingObj);
                }
                O.a0_2 pendingItemKey = (O.a0_2) pendingObj;
                boolean selectorChanged = composer.g(itemIndex) | composer.i(items);
                Object selectorObj = composer.Q();
                if (selectorChanged || selectorObj == emptyMarker) {
                    // The index selector is rebuilt whenever the index holder or the item list
                    // changes.
                    selectorObj = new DispatchTask(items, 25, itemIndex);
                    composer.m0(selectorObj);
                }
                W3.c_2 indexSelector = (W3.c_2) selectorObj;
                boolean advanceChanged = composer.i(items) | composer.i(currentItem) | composer.h(canPlayVideo) | composer.g(lifecycleStarted) | composer.g(itemIndex) | composer.g(pendingItemKey);
                Object advanceObj = composer.Q();
                if (advanceChanged || advanceObj == emptyMarker) {
                    // advance receives the list, current item, video flag, started flag, index and
                    // pending key. It is exposed as both swipe and tap handlers below.
                    advanceObj = new SelectionObserver((List) items, currentItem, canPlayVideo, lifecycleStarted, itemIndex, pendingItemKey);
                    composer.m0(advanceObj);
                }
                W3.c_2 advance = (W3.c_2) advanceObj;
                PolicyWallpaperSelection selectionKey2 = (PolicyWallpaperSelection) selectionState.getValue();
                Integer indexKey2 = itemIndex.h();
                Boolean videoKey = canPlayVideo;
                Boolean startedKey = (Boolean) lifecycleStarted.getValue();
                // The ticker restarts when the selection, index, video flag, started flag or
                // pending key change, so each slide gets a fresh run.
                Object[] slideKeys = {selectionKey2, indexKey2, videoKey, startedKey, (String) pendingItemKey.getValue()};
                boolean tickerChanged = composer.h(canPlayVideo) | composer.g(lifecycleStarted) | composer.i(items) | composer.g(pendingItemKey) | composer.i(currentItem) | composer.g(itemIndex) | composer.g(selectionState)
                        | composer.g(indexSelector);
                Object tickerObj = composer.Q();
                if (tickerChanged || tickerObj == emptyMarker) {
                    // One auto-advance step of the slideshow (WallpaperAutoAdvanceKt).
                    final boolean tickerVideo = canPlayVideo;
                    final List tickerItems = (List) items;
                    tickerObj = (W3.e_2) (tickerScope, tickerCont) -> WallpaperAutoAdvanceKt.WallpaperAutoAdvance(tickerVideo,
                            tickerItems, currentItem, (kotlin.jvm.functions.Function1) indexSelector, lifecycleStarted, pendingItemKey, itemIndex, selectionState,
                            (kotlin.coroutines.Continuation) tickerCont);
                    composer.m0(tickerObj);
                }
                O.b_2.j(slideKeys, (W3.e_2) tickerObj, composer);
                PolicyWallpaperSelection selectionValue;
                // The interval falls back to 30000 ms when no selection exists. Swipe and tap
                // handlers are set only for more than one item; with zero or one item both are
                // null.
                introMediaState = new PolicyChildWallpaper(currentItem != null ? currentItem.id : null, currentItem != null ? currentItem.source : null, colors.image, colors.frosted, colorsReady,
                        (PolicyWallpaperSelection) selectionState.getValue() == null || !(Boolean) itemLoading.getValue(), soundEnabled,
                        ((List) items).size(), (selectionValue = (PolicyWallpaperSelection) selectionState.getValue()) != null ? selectionValue.intervalMs : 30000L,
                        ((List) items).size() > 1 ? advance : null, ((List) items).size() > 1 ? advance : null);
                composer.q(false);
            } else {
                composer.c0(1364567912);
                composer.q(false);
                // With media off, introMediaState is null, which later means sound off, no
                // loading, ready colours and no backdrop.
                introMediaState = null;
            }
            PolicyAudioEntry audioEntry;
            if (mediaEnabled) {
                composer.c0(-1757095099);
                Context applicationContext = ((Context) composer.k(AndroidCompositionLocals_androidKt.b))
                        .getApplicationContext();
                String profileKey = ComponentsKt.rememberProfileKey(composer);
                boolean contextChanged = composer.g(applicationContext);
                Object refreshObj = composer.Q();
                // Unlike the slideshow branch, the audio refresh slot is chosen inline. The slot
                // is recreated only when the context changes.
                O.f0_2 audioRefresh = (O.f0_2) (contextChanged || refreshObj == emptyMarker ? Formats.rememberNewState(0, composer) : refreshObj);
                boolean refreshChanged = composer.i(applicationContext) | composer.g(audioRefresh);
                Object disposableObj = composer.Q();
                if (refreshChanged || disposableObj == emptyMarker) {
                    disposableObj = new IndexDisposable(applicationContext, audioRefresh, 0);
                    composer.m0(disposableObj);
                }
                O.b_2.c(applicationContext, (W3.c_2) disposableObj, composer);
                boolean audioKeyChanged = composer.g(applicationContext) | composer.g(profileKey);
                Object audioObj = composer.Q();
                if (audioKeyChanged || audioObj == emptyMarker) {
                    audioObj = O.b_2.x(null);
                    composer.m0(audioObj);
                }
                O.a0_2 audioState = (O.a0_2) audioObj;
                Integer refreshKey = audioRefresh.h();
                boolean loaderChanged = composer.g(audioState) | composer.i(applicationContext);
                Object loaderObj = composer.Q();
                if (loaderChanged || loaderObj == emptyMarker) {
                    // MediaLoadEffect fills audioState. It is keyed on context, profile and
                    // refresh count, so the entry is reloaded on any of them.
                    loaderObj = new MediaLoadEffect(2, null, audioState, applicationContext);
                    composer.m0(loaderObj);
                }
                O.b_2.i(applicationContext, profileKey, refreshKey, (W3.e_2) loaderObj, composer);
                // audioEntry stays null until the loader has written a value, and null affects
                // autoPlay below.
                audioEntry = (PolicyAudioEntry) audioState.getValue();
                composer.q(false);
            } else {
                composer.c0(1364662647);
                composer.q(false);
                audioEntry = null;
            }
            int soundOn;
            if (introMediaState != null && introMediaState.soundEnabled) {
                soundOn = 1;
            } else {
                soundOn = 0;
            }
            boolean autoPlay;
            // Backdrop autoplay is allowed only with sound on, no ambient audio entry, and no
            // exchange. Example: sound on with a loaded entry gives false, so the ambient track
            // plays instead.
            if (soundOn != 0 && audioEntry == null && !z3) {
                autoPlay = true;
            } else {
                autoPlay = false;
            }
            // Ambient audio plays only with sound on, media on, no exchange, no pending launch,
            // both suppression flags false, and AppStartup not started.
            ComponentsKt.AmbientAudio(audioEntry,
                    soundOn != 0 && mediaEnabled && !z3 && launchPending == 0 && !(Boolean) mutableState8.getValue() && !(Boolean) mutableState9.getValue()
                    && !(Boolean) startedState.getValue(), composer, 0);
            // Only a non-null media state reporting loading sends the screen to renderMediaScreen;
            // with media off this is always 0.
            int mediaLoading = mediaEnabled && introMediaState != null && introMediaState.loading ? 1 : 0;
            Object animatableObj = composer.Q();
            if (animatableObj == emptyMarker) {
                // The fade holder starts at 0 and is created once, outliving changes in media
                // kind.
                animatableObj = m.d_2.a(0.0F);
                composer.m0(animatableObj);
            }
            m.c_2 animatable = (m.c_2) animatableObj;
            PolicyVideoSource subject;
            MediaKind mediaKind;
            if (introMediaState != null && (subject = introMediaState.source) != null) {
                mediaKind = subject.kind;
            } else {
                mediaKind = null;
            }
            boolean colorsReadyFlag;
            // With no media state, colours count as ready, so the fade is never held back.
            if (introMediaState != null && !introMediaState.imageReady) {
                colorsReadyFlag = false;
            } else {
                colorsReadyFlag = true;
            }
            Boolean readyKey = colorsReadyFlag;
            // A null kind is mapped to -1 for the change check so it never matches an enum
            // ordinal.
            boolean fadeChanged = composer.e(mediaKind == null ? -1 : mediaKind.ordinal()) | composer.h(colorsReadyFlag) | composer.i(animatable);
            Object fadeObj = composer.Q();
            if (fadeChanged || fadeObj == emptyMarker) {
                fadeObj = new FadeAnimationEffect(mediaKind, colorsReadyFlag, animatable, null, 1);
                composer.m0(fadeObj);
            }
            O.b_2.h(mediaKind, readyKey, (W3.e_2) fadeObj, composer);
            // Built only when media is enabled. Missing media values become null colours, a null
            // subject, an item count of 1 and no handlers.
            FilmCoverHolder backdrop = mediaEnabled
                    ? new FilmCoverHolder(introMediaState != null ? introMediaState.image : null, introMediaState != null ? introMediaState.frosted : null, introMediaState != null ? introMediaState.source : null, animatable,
                    autoPlay, introMediaState != null ? introMediaState.playlistSize : 1, introMediaState != null ? introMediaState.onVideoEnded : null, introMediaState != null ? introMediaState.onVideoError : null) : null;
            // The sync reruns on any change of gate flag, summary, source, phase, activity, lock
            // reason or lock detail. The task itself is rebuilt only when z2, summary or the
            // collected text holder changes.
            Object[] gateKeys = {z2, strSummaryOf, policyUiState.mode, policyUiState.guardState, policyUiState.sessionState, policyUiState.lockReason, policyUiState.forceLocked};
            boolean syncChanged = composer.h(z2) | composer.g(strSummaryOf) | composer.g(collectAsState);
            Object syncObj = composer.Q();
            if (syncChanged || syncObj == emptyMarker) {
                // IntroStateSync receives the gate flag, summary and text holder, plus the holders
                // for mutableState3, mutableState2 and mutableState4. It is the path by which
                // later gate changes reach them.
                syncObj = new IntroStateSync(z2, strSummaryOf, mutableState3, mutableState2, mutableState4, collectAsState, null);
                composer.m0(syncObj);
            }
            O.b_2.j(gateKeys, (W3.e_2) syncObj, composer);
            boolean hasStudyRound;
            if (studyRoundUi != null) {
                hasStudyRound = true;
            } else {
                hasStudyRound = false;
            }
            GuardPhase guardKey = policyUiState.guardState;
            ActiveState activeKey = policyUiState.sessionState;
            Boolean roundKey = hasStudyRound;
            // PendingEntryEffect reruns when phase, activity or round presence changes, and it
            // gets the pending-entry holder to update.
            boolean entryChanged = composer.i(policyUiState) | composer.h(hasStudyRound);
            Object entryObj = composer.Q();
            if (entryChanged || entryObj == emptyMarker) {
                PendingEntryEffect pendingEntryEffect = new PendingEntryEffect(1, null, policyUiState, mutableState5, hasStudyRound);
                composer.m0(pendingEntryEffect);
                entryObj = pendingEntryEffect;
            }
            O.b_2.i(guardKey, activeKey, roundKey, (W3.e_2) entryObj, composer);
            // Screen choice, first match wins: disabled policy, exchange card, media screen when
            // mutableState2 is set or media is loading, then source- and phase-specific screens.
            // The rest falls through to showInfoDialog with the backdrop.
            if (!z4) {
                composer.c0(-1756988551);
                u.l_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.c, h0.t_2.b, h0.p_2.a),
                        composer, 6);
                composer.q(false);
            } else if (z3) {
                composer.c0(-1756980021);
                RewardScreens.ExchangeStatusCard(policyUiState, introMediaState, composer, i5);
                composer.q(false);
            } else if (!(Boolean) mutableState2.getValue() && mediaLoading == 0) {
                // These checks mirror the gate's false cases in the same order. A state that
                // blocked the direct path lands on its matching screen here.
                if (dataSource4 == dataSource) {
                    composer.c0(-1756966689);
                    showInfoDialog(columnScopeContent, null, false, false, composer, 6, 14);
                    composer.q(false);
                } else if (dataSource4 == dataSource2 && z7) {
                    composer.c0(-1756963778);
                    ComponentsKt.showSearchForm(policyUiState, composer, i5);
                    composer.q(false);
                } else if (dataSource4 == dataSource3 && (guardPhase5 == guardPhase3 && !z5 && !z6)) {
                    composer.c0(-1756957888);
                    ComponentsKt.ContentHeader(policyUiState, composer, i5);
                    composer.q(false);
                } else if (guardPhase5 == guardPhase && studyRoundUi != null) {
                    composer.c0(1369267884);
                    String roundId = studyRoundUi.studyPackage;
                    boolean refreshing = homeViewModel.isRefreshing();
                    List sources = homeViewModel.getSources();
                    List pinnedItems = homeViewModel.getPinnedItems();
                    Map groupedItems = homeViewModel.getGroupedItems();
                    boolean roundChanged = composer.g(roundId);
                    boolean entriesChanged = composer.h(refreshing) | roundChanged | composer.g(sources) | composer.g(pinnedItems) | composer.g(groupedItems);
                    Object appEntryObj = composer.Q();
                    if (entriesChanged || appEntryObj == emptyMarker) {
                        appEntryObj = (AppEntry) I3.p_2.H0(homeViewModel.findEntries(Z3.a_2.I(roundId)));
                        composer.m0(appEntryObj);
                    }
                    AppEntry appEntry = (AppEntry) appEntryObj;
                    // The masked test reads back the suspendFunction2 bits folded into i2 at the
                    // start. The launch action is therefore rebuilt if the callback, entry or
                    // round changed.
                    boolean launchChanged = composer.i(appEntry) | composer.i(studyRoundUi) | (i2 & 0x380) == 256;
                    Object launchObj = composer.Q();
                    if (launchChanged || launchObj == emptyMarker) {
                        CommandRunner commandRunner = new CommandRunner(10, appEntry, studyRoundUi, suspendFunction2, false);
                        composer.m0(commandRunner);
                        launchObj = commandRunner;
                    }
                    W3.a_2 launchAction = (W3.a_2) launchObj;
                    Object thunkObj = composer.Q();
                    if (thunkObj == emptyMarker) {
                        // The secondary action for RoundScreen is created once and never rebuilt.
                        thunkObj = new ActionThunk(20);
                        composer.m0(thunkObj);
                    }
                    RewardScreens.RoundScreen(studyRoundUi, appEntry, introMediaState, launchAction, (W3.a_2) thunkObj, composer, 24576);
                    composer.q(false);
                } else if (guardPhase5 == guardPhase && studyRoundUi == null && (activeState3 != activeState2 && (AppEntry) mutableState5.getValue() != null)) {
                    composer.c0(1370810723);
                    AppEntry appEntry2 = (AppEntry) mutableState5.getValue();
                    if (appEntry2 == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    // The start screen shows the study session's length and the study minutes left
                    // today.
                    int completedRounds = policyUiState.studyEarnStudyMinutes;
                    int requiredRounds = (int) (policyUiState.studyRemainingSeconds / 60L);
                    boolean launchChanged = composer.i(appEntry2) | (i2 & 0x380) == 256;
                    Object launchObj = composer.Q();
                    if (launchChanged || launchObj == emptyMarker) {
                        // This launch action also receives the pending-entry holder, unlike the
                        // round launcher.
                        launchObj = new CommandRunner(11, appEntry2, suspendFunction2, mutableState5, false);
                        composer.m0(launchObj);
                    }
                    W3.a_2 launchAction = (W3.a_2) launchObj;
                    Object clearObj = composer.Q();
                    if (clearObj == emptyMarker) {
                        // The clear action is created once around the pending-entry holder.
                        clearObj = new ActionCallback(0, mutableState5);
                        composer.m0(clearObj);
                    }
                    RewardScreens.StartScreen(appEntry2, completedRounds, requiredRounds, introMediaState, launchAction, (W3.a_2) clearObj, composer, 196608);
                    composer.q(false);
                } else if (guardPhase5 == guardPhase && activeState3 != activeState2) {
                    composer.c0(-1756849016);
                    Object objRememberedValue24 = composer.Q();
                    if (objRememberedValue24 == emptyMarker) {
                        objRememberedValue24 = new Lambda(25, mutableState8);
                        composer.m0(objRememberedValue24);
                    }
                    W3.c_2 onFirstChange = (W3.c_2) objRememberedValue24;
                    Object objRememberedValue25 = composer.Q();
                    if (objRememberedValue25 == emptyMarker) {
                        objRememberedValue25 = new Lambda(26, mutableState9);
                        composer.m0(objRememberedValue25);
                    }
                    W3.c_2 onSecondChange = (W3.c_2) objRememberedValue25;
                    Object objRememberedValue26 = composer.Q();
                    if (objRememberedValue26 == emptyMarker) {
                        objRememberedValue26 = new StateUpdateAction(1, mutableState5);
                        composer.m0(objRememberedValue26);
                    }
                    // The flag word combines the policy bits, a fixed constant, and the view model
                    // and callback bits from i2.
                    SessionCardContent(policyUiState, homeViewModel, suspendFunction2, introMediaState, autoPlay, onFirstChange, onSecondChange, (W3.c_2) objRememberedValue26, composer, i5 | 0xdb0000 | i2 & 0x70 | i2 & 0x380);
                    composer.q(false);
                } else {
                    composer.c0(-1756817667);
                    // Fallback for every other enabled state, such as ACTIVE while enforcing or a
                    // gate that allowed direct display. The backdrop and dialogFlag are passed
                    // here.
                    showInfoDialog(columnScopeContent, backdrop, dialogFlag, dialogFlag, composer, 6, 0);
                    composer.q(false);
                }
            } else {
                composer.c0(-1756970600);
                // Reached while mutableState2 is true or media is loading, ahead of all source-
                // and phase-specific screens.
                renderMediaScreen(introMediaState, mediaEnabled, composer, 0);
                composer.q(false);
            }
        } else {
            composer.W();
        }
        // When u returns a scope, its d field receives a RecomposeEffect holding all original
        // arguments and the raw flags i, so this call can be repeated with the same inputs.
        O.s0_2 scopeUpdateEndRestartGroup = composer.u();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.d = new RecomposeEffect(policyUiState, homeViewModel, suspendFunction2, columnScopeContent, i, 1);
        }
    }

    /*
     * Static helpers that update a screen's a0_2 state holders when the user acts, then write an
     * EventLog "fields" entry describing the action. applyActionState keeps at most one active mode by
     * clearing four other holders when a mode gains focus. resetStates clears several holders and
     * branches on its flag. sendPackageFields stores the chosen entry, may notify PolicyManager,
     * invokes the callback with TRUE, and logs the package, tier and session. All holders share one
     * type, so callers must pass them in the fixed positional order.
     */
    public static final K0.P_2 bodyStyle;
    public static final K0.P_2 errorStyle;
    public static final float baseScale;

    public static final void applyActionState(a0_2 mutableState, a0_2 mutableState2, a0_2 mutableState3, a0_2 mutableState4, a0_2 mutableState5, QuizMode quizMode, boolean z) {
        // On gaining focus, the four other holders are cleared before the mode is stored. On
        // losing focus, the mode is cleared only if it is still the stored one, so a newer mode
        // set by another call stays in place.
        if (z) {
            mutableState.setValue(null);
            mutableState2.setValue(null);
            mutableState3.setValue(null);
            mutableState4.setValue(null);
            mutableState5.setValue(quizMode);
        } else if (mutableState5.getValue() == quizMode) {
            mutableState5.setValue(null);
        }
        g_2[] pair2Arr = {new g_2("action", quizMode), new g_2("focused", Boolean.valueOf(z))};
        int level = z3.a_2.a;
        X3.j_2.e("fields", (g_2[]) Arrays.copyOf(pair2Arr, 2));
    }

    public static final void resetStates(a0_2 mutableState, a0_2 mutableState2, a0_2 mutableState3, a0_2 mutableState4, a0_2 mutableState5, a0_2 mutableState6, a0_2 mutableState7, boolean z) {
        Boolean bool = Boolean.FALSE;
        mutableState.setValue(bool);
        clearSecondFlag(mutableState2);
        mutableState3.setValue(null);
        mutableState4.setValue(null);
        // The cast assumes mutableState5 holds a non-null Boolean. Only when z is set and that
        // value is true does the method swap it to false, set mutableState6 to true, and return
        // early, which leaves mutableState7 untouched.
        if (z && ((Boolean) mutableState5.getValue()).booleanValue()) {
            mutableState5.setValue(bool);
            mutableState6.setValue(Boolean.TRUE);
            return;
        }
        setSecondFlag(mutableState5, false);
        mutableState7.setValue(null);
    }

    public static final void sendPackageFields(boolean z, W3.c_2 suspendFunction1, PolicyUiState policyUiState, a0_2 mutableState, a0_2 mutableState2, a0_2 mutableState3, a0_2 mutableState4, AppEntry appEntry) {
        mutableState.setValue(null);
        mutableState2.setValue(appEntry);
        mutableState3.setValue(null);
        // PolicyManager is notified only when z is true; the callback and logging below run either
        // way.
        if (z) {
            PolicyManager.publishState();
        }
        suspendFunction1.invoke(Boolean.TRUE);
        setEleventhFlag(mutableState4, true);
        String packageName;
        // A null entry or a null package name both fall back to "inputs", so appEntry == null logs
        // package "inputs".
        if (appEntry == null || (packageName = appEntry.packageName) == null) {
            packageName = "inputs";
        }
        g_2[] pair2Arr = new g_2[3];
        pair2Arr[0] = new g_2("package", packageName);
        String str = policyUiState.hostedDeviceControlTierLabel;
        // Any label that h_2.C0 accepts is logged as "-" instead.
        if (h_2.C0(str)) {
            str = "-";
        }
        pair2Arr[1] = new g_2("tier", str);
        ActiveState sessionState = policyUiState.sessionState;
        pair2Arr[2] = new g_2("session", sessionState);
        int level = z3.a_2.a;
        X3.j_2.e("fields", (g_2[]) Arrays.copyOf(pair2Arr, 3));
    }

    /*
     * The lock screen's app and PIN-pad steps (PolicyLockScreen$openStudyApp, $openGatewayApp,
     * $closePinPad), reached through the lock screen's bound references.
     */

    /**
     * A study app was picked on the lock screen. During study mode (or, when timed apps are
     * allowed, for an app the session already allows) it opens at once through onOpen; when study
     * apps are allowed, onStudyApp gets it to start study mode with it; otherwise it is kept in
     * pendingApp until the parent code is entered.
     */
    public static final void onPackageRequested(PolicyUiState state, boolean allowTimedApps, boolean allowStudyApps,
            W3.c_2 onStudyApp, W3.e_2 onOpen, O.a0_2 pendingApp, AppEntry app, g0.c_2 bounds) {
        pendingApp.setValue(null);
        if (state.studyModeActive || (allowTimedApps && state.allowedPackages.contains(app.packageName))) {
            onOpen.f(app, bounds);
        } else if (allowStudyApps && state.studyPackages.contains(app.packageName)) {
            onStudyApp.a(app);
        } else {
            pendingApp.setValue(app);
        }
    }

    /**
     * A gateway app (one that needs an unlock) was picked: the same steps as the dock's unlock
     * entry, for this app. With submitDirectly the request goes out at once (sendPackageFields);
     * with a route id and a plan the offered routes are logged and the route choice opens
     * (logSubmission); otherwise missingRoute is raised. The remaining holders belong to the
     * screen's other dialogs and are left as they are.
     */
    public static final void openGatewayApp(PolicyUiState state, boolean remote, UnlockRoutePlan plan, boolean submitDirectly,
            String routeId, O.a0_2 selection, O.a0_2 pending, boolean launchReset, W3.c_2 onAction, O.a0_2 progress,
            O.a0_2 hint, O.a0_2 error, O.a0_2 result, O.a0_2 missingRoute, O.a0_2 input, O.a0_2 message, O.a0_2 choice,
            O.a0_2 duration, O.a0_2 showPicker, O.a0_2 mode, O.a0_2 text, O.a0_2 target, AppEntry app) {
        selection.setValue(null);
        pending.setValue(null);
        if (submitDirectly) {
            sendPackageFields(remote, onAction, state, progress, hint, error, result, app);
        } else if (routeId != null && plan != null) {
            logSubmission(remote, onAction, state, plan, hint, error, progress, result, app, "unlock.choice.app");
        } else {
            missingRoute.setValue(Boolean.TRUE);
        }
    }

    /** Closes the lock screen's PIN pad, unless a submitted code is still being checked. */
    public static final void closePinPad(O.a0_2 input, O.a0_2 confirm, O.a0_2 error, O.a0_2 padVisible, O.a0_2 submitting) {
        if (Boolean.TRUE.equals(submitting.getValue())) {
            return;
        }
        input.setValue("");
        confirm.setValue(null);
        error.setValue(null);
        padVisible.setValue(Boolean.FALSE);
    }

    /**
     * The fruit route was picked (PolicyLockScreen$applyChoiceState). With direct set the request
     * goes out like any other (sendPackageFields); otherwise the route choice is cleared and the
     * fruit exchange opens for app (null: the inputs gateway), not busy and without an earlier error.
     */
    public static final void applyChoiceState(boolean direct, boolean remote, W3.c_2 onUnlock, PolicyUiState state,
            O.a0_2 progress, O.a0_2 hint, O.a0_2 error, O.a0_2 result, O.a0_2 exchangeApp, O.a0_2 exchangeVisible,
            O.a0_2 exchangeBusy, O.a0_2 exchangeError, AppEntry app, boolean fromApp) {
        if (direct) {
            sendPackageFields(remote, onUnlock, state, progress, hint, error, result, app);
            return;
        }
        progress.setValue(null);
        hint.setValue(null);
        error.setValue(null);
        exchangeBusy.setValue(Boolean.FALSE);
        exchangeError.setValue(null);
        exchangeApp.setValue(app);
        exchangeVisible.setValue(Boolean.TRUE);
    }

    /*
     * The home intro's other screens: the home content over the intro backdrop (showInfoDialog),
     * the backdrop alone while its media loads (renderMediaScreen), and the session card that the
     * child sees while the guard enforces and no session runs (SessionCardContent): why the
     * device is locked, when it opens next, and the apps that may still be opened from it.
     */

    /**
     * The home content (in a column) over the intro backdrop. The backdrop is drawn only when
     * visible is set, and its video plays while active is set.
     */
    public static final void showInfoDialog(W.e_2 content, FilmCoverHolder backdrop, boolean visible, boolean active,
            O.s_2 composer, int changed, int defaults) {
        composer.d0(-1757012431);
        u.c_2.box(composer, androidx.compose.foundation.layout.d_2.c, a0.c_2.i, W.k_2.e(-1757012431, (W3.f_2) (scope, c, ch) -> {
            if (visible && backdrop != null) {
                WallpaperComponents.WallpaperItem(backdrop, active, ((O.s_2) c).real(), 0);
            }
            ComponentsKt.column((O.s_2) c, null, () -> content.e(u.s_2.a, c, 0));
            return H3.n_2.a;
        }, composer));
        O.s0_2 restart = composer.u();
        if (restart != null) {
            restart.d = new app.home.ComposableLambda(content, backdrop, visible, active, changed, defaults, 1);
        }
    }

    /** The intro backdrop alone, shown while its pictures load. */
    public static final void renderMediaScreen(PolicyChildWallpaper wallpaper, boolean enabled, O.s_2 composer, int changed) {
        renderCard(wallpaper, enabled, composer, 0);
    }

    /**
     * The session card over the intro backdrop: the child's lock screen (PolicyLockScreen) while the
     * guard enforces and no session runs. onVideoOff stops the intro's video while an unlock is being
     * chosen, onAudioOff its ambient sound when a study app is picked, onStudyApp shows a study app's
     * start screen.
     */
    public static final void SessionCardContent(PolicyUiState state, HomeViewModel model, W3.e_2 onOpen,
            PolicyChildWallpaper wallpaper, boolean enabled, W3.c_2 onVideoOff, W3.c_2 onAudioOff, W3.c_2 onStudyApp,
            O.s_2 composer, int changed) {
        composer.d0(-1756849016);
        u.c_2.box(composer, androidx.compose.foundation.layout.d_2.c, a0.c_2.i, W.k_2.e(-1756849016, (W3.f_2) (scope, c, ch) -> {
            renderCard(wallpaper, enabled, (O.s_2) c, 0);
            PolicyLockScreen(state, model, onOpen, onVideoOff, onAudioOff, onStudyApp, (O.s_2) c);
            return H3.n_2.a;
        }, composer));
        O.s0_2 restart = composer.u();
        if (restart != null) {
            restart.d = new SwitchFunction2(state, model, onOpen, wallpaper, enabled, onVideoOff, onAudioOff, onStudyApp, changed, 0);
        }
    }

    /**
     * The child's lock screen, whose local functions are the first commit's function references:
     * the lock's status and the apps that may still open, each kind through its own action (the
     * rules' unlimited apps open through OpenUnlimitedAppAction, the home row's other apps ask for an
     * unlock through OpenGatewayAppAction, study apps go to PolicyLockScreenOpenStudyApp, the TV
     * inputs through UnlockGatewayAction), study mode (PolicyActionRef), the dock's QUIZ, START and
     * PARENT slots (UnlockStateHandler) and the PIN pad (ManualStartSection with
     * PolicyLockScreenAction, EraseFunction and ClosePinPadAction). While an unlock is chosen
     * (logSubmission raised result, for the app in hint) the day's routes show
     * (RewardScreens.UnlockChoiceScreen), while a fruit exchange is open its dialog, and while the
     * quiz route's flag is up the quiz (PolicyQuizScreen). Its effects: PolicyResetContinuation drops
     * what the screen held once a session starts or the guard stops enforcing, DebugFieldsCollector
     * logs what it offers.
     */
    public static final void PolicyLockScreen(PolicyUiState state, HomeViewModel model, W3.e_2 onOpen, W3.c_2 onUnlock,
            W3.c_2 onAudioOff, W3.c_2 onStudyApp, O.s_2 composer) {
        composer.c0(-1756849017);
        UnlockRoutePlan plan = state.unlockRoutePlan;
        boolean remote = state.mode == DataSource.CLOUD;
        // Requests go out through the route choice (logSubmission) whenever the day has a plan.
        boolean submitDirectly = false;
        String routeId = plan != null ? plan.date : null;
        Object scopeSlot = composer.Q();
        if (scopeSlot == O.n_2.a) {
            scopeSlot = O.b_2.p(composer);
            composer.m0(scopeSlot);
        }
        h4.x_2 scope = (h4.x_2) scopeSlot;
        // The app waiting for the parent code, the message, and the route choice's holders (hint is
        // the app the unlock is for, result whether the choice shows, error its message).
        O.a0_2 selection = held(composer, null);
        O.a0_2 pending = held(composer, null);
        O.a0_2 progress = held(composer, null);
        O.a0_2 hint = held(composer, null);
        O.a0_2 error = held(composer, null);
        O.a0_2 result = held(composer, Boolean.FALSE);
        O.a0_2 missingRoute = held(composer, Boolean.FALSE);
        O.a0_2 input = held(composer, null);
        O.a0_2 choice = held(composer, null);
        // The PIN pad: the duration picker, the pad and its mode, the code typed, its error, whether it
        // is being checked, the start countdown and the start.
        O.a0_2 duration = held(composer, 20);
        O.a0_2 showPicker = held(composer, Boolean.FALSE);
        O.a0_2 mode = held(composer, ReminderMode.UNLOCK);
        O.a0_2 code = held(composer, "");
        O.a0_2 codeError = held(composer, null);
        O.a0_2 padVisible = held(composer, Boolean.FALSE);
        O.a0_2 checking = held(composer, Boolean.FALSE);
        O.a0_2 remaining = held(composer, null);
        O.a0_2 started = held(composer, Boolean.FALSE);
        // The quiz route (the app it earns time for, the quiz flag) and the fruit exchange.
        O.a0_2 quizApp = held(composer, null);
        O.a0_2 quizOpen = held(composer, Boolean.FALSE);
        O.a0_2 exchangeApp = held(composer, null);
        O.a0_2 exchangeVisible = held(composer, Boolean.FALSE);
        O.a0_2 exchangeBusy = held(composer, Boolean.FALSE);
        O.a0_2 exchangeError = held(composer, null);
        O.a0_2 studyMessage = held(composer, null);
        // The focused entry by kind (unlimited, folder, gateway, study app): the remote comes back to
        // it when the lock screen shows again.
        O.a0_2 unlimitedFocus = held(composer, null);
        O.a0_2 folderFocus = held(composer, null);
        O.a0_2 gatewayFocus = held(composer, null);
        O.a0_2 studyFocus = held(composer, null);
        Object requesterSlot = composer.Q();
        if (requesterSlot == O.n_2.a) {
            requesterSlot = new java.util.HashMap<String, f0.s_2>();
            composer.m0(requesterSlot);
        }
        java.util.HashMap<String, f0.s_2> requesters = (java.util.HashMap<String, f0.s_2>) requesterSlot;
        f0.s_2 pickerFocus = requesters.computeIfAbsent("", key -> new f0.s_2());
        f0.s_2 keypadFocus = requesters.computeIfAbsent(" ", key -> new f0.s_2());
        O.b_2.h(state.sessionState, state.guardState, new PolicyResetContinuation(state, padVisible, showPicker, hint,
                missingRoute, result, exchangeVisible, exchangeBusy, checking, error, progress, remaining, quizOpen, quizApp,
                started, selection, null), composer);
        O.b_2.g(composer, new DebugFieldsCollector(state, state.quizEntryVisible, state.quizGateEnabled,
                plan != null && plan.quiz.available, state.directStartEnabled, getEleventhFlag(result),
                state.windowRemainingSeconds > 0L, state.restRemainingSeconds > 0L, plan, null), state);
        if (getNinthFlag(quizOpen)) {
            composer.c0(-1756849018);
            // The quiz earns time for the route list's app (quizApp; none: the TV inputs).
            PolicyQuizScreenKt.PolicyQuizScreen((AppEntry) quizApp.getValue(), () -> {
                quizOpen.setValue(Boolean.FALSE);
                return H3.n_2.a;
            }, composer, 0);
            composer.q(false);
        } else if (getFirstFlag(exchangeVisible)) {
            composer.c0(-1756849019);
            int price = state.fruitExchangeRateMinutesPerFruit;
            long fruit = Math.max(0L, state.fruitAvailableFruitHundredths / 100L);
            AppEntry app = (AppEntry) exchangeApp.getValue();
            // The exchange request itself (DeviceTaskJob block 1) is built by nothing: the dialog
            // sends nothing.
            RewardScreens.FruitExchangeDialog(app != null ? app.label : null, price > 0 ? (int) (fruit / price) : 0,
                    plan != null ? plan.fruit.remaining : 0, state.fruitAvailableFruitHundredths, price,
                    state.fruitBalanceType, state.fruitBalanceTypeLabel, null, null, getSecondFlag(exchangeBusy),
                    (String) exchangeError.getValue(), count -> H3.n_2.a, () -> {
                        exchangeVisible.setValue(Boolean.FALSE);
                        return H3.n_2.a;
                    }, composer, 0);
            composer.q(false);
        } else if (getEleventhFlag(result) && plan != null) {
            composer.c0(-1756849020);
            AppEntry chosen = (AppEntry) hint.getValue();
            java.util.List studyApps = chosen != null ? model.findEntries(state.studyPackages) : java.util.Collections.emptyList();
            W3.a_2 onQuiz = chosen != null
                    ? new StateResetter(submitDirectly, chosen, null, remote, new SuspendFunction1() {
                        @Override
                        public Object invoke(Object started) {
                            return onUnlock.a(started);
                        }
                    }, state, progress, hint, error, result, quizApp, quizOpen)
                    : new ActionLambda(submitDirectly, quizApp, remote, onUnlock, state, progress, hint, error, result, quizOpen, 0);
            RewardScreens.UnlockChoiceScreen(chosen, plan, studyApps, state.quizEntryVisible, null, state.studyEarnStudyMinutes,
                    state.fruitAvailableFruitHundredths, state.fruitExchangeRateMinutesPerFruit, state.fruitBalanceType,
                    state.fruitBalanceTypeLabel, state.fruitBlockers, (Integer) error.getValue(), null, state.forceLocked,
                    chosen != null ? chosen.label : i3.r.m0(app.orchard.tv.R.string.tv_input, composer),
                    state.nextWindowLabel != null ? state.nextWindowLabel : "", "", null, false, null, onQuiz,
                    new StudyAppLaunchHandler(chosen, submitDirectly, onOpen, remote, onUnlock, state, progress, hint, error, result),
                    new ActionLambda(submitDirectly, chosen, remote, onUnlock, state, progress, hint, error, result, pending),
                    new RecordingSetupAction(submitDirectly, chosen, remote, onUnlock, state, progress, hint, error, result,
                            exchangeApp, exchangeVisible, exchangeBusy, exchangeError),
                    () -> {
                        // Back from the routes undoes what logSubmission set: no chosen, no choice, the
                        // intro's video free again.
                        hint.setValue(null);
                        error.setValue(null);
                        result.setValue(Boolean.FALSE);
                        onUnlock.a(Boolean.FALSE);
                        return H3.n_2.a;
                    }, composer, 0);
            composer.q(false);
        } else {
            composer.c0(-1756849021);
            O.a0_2[] focusIds = {unlimitedFocus, folderFocus, gatewayFocus, studyFocus};
            // The remote comes back to the entry that had it before a route choice or the pad.
            O.b_2.h(getEleventhFlag(result), getFifthFlag(padVisible), (W3.e_2) (s, c) -> {
                for (O.a0_2 id : focusIds) {
                    f0.s_2 requester = id.getValue() != null ? requesters.get(id.getValue()) : null;
                    if (requester != null) {
                        requester.requestFocus();
                    }
                }
                return H3.n_2.a;
            }, composer);
            ComponentsKt.column(composer, null, () -> {
                String status = getStatusText(state, LocalDateTime.now(), composer, 0);
                if (status != null) {
                    C.k0_2.b(status, null, LabelStyle, null, 0, false, 3, 0, composer, 0, 1018);
                }
                if (state.nextWindowLabel != null) {
                    C.k0_2.b(state.nextWindowLabel, null, LabelStyle, null, 0, false, 3, 0, composer, 0, 1018);
                }
                Integer message = (Integer) pending.getValue();
                if (message == null) {
                    message = (Integer) studyMessage.getValue();
                }
                if (message == null && getThirdFlag(missingRoute)) {
                    message = app.orchard.tv.R.string.route_none;
                }
                if (message != null) {
                    C.k0_2.b(i3.r.m0(message, composer), null, LabelStyle, null, 0, false, 3, 0, composer, 0, 1018);
                }
                OpenUnlimitedAppAction open = new OpenUnlimitedAppAction(state, onOpen, selection);
                for (Object o : model.findEntries(state.unlimitedPackages)) {
                    lockTile((AppEntry) o, app -> open.invoke(app, null), requesters, new PolicyFocusHandler(folderFocus, gatewayFocus, studyFocus,
                            studyFocus, unlimitedFocus, 1), composer);
                }
                OpenGatewayAppAction unlock = new OpenGatewayAppAction(state, plan, selection, pending, progress, hint, error, result,
                        missingRoute, input, pending, choice, duration, showPicker, mode, code, codeError, onUnlock, routeId,
                        remote, submitDirectly, false);
                for (AppEntry entry : model.getSources()) {
                    if (entry.folder == null && !state.unlimitedPackages.contains(entry.packageName)
                            && !state.studyPackages.contains(entry.packageName)) {
                        lockTile(entry, app -> unlock.invoke(app), requesters, new PolicyFocusHandler(unlimitedFocus,
                                folderFocus, studyFocus, studyFocus, gatewayFocus, 3), composer);
                    }
                }
                if (state.studyModeAvailable) {
                    PolicyActionRef enterStudy = new PolicyActionRef(state, studyMessage);
                    PolicyLockScreenOpenStudyApp study = new PolicyLockScreenOpenStudyApp(state, false, true, new W3.Function1() {
                        @Override
                        public Object invoke(Object app) {
                            return onStudyApp.a(app);
                        }
                    }, new W3.Function2() {
                        @Override
                        public Object invoke(Object app, Object bounds) {
                            return onOpen.f(app, bounds);
                        }
                    }, selection);
                    for (Object o : model.findEntries(state.studyPackages)) {
                        lockTile((AppEntry) o, app -> {
                            onAudioOff.a(Boolean.TRUE);
                            return study.f(app, null);
                        }, requesters, new PolicyFocusHandler(unlimitedFocus, folderFocus, gatewayFocus, gatewayFocus,
                                studyFocus, 0), composer);
                    }
                    ComponentsKt.button(i3.r.m0(app.orchard.tv.R.string.run_mode_study, composer),
                            enterStudy::invoke, null, composer);
                }
                if (state.sourceEntryVisible) {
                    ComponentsKt.button(i3.r.m0(app.orchard.tv.R.string.tv_input, composer), new UnlockGatewayAction(state, plan, pending,
                            progress, selection, input, choice, codeError, hint, error, result, quizApp, quizOpen,
                            exchangeApp, exchangeVisible, exchangeBusy, exchangeError, onUnlock, routeId, submitDirectly,
                            state.quizEntryVisible, remote), null, composer);
                }
                W3.c_2 dock = new UnlockStateHandler(submitDirectly, routeId, plan, false, scope, state, true, selection,
                        pending, remote, onUnlock, progress, hint, error, result, missingRoute, input, pending, choice,
                        duration, showPicker, mode, code, codeError, padVisible);
                ComponentsKt.button(i3.r.m0(app.orchard.tv.R.string.route_quiz, composer), () -> dock.a(app.drag.child.LockDockSlot.QUIZ),
                        null, composer);
                ComponentsKt.button(i3.r.m0(app.orchard.tv.R.string.pin_manual_start_title, composer),
                        () -> dock.a(app.drag.child.LockDockSlot.START), null, composer);
                ComponentsKt.button(i3.r.m0(app.orchard.tv.R.string.kids_lock_unlock_button, composer),
                        () -> dock.a(app.drag.child.LockDockSlot.PARENT), null, composer);
                Integer codeMessage = (Integer) codeError.getValue();
                W3.a_2 close = new ClosePinPadAction(code, codeError, pending, padVisible, checking, 0);
                ManualStartSection((Boolean) showPicker.getValue(), getFifthFlag(padVisible), (ReminderMode) mode.getValue(),
                        ((Number) duration.getValue()).intValue(), (Integer) remaining.getValue(), (String) code.getValue(),
                        codeMessage != null ? i3.r.m0(codeMessage, composer) : null,
                        step -> {
                            duration.setValue(Math.max(5, Math.min(120, ((Number) duration.getValue()).intValue()
                                    + 5 * ((Number) step).intValue())));
                            return H3.n_2.a;
                        }, () -> {
                            // The minutes chosen, the parent code starts them.
                            showPicker.setValue(Boolean.FALSE);
                            mode.setValue(ReminderMode.MANUAL_START);
                            code.setValue("");
                            codeError.setValue(null);
                            padVisible.setValue(Boolean.TRUE);
                            return H3.n_2.a;
                        }, new PolicyLockScreenAction(padVisible, checking, code, codeError, scope, mode, duration, remaining,
                                started, 0), new EraseFunction(checking, code, codeError, 0), close, close, pickerFocus, keypadFocus, null,
                        () -> {
                            showPicker.setValue(Boolean.FALSE);
                            return H3.n_2.a;
                        }, composer, 0);
            });
            composer.q(false);
        }
        composer.q(false);
    }

    /** A lock screen entry: the app's label as a button that opens it; focusing it reports it to onFocused. */
    private static void lockTile(AppEntry app, W3.c_2 onOpen, java.util.HashMap<String, f0.s_2> requesters,
            W3.c_2 onFocused, O.s_2 composer) {
        f0.s_2 requester = requesters.computeIfAbsent(app.packageName, key -> new f0.s_2());
        a0.p_2 size = androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.l(a0.m_2.a, 320.0F),
                ButtonHeight);
        P.L_2.t((W3.a_2) () -> onOpen.a(app), androidx.compose.ui.focus.a_2.c(size, (W3.c_2) focus -> {
            if (((f0.v_2) focus).b()) {
                onFocused.a(app);
            }
            return H3.n_2.a;
        }), true, requester, 1.08F, null, null, null, W.k_2.e(app.packageName.hashCode(), (W3.f_2) (scope, c, ch) -> {
            C.k0_2.b(app.label, null, LabelStyle, null, 0, false, 1, 0, (O.s_2) c, 0, 1018);
            return H3.n_2.a;
        }, composer), composer, 0, 0);
    }

    /** A state holder kept across recompositions (remember { mutableStateOf(initial) }). */
    private static O.a0_2 held(O.s_2 composer, Object initial) {
        Object slot = composer.Q();
        if (slot == O.n_2.a) {
            slot = O.b_2.x(initial);
            composer.m0(slot);
        }
        return (O.a0_2) slot;
    }
}
