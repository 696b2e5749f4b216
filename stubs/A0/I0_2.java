/*
 * Stand-in for the platform's SoftwareKeyboardController under its minified name: the host View's
 * InputMethodManager shows the keyboard for the focused View (b) or hides it (a).
 */
package A0;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class I0_2 implements s1_2 {
    private final View host;

    public I0_2(View host) {
        this.host = host;
    }

    private InputMethodManager imm() {
        return (InputMethodManager) host.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public void b() {
        View focused = host.findFocus();
        imm().showSoftInput(focused != null ? focused : host, 0);
    }

    @Override
    public void a() {
        imm().hideSoftInputFromWindow(host.getWindowToken(), 0);
    }
}
