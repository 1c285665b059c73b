/*
 * Groups the app's text styles into one value per role, which ThemeComposables supplies through
 * its typography local.
 */
package ui.theme

data class Typography(
    val hero: Hero,
    val title: Title,
    val headline: Headline,
    val menu: Menu,
    val body: Body,
    val paragraph: Paragraph,
    val buttons: Buttons,
    val badge: Badge,
    val label: Label
) {
    // Captions use the label style.
    val caption: Label get() = label
}
