/*
 * Emits the start pane for phones: a header with the title and a cloud icon, a 10-unit spacer,
 * then the score widget. The header's boolean argument is derived from widthDp. When the
 * composer's T check fails, W() is called and nothing is emitted.
 */
package app.quiz3;

import H3.Unit;
import W3.Function3;
import X3.Intrinsics;
import app.theme.StatusIcon;

public final class QuizPhoneTwoPaneContent implements Function3 {
    public final String title;
    public final float widthDp;
    public final W.e_2 scoreWidget;

    public QuizPhoneTwoPaneContent(String string, float f, W.e_2 scoreWidget) {
        this.title = string;
        this.widthDp = f;
        this.scoreWidget = scoreWidget;
    }

    @Override
    public final Object e(Object object, Object object2, Object object3) {
        u.s_2 $this$QuizPhoneTwoPaneStart = (u.s_2)object;
        O.s_2 $composer = (O.s_2)object2;
        int $changed = (Integer)object3;
        Intrinsics.e("$this$QuizPhoneTwoPaneStart", $this$QuizPhoneTwoPaneStart);
        if ($composer.T($changed & 1, ($changed & 0x11) != 16)) {
            // Float.compare(widthDp, 400) >= 0 makes the flag true at 400 or more. For example,
            // 400 gives true and 399.5 gives false.
            QuizComposables.QuizHeader(this.title, StatusIcon.Cloud, Float.compare(this.widthDp, (float)400) >= 0, $composer, 48, 0);
            u.c_2.d($composer, androidx.compose.foundation.layout.d_2.d(a0.m_2.a, 10));
            Integer n = 6;
            // The widget is invoked with the same composer and a fixed second argument of 6.
            this.scoreWidget.f($composer, n);
        } else {
            $composer.W();
        }
        return Unit.INSTANCE;
    }
}
