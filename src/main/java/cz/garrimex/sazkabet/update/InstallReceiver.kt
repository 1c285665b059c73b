/*
 * Handles two kinds of broadcast: the app's own package being replaced, and PackageInstaller
 * session callbacks. A replacement shows a toast and reopens SplashActivity. A session callback
 * either forwards the installer's confirmation intent, only when that intent resolves to a system
 * app, or hands the status code to the shared InstallStatusTracker.
 */
package cz.garrimex.sazkabet.update

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInstaller
import android.content.pm.PackageManager
import android.widget.Toast
import app.di.StringIds
import cz.garrimex.sazkabet.splash.SplashActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import update.HiltInstallReceiverBase
import update.InstallStatusTracker

@AndroidEntryPoint
class InstallReceiver : HiltInstallReceiverBase() {

    @Inject
    lateinit var installationStatusController: InstallStatusTracker

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        if (intent.action == Intent.ACTION_MY_PACKAGE_REPLACED) {
            Toast.makeText(context, StringIds.packageReplacedMessage, Toast.LENGTH_SHORT).show()
            val intent = Intent(context, SplashActivity::class.java)
            // A receiver has no activity task, so NEW_TASK is needed to start an activity from it.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)

            return
        }

        handleInstallationSessionStatus(context, intent)
    }

    private fun handleInstallationSessionStatus(context: Context, intent: Intent) {
        val statusCode = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, -1)

        // -1 is both the fallback for a missing extra and the value of
        // PackageInstaller.STATUS_PENDING_USER_ACTION, so both cases take this path.
        if (statusCode == -1) {
            val confirmIntent: Intent? = intent.getParcelableExtra(Intent.EXTRA_INTENT)

            confirmIntent?.takeIf { resolvesToSystemActivity(context, it) }?.let {
                // Clearing every URI-grant flag stops the forwarded intent from passing this app's
                // URI permissions on.
                it.flags = it.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                    Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                    Intent.FLAG_GRANT_PREFIX_URI_PERMISSION).inv()
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(it)
            }

            return
        }

        // runBlocking holds onReceive until emitStatus returns, so the status is handed off before
        // the broadcast finishes.
        runBlocking {
            installationStatusController.emitStatus(statusCode)
        }
    }

    private fun resolvesToSystemActivity(context: Context, target: Intent): Boolean {
        // Intents that resolve to no activity and packages that cannot be found both count as not
        // system.
        val packageName = target.resolveActivity(context.packageManager)?.packageName ?: return false
        val appInfo = try {
            context.packageManager.getApplicationInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }
        return appInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0
    }
}
