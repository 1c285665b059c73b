/*
 * Creates temporary JPEG files in the app cache directory and turns a file into a content URI
 * through the FileProvider with authority packageName plus ".provider".
 */
package app.image2

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

fun Context.createCacheFile(): File? {
    val storageDir: File? = this.cacheDir
    return try {
        val file = File.createTempFile("photo", ".jpg", storageDir)
        file.deleteOnExit()
        file
    } catch (e: Exception) {
        // Any failure creating the file gives null instead of throwing.
        null
    }
}

fun File.getFileUri(context: Context): Uri =
    FileProvider.getUriForFile(
        context,
        context.packageName + ".provider",
        this
    )
