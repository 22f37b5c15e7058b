/*
 * Bundles a read-only map of radio group records keyed by string.
 */
package com.talderen.smartptt.poc.repo.data.contacts

data class RadioGroupDomainDataPack(val radioGroupMap:Map<String, RadioGroupDomainData>)
