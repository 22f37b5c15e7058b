/*
 * Read-only record of one mobile for display: an id, a styled name and five boolean flags.
 */
package com.talderen.smartptt.poc.screen.contactdynamicgroupcreation.data

import android.text.SpannableString

/**
 * Every property is val, so copy() is the only way to get a version with a changed flag.
 */
data class MobileViewData(val id: String,
                          val name: SpannableString,
                          val online: Boolean,
                          val mute: Boolean,
                          val known: Boolean,
                          val isTrueMobile: Boolean
)
