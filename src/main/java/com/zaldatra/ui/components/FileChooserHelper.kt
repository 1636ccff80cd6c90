/*
 * Composable that opens a single chooser for picking an image or video file, with camera photo and
 * video capture offered as extra options. It launches the chooser through the given launcher when
 * the call first enters composition. Before that, it inserts an empty JPEG row in MediaStore under
 * DCIM and passes that row's Uri as the photo capture output. It then returns the same Uri, so the
 * caller can read the captured photo once the launcher's result arrives.
 */
package com.zaldatra.ui.components

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Parcelable
import android.provider.MediaStore

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

@Composable
fun showChooserAndGetImageUri(
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    contentResolver: ContentResolver?
): Uri? {
    val content = ContentValues()
    content.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
    content.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
    // remember keeps one inserted row across recompositions. A null resolver or a failed insert
    // gives null, and the photo capture then has no output target.
    val imageUri: Uri? = remember { contentResolver?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, content) }
    val imageCaptureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
        putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
    }
    val videoCaptureIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
    val documentPickIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
        addCategory(Intent.CATEGORY_OPENABLE)
        // Any type, narrowed to images and videos by the extra.
        type = "*/*"
        putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
    }
    val chooserIntent = Intent.createChooser(documentPickIntent, "Upload document")
    chooserIntent.putExtra(
        Intent.EXTRA_INITIAL_INTENTS,
        arrayOf<Parcelable>(imageCaptureIntent, videoCaptureIntent)
    )

    // The row is inserted and the chooser launched once, when this call enters composition.
    LaunchedEffect(Unit) {
        launcher.launch(chooserIntent)
    }
    // Reads back the Uri just put into the extra, so the result equals imageUri, or null when that
    // is null.
    return imageCaptureIntent.extras?.get(MediaStore.EXTRA_OUTPUT) as? Uri
}
