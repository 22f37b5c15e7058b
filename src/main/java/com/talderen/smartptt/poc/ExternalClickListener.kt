/*
 * Click listener that forwards the click, together with the stored object, to one of two static
 * handlers. Id 0 casts the object to (View) -> Unit, and any other id casts it to
 * RadioSetFragment.
 */
package com.talderen.smartptt.poc

import android.view.View

import com.talderen.smartptt.poc.screen.contactradioset.RadioSetFragment

class ExternalClickListener(private val externalClick: Any?, private val classId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // classId selects which shared click handler receives the event
        when (classId) {
            // A null object, or one that does not match its id, fails at the cast.
            0 -> MainActivity.`startupSequence$lambda$25$lambda$21`(externalClick as (View) -> Unit, view)
            else -> RadioSetFragment.`onViewCreated$lambda$3$lambda$1`(externalClick as RadioSetFragment, view)
        }
    }
}
