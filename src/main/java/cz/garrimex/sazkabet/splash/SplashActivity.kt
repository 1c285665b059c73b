package cz.garrimex.sazkabet.splash

import android.annotation.SuppressLint
import app.App
import app.di.LayoutIds
import splash.SplashViewModel

/**
 * Silences the lint check against a custom splash-screen activity.
 */
@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseSplashActivity<App, SplashViewModel>(
    LayoutIds.activitySplash, SplashViewModel::class
)
