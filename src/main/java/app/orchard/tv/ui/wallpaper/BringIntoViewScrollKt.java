/*
 * Appends a LatestBringIntoViewElement holding the given spec to a modifier chain, after
 * null-checking both the receiver chain and the spec.
 */
package app.orchard.tv.ui.wallpaper;

import gestures.BringIntoViewSpec;

import jvm.Preconditions;

import modifier.ModifierChain;

public abstract class BringIntoViewScrollKt {
    public static final ModifierChain bringIntoViewScroll(ModifierChain modifier, BringIntoViewSpec bringIntoViewSpec) {
        Preconditions.checkNotNullParameter("<this>", modifier);
        Preconditions.checkNotNullParameter("scroll", bringIntoViewSpec);
        return modifier.then(new LatestBringIntoViewElement(bringIntoViewSpec));
    }
}
