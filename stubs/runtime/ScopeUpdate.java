/*
 * Stand-in for ScopeUpdateScope under the name some files import (O.s0_2 is one): d holds the restart lambda.
 */
package runtime;

public class ScopeUpdate {
    public Object d;
    /** The restart lambda as the code that imports this name stores it. */
    public Object updateScope;

    public void updateScope(Object block) {
        d = block;
    }
}
