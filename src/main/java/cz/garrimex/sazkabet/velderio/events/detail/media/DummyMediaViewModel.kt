/*
 * Holds no state or logic; it is only an empty ViewModel type.
 */
package cz.garrimex.sazkabet.velderio.events.detail.media

import androidx.lifecycle.ViewModel

class DummyMediaViewModel : ViewModel()
