/*
 * Draws a filled, anti-aliased circle centred in the view. Its colour and diameter come from two
 * properties, and each one redraws the view when it changes.
 */
package com.sytaren.dawnislandk.screens.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Preview in the thickness dialog: a dot of the brush colour as wide as the brush.
 */
class ThicknessPreviewView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var color: Int
        get() = paint.color
        set(value) {
            paint.color = value
            invalidate()
        }

    var thickness = 0f
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        // The radius is half the thickness, so the dot's diameter equals the brush width: 10 gives
        // a 5 px radius, and 0 draws nothing visible.
        canvas.drawCircle(width / 2f, height / 2f, thickness / 2f, paint)
    }
}
