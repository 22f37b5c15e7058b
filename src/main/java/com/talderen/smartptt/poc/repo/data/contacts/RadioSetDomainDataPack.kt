/*
 * Wraps a read-only map of radio set records keyed by string.
 */
package com.talderen.smartptt.poc.repo.data.contacts

data class RadioSetDomainDataPack(val radioSetMap: Map<String, RadioSetDomainData>)
