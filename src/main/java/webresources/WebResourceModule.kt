/*
 * Stateless factory functions: provideWebViewLinkBuilder makes a WebViewLinkBuilder from a
 * tracking strategy and dispatchers, and createWebResourceLinkDelegate takes such a builder and
 * returns a CreateWebResourceLinkDelegate behind its interface.
 */
package webresources

import app.settings.DispatcherSet
import app.tracking.TrackingStrategy
import app.user3.UserRepository

object WebResourceModule {

    fun createWebResourceLinkDelegate(
        userRepository: UserRepository,
        webViewLinkBuilder: WebViewLinkBuilder,
    ): WebResourceLinkDelegate {
        return CreateWebResourceLinkDelegate(userRepository, webViewLinkBuilder)
    }

    fun provideWebViewLinkBuilder(
        trackingStrategy: TrackingStrategy,
        dispatchersProvider: DispatcherSet
    ): WebViewLinkBuilder {
        return WebViewLinkBuilder(trackingStrategy, dispatchersProvider)
    }

}
