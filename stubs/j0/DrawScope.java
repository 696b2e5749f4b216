/*
 * Stand-in for Compose's DrawScope under the name some files import (j0.d_2 is one).
 */
package j0;

public abstract class DrawScope {
}
