/*
 * Parcelable Maintenance variant carrying only a text. @Keep stops shrinkers removing or renaming
 * it.
 */
package cz.garrimex.sazkabet.maintenance.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import maintenancebase.Maintenance

@Keep
@Parcelize
data class HardMaintenance(
    val text: String,
): Maintenance(), Parcelable
