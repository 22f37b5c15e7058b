/*
 * A message type with no data fields: its identifier, taken from a BaseParsedObject constant and
 * excluded from JSON, is what distinguishes it.
 */
package com.talderen.smartptt.poc.data.webscoket.data.attachment

import com.talderen.smartptt.poc.data.webscoket.data.BaseParsedObject
import com.talderen.smartptt.poc.data.webscoket.data.IJsonSerializable
import com.fasterxml.jackson.annotation.JsonIgnore

class AttachmentInitializationRequestDto : IJsonSerializable {
    @JsonIgnore
    override val identifier: String = BaseParsedObject.ATTACHMENT_INITIALIZATION_REQUEST
}
