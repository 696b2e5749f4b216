/*
 * Stand-in for a text layout's renderer under an invented name.
 */
package rendering

interface Renderer
