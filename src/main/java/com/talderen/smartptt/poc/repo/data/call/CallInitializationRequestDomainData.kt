/*
 * Pairs a VoIP port with the codec formats a call initialization request lists as supported.
 */
package com.talderen.smartptt.poc.repo.data.call

import com.talderen.smartptt.poc.data.webscoket.data.call.CodecFormatDto

data class CallInitializationRequestDomainData(
    val voipPort: Int,
    val supportedCodecs: List<CodecFormatDto>
)
