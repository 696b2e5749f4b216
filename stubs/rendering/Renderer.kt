/*
 * Stand-in for a text layout's renderer under an invented name: something that draws on a
 * Canvas.
 */
package rendering

import android.graphics.Canvas

fun interface Renderer {
    fun draw(canvas: Canvas)
}
