package splash

import cz.garrimex.sazkabet.splash.SplashActivity

/**
 * BaseSplashActivity casts the activity component to this type.
 */
interface SplashActivityInjector {
    fun injectSplashActivity(splashActivity: SplashActivity)
}
