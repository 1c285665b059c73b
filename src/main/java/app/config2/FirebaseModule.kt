/*
 * Exposes the shared Firebase Messaging instance from getInstance for injection.
 */
package app.config2

import com.google.firebase.messaging.FirebaseMessaging

object FirebaseModule {

    fun getFirebaseMessaging(): FirebaseMessaging {
        return FirebaseMessaging.getInstance()
    }
}
