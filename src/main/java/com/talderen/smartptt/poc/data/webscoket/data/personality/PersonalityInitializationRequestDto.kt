/*
 * Request with no payload that asks for the personality module to be initialized.
 */
package com.talderen.smartptt.poc.data.webscoket.data.personality

import com.talderen.smartptt.poc.data.webscoket.data.BaseParsedObject
import com.talderen.smartptt.poc.data.webscoket.data.IJsonSerializable
import com.fasterxml.jackson.annotation.JsonIgnore

/**
 * Carries no payload properties, so the message is told apart only by its identifier, which
 * JsonIgnore keeps out of the serialized properties.
 */
class PersonalityInitializationRequestDto : IJsonSerializable {
//<editor-fold desc="IJsonSerializable">
    /**
     * Идентификатор сообщения
     */
    @JsonIgnore
    override val identifier = BaseParsedObject.PERSONALITY_INITIALIZATION_REQUEST
//</editor-fold>
}
