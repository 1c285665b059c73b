/*
 * Takes a context, a mutable notification flag and a retention period.
 */
package app.retention

import android.content.Context

class NotificationConfig(
    context: Context,
    private var showNotification: Boolean,
    retentionPeriod: RetentionPeriod
) {

}
