// Stand-in for the Smartlook session-recording SDK (not served here): the API classes the app's
// facade (app.facade.*) calls, under the short names the code uses. Written from those callers only;
// nothing is recorded or sent. Listener and screen sets are always empty.
package com.smartlook

/** Core API: start(), stop() and the core settings. */
class I0_2 {
    fun start() {}

    fun g() {}

    /** The core settings, built with their defaults. */
    inline fun <reified T : Any> k(): T = T::class.java.getDeclaredConstructor().newInstance()
}

/** User API: clear the user, set the user id, URL listeners. */
class q_2 {
    var userId: String? = null
        private set

    fun c() {
        userId = null
    }

    fun h(value: String?) {
        userId = value
    }

    fun <T> g(): Set<T> = emptySet()
}

/** Session API: URL listeners. */
class U_2 {
    fun <T> g(): Set<T> = emptySet()
}

/** Setup configuration API. */
class f6_2

/** Sensitivity API. */
class e6_2

/** Log API. */
class i2_2

/** Preferences API: a value, and the activity and fragment classes it is set for. */
class j7_2 {
    var value: String? = null
        private set

    fun a(value: String?) {
        this.value = value
    }

    fun <T> f(): Set<T> = emptySet()

    fun <T> g(): Set<T> = emptySet()
}

/** State API: the activity and fragment classes. */
class k1_2 {
    fun <T> f(): Set<T> = emptySet()

    fun <T> g(): Set<T> = emptySet()
}

/**
 * Holder of the shared facade instance: built once, from one instance of each API class its
 * constructor takes.
 */
class m0_2 {
    object a_5 {
        private val instances = HashMap<Class<*>, Any>()

        @Suppress("UNCHECKED_CAST")
        fun <T : Any> f(type: Class<T>): T = synchronized(instances) {
            instances.getOrPut(type) {
                val constructor = type.constructors.single()
                val apis = constructor.parameterTypes.map { it.getDeclaredConstructor().newInstance() }
                constructor.newInstance(*apis.toTypedArray())
            } as T
        }

        inline fun <reified T : Any> f(): T = f(T::class.java)
    }
}
