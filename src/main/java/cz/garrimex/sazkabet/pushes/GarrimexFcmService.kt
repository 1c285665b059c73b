/*
 * Turns incoming Firebase push messages into a notification that reopens MainActivity with the
 * parsed payload, and passes the payload's attributes to analytics as user properties.
 * onMessageReceived calls processRemoteMessage, which registers the channel and drops messages
 * that the mapper says lack attributes. handleRemoteMessage then gets the title, body and payload
 * through the injected mapper. handlePayload runs only when all three are present: it builds the
 * launch intent, posts the notification, then sets the user properties.
 */
package cz.garrimex.sazkabet.pushes

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import app.pushes.BaseFcmService
import app.pushes.PushPayloadMapper
import analytics.AnalyticsTracker
import com.google.firebase.messaging.RemoteMessage
import cz.garrimex.sazkabet.main.MainActivity
import androidx.core.content.ContextCompat
import design.DividerColorRes
import app.di.DrawableIds
import app.di.MiscIds
import app.di.StringIds
import nullsafe.ifAllNotNull
import javax.inject.Inject

@SuppressLint("MissingFirebaseInstanceTokenRefresh")
class GarrimexFcmService : BaseFcmService() {

    /**
     * Both injected fields must be set before onMessageReceived runs; reading an unset lateinit
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var dorsalinRemoteMessageParser: PushPayloadMapper

    @Inject
    lateinit var trackingExecutor: AnalyticsTracker

    private fun handleRemoteMessage(remoteMessage: RemoteMessage) {
        val body = dorsalinRemoteMessageParser.getBody(remoteMessage)
        val title = dorsalinRemoteMessageParser.getTitle(remoteMessage)
        val dorsalinPayload = dorsalinRemoteMessageParser.fromData(remoteMessage.data)
        // If the title, body or payload is null, the message is dropped without a notification or
        // user properties.
        ifAllNotNull(title, body, dorsalinPayload) { _title, _body, _dorsalinPayload ->
            handlePayload(_title, _body, _dorsalinPayload)
        }
    }

    private fun handlePayload(
        title: String,
        body: String,
        payload: DorsalinPayload,
    ) {
        val intent = Intent(this@GarrimexFcmService, MainActivity::class.java).apply {
            // NEW_TASK is needed to start an activity from a service context; CLEAR_TASK discards
            // the existing task so MainActivity starts fresh with the new extra.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // Whatever reads this extra must use the same ARG_DORSALIN_PAYLOAD key.
            putExtra(ARG_DORSALIN_PAYLOAD, payload)
        }
        showNotification(intent, title, body)
        // This runs after the notification is posted, so user properties are set whether or not
        // the user ever taps it.
        trackingExecutor.setUserProperties(payload.attributes)
    }

    private fun showNotification(intent: Intent, title: String, body: String) {
        // FLAG_IMMUTABLE exists only from API 23, so older devices get only FLAG_ONE_SHOT.
        val pendingFlags = if (Build.VERSION.SDK_INT >= 23) {
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_ONE_SHOT
        }
        // The request code is always 0, so every notification's PendingIntent shares one identity
        // apart from its extras: FLAG_UPDATE_CURRENT gives it the new push's extras.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, pendingFlags or PendingIntent.FLAG_UPDATE_CURRENT)
        val icon = BitmapFactory.decodeResource(resources, MiscIds.notificationLargeIcon)
        // The finished notification is posted with id 0, so each new push replaces the one already
        // shown instead of stacking.
        val notificationBuilder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(DrawableIds.notificationSmallIcon)
            .setLargeIcon(icon)
            .setColor(ContextCompat.getColor(this, DividerColorRes.notificationColor))
            .setAutoCancel(true)
            .setSound(getDefaultSoundUri())
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setContentIntent(pendingIntent)
            .apply {
                // BigTextStyle lets the expanded notification show the whole body, while
                // setContentText supplies the collapsed one-line view.
                NotificationCompat.BigTextStyle()
                    .bigText(body)
                    .also { style -> setStyle(style) }
                setContentTitle(title)
                setContentText(body)
            }
        (getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.notify(
            0,
            notificationBuilder.build(),
        )
    }

    private fun processRemoteMessage(remoteMessage: RemoteMessage) {
        // On Android O and later the channel must exist before notify, or nothing is shown;
        // creating a channel that already exists only updates its name, so calling this for every
        // message is allowed.
        createNotificationChannel()
        if (dorsalinRemoteMessageParser.hasAttributes(remoteMessage)) {
            handleRemoteMessage(remoteMessage)
        }
    }

    private fun getDefaultSoundUri(): Uri =
        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            val channel = NotificationChannel(
                CHANNEL_ID,
                getString(StringIds.notificationChannelName),
                NotificationManager.IMPORTANCE_HIGH,
            ).apply {
                setShowBadge(true)
            }
            notificationManager?.createNotificationChannel(channel)
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        processRemoteMessage(remoteMessage)
    }

    companion object {
        private const val CHANNEL_ID = "GARRIMEX_DEFAULT"
        private const val ARG_DORSALIN_PAYLOAD = "ARG_DORSALIN_PAYLOAD"
    }
}
