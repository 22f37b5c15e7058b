/*
 * A touch sets a flag, and only a selection that follows a touch reaches onItemSelectedByUser,
 * which then clears the flag. The subclass must be set as both the touch and the item-selected
 * listener.
 */
package com.talderen.smartptt.poc.utils

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView

abstract class SpinnerInteractionListener : AdapterView.OnItemSelectedListener,
    View.OnTouchListener {
    private var isUserAction = false

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long,
    ) {
        if (isUserAction) {
            onItemSelectedByUser(parent, view, position, id)
            isUserAction = false
        }
    }

    abstract fun onItemSelectedByUser(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long,
    )

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        isUserAction = true
        // Returning false leaves the touch unconsumed, so the spinner still opens its list.
        return false
    }
}
