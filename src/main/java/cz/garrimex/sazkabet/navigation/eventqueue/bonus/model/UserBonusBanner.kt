package cz.garrimex.sazkabet.navigation.eventqueue.bonus.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A bonus banner offered to the logged-in player after login; its kind says what the positive
 * button does.
 */
sealed class UserBonusBanner : Parcelable {
    abstract val bannerUrl: String
    abstract val buttonPositiveText: String?
    abstract val buttonNegativeText: String?
}

/** The positive button opens targetUrl outside the app. */
@Parcelize
data class ExternalBonusBanner(
    override val bannerUrl: String,
    val targetUrl: String,
    override val buttonPositiveText: String?,
    override val buttonNegativeText: String?,
) : UserBonusBanner()

/** The positive button opens the named account widget (registration, deposit). */
@Parcelize
data class WidgetBonusBanner(
    override val bannerUrl: String,
    val widget: String,
    override val buttonPositiveText: String?,
    override val buttonNegativeText: String?,
) : UserBonusBanner()

/** The positive button only closes the banner. */
@Parcelize
data class SimpleBonusBanner(
    override val bannerUrl: String,
    override val buttonPositiveText: String?,
    override val buttonNegativeText: String?,
) : UserBonusBanner()
