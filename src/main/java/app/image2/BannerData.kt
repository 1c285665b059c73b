/*
 * Anything with a name that SportBannerUrlMapper can turn into a banner URL.
 */
package app.image2

interface BannerData{
    val name:String
}
