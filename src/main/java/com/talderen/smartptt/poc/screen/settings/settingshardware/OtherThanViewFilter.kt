/*
 * Predicate that accepts every view except the one it was built with.
 */
package com.talderen.smartptt.poc.screen.settings.settingshardware

import android.view.View

internal class OtherThanViewFilter(
    private val target: View
) : Function1<View, Boolean> {
    override fun invoke(view: View): Boolean {
        return view != target
    }
}
