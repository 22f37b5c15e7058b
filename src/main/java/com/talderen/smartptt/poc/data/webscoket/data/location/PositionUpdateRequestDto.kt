package com.talderen.smartptt.poc.data.webscoket.data.location

import com.talderen.smartptt.poc.data.webscoket.data.IJsonSerializable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Запрос на отправку/обновление позиции.
 * @param promiseId int, ид запроса для сопоставления ответа с запросом
 * @param latitude double, широта
 * @param longitude double, долгота
 * @param velocity double, скорость
 * @param updateTime string, время актуализации данных
 */
class PositionUpdateRequestDto(
    @JsonProperty("promise_id")
    val promiseId: Int,
    @JsonProperty("latitude")
    val latitude: Double,
    @JsonProperty("longitude")
    val longitude: Double,
    @JsonProperty("velocity")
    val velocity: Double,
    @JsonProperty("update_time")
    val updateTime: String,
) : IJsonSerializable {
    //region IJsonSerializable
    @JsonIgnore
    override val identifier: String = "location:0/position_update_request"
    //endregion
}
