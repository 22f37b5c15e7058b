/*
 * Reports the name, size and MIME type of content and file URIs and of bare file names, and
 * classifies them as image or video by MIME prefix. Content URIs go through the app's
 * ContentResolver, with the name taken from the query cursor and the size from a file descriptor.
 * File URIs use java.io.File. The name-based checks derive the type from the text after the last
 * dot.
 */
package com.talderen.smartptt.poc.utils

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap

import com.talderen.smartptt.poc.SmartPttApp

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.MalformedURLException
import java.net.URISyntaxException
import java.util.Locale

import javax.inject.Inject

class FileInfoHelper @Inject constructor(private val smartPttApp: SmartPttApp) {

    /**
     * Returns the descriptor's stat size, or 0 when the resolver returns no descriptor; the
     * finally block closes it even when an exception propagates to the caller.
     */
    private fun getSizeByFileDescriptor(uri: Uri) : Long {
        var fileDescriptor: ParcelFileDescriptor? = null
        try {
            fileDescriptor = smartPttApp.contentResolver.openFileDescriptor(uri, "r")
            return fileDescriptor?.statSize ?: 0
        } finally {
            fileDescriptor?.close()
        }
    }

    /**
     * Counts bytes by reading the whole stream in 8 KB chunks; after an I/O error, the count
     * reached so far is returned.
     */
    private fun getSizeByStream(uri: Uri) : Long {
        var totalBytes = 0L
        var inputStream: InputStream? = null
        try {
            inputStream = smartPttApp.contentResolver.openInputStream(uri)
            val buffer = ByteArray(8192)
            // A missing stream counts as end of data
            var bytesRead = inputStream?.read(buffer) ?: -1
            while (bytesRead != -1) {
                totalBytes += bytesRead
                bytesRead = inputStream?.read(buffer) ?: -1
            }
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        } catch (e: URISyntaxException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            inputStream?.close()
        }

        return totalBytes
    }

    fun getMimeType(context: Context, uri: Uri) : String? {
        // Content URIs ask their provider for the type; any other scheme guesses it from the
        // extension in the URI text.
        return if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            context.contentResolver.getType(uri)
        } else {
            val fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            // The extension is lowercased before lookup, so b.JPG and b.jpg map to the same type.
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    fileExtension.lowercase(Locale.ROOT)
            )
        }
    }

    /**
     * Either element may be null: both stay null for schemes other than content and file, and for
     * a file URI without a path.
     */
    fun getNameAndSize(uri: Uri) : Pair<String?, Long?> {
        var fileName: String? = null
        var fileSize: Long? = null

        when (uri.scheme) {
            ContentResolver.SCHEME_CONTENT -> {
                val cursor: Cursor? = smartPttApp.contentResolver.query(uri, null, null, null, null)
                cursor.use {
                    // Only the first row of the query is read for the display name.
                    it?.moveToFirst()
                    fileName = it?.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))

                    // The size comes from the file descriptor, not from a cursor column.
                    fileSize = getSizeByFileDescriptor(uri)
                }
            }
            ContentResolver.SCHEME_FILE -> {
                val path = uri.path
                if (path != null) {
                    val file = File(path)
                    fileName = file.name
                    // File.length gives 0 when the file does not exist.
                    fileSize = file.length()
                }
            }
            else -> {
                // Do nothing
            }
        }

        return Pair(fileName, fileSize)
    }

    fun isImage(name: String): Boolean {
        return mimeTypeOfImage(getMimeType(name))
    }

    fun isVideo(name: String): Boolean {
        return mimeTypeOfVideo(getMimeType(name))
    }

    /**
     * Splits at the last dot, so "photo.tar.gz" gives ("photo.tar", "gz"), and "README" gives
     * ("README", "") because substringBeforeLast returns the whole string when there is no dot.
     */
    fun splitNameAndExtension(fileName: String) : Pair<String, String> {
        val name = fileName.substringBeforeLast(".")
        val extension = if (fileName.lastIndexOf(".") == -1) {
             ""
        } else {
            fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length)
        }

        return Pair(name, extension)
    }

    fun isImage(context: Context, uri: Uri) : Boolean {
        return mimeTypeOfImage(getMimeType(context, uri))
    }

    fun isVideo(context: Context, uri: Uri) : Boolean {
        return mimeTypeOfVideo(getMimeType(context, uri))
    }

    private fun mimeTypeOfImage(mimeType: String?) : Boolean {
        // Comparing with true turns a null MIME type into false.
        return mimeType?.startsWith("image") == true
    }

    private fun mimeTypeOfVideo(mimeType: String?) : Boolean {
        return mimeType?.startsWith("video") == true
    }

    fun getMimeType(name: String): String {
        // With no dot, lastIndexOf is -1, so the whole name is used as the extension; "clip.mp4"
        // gives "mp4".
        val fileExtension = name.subSequence(name.lastIndexOf(".") + 1, name.length).toString()
        // Unknown extensions fall back to application/octet-stream, which isImage and isVideo
        // treat as neither.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                fileExtension
        ) ?: "application/octet-stream"
    }

}
