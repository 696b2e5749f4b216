/*
 * Stand-in for the semantics modifier under its minified name: the block runs when the modifier
 * is applied; a content description becomes the View's, an OnClick action becomes its click
 * (when it has none), a test tag its tag.
 */
package H0;

public final class m_2 {
    /** semantics(block) */
    public static a0.p_2 a(a0.Modifier m, Object block) {
        return a0.Mod.on(m, s -> {
            j_2 config = new j_2();
            O.Fn.call(block, config);
            Object description = config.i.g(t_2.ContentDescription);
            if (description != null) {
                s.contentDescription = String.valueOf(description);
            }
            Object tag = config.i.g(t_2.TestTag);
            if (tag != null) {
                s.testTag = String.valueOf(tag);
            }
            Object click = config.i.g(i_2.b);
            if (click instanceof a_2 && s.onClick == null && ((a_2) click).b != null) {
                Object action = ((a_2) click).b;
                s.onClick = (W3.a_2) () -> O.Fn.call(action);
            }
            Object longClick = config.i.g(i_2.c);
            if (longClick instanceof a_2 && s.onLongClick == null && ((a_2) longClick).b != null) {
                Object action = ((a_2) longClick).b;
                s.onLongClick = (W3.a_2) () -> O.Fn.call(action);
            }
        });
    }
}
