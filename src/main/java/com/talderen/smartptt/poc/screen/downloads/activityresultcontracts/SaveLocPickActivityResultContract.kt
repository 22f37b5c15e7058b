package com.talderen.smartptt.poc.screen.downloads.activityresultcontracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

/**
 * Lets the user pick a folder (document tree) to copy or move files into; returns its tree Uri.
 */
class SaveLocPickActivityResultContract : ActivityResultContract<Unit, Uri?>() {

    /**
     * No start folder is suggested to the picker.
     */
    override fun createIntent(context: Context, input: Unit): Intent =
        Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)

    /**
     * Null when the user cancels or the result carries no data.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        if (resultCode == Activity.RESULT_OK) intent?.data else null
}
