/*
 * Draws a timer and policy status card and handles opening an allowed app package. TimerCard works
 * out which of its arguments changed and then, unless it can skip, launches a remembered effect
 * keyed on the policy state. It then shows a mode icon, the title, the current time and date, an
 * optional schedule row, optional status text with a detail header, and optionally a count with a
 * message. trackPackageOpen clears the caller's state, checks the package against the allowed set
 * and the manager's enabled flag, records the package and open time, and invokes the callback.
 */
package app.quiz3;

import android.os.SystemClock;
import android.text.format.DateFormat;

import app.background.TextComposable;
import app.clock.ClockState;
import app.collections.ArrayUtils;
import app.core.Formats;
import app.drag.child.PolicyHelpers;
import app.family.FamilySupportKt;
import app.film.FilmRequest;
import app.garden.funcs.SuspendFunction2;
import app.lambdas.ComposableLambdas;
import app.lambdas.ComposeContent;
import app.launcher.AppEntry;
import app.layout.Spacers;
import app.policy.ActiveState;
import app.policy.DataSource;
import app.policy.PolicyUiState;
import app.policy.TimerStopReason;
import app.policy4.PolicyManager;
import app.runtime.ComposerEmpty;
import app.runtime.EffectHelpers;
import app.runtime.EmptyMarker;
import app.runtime.MutableState;
import app.runtime.ScopeUpdate;
import app.runtime.UiComposer;
import app.spacing.SpacerGroups;
import text.regex.StringUtils;
import app.text.TextStyle2;
import app.theme.ColorTokens;
import app.theme.StatusBanner;
import app.tracking.TrackingConfig;
import app.tuple.Pair2;
import app.ui.ModifierCompanion;
import j$.time.LocalDateTime;
import j$.time.ZoneId;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Set;

public abstract class ClockPanelKt {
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
    public static final TextStyle2 titleTextStyle;
    public static final TextStyle2 captionTextStyle;
    public static final TextStyle2 headerTextStyle;
    public static final TextStyle2 labelTextStyle;
    public static final TextStyle2 valueTextStyle;
    public static final TextStyle2 statusTextStyle;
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
    public static final void TimerCard(final PolicyUiState policyUiState, final String title, final boolean cloud, final int statusValue, final int count, final boolean showCount, UiComposer composer, final int changed) {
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
            MutableState nowState = ClockState.rememberNow(composer);
            Object[] keys = {policyUiState.limitState, policyUiState.usageState, policyUiState.timerState, cloud, title};
            // (flags & 0x380) == 256 means cloud changed, and (flags & 0x70) == 32 means title
            // changed. The effect lambda is rebuilt when one of these or the policyUiState
            // instance changes, or on first composition when the slot holds the empty marker.
            boolean keysChanged = composer.changedInstance(policyUiState) | (flags & 0x380) == 256 | (flags & 0x70) == 32;
            Object effect = composer.rememberedValue();
            EmptyMarker empty = ComposerEmpty.EMPTY;
            if (keysChanged || effect == empty) {
                QuizReadAloudCoroutine coroutine = new QuizReadAloudCoroutine(0, null, policyUiState, title, cloud);
                composer.updateRememberedValue(coroutine);
                effect = coroutine;
            }
            // The effect restarts whenever any of the limit, usage or timer states, cloud, or
            // title differ from the previous keys.
            EffectHelpers.launchedEffect(keys, (SuspendFunction2) effect, composer);
            StatusBanner.Icon(GuardStatusKt.iconForMode(cloud ? DataSource.CLOUD : DataSource.LOCAL), ColorTokens.iconTint, iconSize, null, 0.0f, composer, 432, 24);
            float spacing = 8;
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Spacers.Spacer(composer, androidx.compose.foundation.layout.d_2.d(modifier, spacing));
            long textColor = ColorTokens.textPrimary;
            TextStyle2 headerStyle = ClockPanelKt.headerTextStyle;
            // flags >> 3 & 0xe moves title's change bits, bits 4 to 6, down into the
            // first-parameter slot that Text expects.
            TextComposable.Text(title, null, TextStyle2.copy(headerStyle, textColor, 0L, null, 0L, null, 0, 0L, 16777214), null, 0, false, 0, 0, composer, flags >> 3 & 0xe, 1018);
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
            String status = statusText(policyUiState, composer);
            String scheduleLabel = PolicyHelpers.stringResource(2131493284, composer);
            // The width measured across the schedule label and three other labels is used twice:
            // it offsets the status text by statusOffset minus this width, and it is passed to
            // DetailHeader.
            float measuredWidth = measureLabelWidth(scheduleLabel, ArrayUtils.asList(new String[]{PolicyHelpers.stringResource(2131493281, composer), PolicyHelpers.stringResource(2131493279, composer), PolicyHelpers.stringResource(2131493276, composer)}), composer);
            String schedule = scheduleText(policyUiState, (LocalDateTime) nowState.getValue(), composer, stateChanged);
            // Every branch opens exactly one group, and the shared endGroup below closes it. The
            // id -1017087602 marks the empty alternative, so the group structure stays the same
            // whichever branch is taken.
            if (schedule != null) {
                composer.startReplaceGroup(-840938658);
                ComposeContent trailing;
                // The trailing status content is built only when scheduleNote has non-blank text.
                // Otherwise the row gets no trailing content.
                if (!StringUtils.isBlank(policyUiState.scheduleNote)) {
                    composer.startReplaceGroup(-840435001);
                    trailing = ComposableLambdas.rememberLambda(-1080491623, new StatusContent(policyUiState, statusValue, 3), composer);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-840052182);
                    composer.endGroup(false);
                    trailing = null;
                }
                labeledValue(scheduleLabel, schedule, labelTextStyle, valueTextStyle, trailing, null, 0.0f, 0, composer, 3456, 224);
            } else {
                composer.startReplaceGroup(-1017087602);
            }
            composer.endGroup(false);
            if (status != null) {
                composer.startReplaceGroup(-839945573);
                // The spacer before the status text is added only when a schedule row sits above
                // it.
                if (schedule != null) {
                    SpacerGroups.spacerInGroup(spacing, 1635473521, composer, composer, modifier);
                } else {
                    composer.startReplaceGroup(-1017087602);
                }
                composer.endGroup(false);
                // The status text switches to the warning color only when the timer stopped
                // because time ran out. Any other reason keeps the primary text color.
                long statusColor = policyUiState.stopReason == TimerStopReason.TIME_UP ? ColorTokens.warning : textColor;
                TextStyle2 style = TextStyle2.copy(statusTextStyle, statusColor, 0L, null, 0L, null, 5, 0L, 16744446);
                TextComposable.Text(status, androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.d_2.l(modifier, statusWidth), statusOffset - measuredWidth, 0.0f, 0.0f, 0.0f, 14), style, null, 2, false, 1, 0, composer, 1597440, 936);
                Spacers.Spacer(composer, androidx.compose.foundation.layout.d_2.d(modifier, 10));
                DetailHeader(policyUiState, measuredWidth, composer, stateChanged);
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
                String countText = PolicyHelpers.formattedStringResource(2131493177, new Object[]{count}, composer);
                long secondaryColor = ColorTokens.textSecondary;
                TextComposable.Text(countText, null, TextStyle2.copy(captionTextStyle, secondaryColor, 0L, null, 0L, null, 0, 0L, 16777214), null, 0, false, 0, 0, composer, 0, 1018);
                // The message is shown only inside the count section and only when it is
                // non-blank.
                if (!StringUtils.isBlank(policyUiState.message)) {
                    composer.startReplaceGroup(-838880816);
                    Spacers.Spacer(composer, androidx.compose.foundation.layout.d_2.d(modifier, 4));
                    String message = policyUiState.message;
                    TextStyle2 style = TextStyle2.copy(headerStyle, textColor, 0L, null, 0L, null, 3, 0L, 16744446);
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
            scopeUpdate.updateBlock = new ScreenUpdateAction(policyUiState, title, cloud, statusValue, count, showCount, changed);
        }
    }

    /**
     * parentState is always cleared first, even when the package is not allowed or tracking is
     * disabled. The callback runs only when both checks below pass.
     */
    public static final void trackPackageOpen(PolicyUiState policyUiState, SuspendFunction2 onOpen, MutableState parentState, AppEntry appEntry, FilmRequest request) {
        parentState.setValue(null);
        Set set = policyUiState.allowedPackages;
        String packageName = appEntry.packageName;
        // Membership is an exact match of the entry's package name against the policy's allowed
        // set.
        if (set.contains(packageName)) {
            PolicyManager manager = PolicyManager.INSTANCE;
            if (PolicyManager.isEnabled()) {
                // uptimeMillis counts from boot and does not advance during deep sleep.
                // lastOpenedAt is therefore comparable only with other uptime readings.
                FamilySupportKt.lastOpenedPackage = packageName;
                FamilySupportKt.lastOpenedAt = SystemClock.uptimeMillis();
                Pair2 packageField = new Pair2("package", packageName);
                ActiveState session = policyUiState.session;
                Pair2[] fields = {packageField, new Pair2("session", session)};
                int mode = TrackingConfig.mode;
                // The callback receives the entry and the request unchanged, after the package and
                // time have been recorded.
                onOpen.invoke(appEntry, request);
            }
        }
    }
}
