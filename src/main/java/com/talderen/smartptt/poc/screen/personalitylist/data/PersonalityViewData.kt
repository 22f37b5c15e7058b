/*
 * One personality entry with non-null id, name, contact, timer and rxList.
 */
package com.talderen.smartptt.poc.screen.personalitylist.data

data class PersonalityViewData(
    val id: Int,
    val name: String,
    val defaultContact: String,
    val switchTimer: Int,
    val rxList: List<String>
)
