package com.talderen.smartptt.poc.data.webscoket.data.location

import com.talderen.smartptt.poc.data.webscoket.data.IJsonSerializable
import com.talderen.smartptt.poc.enums.core.ModuleInitResult
import com.fasterxml.jackson.annotation.JsonGetter
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSetter

/**
 * Ответ на запрос инициализации модуля локаций
 */
class LocationInitializationResponseDto() : IJsonSerializable {
//<editor-fold desc="IJsonSerializable">
    @JsonIgnore
    override val identifier = "location:0/initialization_response"
//</editor-fold>

//<editor-fold desc="Public Properties">
    /**
     * Результат инициализации модуля работы с картами и локациями
     */
    lateinit var result: ModuleInitResult

    /**
     * Возвращает результат инициализации модуля работы с картами и локациями в текстовом формате для передачи в оболочку
     */
    @JsonGetter("result")
    fun getResult() = result.value

    /**
     * Парсит из текстового формата полученного из оболочки результат инициализации модуля локаций
     */
    @JsonSetter("result")
    fun setResult(value: String) { result = ModuleInitResult.parse(value) }

    /**
     * Ключ для работы с Baidu картами
     */
    @JsonProperty("baidu_map_api_key")
    var baiduMapApiKey: String? = null

    /**
     * Ключ для работы с Google картами
     */
    @JsonProperty("google_map_api_key")
    var googleMapApiKey: String? = null

    /**
     * URL сервера тайлов для OpenStreetMap
     */
    @JsonProperty("open_street_map_url")
    var osmTilesServerUrl: String? = null

    /**
     * Причины по которым модуль не смог произвести инициализацию
     */
    @JsonProperty("reasons")
    var reasons = emptyList<String>()
//</editor-fold>
}
