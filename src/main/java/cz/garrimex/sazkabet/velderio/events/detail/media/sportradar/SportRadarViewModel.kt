/*
 * Holds the widget's view state and the URL it should show, both driven by the payload from the
 * fragment arguments. Creation and reload compose the URL on viewModelScope, and the fragment's
 * web view callbacks move the state between progress, content and failure.
 */
package cz.garrimex.sazkabet.velderio.events.detail.media.sportradar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.viewstate.ContentState
import app.viewstate.FailState
import app.viewstate.ProgressState
import app.viewstate.ViewStateHolder
import app.viewstate.ViewStateSource
import cz.garrimex.sazkabet.velderio.events.detail.media.sportradar.model.SportRadarWidget
import kotlinx.coroutines.launch
import java.io.IOException
import ui.event.asLiveData

class SportRadarViewModel(
    private val urlComposer: SportRadarUrlComposer,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewStateSource {

    /**
     * Creating the view model throws if the payload argument is missing or null.
     */
    private val args = SportRadarFragmentArgs.fromSavedStateHandle(savedStateHandle)

    private val eventId: String = args.payload.id
    private val widget: SportRadarWidget = args.payload.widget

    val stateHolder = ViewStateHolder(ProgressState)

    override val loading: LiveData<Boolean> = stateHolder.isFail
    override val error: LiveData<Throwable?> = stateHolder.error

    private val mutableUrl = MutableLiveData<String>()
    val url = mutableUrl.asLiveData()

    init {
        load()
    }

    fun showLoading() {
        stateHolder.setState(ProgressState)
    }

    fun load() {
        viewModelScope.launch {
            // compose suspends for the theme lookup, and the value is set on the main thread that
            // viewModelScope runs on.
            mutableUrl.value = urlComposer.compose(
                sportRadarId = eventId,
                widget = widget,
            )
        }
    }

    fun onPageLoaded() {
        if (stateHolder.state.value is ProgressState) {
            stateHolder.setState(ContentState)
        }
    }

    fun onLoadError() {
        // The failure carries a bare IOException, with no detail from the web view error.
        stateHolder.setState(FailState(IOException()))
    }

    override fun reload() {
        load()
    }
}
