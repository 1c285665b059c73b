/*
 * Bridges an activity's lifecycle to an AnalyticsTracker: creation attaches the activity as
 * context, resume tracks it and pause resets the tracker.
 */
package app.tracking3

import analytics.AnalyticsTracker
import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

private typealias LCO = DefaultLifecycleObserver

private typealias LCOwner = LifecycleOwner

class ActivityTrackingObserver(
    activity: Activity?,
    private val trackingExecutor: AnalyticsTracker
    ) : LCO {

  /**
   * @see [AnalyticsTracker.attachContext]
   */
  private var activity: Activity? = activity

  override fun onCreate(owner: LCOwner): Unit = activity?.let {
    trackingExecutor.attachContext(it)
  } ?: Unit

  override fun onDestroy(owner: LCOwner) {
    // Once this is cleared, onCreate and onResume skip the tracker, because both go through a
    // null-safe let and fall back to Unit.
    activity = null
  }

  override fun onPause(owner: LCOwner) = trackingExecutor.reset()

  override fun onResume(owner: LCOwner): Unit = activity?.let {
    trackingExecutor.trackActivity(it)
  } ?: Unit

  override fun onStart(owner: LifecycleOwner) {
    super.onStart(owner)
  }

  override fun onStop(owner: LifecycleOwner) {
    super.onStop(owner)
  }
}
