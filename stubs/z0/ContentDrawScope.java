/*
 * Stand-in for Compose's ContentDrawScope under the name some files import (z0.J_2 is one).
 */
package z0;

public interface ContentDrawScope {
    /** drawContent */
    void a();
}
