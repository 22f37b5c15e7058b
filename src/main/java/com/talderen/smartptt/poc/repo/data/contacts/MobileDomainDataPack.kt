/*
 * Bundles a read-only map of mobile contact records keyed by string.
 */
package com.talderen.smartptt.poc.repo.data.contacts

data class MobileDomainDataPack(val mobileMap:Map<String, MobileDomainData>)
