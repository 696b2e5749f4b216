/*
 * Stand-in for Compose's FocusPropertiesKt under its real name: focusProperties (see a_2.a).
 */
package androidx.compose.ui.focus;

public final class FocusPropertiesKt {
    private FocusPropertiesKt() {
    }

    public static a0.p_2 focusProperties(a0.Modifier modifier, Object scope) {
        return a_2.a(modifier, scope);
    }
}
