/*
 * Serves one AppSearchHit in two roles, chosen by kind. Kind 0 sets the accessibility content
 * description to the hit's app label. Any other kind configures a graphics layer that dims
 * disabled hits.
 */
package app.drag.child;

import app.checks.Intrinsics;

import app.core.Unit;

import app.garden.funcs.SuspendFunction1;

import app.graphics.DrawScope;

public final class SemanticsOrLayerLambda implements SuspendFunction1 {

    public final int kind;

    /**
     * Read on every invoke, so the label and enabled state in effect at that moment are the ones
     * used.
     */
    public final AppSearchHit params;

    public SemanticsOrLayerLambda(AppSearchHit hit, int i) {
        this.kind = i;
        this.params = hit;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                H0.j_2 scope = (H0.j_2) obj;
                Intrinsics.checkParameter("$this$semantics", scope);
                H0.v_2.b(scope, this.params.app.label);
                break;
            default:
                DrawScope layer = (DrawScope) obj;
                Intrinsics.checkParameter("$this$graphicsLayer", layer);
                // Enabled hits are drawn fully opaque, and disabled ones at 35% alpha.
                layer.setAlpha(this.params.enabled ? 1.0f : 0.35f);
                layer.setCompositingStrategy(2);
                break;
        }
        return Unit.INSTANCE;
    }
}
