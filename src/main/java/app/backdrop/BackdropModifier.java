/*
 * Builds a composed modifier that clips content to a rounded shape and paints a backdrop bitmap
 * behind it. invoke picks the bitmap from AppEnvironment, keeps it across compositions until the
 * backdrop key or its presence changes, and passes it to GlassUtils.rememberGlassState, which
 * returns the current and previous bitmaps plus a progress function. Two remembered states hold
 * the content's root offset and root size. A PlayerSurfaceAction variant 0 callback writes them,
 * and a BackdropDrawer reads them while drawing. rememberedValue is called without keys and
 * answered by position, so the sequence of remember blocks must stay the same on every
 * composition.
 */
package app.backdrop;

import remote.AppEnvironment;

import app.garden.funcs.Function0;
import app.garden.funcs.Function1;
import app.garden.funcs.Function3;

import app.geometry.Offset;

import app.graphics.AndroidImageBitmap;

import app.jvm.Intrinsics;

import app.runtime.Composer;
import app.runtime.ComposerEmpty;
import app.runtime.EmptyMarker;
import app.runtime.MutableState;
import app.runtime.StateFactory;

import app.shape.DpDefaults;
import app.shape.DpValue;

import app.ui.Modifier;

import app.unit.IntSize;

public final class BackdropModifier implements Function3 {
    public final boolean uniformCorners;
    /**
     * Multiplied in BackdropDrawer by a scope factor before use. When corners are not uniform, it
     * is also passed twice to pairedShape.
     */
    public final float cornerRadius;
    /**
     * When true, BehindDrawer paints a solid tint and ignores any bitmap.
     */
    public final boolean opaque;
    public final boolean bordered;
    /**
     * Selects the textured tint and adds the texture bitmap when a placeholder is drawn.
     */
    public final boolean textured;

    /**
     * Takes cornerRadius first, unlike the field order, so positional callers must follow this
     * signature.
     */
    public BackdropModifier(float cornerRadius, boolean uniformCorners, boolean opaque, boolean bordered, boolean textured) {
        this.uniformCorners = uniformCorners;
        this.cornerRadius = cornerRadius;
        this.opaque = opaque;
        this.bordered = bordered;
        this.textured = textured;
    }

    @Override
    public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
        Modifier modifier = (Modifier) modifierArg;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        Intrinsics.e("$this$composed", modifier);
        composer.c0(655364802);
        AppEnvironment environment = AppEnvironment.INSTANCE;
        boolean enabled = AppEnvironment.hasBackdrop(environment);
        // True only when the backdrop is enabled and ready but AppEnvironment has no backdrop
        // bitmap yet, which makes BehindDrawer draw the placeholder.
        boolean showPlaceholder = enabled && AppEnvironment.isBackdropReady() && AppEnvironment.getBackdropBitmap() == null;
        Object bitmap;
        // The prepared bitmap is used when the backdrop is enabled, ready and the bitmap is
        // present. Every other case falls back to getBackdropBitmap.
        if (!AppEnvironment.hasBackdrop(environment) || !AppEnvironment.isBackdropReady()
                || (bitmap = (AndroidImageBitmap) AppEnvironment.preparedBitmap.getValue()) == null) {
            bitmap = AppEnvironment.getBackdropBitmap();
        }
        // Without a backdrop source, no bitmap is used, whatever was found above.
        if (AppEnvironment.getBackdropSource() == null) {
            bitmap = null;
        }
        String key = AppEnvironment.getBackdropKey();
        boolean missing = false;
        if (bitmap == null) {
            missing = true;
        }
        // Uses | instead of || so both changed calls run every time and keep their slots in step.
        boolean keyChanged = composer.changed(key) | composer.changed(missing);
        Object remembered = composer.rememberedValue();
        EmptyMarker empty = ComposerEmpty.EMPTY;
        // Keep the remembered bitmap unless the key or its availability changed.
        if (!keyChanged && remembered != empty) {
            // With the same key and a bitmap still present, a newly supplied bitmap is ignored and
            // the remembered one is reused.
            bitmap = remembered;
        } else {
            composer.updateRememberedValue(bitmap);
        }
        H3.l_2 glassState = GlassUtils.rememberGlassState((AndroidImageBitmap) bitmap, (O.s_2) composer);
        AndroidImageBitmap currentBitmap = (AndroidImageBitmap) glassState.i;
        AndroidImageBitmap previousBitmap = (AndroidImageBitmap) glassState.j;
        Function0 progress = (Function0) glassState.k;
        Object offsetHolder = composer.rememberedValue();
        if (offsetHolder == empty) {
            // Starts at zero until the first positioning callback runs. The size state also starts
            // at zero, which keeps BehindDrawer on the fallback tint.
            offsetHolder = StateFactory.mutableStateOf(new Offset(0L));
            composer.updateRememberedValue(offsetHolder);
        }
        MutableState offsetState = (MutableState) offsetHolder;
        Object sizeHolder = composer.rememberedValue();
        if (sizeHolder == empty) {
            sizeHolder = StateFactory.mutableStateOf(new IntSize(0L));
            composer.updateRememberedValue(sizeHolder);
        }
        MutableState sizeState = (MutableState) sizeHolder;
        boolean uniformCorners = this.uniformCorners;
        float cornerRadius = this.cornerRadius;
        DpValue shape = uniformCorners ? DpDefaults.uniformShape(cornerRadius) : DpDefaults.pairedShape(cornerRadius, cornerRadius);
        Object positionCallback = composer.rememberedValue();
        if (positionCallback == empty) {
            // Remembered once because offsetState and sizeState keep the same identity across
            // compositions.
            positionCallback = new PlayerSurfaceAction(0, offsetState, sizeState);
            composer.updateRememberedValue(positionCallback);
        }
        Modifier clipped = P.L_2.N(androidx.compose.ui.layout.a_2.b(modifier, (Function1) positionCallback), shape);
        // sizeState and offsetState are left out because the drawer reads their live values each
        // frame.
        boolean inputsChanged = composer.changedInstance(currentBitmap) | composer.changedInstance(previousBitmap) | composer.changed(cornerRadius) | composer.changed(uniformCorners) | composer.changed(this.opaque) | composer.changed(this.bordered) | composer.changed(showPlaceholder) | composer.changed(this.textured) | composer.changed(progress);
        Object drawCallback = composer.rememberedValue();
        if (inputsChanged || drawCallback == empty) {
            // Rebuilt only when an input changes. Otherwise the same drawer instance is handed to
            // the draw modifier.
            drawCallback = new BackdropDrawer(currentBitmap, previousBitmap, cornerRadius, uniformCorners, this.opaque, this.bordered, showPlaceholder, this.textured, progress, sizeState, offsetState);
            composer.updateRememberedValue(drawCallback);
        }
        Modifier result = androidx.compose.ui.draw.a_2.b(clipped, (Function1) drawCallback);
        composer.q(false);
        return result;
    }
}
