/*
 * Stand-in for Compose's FontListFontFamily under its minified name: k lists its fonts (O0.C_2).
 */
package O0;

import java.util.ArrayList;
import java.util.List;

public final class n_2 extends j_2 {
    public ArrayList k;
}
