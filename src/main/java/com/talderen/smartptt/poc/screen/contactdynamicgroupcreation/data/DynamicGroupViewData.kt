/*
 * Plain holder for one dynamic group being built, with its candidate mobiles and the current
 * selections.
 */
package com.talderen.smartptt.poc.screen.contactdynamicgroupcreation.data

/**
 * The generated equals and hashCode read the mutable sets, so their results shift whenever the
 * selections change.
 */
data class DynamicGroupViewData(
    var id: String,
    var name: String,
    val possibleMobilesMap: Map<String, MobileViewData>,
    var knownMobilesList: List<MobileViewData>,
    var unknownMobilesList: List<MobileViewData>,
    var selectedKnownMobilesIdSet: MutableSet<String>,
    var selectedUnknownMobilesIdSet: MutableSet<String>,
)
