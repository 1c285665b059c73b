/*
 * Streams an HTTP response body into a fixed APK file in the app's external files directory and
 * returns the file's path for installation. It emits the total size once, then the running byte
 * count after every chunk, through the given flow collectors.
 */
package update

import android.content.Context
import download.DownloadProgress
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class FileStorage(private val context: Context) {

    private fun getApkPath() = "${context.getExternalFilesDir(null)}${File.separator}sazkabet.apk"

    suspend fun saveApkFile(
        responseBody: ResponseBody,
        progressFlow: FlowCollector<DownloadProgress>,
        fileSizeFlow: FlowCollector<Long>,
    ): String {
        val file = File(getApkPath())
        val buffer = ByteArray(4 * 1024)

        // OkHttp reports -1 when the length is unknown, and that value is emitted and used as
        // total unchanged.
        val total = responseBody.contentLength()
        var current: Long = 0

        fileSizeFlow.emit(total)

        // FileOutputStream truncates the file, so each download overwrites the previous APK.
        FileOutputStream(file).use { out ->
            responseBody.byteStream().buffered().use { input ->
                while (true) {
                    val bytes = input.read(buffer)
                    if (bytes == -1) break
                    out.write(buffer, 0, bytes)

                    current += bytes
                    // Each read returns at most 4096 bytes, so a 10,000-byte body read in full
                    // chunks emits 4096, 8192 and 10000.
                    progressFlow.emit(DownloadProgress(current = current, total = total))
                }
                out.flush()
            }
        }
        return file.path
    }
}
