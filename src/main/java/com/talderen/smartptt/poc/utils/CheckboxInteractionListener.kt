/*
 * Forwards a checked-state change to onItemChangedByUser only when a touch came before it, so
 * changes made without a touch are ignored; one instance must be registered as both the touch and
 * the checked-change listener.
 */
package com.talderen.smartptt.poc.utils

import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton

abstract class CheckboxInteractionListener: CompoundButton.OnCheckedChangeListener, View.OnTouchListener {

    private var isUserAction = false

    abstract fun onItemChangedByUser(button: CompoundButton?, isChecked: Boolean)

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        if (isUserAction) {
            onItemChangedByUser(button, isChecked)
            isUserAction = false
        }
    }

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        isUserAction = true
        // Returning false leaves the event to the view, so the touch still toggles the button.
        return false
    }

}
