/*
 * Screen data for the personality list: nullable defaults, current id and every entry.
 */
package com.talderen.smartptt.poc.screen.personalitylist.data

data class PersonalitiesInfoViewData(
    val defaultContact: String?,
    val switchTimer: Int?,
    val currentPersonality: Int?,
    val personalities: List<PersonalityViewData>
)
