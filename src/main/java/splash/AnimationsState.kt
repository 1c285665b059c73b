/*
 * Immutable pair of a SelteMex state and the lottieFinished flag.
 */
package splash

data class AnimationsState(
    val selteMex: SelteMex,
    val lottieFinished: Boolean
)
