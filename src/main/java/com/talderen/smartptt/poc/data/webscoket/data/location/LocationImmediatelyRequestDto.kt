package com.talderen.smartptt.poc.data.webscoket.data.location

import com.talderen.smartptt.poc.data.webscoket.data.IJsonSerializable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Запрос локации абонента
 * @param promiseId int, ид запроса для сопоставления ответной локации с запросом
 * @param target string, номер ISSI абонента, локацию которого хотим получить
 */
class LocationImmediatelyRequestDto(
    @JsonProperty("promise_id")
    val promiseId: Int,
    @JsonProperty("target")
    val target : String
) : IJsonSerializable {
    //region IJsonSerializable
    @JsonIgnore
    override val identifier = "location:0/immediately_request"
    //endregion
}
