/*
 * Installs a downloaded APK from a file path in one of two ways: by streaming it into a
 * PackageInstaller session, or by handing it to the system's package viewer with an ACTION_VIEW
 * intent. Both ways first turn the path into a Uri, a FileProvider content Uri on Android N and
 * later and a plain file Uri before that. When no Uri or input stream can be obtained, a short
 * error toast is shown. The session's result is not returned here; the system sends it as a
 * broadcast to InstallReceiver.
 */
package update

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.core.content.FileProvider
import cz.garrimex.sazkabet.update.InstallReceiver
import app.settings.DispatcherSet
import java.io.File
import kotlinx.coroutines.withContext
import app.di.StringIds
import timber.log.Timber

class ApkInstaller(
    private val applicationContext: Context,
    private val dispatchersProvider: DispatcherSet,
) {

    private val packageInstaller: PackageInstaller = applicationContext.packageManager.packageInstaller
    private val contentResolver = applicationContext.contentResolver

    suspend fun installApk(path: String) {
        // A null Uri means FileProvider rejected the file, so the user only sees the toast and no
        // session is created.
        val uri = path.toUri() ?: run {
            showInstallError()
            return
        }
        // startInstallOrNull yields null only when the content resolver returns no stream;
        // exceptions from the copy are rethrown to the caller and do not show the toast.
        startInstallOrNull(uri) ?: showInstallError()
    }

    fun viewApk(context: Context, path: String) {
        path.toUri()?.let {
            // show user dialog for installation using installation screen
            val viewIntent = Intent(Intent.ACTION_VIEW)
                .setDataAndType(it, "application/vnd.android.package-archive")
                .setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            // The read grant set above lets the installing activity open the content Uri, which it
            // could not read otherwise.
            context.startActivity(viewIntent)
        } ?: showInstallError()
    }

    private fun showInstallError() {
        Toast.makeText(
            applicationContext,
            StringIds.update_install_error_toast,
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun String.toUri(): Uri? {
        val file = File(this)

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            getFileProviderUri(file)
        } else {
            Uri.fromFile(file)
        }
    }

    /**
     * getUriForFile throws IllegalArgumentException when the file lies outside the provider's
     * configured paths; that case is logged and turned into null.
     */
    private fun getFileProviderUri(file: File) = try {
        FileProvider.getUriForFile(
            applicationContext,
            "cz.garrimex.sazkabet.apk-provider",
            file
        )
    } catch (e: IllegalArgumentException) {
        Timber.e(e)
        null
    }

    private suspend fun startInstallOrNull(uri: Uri) = withContext(dispatchersProvider.ioDispatcher) {
        // The Unit result of use is what makes this function non-null; a null stream skips the
        // session entirely and returns null.
        contentResolver.openInputStream(uri)?.use { inputStream ->
            // size of the apk file, -1 when it is unknown
            val apkLength = androidx.documentfile.provider.DocumentFile.fromSingleUri(applicationContext, uri)?.length() ?: -1L
            val sessionParams = PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL)

            val sessionId = packageInstaller.createSession(sessionParams)
            val session = packageInstaller.openSession(sessionId)
            val sessionName = "session-name"

            // Any failure while writing abandons and closes the session, so no half-written
            // session stays open, and then rethrows.
            try {
                // fsync forces the copied bytes to disk before the session is committed.
                session.openWrite(sessionName, 0, apkLength).use { outputStream ->
                    inputStream.copyTo(outputStream)
                    session.fsync(outputStream)
                }
            } catch (e: Throwable) {
                session.abandon()
                session.close()
                throw e
            }

            val intent = Intent(applicationContext, InstallReceiver::class.java)
            val broadcast = PendingIntent.getBroadcast(
                applicationContext,
                5944,
                intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // From Android S a mutability flag is required, and it must be mutable so the
                    // installer can add its status extras to the broadcast.
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                },
            )
            // commit hands the install to the system, which reports the outcome through the
            // broadcast; the session is then closed on this side.
            session.commit(broadcast.intentSender)
            session.close()
        }
    }
}
