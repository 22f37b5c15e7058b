/*
 * Android helpers for files, theme colors, content sizes and density conversion; each works alone
 * and needs no call order.
 */
package com.talderen.smartptt.poc.extensions

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.net.Uri
import android.provider.OpenableColumns
import android.util.TypedValue

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import java.io.File
import java.io.FileNotFoundException

/**
 * Get downloads folder. Create folder if it doesn't exist
 */
fun Context.downloadsDir(): File {
    // listFiles returns null if filesDir cannot be listed, and that case falls into the create
    // branch.
    var downloadsDir = this.filesDir.listFiles()?.find { it.name == "downloads" }

    if (downloadsDir == null) {
        downloadsDir = File(filesDir.absoluteFile.toString() + "/downloads")
        downloadsDir.mkdirs()
    }

    return downloadsDir
}

@SuppressLint("ResourceAsColor")
fun Context.getColorResCompat(@AttrRes id: Int): Int {
    val resolvedAttr = TypedValue()
    // Passing true resolves references, so resourceId is set when the attribute points to a color
    // resource.
    this.theme.resolveAttribute(id, resolvedAttr, true)
    val colorRes = resolvedAttr.resourceId
    // Without a resource id the attribute holds the color value itself
    @ColorInt val colorInt =
        if (colorRes == 0) resolvedAttr.data else ContextCompat.getColor(this, colorRes)
    return colorInt
}

/**
 * Returns a content's byte size, trying the asset descriptor first and then the provider's SIZE
 * column, or -1 when neither yields a value.
 */
fun Uri.length(contentResolver: ContentResolver): Long {
    var assetFileDescriptor: AssetFileDescriptor? = null
    try {
        assetFileDescriptor = contentResolver.openAssetFileDescriptor(this, "r")
    } catch (e: FileNotFoundException) {
        // do nothing
    }
    // use closes the descriptor; a missing file leaves it null and the length becomes
    // UNKNOWN_SIZE.
    val length: Long = assetFileDescriptor?.use { it.length } ?: UNKNOWN_SIZE

    if (length != UNKNOWN_SIZE) return length

    val result = if (scheme == ContentResolver.SCHEME_CONTENT) {
        // A -1 column index means the provider has no SIZE column, so the whole chain gives null
        // and the function returns UNKNOWN_SIZE.
        contentResolver.query(this, arrayOf(OpenableColumns.SIZE), null, null, null)
            ?.use { cursor ->
                cursor.getColumnIndex(OpenableColumns.SIZE)
                    .takeIf { it != -1 }
                    ?.let { columnIndex ->
                        cursor.moveToFirst()
                        // getLong can throw on an empty cursor, and runCatching turns that into
                        // UNKNOWN_SIZE.
                        runCatching { cursor.getLong(columnIndex) }.getOrDefault(UNKNOWN_SIZE)
                    }
            }
    } else {
        // Non-content schemes have no size query to fall back on.
        null
    }
    return result ?: UNKNOWN_SIZE
}

private const val UNKNOWN_SIZE: Long = -1

/**
 * Uses the system density and truncates, so at density 2.75, 10.toPx() is 27.
 */
fun Int.toPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Truncates as well: at density 2.75, 10.toDp() is 3.
 */
fun Int.toDp(): Int = (this / Resources.getSystem().displayMetrics.density).toInt()
