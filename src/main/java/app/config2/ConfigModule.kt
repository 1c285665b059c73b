/*
 * Builds tracking and URI step objects from fixed literals and from string resources read through
 * the given Context, returning a new instance on each call.
 */
package app.config2

import android.content.Context
import app.di.StringIds
import app.tracking.TrackingStrategy
import app.uri.AuthorityStep
import app.uri.DisableAadStep
import app.user.storage.UserRepository

object ConfigModule {

    fun createUserDataSource(userDao: UserRepository): TrackingStrategy {
        // The app id and version literals are the same pair that GarrimexModule and
        // VersionedClientModule use.
        return TrackingStrategy("cz.garrimex.sazkabet", "2.5.10_WEB", userDao)
    }
    fun createDisabledToggle(): DisableAadStep {
        return DisableAadStep(false)
    }
    fun createPrimaryLabel(context: Context): AuthorityStep {
        return AuthorityStep(context.getString(StringIds.PrimaryLabel))
    }
    fun createSecondaryLabel(context: Context): AuthorityStep {
        return AuthorityStep(context.getString(StringIds.SecondaryLabel))
    }
}
