/*
 * Copies soft info messages field by field between the Room entity and the domain model.
 */
package app.softinfo

import model.SoftInfoMessage

class SoftInfoMessageMapper {

    fun toDomain(entity: SoftInfoMessageEntity): SoftInfoMessage {
        return SoftInfoMessage(
            apiId = entity.apiId,
            text = entity.text,
            frequency = entity.frequency,
            fetchCounter =  entity.fetchCounter
        )
    }

    /**
     * fetchCounter and id are not passed, so the entity gets 0 and 1 whatever count the domain
     * object held.
     */
    fun toEntity(softInfoMessage: SoftInfoMessage): SoftInfoMessageEntity {
        return SoftInfoMessageEntity(
            apiId = softInfoMessage.apiId,
            text = softInfoMessage.text,
            frequency = softInfoMessage.frequency,
        )
    }
}
