/*
 * Defines how an image result reaches a target; none exposes the no-animation implementation as a
 * static field.
 */
package imageloading.transition

import request.ImageResult

interface Transition {

    suspend fun transition(target: TransitionTarget, result: ImageResult)

    companion object {
        @JvmField
        val none: Transition = NoneTransition
    }
}
