/*
 * Records how a CardView's background drawable draws and adds the recorded items as background
 * skeleton items.
 */
package app.a11y.checks

import android.view.View
import androidx.cardview.widget.CardView
import app.util.getKotlinClassOrNull
import app.a11y.model.ViewNode.DetectedItem

open class CardViewHandler : ClockDetector() {
    override val viewClass = "androidx.cardview.widget.CardView".getKotlinClassOrNull()

    private val recorder = RecordingCanvas()

    final override fun addBackgroundSkeleton(view: View, result: MutableList<DetectedItem>) {
        if (view is CardView) {
            view.background.draw(recorder)
            result.addAll(recorder.records)
            // Clearing the shared recorder keeps these items out of the next view's result.
            recorder.records.clear()
        }
    }

}
