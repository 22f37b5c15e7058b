package com.talderen.smartptt.poc.data.webscoket.data.call

import com.talderen.smartptt.poc.data.webscoket.data.IJsonSerializable
import com.talderen.smartptt.poc.enums.call.CallModifiers
import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonGetter
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

/*
    Function fields:
    promise_id – integer – Unique request identifier, that will returned in transmit responses and transmit started/stopped broadcasts.
          Request/response will be linked by same promise_id.
    target – string – Target address as full nested structure.
          No prefix will mean target as userID (equal to user@domain)
          "abonent:user@domain" – user as target;
          "group:group@domain" – group as target;
          "dispatcher:dispatcher@domain" – dispatcher as target.
    modifier – string – Transmit options.
    voip_ssrc – integer – (optional) SSRC for VoIP users. Used for streams re-arrangement.

Example:
    {
        "promise_id": 125,
        "target": "group:GroupA@company.domain",
        ????"speaker": ["proxy zone"],
        ????"role": "guest_10061_67"
        "modifier": "emergency"
        "voip_ssrc": 1234567
    }

Description:  - Initial values: none.
              Initiates transmit procedure to the specified target.
              Modifier options:
              emergency – request call priority. Great priority. In case of situation overcome on server — transmit stops.
              normal – request call priority. Mid priority.
              Note: speaker and role can't be set.
  *
  * */


@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
class TransmitRequestDto(
    @param:JsonProperty("promise_id") val promiseId: Int,
    @param:JsonProperty("target") val target: String,
    val modifier: CallModifiers,
    @param:JsonProperty("voip_ssrc") val voipSsrc: Long?,
) : IJsonSerializable {
    /**
     * Excluded from the JSON body because it is the message route rather than payload data; the
     * field-level ignore is needed since field visibility is ANY and the field would otherwise be
     * serialized.
     */
    @field:JsonIgnore
    override val identifier: String = "call:1/transmit_request"

    /**
     * Writes the modifier as its wire string such as "emergency" or "normal" instead of the enum
     * name, which is why the modifier parameter carries no JsonProperty of its own.
     */
    @JsonGetter("modifier")
    fun getModifierValue(): String = modifier.value
}
