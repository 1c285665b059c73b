/*
 * Splash activity that plugs its binding, view model and layout id into the generic splash base.
 */
package cz.garrimex.sazkabet.splash

import android.annotation.SuppressLint
import databinding.ActivitySplashBinding
import app.di.LayoutIds
import splash.SplashViewModel

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseSplashActivity<ActivitySplashBinding, SplashViewModel>(
    LayoutIds.activitySplash, SplashViewModel::class
)
