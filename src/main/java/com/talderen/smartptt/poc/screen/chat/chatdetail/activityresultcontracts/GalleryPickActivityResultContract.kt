/*
 * Opens the system document picker limited to images and videos, allowing several picks. A result
 * of OK is turned into a list of Uris through pickedUris, shared with the document contract.
 */
package com.talderen.smartptt.poc.screen.chat.chatdetail.activityresultcontracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

/**
 * Lets the user pick one or more images or videos; returns their Uris, or null when cancelled.
 */
class GalleryPickActivityResultContract : ActivityResultContract<Unit, List<Uri>?>() {

    override fun createIntent(context: Context, input: Unit): Intent =
        Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            // The broad type is required for ACTION_OPEN_DOCUMENT, and the next extra narrows the
            // choice to images and videos.
            type = "*/*"
            putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }

    /**
     * A cancel gives null. So does an OK result that arrives without an intent, because of the
     * safe call.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): List<Uri>? =
        if (resultCode == Activity.RESULT_OK) intent?.pickedUris() else null
}
