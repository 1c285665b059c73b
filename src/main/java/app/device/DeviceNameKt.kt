/*
 * Builds a display name from the build manufacturer and model, both uppercased, and leaves out the
 * manufacturer when the model already contains it.
 */
package app.device

import android.content.Context
import android.os.Build
import resources.StringResources
import java.util.Locale

fun Context.deviceName(): String {
    val manufacturer = Build.MANUFACTURER.uppercase(Locale.getDefault())
    val model = Build.MODEL.uppercase(Locale.getDefault())
    return if (model.contains(manufacturer)) {
        model
    } else {
        getString(StringResources.deviceNameFormat, manufacturer, model)
    }
}
