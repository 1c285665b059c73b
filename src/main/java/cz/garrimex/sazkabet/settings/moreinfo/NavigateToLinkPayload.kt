/*
 * Pairs a built URL with the LinkType it was built for.
 */
package cz.garrimex.sazkabet.settings.moreinfo

data class NavigateToLinkPayload(
	val linkType: LinkType,
	val link: String,
)
