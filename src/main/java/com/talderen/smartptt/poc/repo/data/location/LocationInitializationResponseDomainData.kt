/*
 * Pairs an initialization result and reasons with map settings; both API keys and the tiles server
 * URL may be null.
 */
package com.talderen.smartptt.poc.repo.data.location

import com.talderen.smartptt.poc.enums.core.ModuleInitResult

data class LocationInitializationResponseDomainData(
    val result: ModuleInitResult,
    val reasons: List<String>,
    val googleMapApiKey: String?,
    val baiduMapApiKey: String?,
    val osmTilesServerUrl: String?
)
