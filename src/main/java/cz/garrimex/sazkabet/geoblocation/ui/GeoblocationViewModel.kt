/*
 * An empty Hilt view model for the geoblocking fragment. It holds no state.
 */
package cz.garrimex.sazkabet.geoblocation.ui

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class GeoblocationViewModel @Inject constructor() : ViewModel() {}
