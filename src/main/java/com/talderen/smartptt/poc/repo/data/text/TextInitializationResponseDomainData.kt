package com.talderen.smartptt.poc.repo.data.text

import com.talderen.smartptt.poc.enums.core.ModuleInitResult
import com.talderen.smartptt.poc.enums.text.TextInitializationCapabilities

/**
 * Chat is usable only when result is OK and capabilities hold INTERNAL.
 */
data class TextInitializationResponseDomainData(
    val result: ModuleInitResult,
    val reasons: List<String>,
    val capabilities: List<TextInitializationCapabilities>,
    val lastUpdateId: Int,
    val chats: List<ChatDomainData>
)
