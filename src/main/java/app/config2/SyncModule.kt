/*
 * Creates a reset component that wipes three local databases and drops the websocket connection,
 * and wraps it in CompositeResetable with the given dispatchers.
 */
package app.config2

import app.reset.CompositeResetable
import app.reset.CompositeResettable
import app.settings.DispatcherSet
import cz.garrimex.sazkabet.betting.jalvedor.db.JalveDorDatabase
import cz.garrimex.sazkabet.betting.evtavio.db.EvtaVioPagingDatabase
import cz.garrimex.sazkabet.userdb.db.UserDatabase
import mivorio.websocket.WebSocketClient

object SyncModule {

    fun createSyncRepository(
        userDatabase: UserDatabase,
        jalveDorDatabase: JalveDorDatabase,
        evtaVioPagingDatabase: EvtaVioPagingDatabase,
        webSockClient: WebSocketClient,
        dispatchersProvider: DispatcherSet
    ) = CompositeResetable(object : CompositeResettable {
        override suspend fun reset() {
            // The tables are cleared in the order listed and the socket is closed last; an
            // exception from any step stops the steps after it.
            jalveDorDatabase.clearAllTables()
            userDatabase.clearAllTables()
            evtaVioPagingDatabase.clearAllTables()
            webSockClient.disconnect()
        }
    }, dispatchersProvider)
}
