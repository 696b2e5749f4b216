/*
 * Re-invokes one of two composables with captured arguments. classId 0 calls
 * ComponentsKt.showStatusCard, and id 1 or any other id calls ComponentsKt.SectionTitle, each with
 * the same text, style, content and animated flag. f receives a composer and an integer; the
 * integer is only unboxed, and the flags passed on come from the captured $$changed.
 */
package app.quiz3;

import app.bitmap.QuizConfig;

public final class ScreenContentLambda2
implements W3.e_2 {
    public final boolean $animated;
    public final QuizConfig $style;
    public final W3.a_2 $content;
    public final String $text;
    public final int classId;
    public final int $$changed;

    public ScreenContentLambda2(final String $text, final QuizConfig $style,
                                final W3.a_2 $content, final boolean $animated,
                                final int $$changed, final int classId) {
        this.classId = classId;
        this.$text = $text;
        this.$style = $style;
        this.$content = $content;
        this.$animated = $animated;
        this.$$changed = $$changed;
    }

    @Override
    public final Object f(final Object o, final Object o2) {
        switch (this.classId) {
            // Java matches cases by value, so placing default before case 1 still sends classId 1
            // to its own case.
            case 0: {
                final O.s_2 composer = (O.s_2) o;
                ((Number) o2).intValue();
                // Bit 0 of $$changed is set before the value goes through O.b_2.I; for example,
                // 0x6 becomes 0x7.
                final int n = O.b_2.I(this.$$changed | 0x1);
                ComponentsKt.showStatusCard(this.$text, this.$style,
                                            this.$content, this.$animated,
                                            composer, n);
                break;
            }
            default: {
                final O.s_2 composer2 = (O.s_2) o;
                ((Number) o2).intValue();
                final int n2 = O.b_2.I(this.$$changed | 0x1);
                ComponentsKt.SectionTitle(this.$text, this.$style,
                                          this.$content, this.$animated,
                                          composer2, n2);
                break;
            }
            case 1: {
                final O.s_2 composer3 = (O.s_2) o;
                ((Number) o2).intValue();
                final int n3 = O.b_2.I(this.$$changed | 0x1);
                ComponentsKt.SectionTitle(this.$text, this.$style,
                                          this.$content, this.$animated,
                                          composer3, n3);
                break;
            }
        }
        return H3.n_2.a;
    }
}
