/*
 * Holds the outcome of call module initialization: a result with reasons, plus the negotiated VoIP
 * port and SSRC.
 */
package com.talderen.smartptt.poc.repo.data.call

import com.talderen.smartptt.poc.data.webscoket.data.call.CodecFormatDto
import com.talderen.smartptt.poc.enums.core.ModuleInitResult

data class CallInitializationResponseDomainData(
    val result: ModuleInitResult,
    val reasons: List<String>,
    val allowedCodecs: List<CodecFormatDto>?,
    val voipPort: Int,
    val voipSsrc: Int
)
