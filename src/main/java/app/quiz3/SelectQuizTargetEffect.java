/*
 * Coroutine body that picks which backdrop pictures (CachedWallpaperImage) the quiz should use for the current wallpaper
 * media and stores it in selectedTarget. invoke builds a fresh copy through k and runs p once with
 * Unit; p makes the choice and returns Unit.
 */
package app.quiz3;

import androidx.compose.runtime.MutableState;
import app.policy5.MediaKind;
import app.policy5.PolicyWallpaperItem;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SelectQuizTargetEffect extends O3.i_2 implements Function2<Object, Object, Object> {
    public final boolean isActive;
    public final PolicyWallpaperItem media;
    public final CachedWallpaperImage primaryTarget;
    public final CachedWallpaperImage fallbackTarget;
    public final boolean skipVideo;
    public final MutableState selectedTarget;

    public SelectQuizTargetEffect(
            boolean isActive,
            PolicyWallpaperItem media,
            CachedWallpaperImage primaryTarget,
            CachedWallpaperImage fallbackTarget,
            boolean skipVideo,
            MutableState selectedTarget,
            Continuation continuation) {
        super(2, continuation);
        this.isActive = isActive;
        this.media = media;
        this.primaryTarget = primaryTarget;
        this.fallbackTarget = fallbackTarget;
        this.skipVideo = skipVideo;
        this.selectedTarget = selectedTarget;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        // Each run uses a new instance from k, so the captured values come from this one and the
        // continuation comes from obj2.
        SelectQuizTargetEffect effect = (SelectQuizTargetEffect) k((M3.c_2) obj2, scope);
        Unit unit = Unit.INSTANCE;
        effect.p(unit);
        return unit;
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object obj) {
        // The obj argument is ignored; only the continuation differs between copies.
        return new SelectQuizTargetEffect(this.isActive, this.media, this.primaryTarget, this.fallbackTarget,
                this.skipVideo, this.selectedTarget, continuation);
    }

    @Override
    public final Object p(Object obj) {
        CachedWallpaperImage target;
        r0.c_2.b0(obj);
        // When inactive, selectedTarget is left as it is.
        if (this.isActive) {
            PolicyWallpaperItem item = this.media;
            if (item == null) {
                // No media means primaryTarget; media of any kind other than VIDEO means
                // fallbackTarget.
                target = this.primaryTarget;
            } else {
                if (item.source.kind == MediaKind.VIDEO) {
                    if (this.skipVideo) {
                        // null leaves the current selection untouched rather than clearing it.
                        target = null;
                    } else {
                        target = this.fallbackTarget;
                    }
                } else {
                    target = this.fallbackTarget;
                }
            }
            if (target != null) {
                // The write happens only when X3.j_2.a(current, target) is false, so an unchanged
                // target causes no state update.
                if (!X3.j_2.a(this.selectedTarget.getValue(), target)) {
                    this.selectedTarget.setValue(target);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
