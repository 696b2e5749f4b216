/*
 * Stand-in for Compose's BoxWithConstraintsScope under its real name: the maximum width and height
 * in dp (c_2, the minified scope, implements it).
 */
package androidx.compose.foundation.layout;

public interface BoxWithConstraintsScope {
    float getMaxWidth();
}
