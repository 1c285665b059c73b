package progress

import android.content.pm.PackageInstaller
import android.widget.TextView
import com.google.android.material.progressindicator.LinearProgressIndicator
import cz.garrimex.sazkabet.R

/**
 * Binding adapters of the update dialog: the install status and the download's progress.
 */
object ProgressBindingAdapter {

    /**
     * Tells why the install failed, from the installer's status code; no code clears the text.
     */
    @JvmStatic
    fun setStatusText(view: TextView, status: Int?) {
        view.text = when (status) {
            null -> null
            PackageInstaller.STATUS_FAILURE_ABORTED -> view.context.getString(R.string.install_status_aborted)
            PackageInstaller.STATUS_FAILURE_BLOCKED -> view.context.getString(R.string.install_status_blocked)
            PackageInstaller.STATUS_FAILURE_CONFLICT -> view.context.getString(R.string.install_status_conflict)
            PackageInstaller.STATUS_FAILURE_INCOMPATIBLE -> view.context.getString(R.string.install_status_incompatible)
            PackageInstaller.STATUS_FAILURE_INVALID -> view.context.getString(R.string.install_status_invalid)
            PackageInstaller.STATUS_FAILURE_STORAGE -> view.context.getString(R.string.install_status_storage)
            else -> view.context.getString(R.string.update_install_error_toast)
        }
    }

    /**
     * Shows the download's percent; before any progress the bar waits indeterminate.
     */
    @JvmStatic
    fun setProgress(view: LinearProgressIndicator, percent: Int?) {
        view.isIndeterminate = percent == null
        if (percent != null) {
            view.progress = percent
        }
    }
}
