package com.talderen.smartptt.poc.data.webscoket.data.personality

import com.talderen.smartptt.poc.data.webscoket.data.BaseParsedObject
import com.talderen.smartptt.poc.data.webscoket.data.IJsonSerializable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Широковещательное событие об изменении активной личности
 */
class PersonalityBroadcastDto : IJsonSerializable {
//<editor-fold desc="IJsonSerializable">
    @JsonIgnore
    override val identifier = BaseParsedObject.PERSONALITY_BROADCAST
//</editor-fold>

//<editor-fold desc="Public Properties">
    /**
     * Активная личность
     */
    @JsonProperty("active_personality")
    var activePersonality: Int? = null

    /**
     * Список доступных личностей
     */
    @JsonProperty("allowed_personalities")
    var personalities = emptyList<PersonalityDto>()
//</editor-fold>
}
