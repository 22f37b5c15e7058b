/*
 * Describes a subscriber position broadcast tagged location:0/position_broadcast. Jackson fills
 * the ISSI, event id, update time and coordinates from snake_case keys. The identifier itself is
 * kept out of the JSON by JsonIgnore.
 */
package com.talderen.smartptt.poc.data.webscoket.data.location

import com.talderen.smartptt.poc.data.webscoket.data.BaseBroadcast
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_NULL leaves null-valued properties out of serialized output. The numeric fields start at 0
 * and 0.0, while the lateinit strings stay unset until Jackson assigns abonent_id and update_time.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
class PositionBroadcastDto : BaseBroadcast() {
    //<editor-fold desc="IJsonSerializable">
    /**
     * Идентификатор сообщения
     */
    @JsonIgnore
    override val identifier = "location:0/position_broadcast"
    //</editor-fold>

    //<editor-fold desc="Public properties">
    /**
     * Номер ISSI пользователя
     */
    @JsonProperty("abonent_id")
    lateinit var abonentId: String

    /**
     * ID события
     */
    @JsonProperty("event_id")
    var eventId: Long = 0

    /**
     * Время обновления
     */
    @JsonProperty("update_time")
    lateinit var updateTime: String

    /**
     * Широта
     */
    @JsonProperty("latitude")
    var latitude: Double = 0.0

    /**
     * Долгота
     */
    @JsonProperty("longitude")
    var longtitude: Double = 0.0
    //</editor-fold>
}
