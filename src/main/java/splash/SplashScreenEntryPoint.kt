package splash

import cz.garrimex.sazkabet.splash.SplashFragment

/**
 * The splash fragment's base casts the fragment component to this type.
 */
interface SplashScreenEntryPoint {
    fun injectSplashFragment(splashFragment: SplashFragment)
}
