/*
 * Shape of a story preview image, either square or rectangular.
 */
package story

enum class ImageType {
    SQUARE,
    RECTANGLE
}
