/*
 * Bundles what setupEventList needs: the lifecycle owner for LiveData, the target RecyclerView, an
 * optional scroll-to-top button, whether to attach the adapter, and preview settings for the
 * adapter.
 */
package app.eventlist

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import event.list.EventPreviewConfig

data class EventListConfig(
    /** viewLifecycleOwner use it to subscribe to livedata **/
    val viewLifecycleOwner: LifecycleOwner,
    val recyclerView: RecyclerView,
    val scrollToTopView: FloatingActionButton? = null,
    val attachAdapter: Boolean = true,
    val eventPreviewConfig: EventPreviewConfig = EventPreviewConfig(),
)
