/*
 * Stand-in for Compose's AndroidTextPaint under its minified name: a TextPaint built with paint
 * flags.
 */
package S0;

import android.text.TextPaint;

public class f_2 extends TextPaint {
}
