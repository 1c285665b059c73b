/*
 * Base for trackers that send screens and events to an AnalyticsTracker, gated by remote-config
 * measurement switches. Subclasses call trackInternal, which refreshes the config, checks the
 * screen's measurement group, builds an event through a lazily created collector and forwards it.
 * observeErrors turns view-state errors into error screens that go through the same path.
 */
package app.tracking3

import analytics.AnalyticsTracker
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.analytics3.AnalyticsEvent
import auth.AuthException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.analytics.EventGroup as MeasurementOption
import app.network.errors.isConnectionFailure
import app.remoteconfig.RemoteConfig
import app.analytics.screen.ErrorScreen
import app.analytics.screen.ErrorScreen.ErrorType
import app.analytics.screen.Screen
import timber.log.Timber
import app.viewstate.ErrorPresentation
import app.viewstate.ViewStateSource

abstract class Tracker(
    private val trackingExecutor: AnalyticsTracker,
    private val dataCollectorFactory: DataCollector.DataCollectorFactory,
    private val remoteConfig: RemoteConfig
) {

  private val dataCollector by lazy { dataCollectorFactory.create() }

  fun observeErrors(
      lifecycleOwner: LifecycleOwner, errorController: ViewStateSource, errorMapping: ErrorPresentation?
  ) {
    // Null errors are skipped. Each non-null error launches a coroutine in the owner's lifecycle
    // scope, so its tracking stops when that scope is cancelled.
    errorController.error.observe(lifecycleOwner) { e ->
      if (e == null) return@observe
      lifecycleOwner.lifecycleScope.launch {
        val type = e.toErrorType()
        val description = errorMapping?.descriptionMapping?.messageFor(e) ?: ""
        trackError(type, description)
      }
    }
  }

  protected suspend fun trackInternal(screenDataProvider: Screen?, eventDataProvider: AnalyticsEvent? = null) {
    withContext(Dispatchers.Default) {

      remoteConfig.fetchAndActivate()

      // A missing measurement group or UNRESTRICTED always passes. If reading the switches throws,
      // the error is logged and tracking goes ahead.
      val isEnabled = try {
        when (screenDataProvider?.measurementOption) {
          null -> true
          MeasurementOption.SCREEN_VIEW -> remoteConfig.measurementOptions.screenviews
          MeasurementOption.NAVIGATION_EVENT -> remoteConfig.measurementOptions.navigationEvents
          MeasurementOption.TICKET_INTERACTION -> remoteConfig.measurementOptions.ticketInteractions
          MeasurementOption.UNRESTRICTED -> true
        }
      }
      catch(e : Exception) {
        e.let { Timber.e(it) }
        true
      }
      if (!isEnabled) return@withContext

      // A null result from the collector ends tracking without sending anything.
      val event = dataCollector.collect(screenDataProvider, eventDataProvider) ?: return@withContext
      trackingExecutor.track(event)
    }
  }

  private fun Throwable.toErrorType(): ErrorType =
      when {
        isConnectionFailure() -> ErrorType.NETWORK_TIMEOUT
        this is AuthException && statusCode in 400..499 -> ErrorType.CLIENT_ERROR
        this is AuthException && statusCode in 500..599 -> ErrorType.SERVER_ERROR
        else -> ErrorType.UNEXPECTED
      }

  private suspend fun trackError(type: ErrorType, message: String) =
      trackInternal(ErrorScreen(type, message))
}
