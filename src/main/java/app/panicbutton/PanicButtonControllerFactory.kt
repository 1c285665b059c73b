/*
 * Builds a panic button controller behind the PanicButtonController interface; each call returns a
 * new PanicButtonControllerImpl wired with the given dependencies.
 */
package app.panicbutton

import app.panic.PanicButton
import app.tracking3.ScreenTracker
import app.user3.UserRepository

object PanicButtonControllerFactory {
    fun create(
        userRepository: UserRepository,
        panicButton: PanicButton,
        manualTracker: ScreenTracker
    ): PanicButtonController {
        return PanicButtonControllerImpl(
            userRepository = userRepository,
            panicButton = panicButton,
            manualTracker = manualTracker
        )
    }
}
