/*
 * Immutable result of initializing the attachment module: the outcome with its reasons, an
 * optional size limit, restricted and allowed format lists, and a format-list selector value.
 */
package com.talderen.smartptt.poc.repo.data.attachment

import com.talderen.smartptt.poc.enums.attachment.FormatsListSelector
import com.talderen.smartptt.poc.enums.core.ModuleInitResult

data class AttachmentInitializationResponseDomainData(
    val result: ModuleInitResult,
    val reasons: List<String>,
    val maxSize: Long?,
    val restrictedFormats: List<String>,
    val allowableFormats: List<String>,
    val formatsListSelector: FormatsListSelector
)
