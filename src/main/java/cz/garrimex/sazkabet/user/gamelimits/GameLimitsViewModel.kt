/*
 * Publishes the RG hub URL and request headers for GameLimitsFragment. Loading starts at
 * construction and runs again on reload. Each run reads the user, builds the link and posts new
 * GameLimitsData before switching to content, and any failure is routed into FailState. WebView
 * errors reported by the fragment can also move the screen into FailState.
 */
package cz.garrimex.sazkabet.user.gamelimits

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coroutines.safeLaunch
import app.zenvemex.ZenveMexInteractor
import java.io.IOException
import ui.event.asLiveData
import app.user3.UserRepository
import app.viewstate.ContentState
import app.viewstate.FailState
import app.viewstate.ViewStateHolder
import app.viewstate.ViewStateSource

/**
 * [ViewModel] backing [GameLimitsFragment]
 */

class GameLimitsViewModel(
    private val gameLimitsLinkBuilder: GameLimitsLinkBuilder,
    private val userRepository: UserRepository,
    private val zenveMexInteractor: ZenveMexInteractor
) : ViewModel(),
    ViewStateSource,
    ZenveMexInteractor by zenveMexInteractor {

    private val gameLimitsUrlSource = MutableLiveData<GameLimitsData>()

    /**
     * Built url and headers for the RG hub
     */
    val gameLimitsData: LiveData<GameLimitsData> = gameLimitsUrlSource.asLiveData()

    val viewState = ViewStateHolder(ContentState)

    override val loading: LiveData<Boolean> = viewState.isProgress

    override val error: LiveData<Throwable?> = viewState.error

    init {
        loadGameLimitsUrl()
    }

    override fun reload() {
        loadGameLimitsUrl()
    }

    /**
     * Called by the WebView client of [GameLimitsFragment] to pass web errors
     */
    fun onWebError(errorCode: Int) {
        // Codes outside ERROR_CODES are ignored and leave the current state unchanged.
        if (errorCode in ERROR_CODES)
            viewState.setState(FailState(IOException()))
    }

    private fun loadGameLimitsUrl() {
        viewModelScope.safeLaunch({
            val user = userRepository.getUser()
            val gameLimitsUrl = gameLimitsLinkBuilder.buildLink()
            // A missing player id or token is sent as an empty header value rather than leaving
            // the header out.
            val headers = mapOf(
                "S-PlayerID" to user.playerId.orEmpty(),
                "S-SessionToken" to user.token.orEmpty()
            )
            // postValue may be called from any thread; observers receive the value later on the
            // main thread.
            gameLimitsUrlSource.postValue(GameLimitsData(gameLimitsUrl, headers))

            viewState.setState(ContentState)
        }, {
            viewState.setState(FailState(it))
        })
    }

    private companion object {
        private val ERROR_CODES = listOf(-1, -2, -5, -6, -7, -8)
    }
}
