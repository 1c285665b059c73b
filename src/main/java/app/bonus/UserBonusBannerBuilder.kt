/*
 * Holds the image URL and button texts shared by every bonus banner kind and creates an external,
 * widget or simple banner from them.
 */
package app.bonus

import cz.garrimex.sazkabet.navigation.eventqueue.bonus.model.ExternalBonusBanner
import cz.garrimex.sazkabet.navigation.eventqueue.bonus.model.SimpleBonusBanner
import cz.garrimex.sazkabet.navigation.eventqueue.bonus.model.WidgetBonusBanner

data class UserBonusBannerBuilder(
    private val bannerUrl: String,
    private val buttonPositiveText: String?,
    private val buttonNegativeText: String?,
) {
    fun createExternalBanner(targetUrl: String?): ExternalBonusBanner? {
        // A null targetUrl yields no banner, so CheckBonusUseCase returns null for such EXTERNAL
        // links.
        val url = targetUrl ?: return null
        return ExternalBonusBanner(bannerUrl, url, buttonPositiveText, buttonNegativeText)
    }
    fun createWidgetBanner(widget: String): WidgetBonusBanner {
        return WidgetBonusBanner(bannerUrl, widget, buttonPositiveText, buttonNegativeText)
    }
    fun createSimpleBanner(): SimpleBonusBanner {
        return SimpleBonusBanner(bannerUrl, buttonPositiveText, buttonNegativeText)
    }
}
