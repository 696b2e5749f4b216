/*
 * Stand-in for Compose's Alignment (two-dimensional) under the name the home popup uses (a0.h_2
 * implements it).
 */
package app.ui;

public interface BoxAlignment {
}
