/*
 * Maps a string to one of two format-list modes by exact match against each constant's value.
 */
package com.talderen.smartptt.poc.enums.attachment

import android.util.Log

enum class FormatsListSelector(val value: String) {

    RESTRICTED("restricted"),
    ALLOWABLE("allowable");

    companion object {
        // Unknown values fall back to ALLOWABLE
        fun parse(value: String?): FormatsListSelector {
            // A null input never matches, so it takes the logged fallback. Matching is
            // case-sensitive, so "Restricted" also falls back.
            return FormatsListSelector.values().find { it.value == value } ?: run {
                Log.e("FormatsListSelector", "Can not parse value: $value as instance of ${FormatsListSelector::class.java.name}")
                FormatsListSelector.ALLOWABLE
            }
        }
    }
}
