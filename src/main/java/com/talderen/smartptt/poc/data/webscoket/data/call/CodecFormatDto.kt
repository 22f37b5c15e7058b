package com.talderen.smartptt.poc.data.webscoket.data.call

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/*
    Keys:
    codec_id - integer - Unique codec format identifier.
    name – string – Name of codec format.
    sampling_rate – integer – Audio sampling rate.
    packet_duration – integer – Coded data packet duration.

Example:
      [
           { "codec_id": "0", "name": "OPUS", "sampling_rate": "48000", "packet_duration": "20" },
           { "name": "SPEEX", "codec_id": "1", "sampling_rate": "8000", "packet_duration": "10" },
           { "name": "SPEEX", "codec_id": "1", "sampling_rate": "16000", "packet_duration": "20" }
       ]

* */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CodecFormatDto(
    @param:JsonProperty("codec_id") var id: Byte,
    @param:JsonProperty("name") var name: String,
    @param:JsonProperty("sampling_rate") var samplingRate: Int,
    @param:JsonProperty("packet_duration") var packetDuration: Int,
) {
}
