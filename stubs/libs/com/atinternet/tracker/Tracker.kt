// Stand-in for the AT Internet (Piano) analytics tracker SDK (not served here), written from the
// app's callers (app.tracking2.*, tracking.TrackingModule): configuration, queued events and
// dispatch. Nothing leaves the device; dispatched events are only kept in memory.
package com.atinternet.tracker

import android.content.Context

class Tracker {
    val config = HashMap<String, Any>()
    private val pending = ArrayList<Pair<String, Map<String, Any?>>>()
    val dispatched = ArrayList<Pair<String, Map<String, Any?>>>()

    /** Replaces the configuration, then calls back. */
    fun setConfig(values: HashMap<String, Any>, onConfigured: () -> Unit) {
        config.clear()
        config.putAll(values)
        onConfigured()
    }

    fun Events(): EventQueue = EventQueue()

    /** Sends every queued event. */
    fun dispatch() {
        dispatched.addAll(pending)
        pending.clear()
    }

    inner class EventQueue {
        fun add(name: String, properties: Map<String, Any?>) {
            pending.add(name to properties)
        }
    }
}

class ATInternet private constructor() {
    val defaultTracker: Tracker by lazy { Tracker() }

    companion object {
        private val shared by lazy { ATInternet() }

        @JvmStatic
        fun getInstance(): ATInternet = shared
    }
}

/** The on-device event viewer: nothing to show here. */
object Debugger {
    @JvmStatic
    fun create(context: Context, tracker: Tracker) {}
}
