package com.talderen.smartptt.poc.data.webscoket.data.personality

import com.talderen.smartptt.poc.data.webscoket.data.BaseParsedObject
import com.talderen.smartptt.poc.data.webscoket.data.IJsonSerializable
import com.talderen.smartptt.poc.enums.core.ModuleInitResult
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSetter

/**
 * Personality module initialization response. result is lateinit and is set only by setResult,
 * which parses the "result" text with ModuleInitResult.parse, so reading it before then throws.
 * reasons defaults to an empty list. activePersonality stays null when the field is absent.
 */
class PersonalityInitializationResponseDto : IJsonSerializable {
//<editor-fold desc="IJsonSerializable">
    @JsonIgnore
    override val identifier = BaseParsedObject.PERSONALITY_INITIALIZATION_RESPONSE
//</editor-fold>

//<editor-fold desc="Public Properties">
    /**
     * Причины по которым модуль не смог произвести инициализацию
     */
    @JsonProperty("reasons")
    val reasons = emptyList<String>()
//</editor-fold>

//<editor-fold desc="Public Properties">
    /**
     * Результат инициализации модуля личностей
     */
    lateinit var result: ModuleInitResult

    /**
     * Парсит из текстового формата полученного из оболочки результат инициализации модуля личностей
     */
    @JsonSetter("result")
    fun setResult(value: String) { result = ModuleInitResult.parse(value) }

    /**
     * Список доступных личностей
     */
    @JsonProperty("personalities")
    val personalities = reasons as List<PersonalityDto>

    /**
     * Активная личность
     */
    @JsonProperty("active_personality")
    var activePersonality: Int? = null
//</editor-fold>
}
