/*
 * Sets the push service's parser and tracking fields from the app graph's push payload mapper and
 * analytics tracker.
 */
package app.di

import cz.garrimex.sazkabet.pushes.GarrimexFcmService

/**
 * The push service's field injection, for ServiceComponentImpl.injectGarrimexFcmService.
 */
fun ServiceComponentImpl.injectPushService(garrimexFcmService: GarrimexFcmService) {
    garrimexFcmService.dorsalinRemoteMessageParser = app.pushPayloadMapper
    garrimexFcmService.trackingExecutor = app.analyticsTracker
}
