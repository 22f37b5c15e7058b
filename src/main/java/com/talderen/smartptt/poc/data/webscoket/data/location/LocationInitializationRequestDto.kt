package com.talderen.smartptt.poc.data.webscoket.data.location

import com.talderen.smartptt.poc.data.webscoket.data.IJsonSerializable
import com.fasterxml.jackson.annotation.JsonIgnore

/**
 * Запрос на инициализацию модуля работы с картами и локациями
 */
class LocationInitializationRequestDto(
) : IJsonSerializable {
//<editor-fold desc="IJsonSerializable">
    /**
     * Идентификатор сообщения
     */
    @JsonIgnore
    override val identifier = "location:0/initialization_request"
//</editor-fold>
}
