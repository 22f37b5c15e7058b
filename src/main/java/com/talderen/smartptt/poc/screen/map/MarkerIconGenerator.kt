/*
 * Combines an icon drawable and a bold 16sp text label into one bitmap, measuring the text with
 * the same Paint that draws it so the width fits the label.
 */
package com.talderen.smartptt.poc.screen.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.TypedValue

/**
 * MarkerIconGenerator responsible to generate the marker icon
 */
object MarkerIconGenerator {

    fun generateBitmapIcon(context: Context, title: String, iconRes: Int): Bitmap {
        val bitmap = BitmapFactory.decodeResource(context.resources, iconRes)
        val paint = Paint().apply {
            typeface = Typeface.DEFAULT_BOLD
            textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                16f,
                context.resources.displayMetrics
            )
        }
        val textBounds = Rect()
        paint.getTextBounds(title, 0, title.length, textBounds)
        val textLength = paint.measureText(title)
        val textHeight = textBounds.height()
        val x = bitmap.width * 1.1f
        // y is the text baseline, half the text height below the icon's vertical centre; a 20 px
        // label on a 40 px icon gets y = 30.
        val y = textHeight / 2f + bitmap.height / 2f

        // Width is the 10% gap plus the measured text, so a 40 px icon and a 100 px label give 44
        // + 100 = 144 px; height is the icon height alone.
        val resultBitmap = Bitmap.createBitmap(
            (bitmap.width * 1.1f + textLength).toInt(),
            bitmap.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(resultBitmap)
        canvas.drawBitmap(bitmap, 0f, 0f, Paint())
        canvas.drawText(title, x, y, paint)

        return resultBitmap
    }
}
