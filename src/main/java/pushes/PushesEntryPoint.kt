package pushes

import cz.garrimex.sazkabet.pushes.GarrimexFcmService

/**
 * The push service's base casts the service component to this type.
 */
interface PushesEntryPoint {
    fun injectGarrimexFcmService(garrimexFcmService: GarrimexFcmService)
}
