// Stand-in for the device's registration with Firebase Cloud Messaging, which Google Play services
// make on a device (the served firebase-iid hands it to them; neither can be had here). It gives
// FirebaseMessaging, which asks for it as an optional FirebaseInstanceIdInternal, this
// installation's token: made here once, kept in the app's preferences until deleted. The manifest
// registers it through Firebase's component discovery. Nothing leaves the device.
package com.google.firebase.iid

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.Dependency
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class LocalInstanceIdRegistrar : ComponentRegistrar {
    override fun getComponents(): List<Component<*>> = listOf(
        Component.builder(FirebaseInstanceIdInternal::class.java)
            .add(Dependency.required(Context::class.java))
            .factory { LocalInstanceId(it.get(Context::class.java)) }
            .build(),
    )
}

class LocalInstanceId(context: Context) : FirebaseInstanceIdInternal {
    private val preferences = context.getSharedPreferences("local_instance_id", Context.MODE_PRIVATE)
    private val listeners = CopyOnWriteArrayList<FirebaseInstanceIdInternal.NewTokenListener>()

    @Synchronized
    override fun getId(): String = preferences.getString(ID, null)
        ?: UUID.randomUUID().toString().also { preferences.edit().putString(ID, it).apply() }

    /** The kept token, else a new one, which the listeners are told of. */
    @Synchronized
    override fun getToken(): String = preferences.getString(TOKEN, null)
        ?: "${getId()}:${UUID.randomUUID()}".also { token ->
            preferences.edit().putString(TOKEN, token).apply()
            listeners.forEach { it.onNewToken(token) }
        }

    override fun getTokenTask(): Task<String> = Tasks.forResult(getToken())

    @Synchronized
    override fun deleteToken(senderId: String, scope: String) {
        preferences.edit().remove(TOKEN).apply()
    }

    override fun addNewTokenListener(listener: FirebaseInstanceIdInternal.NewTokenListener) {
        listeners += listener
    }

    private companion object {
        const val ID = "id"
        const val TOKEN = "token"
    }
}
