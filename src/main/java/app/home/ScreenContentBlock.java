/*
 * Holds every argument of one TileUi.Tile call and repeats that call when invoked with a composer,
 * so the tile can be drawn again from the same inputs. The fields mirror Tile's parameters in
 * order, with the last three ints being its bitmask arguments.
 */
package app.home;

import app.garden.funcs.SuspendFunction2;
import app.launcher.AppEntry;
import app.results.Unit;
import app.runtime.ComposerKt;

public final class ScreenContentBlock implements SuspendFunction2 {
    public final AppEntry item;
    public final float spacing;
    public final float verticalSpacing;
    public final f0.s_2 itemState;
    public final boolean selectable;
    public final boolean enabled;
    public final W3.a_2 onTap;
    public final W3.a_2 onLongTap;
    public final W3.c_2 onLeading;
    public final W3.c_2 onTrailing;
    public final a0.p_2 padding;
    public final boolean showLabel;
    public final boolean showIcon;
    public final boolean showBadge;
    public final boolean showDivider;
    public final boolean showHint;
    public final boolean showError;
    public final W3.e_2 content;
    public final W3.c_2 onAction;
    public final W3.c_2 onSecondary;
    public final W3.a_2 onDismiss;
    /**
     * widthFlags, heightFlags and extraFlags are Tile's three trailing int arguments, not sizes.
     * The first two pass through ComposerKt.updateChangedFlags before use.
     */
    public final int widthFlags;
    public final int heightFlags;
    public final int extraFlags;

    /**
     * Argument order equals the order of the Tile call in invoke, with item first and extraFlags
     * last, so each parameter lands in the matching Tile slot.
     */
    public ScreenContentBlock(
        AppEntry item, float spacing, float verticalSpacing,
        f0.s_2 itemState, boolean selectable, boolean enabled,
        W3.a_2 onTap, W3.a_2 onLongTap,
        W3.c_2 onLeading, W3.c_2 onTrailing,
        a0.p_2 padding, boolean showLabel, boolean showIcon,
        boolean showBadge, boolean showDivider, boolean showHint,
        boolean showError, W3.e_2 content,
        W3.c_2 onAction, W3.c_2 onSecondary,
        W3.a_2 onDismiss, int widthFlags, int heightFlags, int extraFlags
    ) {
        this.item         = item;
        this.spacing      = spacing;
        this.verticalSpacing = verticalSpacing;
        this.itemState    = itemState;
        this.selectable   = selectable;
        this.enabled      = enabled;
        this.onTap        = onTap;
        this.onLongTap    = onLongTap;
        this.onLeading    = onLeading;
        this.onTrailing   = onTrailing;
        this.padding      = padding;
        this.showLabel    = showLabel;
        this.showIcon     = showIcon;
        this.showBadge    = showBadge;
        this.showDivider  = showDivider;
        this.showHint     = showHint;
        this.showError    = showError;
        this.content      = content;
        this.onAction     = onAction;
        this.onSecondary  = onSecondary;
        this.onDismiss    = onDismiss;
        this.widthFlags   = widthFlags;
        this.heightFlags  = heightFlags;
        this.extraFlags   = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        O.s_2 composer = (O.s_2) obj;
        // Bit 1 is forced on in the first flag word before conversion, so 4 becomes 5. The second
        // word is converted as is, extraFlags is passed unchanged, and the second invoke argument
        // is ignored.
        int changedFlags = ComposerKt.updateChangedFlags(widthFlags | 1);
        int changedFlags1 = ComposerKt.updateChangedFlags(heightFlags);
        TileUi.Tile(item, spacing, verticalSpacing, itemState, selectable, enabled, onTap,
            onLongTap, onLeading, onTrailing, padding,
            showLabel, showIcon, showBadge, showDivider, showHint, showError,
            content, onAction, onSecondary, onDismiss,
            composer, changedFlags, changedFlags1, extraFlags);
        // Always returns Unit.INSTANCE; the only work is the Tile call above.
        return Unit.INSTANCE;
    }
}
