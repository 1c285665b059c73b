/*
 * Builds a new PanicButton on each create call from the configuration, headers provider and player
 * id provider it was given.
 */
package app.panic

class PanicButtonFactory(
    private val configuration: PanicButtonConfiguration,
    private val appHeadersProvider: HeadersProvider,
    private val playerIdProvider: PlayerIdProvider
) {
    fun create(): PanicButton = PanicButton(configuration, appHeadersProvider, playerIdProvider)
}
