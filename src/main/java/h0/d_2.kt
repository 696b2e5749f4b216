/*
 * Moves a Canvas into and out of c_2 instances.
 */
@file:JvmName("d_2")

package h0

import android.graphics.Canvas

@JvmField
val a = Canvas()

fun a(nativeCanvas: Canvas): c_2 =
    c_2().apply {
        this.a = nativeCanvas
    }

fun b(target: r): Canvas =
    (target as c_2).a
