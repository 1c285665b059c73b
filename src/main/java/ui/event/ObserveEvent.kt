package ui.event

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

/**
 * An extension function for Fragment which sets currently denoted [observeFun] for the given
 * [liveData].
 *
 * @param observeFun - function to be invoked on event when wasn't yet handled
 */
fun <T> Fragment.observeEvent(
    liveData: LiveData<Event<T>>,
    observeFun: (T) -> Unit
) {
    // Bound to the view lifecycle, so it must be called while the fragment's view exists.
    liveData.observe(viewLifecycleOwner, EventObserver { observeFun(it) })
}
