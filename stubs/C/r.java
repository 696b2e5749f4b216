/*
 * Stand-in for Compose's BasicTextField(value: String, ...) under its minified name: the field is
 * an Android EditText inside a Box that carries the modifier, run through the code's decoration
 * box (the EditText is its inner text field). Text the user types goes to onValueChange; the value
 * the code passes back is what the field shows. The IME action and Enter run the KeyboardActions.
 */
package C;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;

public final class r {
    /**
     * BasicTextField(value, onValueChange, modifier, enabled, textStyle, keyboardOptions,
     * keyboardActions, singleLine, maxLines, minLines, visualTransformation, onTextLayout,
     * cursorBrush, decorationBox): without bit 0 of changed, enabled, maxLines and minLines take
     * their defaults.
     */
    public static void a(String text, W3.c_2 onValueChange, a0.p_2 modifier, boolean enabled, K0.P_2 style,
            n0_2 options, m0_2 actions, boolean singleLine, int maxLines, int minLines, Object transformation,
            W3.c_2 onLayout, app.graphics.T_2 cursorBrush, W.e_2 decoration, O.s_2 composer, int changed) {
        if ((changed & 1) == 0) {
            enabled = true;
            maxLines = singleLine ? 1 : Integer.MAX_VALUE;
            minLines = 1;
        }
        boolean on = enabled;
        int max = singleLine ? 1 : maxLines;
        int min = singleLine ? 1 : minLines;
        composer.d0(2026950908);
        composer.f0();
        if (composer.S) {
            composer.l(null);
        } else {
            composer.p0();
        }
        composer.apply(u.l_2.d(a0.c_2.i, false), new z0.h_2(z0.h_2.POLICY));
        composer.apply(modifier == null ? a0.m_2.a : modifier, new z0.h_2(z0.h_2.MODIFIER));
        // A focus request on the box reaches the EditText.
        ((ViewGroup) composer.currentNode().view()).setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        W3.e_2 innerTextField = (c, ch) -> {
            ((O.s_2) c).leaf(0x74786666, Field::new, f -> f.update(text, onValueChange, actions, style, on, singleLine, max, min),
                    androidx.compose.foundation.a_2.i(a0.m_2.a, true, 0));
            return H3.n_2.a;
        };
        if (decoration != null) {
            decoration.e(innerTextField, composer, 6);
        } else {
            innerTextField.f(composer, 0);
        }
        composer.s();
        composer.u();
    }

    /** The EditText: reports the text the user changes, shows the value it is given. */
    static final class Field extends EditText {
        private W3.c_2 onValueChange;
        private m0_2 actions;
        private String shown = "";
        private boolean setting;

        Field(Context context) {
            super(context);
            addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String now = s.toString();
                    if (setting || now.equals(shown)) {
                        return;
                    }
                    shown = now;
                    if (onValueChange != null) {
                        onValueChange.a(now);
                    }
                }
            });
            setOnEditorActionListener((v, actionId, event) -> {
                if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                    return event.getKeyCode() == KeyEvent.KEYCODE_ENTER && actions != null && actions.onDone != null;
                }
                return actions != null && actions.run();
            });
        }

        void update(String text, W3.c_2 onValueChange, m0_2 actions, K0.P_2 style, boolean enabled, boolean singleLine,
                int maxLines, int minLines) {
            this.onValueChange = onValueChange;
            this.actions = actions;
            String value = text == null ? "" : text;
            setting = true;
            try {
                boolean changed = !value.contentEquals(getText());
                C.k0_2.style(this, value, style, 1, !singleLine, maxLines, minLines);
                if (changed) {
                    setSelection(value.length());
                }
            } finally {
                setting = false;
            }
            shown = value;
            setEnabled(enabled);
        }
    }
}
