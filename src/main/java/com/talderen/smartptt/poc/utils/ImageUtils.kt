/*
 * Switches an ImageView between a dimmed, disabled state at 38% opacity and a fully opaque,
 * enabled one.
 */
package com.talderen.smartptt.poc.utils

import android.widget.ImageView

object ImageUtils {
    fun disableImageButton(imageView: ImageView) {
        imageView.alpha = 0.38f
        imageView.isEnabled = false
    }

    fun enableImageButton(imageView: ImageView) {
        imageView.alpha = 1.0f
        imageView.isEnabled = true
    }
}
