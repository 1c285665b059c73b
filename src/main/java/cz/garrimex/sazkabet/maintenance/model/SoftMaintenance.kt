/*
 * Parcelable Maintenance variant with an id and a text, kept intact by @Keep under shrinking.
 */
package cz.garrimex.sazkabet.maintenance.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import maintenancebase.Maintenance

@Keep
@Parcelize
data class SoftMaintenance(
    val id: String,
    val text: String,
): Maintenance(), Parcelable
