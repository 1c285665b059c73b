/*
 * Asks the maintenance API for the current state and maps it to hard maintenance, a soft info
 * message or none, with hard maintenance taking precedence. Soft messages are stored locally by
 * apiId, and the stored row is refreshed from the API on every later fetch and read back, so its
 * counter and frequency decide what is shown. getInfoMessage is the entry point, and acknowledge
 * raises the stored seen counter after a showing. lastMessageId lives only in memory and keeps
 * outside-app-start calls from returning the same message twice in a row.
 */
package maintenance

import cz.garrimex.maintenance.persistance.SoftInfoMessagesDatabase
import maintenance2.MaintenanceApiClient
import cz.garrimex.sazkabet.maintenance.model.HardMaintenance
import model.InfoMessage
import model.NoInfoMessage
import model.SoftInfoMessage
import app.softinfo.SoftInfoMessageMapper

class MaintenanceRepository(
    private val infoMessageApi: MaintenanceApiClient,
    private val infoMessageConverter: SoftInfoMessageMapper,
    private val infoMessagesDatabase: SoftInfoMessagesDatabase,
) {
    /**
     * Starts as null, so after a new instance the first non-app-start call still returns a stored
     * message.
     */
    private var lastMessageId: String? = null

    suspend fun getInfoMessage(isAppStart: Boolean): InfoMessage {
        val infoMessage = infoMessageApi.getMaintenanceState().run {
            when {
                hardMaintenance != null -> HardMaintenance(hardMaintenance.message)

                softInfoMessage != null -> SoftInfoMessage(
                    text = softInfoMessage.text,
                    apiId = softInfoMessage.apiId,
                    frequency = softInfoMessage.frequency,
                )

                else -> NoInfoMessage
            }
        }

        if (infoMessage !is SoftInfoMessage) {
            return infoMessage
        }

        val isStored = isMessageAlreadyStored(infoMessage.apiId)

        // A message not seen before is stored and returned at once, without frequency filtering.
        if (!isStored) {
            storeMessage(infoMessage)
            lastMessageId = infoMessage.apiId
            return infoMessage
        }

        // Both branches first overwrite the stored text and frequency with the API values, then
        // reload the row. The message that is returned or filtered is therefore the persisted one,
        // carrying its stored counter. The non-null assertion throws if the row is missing at read
        // time.
        return if (isAppStart) {
            updateMessage(infoMessage)
            val savedMessage = infoMessagesDatabase.dao.getByApiId(infoMessage.apiId)!!
            val savedInfoMessage = infoMessageConverter.toDomain(savedMessage)
            lastMessageId = savedInfoMessage.apiId
            return filterByFrequency(savedInfoMessage)
        } else {
            updateMessage(infoMessage)
            val savedMessage = infoMessagesDatabase.dao.getByApiId(infoMessage.apiId)!!
            val savedInfoMessage = infoMessageConverter.toDomain(savedMessage)
            // Outside app start, a message is returned once and then NoInfoMessage until a
            // different apiId arrives.
            if (lastMessageId == savedInfoMessage.apiId) {
                return NoInfoMessage
            }

            lastMessageId = savedInfoMessage.apiId
            return savedInfoMessage
        }
    }

    /**
     * Counts one more showing of the stored soft message, which its frequency then filters by.
     */
    suspend fun acknowledge(apiId: String) {
        infoMessagesDatabase.dao.incrementSeenCounter(apiId)
    }

    private suspend fun storeMessage(softInfoMessage: SoftInfoMessage) {
        infoMessagesDatabase.dao.insertAll(arrayOf(infoMessageConverter.toEntity(softInfoMessage)))
    }

    private suspend fun deleteMessage(message: SoftInfoMessage) {
        infoMessagesDatabase.dao.deleteByApiId(message.apiId)
    }

    private suspend fun isMessageAlreadyStored(apiId: String): Boolean = infoMessagesDatabase.dao.getByApiId(apiId) != null

    private suspend fun updateMessage(message: SoftInfoMessage) {
        infoMessagesDatabase.dao.updateMessage(
            apiId = message.apiId,
            text = message.text,
            frequency = message.frequency,
        )
    }

    /**
     * Frequency 0 never shows and 1 always shows. Any other value shows only when fetchCounter is
     * a multiple of it: with frequency 3, counters 0, 3 and 6 show, while 1, 2 and 4 do not.
     */
    private fun filterByFrequency(persistedMessage: SoftInfoMessage): InfoMessage = when (val frequency = persistedMessage.frequency) {
        0 -> NoInfoMessage
        1 -> persistedMessage
        else -> persistedMessage.run {
            if (fetchCounter % frequency == 0) this
            else NoInfoMessage
        }
    }
}
