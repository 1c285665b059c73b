package app.storage

import android.content.Context
import java.io.File

/**
 * Deletes data the app left on disk.
 */
object AppDataCleaner {

    /**
     * Deletes, with their contents, the folders in the app's data directory whose names start with
     * [prefix].
     */
    fun deleteFoldersWithPrefix(context: Context, prefix: String) {
        val dataDir: File = context.filesDir.parentFile ?: return
        dataDir.listFiles { file -> file.isDirectory && file.name.startsWith(prefix) }
            ?.forEach { it.deleteRecursively() }
    }
}
