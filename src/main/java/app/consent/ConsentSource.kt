/*
 * Declares a suspending source that loads consents as UserData.
 */
package app.consent

import app.user2.UserData

interface ConsentSource {
    suspend fun loadConsents(): UserData
}
