package screenstate

import androidx.lifecycle.LiveData

/**
 * A screen's loading, error-visibility and error streams, as one owner exposes them to its view.
 */
interface ScreenStateOwner {
    val loading: LiveData<Boolean>
    val errorVisible: LiveData<Boolean>
    val error: LiveData<Throwable>
}
