/*
 * Holds an id string together with a styled, spannable display name.
 */
package com.talderen.smartptt.poc.screen.settings.configexport.data

import android.text.SpannableString

data class MobileViewData(val id: String, val name: SpannableString)
