package com.talderen.smartptt.poc.screen.downloads.data

import androidx.documentfile.provider.DocumentFile

/**
 * A file of the downloads folder; fileName carries the search highlight spans.
 */
data class DocumentFileViewData(
    val documentFile: DocumentFile,
    val fileName: CharSequence
)
