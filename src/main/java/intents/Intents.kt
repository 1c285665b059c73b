package intents

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore

/** Takes a photo into the file at [output]. */
fun createCameraIntent(output: Uri): Intent =
    Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        .putExtra(MediaStore.EXTRA_OUTPUT, output)
        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)

/** Picks an image the device holds. */
fun createImagePickerIntent(): Intent =
    Intent(Intent.ACTION_GET_CONTENT)
        .setType("image/*")
        .addCategory(Intent.CATEGORY_OPENABLE)
