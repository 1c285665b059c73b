/*
 * Fetches the signed-in user's bonus banner on the IO dispatcher and maps it to a UserBonusBanner.
 * invoke reads bonusId, asks LansaRo for banner types, picks one popup banner, queues its image
 * with Coil and maps it by link type through UserBonusBannerBuilder; a missing bonus, no match or
 * any exception gives null.
 */
package app.bonus

import android.content.Context
import app.settings.DispatcherSet
import app.sso.LansaRo
import app.user3.UserRepository
import cz.garrimex.sazkabet.navigation.eventqueue.bonus.model.UserBonusBanner
import cz.garrimex.lansaro.model.response.bonus.Banner
import cz.garrimex.lansaro.model.response.bonus.BannerType
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lansaro.model.BannerTypeCode
import lansaro.model.LinkType
import user.session.LoggedUser

class CheckBonusUseCase(
    private val userRepository: UserRepository,
    private val lansaRo: LansaRo,
    private val applicationContext: Context,
    private val dispatchersProvider: DispatcherSet,
) {

    suspend operator fun invoke(): UserBonusBanner? =
        withContext(dispatchersProvider.ioDispatcher) {
            // Any exception, including one from converting bonusId or from the LansaRo call,
            // becomes null.
            runCatching {
                val bonusId = (userRepository.getUser() as? LoggedUser)?.bonusId?.toInt() ?: return@withContext null
                lansaRo.getBonusBanners(bonusId)
                    .selectPlayerPopupBanner()
                    ?.also {
                        // Preload the banner image in the background
                        launch {
                            coil.request.ImageRequest.Builder(applicationContext)
                                .data(it.source)
                                .build()
                                .let {
                                    coil.Coil.imageLoader(applicationContext).enqueue(it)
                                }
                        }
                    }
                    ?.toUserBonusBanner()
            }.getOrNull()
        }

    private fun List<BannerType>.selectPlayerPopupBanner(): Banner? =
        firstOrNull {
            it.bannerTypeCode == BannerTypeCode.PLAYER_POPUPS
        }?.bannerSets?.firstOrNull()?.banners?.firstOrNull()?.takeIf {
            it.linkType != LinkType.GAME
        }

    private fun Banner.toUserBonusBanner(): UserBonusBanner? {
        val userBonusBannerBuilder = UserBonusBannerBuilder(source, buttonPositiveText, buttonNegativeText)
        // Any other link type, and EXTERNAL without a targetUrl, gives null.
        return when (this.linkType) {
            LinkType.EXTERNAL -> userBonusBannerBuilder
                .createExternalBanner(targetUrl)

            LinkType.MONEY_REGISTRATION -> userBonusBannerBuilder
                .createWidgetBanner("registration")

            LinkType.CASHIER -> userBonusBannerBuilder
                .createWidgetBanner("deposit")

            LinkType.NONE -> userBonusBannerBuilder
                .createSimpleBanner()

            else -> null
        }
    }
}
