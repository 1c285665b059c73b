/*
 * Declares an empty ViewModel that holds no state, fields or behaviour.
 */
package cz.garrimex.sazkabet.splash

import androidx.lifecycle.ViewModel

class SplashActivityViewModel : ViewModel()
