/*
 * Copies a HostPageConfiguration's queries, spinner URL, background colour, game vertical ids and
 * standalone flag onto a preferences builder, returning that builder for chaining.
 */
package app.hostpage

fun HostPagePreferences.Builder.applyConfiguration(configuration: HostPageConfiguration): HostPagePreferences.Builder =
    this
        .addUrlParams(configuration.customQueries)
        .setSpinnerUrl(configuration.spinnerUrl)
        .setBackgroundColor(configuration.backgroundColor)
        .addGameVerticalIds(configuration.gameVerticalIds)
        .setGameStandaloneMode(configuration.isGameStandaloneMode)
