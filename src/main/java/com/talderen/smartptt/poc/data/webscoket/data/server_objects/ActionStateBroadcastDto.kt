/*
 * Carries a state broadcast whose available actions travel as one comma-separated string. The
 * setter parses that string into an enum list when reading, and the getter joins the list back
 * when writing.
 */
package com.talderen.smartptt.poc.data.webscoket.data.server_objects

import com.talderen.smartptt.poc.data.webscoket.data.BaseBroadcast
import com.talderen.smartptt.poc.enums.server_objects.AvailableActions
import com.fasterxml.jackson.annotation.JsonGetter
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonSetter

class ActionStateBroadcastDto : BaseBroadcast() {

    var availableActions: List<AvailableActions>? = null

    @JsonIgnore
    override val identifier: String = "server_objects:0/state_broadcast"

    @JsonGetter("available_actions")
    fun availableActionsString(): String = availableActions?.joinToString(", ")
        ?: ""

    @JsonSetter("available_actions")
    fun setAvailableActions(value: String) {
        this.availableActions = AvailableActions.parse(value.split(",").map { it.trim() })
    }
}
