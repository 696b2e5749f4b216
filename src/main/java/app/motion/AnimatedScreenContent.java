/*
 * The control centre's page body (CardPageLambda hands it to AnimatedContent, keyed on the page):
 * a title and a column of rows in the centre's card. Main offers the centre's actions, each run as
 * NavigationAction runs a HomeActionHandler kind, through viewModel.runUnlocked: the TV inputs (5),
 * the kids wall (10), the update check (17), the kids settings (19), the hidden apps (29), the
 * input settings (8), ending study mode (14) or a parent override (16) while one runs, and the
 * parent centre, the Setup page, which callback opens. Inputs lists the TV's inputs (a row tunes
 * to one) and the way to their settings; InputSettings puts an input on the home row or takes it
 * off; MelnoVan opens the kids wall; Update checks for an update. Setup, the parent centre, takes
 * the whole screen (HomeScreenKt draws it in place of the shelf), so its card stays empty. The row
 * that config (Main: Default or Personalize) or flag (Inputs: its settings row) names takes the
 * focus when the page shows.
 */
package app.motion;

import android.content.Context;
import android.content.Intent;

import app.diagnostics.TileItem;
import app.garden.funcs.SuspendFunction1;
import app.home.LauncherUiKt;
import app.orchard.tv.MainActivity;
import app.orchard.tv.R;
import app.sync.HomeActionHandler;
import app.sync.HomeViewModel;
import app.sync.Screen;
import app.sync.ScreenConfig;
import app.theme.StatusIcon;
import app.theme.TextStyles;

import j$.time.LocalDateTime;

public final class AnimatedScreenContent implements W3.g_2 {
    public final HomeViewModel viewModel;
    public final LocalDateTime time;
    public final boolean flag;
    public final ScreenConfig config;
    public final SuspendFunction1 callback;
    public final Screen screen;
    public final boolean expanded;

    public AnimatedScreenContent(HomeViewModel viewModel, LocalDateTime time, boolean flag, ScreenConfig config,
            SuspendFunction1 callback, Screen screen, boolean expanded) {
        this.viewModel = viewModel;
        this.time = time;
        this.flag = flag;
        this.config = config;
        this.callback = callback;
        this.screen = screen;
        this.expanded = expanded;
    }

    @Override
    public final Object i(Object scope, Object target, Object composerArg, Object changed) {
        O.s_2 composer = (O.s_2) composerArg;
        Screen page = (Screen) target;
        Context context = composer.context;
        composer.c0(page.ordinal());
        Object slot = composer.Q();
        if (slot == O.s_2.EMPTY) {
            slot = new f0.s_2();
            composer.m0(slot);
        }
        f0.s_2 focus = (f0.s_2) slot;
        composer.f0();
        if (composer.inserting) {
            composer.l(z0.j_2.b);
        } else {
            composer.p0();
        }
        O.b_2.F(composer, z0.j_2.f, layouts.ColumnKt.columnMeasurePolicy(layouts.Arrangement.spacedBy(4), a0.c_2.u, composer, 0));
        // As wide as the card (CardPageLambda's 300), so each row takes its width.
        O.b_2.F(composer, z0.j_2.d, a0.a_2.c(composer, androidx.compose.foundation.layout.a_2.f(
                androidx.compose.foundation.layout.d_2.l(a0.m_2.a, 300), 12)));
        switch (page) {
            case Main: {
                title(context.getString(R.string.cc_title), composer);
                boolean personalize = this.config == ScreenConfig.Personalize;
                row(StatusIcon.Input, context.getString(R.string.cc_inputs), action(5), personalize ? null : focus, null, composer);
                row(StatusIcon.Globe, context.getString(R.string.cc_kids_wall), action(10), null, null, composer);
                row(StatusIcon.Info, context.getString(R.string.settings_section_updates), action(17), null, null, composer);
                row(StatusIcon.Shield, context.getString(R.string.cc_parent_centre), () -> this.callback.a(Screen.Setup), null, null,
                        composer);
                row(StatusIcon.Kids, context.getString(R.string.kids_settings_title), action(19), personalize ? focus : null, null,
                        composer);
                row(StatusIcon.EyeSlash, context.getString(R.string.cc_hidden_apps), action(29), null, null, composer);
                row(StatusIcon.Gear, context.getString(R.string.cc_input_settings), action(8), null, null, composer);
                composer.c0(app.policy2.LocalPolicy.studyMode || app.policy.TvPolicy.INSTANCE.isStudyActive() ? 1 : 0);
                if (app.policy2.LocalPolicy.studyMode || app.policy.TvPolicy.INSTANCE.isStudyActive()) {
                    row(StatusIcon.Moon, context.getString(R.string.cc_end_study), action(14), null, null, composer);
                }
                composer.q(false);
                boolean override = ((app.policy.PolicyUiState) app.policy4.PolicyManager.uiState.getValue()).guardState
                        == app.policy.GuardPhase.PARENT_OVERRIDE;
                composer.c0(override ? 1 : 0);
                if (override) {
                    row(StatusIcon.Power, context.getString(R.string.cc_end_override), action(16), null, null, composer);
                }
                composer.q(false);
                break;
            }
            case Inputs: {
                title(context.getString(R.string.cc_inputs), composer);
                boolean first = !this.flag;
                for (Object item : this.viewModel.getInputs()) {
                    TileItem input = (TileItem) item;
                    composer.c0(input.id.hashCode());
                    row(StatusIcon.Input, input.label, () -> {
                        if (context instanceof MainActivity) {
                            ((MainActivity) context).launchIntent(input.intent, false);
                        }
                        return H3.n_2.a;
                    }, first ? focus : null, null, composer);
                    composer.q(false);
                    first = false;
                }
                row(StatusIcon.Gear, context.getString(R.string.cc_input_settings), action(8), first || this.flag ? focus : null, null,
                        composer);
                break;
            }
            case InputSettings: {
                title(context.getString(R.string.cc_input_settings), composer);
                boolean first = true;
                for (Object item : this.viewModel.getInputs()) {
                    TileItem input = (TileItem) item;
                    boolean pinned = app.settings.Settings.pinnedSources().contains(input.id);
                    composer.c0(input.id.hashCode());
                    row(StatusIcon.Home, input.label, () -> {
                        this.viewModel.pinSource(input, !pinned);
                        return H3.n_2.a;
                    }, first ? focus : null, context.getString(pinned ? R.string.cc_on_home : R.string.cc_off_home), composer);
                    composer.q(false);
                    first = false;
                }
                composer.c0(first ? 1 : 0);
                if (first) {
                    C.k0_2.b(context.getString(R.string.cc_no_inputs), null, TextStyles.body, null, 0, false, 0, 0, composer, 0, 1018);
                }
                composer.q(false);
                break;
            }
            case MelnoVan:
                title(context.getString(R.string.cc_kids_wall), composer);
                row(StatusIcon.Globe, context.getString(R.string.cc_open_kids_wall), () -> {
                    context.startActivity(new Intent(context, app.orchard.tv.ui.policy.MelnoVanWebActivity.class));
                    return H3.n_2.a;
                }, focus, null, composer);
                break;
            case Update: {
                title(context.getString(R.string.settings_section_updates), composer);
                org.json.JSONObject offer = app.wallpaper.download.WallpaperManager.getOffer();
                row(StatusIcon.Info, context.getString(R.string.cc_check_updates), () -> {
                    app.wallpaper.download.WallpaperManager.checkNow(context);
                    return H3.n_2.a;
                }, focus, offer != null ? offer.optString("versionName", null) : null, composer);
                break;
            }
            default:
                break;
        }
        composer.s();
        // The named row takes the focus when the page (or the row it names) shows.
        O.b_2.h(page, this.config == ScreenConfig.Personalize || this.flag, new app.home.BackgroundJob(2, null, null, focus, true),
                composer);
        composer.q(false);
        return H3.n_2.a;
    }

    /** Runs the HomeActionHandler kind as NavigationAction runs its own: through the view model's unlock. */
    private W3.a_2 action(int kind) {
        return () -> {
            this.viewModel.runUnlocked((kotlin.jvm.functions.Function0) new HomeActionHandler(this.viewModel, kind));
            return H3.n_2.a;
        };
    }

    private static void title(String text, O.s_2 composer) {
        C.k0_2.b(text, null, TextStyles.TITLE, null, 0, false, 0, 0, composer, 0, 1018);
    }

    private static void row(StatusIcon glyph, String text, W3.a_2 onClick, f0.s_2 focus, String detail, O.s_2 composer) {
        LauncherUiKt.glyphButton(glyph, text, onClick, null, focus, false, detail, composer, 0, focus == null ? 8 | 16 | 32 : 8 | 32);
    }
}
