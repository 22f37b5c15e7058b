/*
 * Builds a chooser that offers file picking plus photo and video capture, and creates an output
 * location for both captures before launch. createIntent stores both output URIs in instance
 * fields, and parseResult reads them later. The same contract instance must therefore handle both
 * calls, in that order. From Android Q on, the locations are MediaStore entries; on earlier
 * versions they are files in the public Pictures and Movies directories.
 */
package com.talderen.smartptt.poc.screen.chat.chatdetail.activityresultcontracts

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import com.talderen.smartptt.poc.SmartPttApp
import com.talderen.smartptt.poc.extensions.length
import java.io.File
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Launches a chooser offering photo capture, video capture and file picking, and returns the URI
 * of whichever capture wrote content, or else the URI of the picked file.
 */
class CameraPickActivityResultContract : ActivityResultContract<Unit, Uri?>() {

    /**
     * Replaced on each createIntent call and read in parseResult. It is null when no location
     * could be made, and then the capture intent gets no EXTRA_OUTPUT.
     */
    private var photoUri: Uri? = null
    private var videoUri: Uri? = null

    private fun getImageUri(context: Context): Uri? {
        // The pattern has second resolution, so two calls within the same second build the same
        // base name.
        val imageFileTimeName = LocalDateTime.now().format(
                DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss"))
        val name = "IMG_$imageFileTimeName"
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // insert can return null, and that null is passed on to createIntent.
            context.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    ContentValues().apply {
                        put(MediaStore.Images.Media.DISPLAY_NAME, name)
                        put(MediaStore.Images.Media.DESCRIPTION, "Captured by camera")
                        put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                        put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                    }
            )
        } else {
            val dir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES)
            if (!dir.exists()) {
                // mkdir creates only the last directory level, and its result is ignored.
                dir.mkdir()
            }
            // createTempFile adds a generated suffix after the prefix, so the name is unique. It
            // also creates the file empty, which is why parseResult counts only content longer
            // than zero as a capture.
            Uri.fromFile(File.createTempFile(name, ".jpg", dir))
        }
    }

    private fun getVideoUri(context: Context): Uri? {
        val videoFileTimeName = LocalDateTime.now().format(
                DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss"))
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val mVideFileName = "VID_$videoFileTimeName.mp4"
            context.contentResolver.insert(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    ContentValues().apply {
                        put(MediaStore.Video.Media.DISPLAY_NAME, mVideFileName)
                        put(MediaStore.Video.Media.DESCRIPTION, "Captured by camera")
                        put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
                        put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
                    }
            )
        } else {
            val dir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_MOVIES)
            if (!dir.exists()) {
                dir.mkdir()
            }
            // Unlike the image branch, no file is created here and no unique suffix is added, so
            // calls within the same second get the same path.
            val mVideFileName = "${dir.path}${File.separator}VID_$videoFileTimeName.mp4"
            Uri.fromFile(File(mVideFileName))
        }
    }

    /**
     * Each launch makes new photo and video locations and overwrites both fields, so a result is
     * always checked against the latest pair.
     */
    override fun createIntent(context: Context, input: Unit): Intent {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        photoUri = getImageUri(context)
        photoUri?.let {
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, it)
            // These grant flags let the camera app that handles this intent write to the output
            // URI.
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }

        val videoCameraIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        videoUri = getVideoUri(context)
        videoUri?.let {
            videoCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, it)
            videoCameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            videoCameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }

        // The capture intents are shown as extra choices next to the apps that can handle the
        // GET_CONTENT intent.
        val chooserIntents = arrayOf(cameraIntent, videoCameraIntent)

        val contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT)
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE)

        return Intent(Intent.ACTION_CHOOSER).apply {
            putExtra(Intent.EXTRA_INTENT, contentSelectionIntent)
            putExtra(Intent.EXTRA_INITIAL_INTENTS, chooserIntents)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        // On cancel, null is returned even if a capture wrote content.
        if (resultCode != Activity.RESULT_OK) {
            return null
        }

        // A non-empty file tells which capture (photo or video) actually produced content
        val photoFileLength = photoUri?.let {
            // A null URI gives -1, so that capture can never pass the check for length greater
            // than zero.
            it.length(SmartPttApp.get().contentResolver)
        } ?: -1L
        val videoFileLength = videoUri?.let {
            it.length(SmartPttApp.get().contentResolver)
        } ?: -1L

        // The photo is checked first. If the user picks a document, both capture locations stay
        // empty (length 0), so the result falls through to intent?.data, which may itself be null.
        return when {
            photoFileLength > 0 -> photoUri
            videoFileLength > 0 -> videoUri
            else -> intent?.data
        }
    }
}
