/*
 * Holds an id, message and status type, all mutable and nullable, so any of them may be absent.
 */
package com.talderen.smartptt.poc.repo.data.dynamicgroup

import com.talderen.smartptt.poc.enums.dgna.DynamicResponseStatus

data class DynamicGroupUpdateResponseDomainData(
    var id: String?,
    var message: String?,
    var type: DynamicResponseStatus?
)
