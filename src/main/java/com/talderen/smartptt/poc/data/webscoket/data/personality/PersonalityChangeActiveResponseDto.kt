/*
 * Reply to a change-active-personality request, carrying the personality that is active once the
 * change is handled.
 */
package com.talderen.smartptt.poc.data.webscoket.data.personality

import com.talderen.smartptt.poc.data.webscoket.data.BaseParsedObject
import com.talderen.smartptt.poc.data.webscoket.data.IJsonSerializable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The no-arg constructor lets Jackson create the object before setting properties.
 * activePersonality stays null when the reply has no active_personality key.
 */
class PersonalityChangeActiveResponseDto() : IJsonSerializable {
//<editor-fold desc="IJsonSerializable">
    @JsonIgnore
    override val identifier = BaseParsedObject.PERSONALITY_CHANGE_ACTIVE_PERSONALITY_RESPONSE
//</editor-fold>

//<editor-fold desc="Public Properties">
    /**
     * Активная личность
     */
    @JsonProperty("active_personality")
    var activePersonality: PersonalityDto? = null
//</editor-fold>
}
