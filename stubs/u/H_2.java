/*
 * Stand-in for FlowRowScope under its minified name: the receiver of a FlowRow's content, which the
 * stand-in's FlowRow (u.c_2) gives as the row scope u.a0_2.
 */
package u;

public interface H_2 {
}
