/*
 * Request to make one personality active, with a promise id so the reply can be matched to this
 * request.
 */
package com.talderen.smartptt.poc.data.webscoket.data.personality

import com.talderen.smartptt.poc.data.webscoket.data.BaseParsedObject
import com.talderen.smartptt.poc.data.webscoket.data.IJsonSerializable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Jackson writes the two constructor values as promise_id and personality_id. The BaseParsedObject
 * identifier stays out of the body.
 */
class PersonalityChangeActiveRequestDto(
    @JsonProperty("promise_id")
    val promiseId: Int,
    @JsonProperty("personality_id")
    val personalityId: Int
) : IJsonSerializable {
    /**
     * Идентификатор сообщения
     */
    @JsonIgnore
    override val identifier = BaseParsedObject.PERSONALITY_CHANGE_ACTIVE_PERSONALITY_REQUEST
}
