/*
 * Delivers an image result to its target with no animation: a success passes its drawable to
 * onSuccess, and an error passes its drawable to onError.
 */
package imageloading.transition

import request.ErrorResult
import request.ImageResult
import request.SuccessResult

internal object NoneTransition : Transition {
    override suspend fun transition(target: TransitionTarget, result: ImageResult) {
        when (result) {
            is SuccessResult -> target.onSuccess(result.drawable)
            is ErrorResult -> target.onError(result.drawable)
        }
    }

    override fun toString() = "freeze.coil.transition.NoneTransition"
}
