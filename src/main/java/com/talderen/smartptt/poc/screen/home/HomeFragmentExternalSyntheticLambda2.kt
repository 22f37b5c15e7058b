/*
 * Forwards view clicks to a static handler on HomeFragment or on CrosspatchCreationNameFragment,
 * chosen by the classId and fragment given at construction.
 */
package com.talderen.smartptt.poc.screen.home

import android.view.View
import com.talderen.smartptt.poc.screen.contactcrosspatchcreation.contactcrosspatchcreationname.CrosspatchCreationNameFragment
import com.talderen.smartptt.poc.screen.contract.BaseFragment

class HomeFragmentExternalSyntheticLambda2(@JvmField val fragment: BaseFragment, @JvmField val classId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // classId selects which of the shared lambda bodies this instance runs
        when (classId) {
            // Only 0 reaches HomeFragment, and any other classId takes the else branch. A fragment
            // of the wrong class for the chosen branch throws ClassCastException.
            0 -> HomeFragment.`$r8$lambda$BlZIWhjM7hLFmcWtt3F1KFTjDUI`(fragment as HomeFragment, view)
            else -> CrosspatchCreationNameFragment.`$r8$lambda$LIUUkXckNPp5VuXpNp7IAJH2OJw`(fragment as CrosspatchCreationNameFragment, view)
        }
    }
}
