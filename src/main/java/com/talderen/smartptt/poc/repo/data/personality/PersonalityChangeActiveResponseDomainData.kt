/*
 * Wraps one personality, the active one, which can be null.
 */
package com.talderen.smartptt.poc.repo.data.personality

data class PersonalityChangeActiveResponseDomainData(
    val activePersonality: PersonalityDomainData?
)
