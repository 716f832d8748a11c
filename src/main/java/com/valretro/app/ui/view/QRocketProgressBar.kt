/*
 * Flat horizontal bar: a light grey track with an orange fill. Setting current redraws it.
 */
package com.valretro.app.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

// 横向进度条，current 为百分比
class QRocketProgressBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var current: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        paint.color = Color.LTGRAY
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        paint.color = Color.rgb(0xFF, 0x7B, 0x2E)
        // Example: width 400 with current 25 gives a fill 100 px wide. current is not clamped, so
        // values over 100 reach past the view's width.
        canvas.drawRect(0f, 0f, width * current / 100f, height.toFloat(), paint)
    }
}
