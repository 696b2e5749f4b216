/*
 * Something the home can draw off screen into a picture (a backdrop, a tile face): it draws itself
 * on a canvas of the size it is given.
 */
package app.render

import android.graphics.Canvas

fun interface RenderSource {
    fun draw(canvas: Canvas, width: Int, height: Int)
}
