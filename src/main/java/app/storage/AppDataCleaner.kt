package app.storage

import android.content.Context
import android.os.Build
import java.io.File

/**
 * Delete all app data sub folders with specified prefix if API level is at least 24.
 * @param context
 * @param folderNamePart String prefix
 */
fun deleteFoldersWithPrefix(context: Context, folderNamePart: String) {
    // Context.dataDir exists only from API 24, so older devices delete nothing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        val children = context.dataDir.listFiles {
                dir: File,
                name: String -> isPrefixedDirectory(
                    folderNamePart,
                    dir,
                    name
                )
        }
        // listFiles returns null if the data directory cannot be read; then nothing is deleted.
        children?.let {
            for (child in it) {
                child.deleteRecursively()
            }
        }
    }
}

private fun isPrefixedDirectory(
    prefix: String,
    file: File,
    name: String
): Boolean {
    return file.isDirectory && name.startsWith(prefix)
}
