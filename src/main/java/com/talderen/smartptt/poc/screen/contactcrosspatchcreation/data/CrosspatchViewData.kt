/*
 * Holds one crosspatch's screen state: editable id and name, String-keyed maps of candidate
 * groups, known and unknown group lists, and a mutable selected-id set for each list.
 */
package com.talderen.smartptt.poc.screen.contactcrosspatchcreation.data

/**
 * copy() shares the same mutable selection sets between the original and the copy.
 */
data class CrosspatchViewData(
    var id: String,
    var name: String,
    val possibleRadioGroupMap: Map<String, RadioGroupViewData>,
    val possibleDynamicGroupMap: Map<String, DynamicGroupViewData>,

    var knownRadioGroupsList: List<RadioGroupViewData>,
    var unknownRadioGroupsList: List<RadioGroupViewData>,

    var knownDynamicGroupsList: List<DynamicGroupViewData>,
    var unknownDynamicGroupsList: List<DynamicGroupViewData>,

    var selectedKnownRadioGroupsIdSet: MutableSet<String>,
    var selectedUnknownRadioGroupsIdSet: MutableSet<String>,

    var selectedKnownDynamicGroupsIdSet: MutableSet<String>,
    var selectedUnknownDynamicGroupsIdSet: MutableSet<String>,
)
