/*
 * Bundles a read-only map of dynamic groups, keyed by string, into one value.
 */
package com.talderen.smartptt.poc.repo.data.contacts

data class DynamicGroupDomainDataPack(val dynamicGroupMap:Map<String, DynamicGroupDomainData>)
