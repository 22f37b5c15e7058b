/*
 * Adapts a plain lambda to Material's BottomSheetCallback, so the caller gets each new sheet state
 * as an Int while slide progress is dropped.
 */
package com.talderen.smartptt.poc.screen.map

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Forwards bottom sheet state changes to the given callback.
 */
class MarkerDetailBottomSheetCallback(private val bsStateChangedCallback: (newState: Int) -> Unit) :
    BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        bsStateChangedCallback.invoke(newState)
    }
}
