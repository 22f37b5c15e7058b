package com.talderen.smartptt.poc.data.webscoket.data.eventlog

import com.talderen.smartptt.poc.data.webscoket.data.BaseParsedObject
import com.talderen.smartptt.poc.data.webscoket.data.IJsonSerializable
import com.talderen.smartptt.poc.enums.core.ModuleInitResult
import com.fasterxml.jackson.annotation.JsonGetter
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSetter

/**
 * Ответ на запрос инициализации модуля журналирования событий
 */
class EventLogInitializationResponseDto() : IJsonSerializable {
//<editor-fold desc="IJsonSerializable">
    @JsonIgnore
    override val identifier = BaseParsedObject.EVENT_LOG_INITIALIZATION_RESPONSE
//</editor-fold>

//<editor-fold desc="Public Properties">
    /**
     * Результат инициализации модуля журналирования событий
     */
    lateinit var result: ModuleInitResult

    /**
     * Возвращает результат инициализации модуля журналирования событий в текстовом формате для передачи в оболочку
     */
    @JsonGetter("result")
    fun getResult() = result.value

    /**
     * Парсит из текстового формата полученного из оболочки результат инициализации модуля журналирования событий
     */
    @JsonSetter("result")
    fun setResult(value: String) { result = ModuleInitResult.parse(value) }

    /**
     * Причины по которым модуль не смог произвести инициализацию
     */
    @JsonProperty("reasons")
    var reasons = emptyList<String>()
//</editor-fold>
}
