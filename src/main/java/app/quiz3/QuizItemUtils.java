/*
 * Renders a quiz item's rich image and derives sizes from the image's width and height fields.
 * RenderItem resolves the asset file from assetId and sha256, then loads a bitmap through a
 * MultiTaskCoroutine keyed on that file. It draws the bitmap in a rounded box only once it is
 * loaded, and emits nothing while the visual is missing or the bitmap is null. The static size
 * helpers divide or multiply by the image's width-to-height ratio and return fixed fallbacks when
 * there is no visual.
 */
package app.quiz3;

import java.io.File;
import W3.Function2;
import X3.Intrinsics;
import app.quiz.QuizStore3;
import app.tasks.MultiTaskCoroutine;
import quiz.QuizItem;
import quiz.QuizRichVisual;
import quiz.QuizVisual;

public abstract class QuizItemUtils {
    public static final float maxWidth = 300;

    public static final void RenderItem(QuizItem item, a0.p_2 modifier, O.s_2 composer, int changed) {
        Intrinsics.e("item", item);
        composer.d0(344814379);
        int dirty = changed;
        // Bits 4/2 record composer.i(item) and bits 32/16 record composer.g(modifier). Each pair
        // is set only when the caller left both of its bits clear.
        if ((changed & 6) == 0) {
            dirty |= composer.i(item) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.g(modifier) ? 32 : 16;
        }
        if (composer.T(dirty & 1, (dirty & 19) != 18)) {
            QuizVisual quizVisual = item.visual;
            // With no visual the method returns early, assigning ScreenBlockRenderer variant 0
            // to restartScope.d. That lambda carries the caller's original changed value, not
            // dirty.
            if (quizVisual == null) {
                O.s0_2 restartScope = composer.u();
                if (restartScope != null) {
                    restartScope.d = new ScreenBlockRenderer(item, modifier, changed, 0);
                    return;
                }
                return;
            }
            QuizRichVisual rich = quizVisual.rich;
            // The file lookup is cached under assetId and sha256, and a change to either reruns
            // QuizStore3.getAssetFile. When that yields null, path is null as well.
            boolean assetChanged = composer.g(rich.assetId) | composer.g(rich.sha256);
            Object cachedFile = composer.Q();
            O.V_2 empty = O.n_2.a;
            if (assetChanged || cachedFile == empty) {
                cachedFile = QuizStore3.getAssetFile(rich);
                composer.m0(cachedFile);
            }
            File file = (File) cachedFile;
            String path = file != null ? file.getPath() : null;
            boolean fileChanged = composer.i(file);
            Object loader = composer.Q();
            if (fileChanged || loader == empty) {
                loader = new MultiTaskCoroutine(file, null, 25);
                composer.m0(loader);
            }
            // O.b_2.B takes assetId, sha256 and path as keys alongside the loader. The bitmap is
            // the current value of the result, and it is null until loading produces one.
            h0.g_2 bitmap = (h0.g_2) O.b_2.B(rich.assetId, rich.sha256, path, (Function2) loader, composer, 6).getValue();
            // Nothing is drawn until the image has been loaded.
            if (bitmap == null) {
                O.s0_2 restartScope = composer.u();
                if (restartScope != null) {
                    restartScope.d = new ScreenBlockRenderer(item, modifier, changed, 1);
                    return;
                }
                return;
            }
            // The box starts from the caller's modifier with corner value 14 from B.e_2.b. The
            // image inside is given fillMaxSize with padding 8.
            a0.p_2 background = androidx.compose.foundation.a_2.b(P.L_2.N(modifier, B.e_2.b(14)), h0.t_2.c, h0.p_2.a);
            x0.K_2 measurePolicy = u.l_2.d(a0.c_2.m, false);
            long compoundKey = composer.T;
            int keyHash = (int) (compoundKey >>> 32 ^ compoundKey);
            O.n0_2 localMap = composer.m();
            a0.p_2 materialized = a0.a_2.c(composer, background);
            z0.i_2 nodeFactory = z0.j_2.b;
            composer.f0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, z0.j_2.f, measurePolicy);
            O.b_2.F(composer, z0.j_2.e, localMap);
            z0.h_2 setKeyHash = z0.j_2.g;
            if (composer.S || !Intrinsics.a(composer.Q(), keyHash)) {
                e1.b_2.G(keyHash, composer, keyHash, setKeyHash);
            }
            O.b_2.F(composer, z0.j_2.d, materialized);
            String altText = rich.altText;
            // altText is passed when f4.h_2.C0 returns false for it, and null is passed otherwise.
            j4.j_2.c(bitmap, f4.h_2.C0(altText) ? null : altText, androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.d_2.c, 8), x0.i_2.b, 0, composer, 24960, 232);
            composer.q(true);
        } else {
            composer.W();
        }
        O.s0_2 restartScope = composer.u();
        if (restartScope == null) {
            return;
        }
        // Variant 2 is the restart lambda for the normal exit, including the branch where T
        // returned false.
        restartScope.d = new ScreenBlockRenderer(item, modifier, changed, 2);
    }

    /**
     * Returns width divided by the aspect ratio, passed with 120 and 240 to P.M_2.y. For example,
     * width 300 with an image 400 by 200 gives ratio 2 and a value of 150. With no visual, or a
     * ratio of zero or less, it returns 120.
     */
    public static float computeImageWidth(QuizItem item, float width) {
        float minHeight = 120;
        float maxHeight = 240;
        QuizVisual quizVisual = item.visual;
        if (quizVisual == null) {
            return minHeight;
        }
        QuizRichVisual rich = quizVisual.rich;
        float aspectRatio = (float) rich.width / rich.height;
        if (aspectRatio <= 0.0f) {
            return minHeight;
        }
        return ((W0.f_2) P.M_2.y(new W0.f_2(width / aspectRatio), new W0.f_2(minHeight), new W0.f_2(maxHeight))).i;
    }

    /**
     * Returns a long built by O0.s_2.b from aspectRatio * height and height, or from two zeros
     * when there is no visual or the ratio is not positive. availableWidth is totalWidth minus
     * maxWidth (300) and 16, passed with 0 to P.M_2.t. For example, totalWidth 700 gives 384, and
     * with ratio 1.5 the candidate 384 / 1.5 = 256 is passed with maxHeight to i3.r.T.
     */
    public static long computeImageSize(QuizItem item, float maxHeight, float totalWidth) {
        float spacing = 16;
        QuizVisual quizVisual = item.visual;
        if (quizVisual == null) {
            float zero = 0;
            return O0.s_2.b(zero, zero);
        }
        QuizRichVisual rich = quizVisual.rich;
        float aspectRatio = (float) rich.width / rich.height;
        if (aspectRatio <= 0.0f) {
            float zero = 0;
            return O0.s_2.b(zero, zero);
        }
        float availableWidth = ((W0.f_2) P.M_2.t(new W0.f_2(totalWidth - maxWidth - spacing), new W0.f_2(0))).i;
        float height = ((W0.f_2) i3.r.T(new W0.f_2(maxHeight), new W0.f_2(availableWidth / aspectRatio))).i;
        return O0.s_2.b(aspectRatio * height, height);
    }

    /**
     * Multiplies the ratio by height and passes the result with 160 and 380 to P.M_2.y. For
     * example, an image 400 by 300 at height 180 gives 240. With no visual it returns 0, and
     * unlike the other helpers it does not check for a non-positive ratio.
     */
    public static float computeCardWidth(QuizItem item, float height) {
        float maxCardWidth = 380;
        QuizVisual quizVisual = item.visual;
        if (quizVisual == null) {
            return 0;
        }
        QuizRichVisual rich = quizVisual.rich;
        return ((W0.f_2) P.M_2.y(new W0.f_2((float) rich.width / rich.height * height), new W0.f_2(160), new W0.f_2(maxCardWidth))).i;
    }

    /**
     * The image's size (packed by O0.s_2.b as width and height) when fitted, at its own aspect ratio,
     * inside maxWidth by maxHeight; two zeros when there is no visual or the ratio is not positive.
     * For example, a 400 by 200 image in 416 by 300 gives 416 by 208.
     */
    public static long fitImageSize(QuizItem item, float maxWidth, float maxHeight) {
        QuizVisual quizVisual = item.visual;
        float aspectRatio = quizVisual == null ? 0 : (float) quizVisual.rich.width / quizVisual.rich.height;
        if (!(aspectRatio > 0.0f)) {
            return O0.s_2.b(0, 0);
        }
        float height = Math.min(maxHeight, maxWidth / aspectRatio);
        return O0.s_2.b(aspectRatio * height, height);
    }
}
