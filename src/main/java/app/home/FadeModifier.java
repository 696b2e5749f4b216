/*
 * Builds a composable modifier that adds a layout step and a graphics step linked through one
 * remembered state. The layout lambda and the graphics block share a MutableState that is created
 * once with null. The graphics block, a ProgressLayerBlock, also gets the progress source, the
 * fade bounds and the strength.
 */
package app.home;

import app.background.Lambda;
import app.garden.funcs.SuspendFunction1;
import app.garden.funcs.SuspendFunction3;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerKt;
import runtime.MutableState;
import ui.Modifier;

public final class FadeModifier implements SuspendFunction3 {
    public final W3.a_2 progress;
    public final long fadeStart;
    public final long fadeEnd;
    public final float strength;

    public FadeModifier(W3.a_2 suspendFunction0, long j, long j2, float f) {
        this.progress = suspendFunction0;
        this.fadeStart = j;
        this.fadeEnd = j2;
        this.strength = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        composer.startGroup(-21164092);
        // Remembered values are read by position inside this group, so the three slots must be
        // read in this same order on every composition.
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerEmpty.EMPTY) {
            remembered = ComposerKt.mutableStateOf(null);
            composer.updateRememberedValue(remembered);
        }
        MutableState mutableState = (MutableState) remembered;
        Object remembered2 = composer.rememberedValue();
        if (remembered2 == ComposerEmpty.EMPTY) {
            remembered2 = new Lambda(11, mutableState);
            composer.updateRememberedValue(remembered2);
        }
        Modifier modifier2 = androidx.compose.ui.layout.a_2.b(modifier, (SuspendFunction1) remembered2);
        W3.a_2 suspendFunction0 = this.progress;
        // A new ProgressLayerBlock is built only when one of the four inputs changed or nothing is
        // stored yet; otherwise the remembered block is reused.
        boolean changed = composer.changed(suspendFunction0) | composer.changed(this.fadeStart) | composer.changed(this.fadeEnd) | composer.changed(this.strength);
        Object remembered3 = composer.rememberedValue();
        if (changed || remembered3 == ComposerEmpty.EMPTY) {
            remembered3 = new ProgressLayerBlock(suspendFunction0, this.fadeStart, this.fadeEnd, this.strength, mutableState);
            composer.updateRememberedValue(remembered3);
        }
        Modifier modifier3 = androidx.compose.ui.graphics.a_2.a(modifier2, (SuspendFunction1) remembered3);
        composer.endGroup(false);
        return modifier3;
    }
}
