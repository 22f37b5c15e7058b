package com.talderen.smartptt.poc.screen.chat.chatdetail.activityresultcontracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

/**
 * Lets the user pick one or more documents of any type; returns their Uris, or null when cancelled.
 */
class DocumentPickActivityResultContract : ActivityResultContract<Unit, List<Uri>?>() {

    override fun createIntent(context: Context, input: Unit): Intent =
        Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            // Only documents that can be opened through the ContentResolver are offered.
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }

    override fun parseResult(resultCode: Int, intent: Intent?): List<Uri>? =
        if (resultCode == Activity.RESULT_OK) intent?.pickedUris() else null
}

/** A multiple pick comes as clipData, a single one as data. */
internal fun Intent.pickedUris(): List<Uri> =
    clipData?.let { clip -> (0 until clip.itemCount).map { clip.getItemAt(it).uri } }
        ?: listOfNotNull(data)
