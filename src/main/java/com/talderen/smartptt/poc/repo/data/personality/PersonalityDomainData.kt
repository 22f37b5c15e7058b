/*
 * Holds one personality's settings in read-only properties, with equality and copy generated by
 * the data class.
 */
package com.talderen.smartptt.poc.repo.data.personality

data class PersonalityDomainData(
    val id: Int,
    val name: String,
    val defaultContact: String,
    val switchTimer: Int,
    val rxList: List<String>,
    val hideContacts: Boolean
)
