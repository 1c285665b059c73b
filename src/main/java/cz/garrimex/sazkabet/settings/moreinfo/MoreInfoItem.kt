/*
 * Models one row of the more-info list: an app button or a link.
 */
package cz.garrimex.sazkabet.settings.moreinfo

sealed interface MoreInfoItem {
    data class App(val app: AppType) : MoreInfoItem
    data class Link(val link: LinkType) : MoreInfoItem
}
