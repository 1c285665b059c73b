package player

import android.content.Context
import app.di.AppComponent
import dagger.hilt.internal.GeneratedComponentManager

/** The logged-in player's id, for a screen that reads it without injection. */
object PlayerId {
    /** Null when no player is logged in. */
    fun getFromFragment(context: Context): String? =
        ((context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent)
            .playerIdProvider().playerId
}
