package update

import cz.garrimex.sazkabet.update.InstallReceiver

/**
 * The install receiver's base casts the application component to this type.
 */
interface UpdateEntryPoint {
    fun injectInstallReceiver(installReceiver: InstallReceiver)
}
