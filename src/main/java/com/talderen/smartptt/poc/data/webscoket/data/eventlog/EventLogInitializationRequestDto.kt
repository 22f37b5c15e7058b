package com.talderen.smartptt.poc.data.webscoket.data.eventlog

import com.talderen.smartptt.poc.data.webscoket.data.BaseParsedObject
import com.talderen.smartptt.poc.data.webscoket.data.IJsonSerializable
import com.fasterxml.jackson.annotation.JsonIgnore

/**
 * Запрос на инициализацию модуля журналирования событий
 */
class EventLogInitializationRequestDto(
) : IJsonSerializable {
    //<editor-fold desc="IJsonSerializable">
    @JsonIgnore
    override val identifier = BaseParsedObject.EVENT_LOG_INITIALIZATION_REQUEST
    //</editor-fold>
}
