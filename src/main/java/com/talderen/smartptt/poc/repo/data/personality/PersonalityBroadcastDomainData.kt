/*
 * Pairs a list of personalities with a nullable Int that marks the active one.
 */
package com.talderen.smartptt.poc.repo.data.personality

data class PersonalityBroadcastDomainData(
    val activePersonality: Int?,
    val personalities: List<PersonalityDomainData>
)
