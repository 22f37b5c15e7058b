/*
 * Wraps a string-keyed map of crosspatch data as one immutable value.
 */
package com.talderen.smartptt.poc.repo.data.contacts

data class CrosspatchDomainDataPack(
    val crosspatchMap: Map<String, CrosspatchDomainData>
)
