/*
 * Stand-in for Compose's PaddingValues under the name the item grid uses (the PaddingValues of
 * androidx.compose.foundation.layout.a_2 implements it).
 */
package app.ui;

public interface Insets {
}
