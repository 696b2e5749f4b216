/*
 * Stand-in for the dialog dimensions under the name the PIN screens import (the values of
 * app.theme.Dimens).
 */
package dimens;

public final class Dimens {
    public static final float DialogHorizontalPadding = app.theme.Dimens.DialogHorizontalPadding;
}
