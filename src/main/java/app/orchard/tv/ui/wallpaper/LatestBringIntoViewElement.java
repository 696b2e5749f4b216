/*
 * Supplies a modifier element that carries one BringIntoViewSpec into a LatestBringIntoViewNode.
 * create builds a fresh node from the spec, while update reuses an existing node and only
 * overwrites its scroll field. equals, hashCode and toString all depend on the spec alone, so two
 * elements holding equal specs compare equal.
 */
package app.orchard.tv.ui.wallpaper;

import gestures.BringIntoViewSpec;

import jvm.Preconditions;

import modifier.ModifierNode;

import nodes.NodeElement;

import scrolling.LatestBringIntoViewNode;

final class LatestBringIntoViewElement extends NodeElement {
    public final BringIntoViewSpec scroll;

    public LatestBringIntoViewElement(BringIntoViewSpec bringIntoViewSpec) {
        Preconditions.checkNotNullParameter("scroll", bringIntoViewSpec);
        this.scroll = bringIntoViewSpec;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LatestBringIntoViewElement)) {
            return false;
        }
        LatestBringIntoViewElement latestBringIntoViewElement = (LatestBringIntoViewElement) obj;
        // Equality is decided by scroll only, since the element holds no other state.
        if (!Preconditions.areEqual(this.scroll, latestBringIntoViewElement.scroll)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // scroll was null-checked in the constructor, so this call cannot throw and stays
        // consistent with equals.
        return this.scroll.hashCode();
    }

    @Override
    public final ModifierNode create() {
        return new LatestBringIntoViewNode(this.scroll);
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        LatestBringIntoViewNode latestBringIntoViewNode = (LatestBringIntoViewNode) modifierNode;
        Preconditions.checkNotNullParameter("node", latestBringIntoViewNode);
        BringIntoViewSpec bringIntoViewSpec = this.scroll;
        Preconditions.checkNotNullParameter("<set-?>", bringIntoViewSpec);
        // The existing node keeps its identity, and only its spec is replaced with this element's.
        latestBringIntoViewNode.scroll = bringIntoViewSpec;
    }

    @Override
    public final String toString() {
        return "LatestBringIntoViewElement(scroll=" + this.scroll + ")";
    }
}
