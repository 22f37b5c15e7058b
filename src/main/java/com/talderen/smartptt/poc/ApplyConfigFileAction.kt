/*
 * Click handler that asks the files manager to apply the configuration stored in the given file.
 */
package com.talderen.smartptt.poc

import android.view.View

import java.io.File

class ApplyConfigFileAction(private val mainActivity: MainActivity, private val file: File) : (View) -> Unit {
    override fun invoke(view: View) {
        mainActivity.filesManager.applyConfig(file)
    }
}
