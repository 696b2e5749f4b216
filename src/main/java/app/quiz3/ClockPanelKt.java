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
import session.SessionPhase;
import session.SessionState;
import app.drag.child.PolicyHelpers;
import theme.ColorTokens;
import theme.StatusBanner;
import theme.StatusIcon;
import theme.TextStyles;
import app.background.ScreenLambda;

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
        // HeaderIconSize is the icon size renderSessionDetails uses for its leading category icon,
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

    public static final void setFifthFlag(O.a0_2 state, boolean value) {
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
            // sit in the same positions in RuleSetCodec.render's parameter list.
            RuleSetCodec.render(wallpaper, enabled, null, composer, dirty & 0x7e);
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
            scope.d = new MessageLambda(changed, 1, text);
        }
    }

    public static final AppEntry getRequestInfoState(O.a0_2 state) {
        return (AppEntry) state.getValue();
    }

    public static final void renderSessionDetails(SessionState session, String caption, String title, String subtitle,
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
            StatusBanner.icon(SessionIcons.iconFor(session.category), ColorTokens.iconTint, HeaderIconSize, null, 0.0F,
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
                renderSessionInfo(session, composer, dirty & 0xe | 0x30);
                composer.q(false);
            }
            u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(modifierBase, 18));
            String timeText = session.timeText;
            // The countdown is flagged as resting only while the phase is RESTING and time is
            // left. For example, RESTING with remainingMillis = 0 passes false.
            boolean resting = session.phase == SessionPhase.RESTING && session.remainingMillis > 0L;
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
                if (!f4.h_2.C0(session.note)) {
                    R2.p_2.B(gap, -2049234617, composer, composer, modifierBase);
                    String note = session.note;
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
            scope.d = new SessionDetailsLambda(session, caption, title, subtitle, body, finished, timerStyle,
                    roundCount, showRounds, changed);
        }
    }

    public static final boolean getTwelfthFlag(O.a0_2 state) {
        return (Boolean) state.getValue();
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
            scope.d = new UnlockResult(text, onClick, width, focus, selected, loading, enabled, style, showBorder,
                    callback, changed, defaults);
        }
    }
}
