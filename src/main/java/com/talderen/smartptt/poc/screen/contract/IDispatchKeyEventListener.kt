/*
 * Contract for receiving a possibly null KeyEvent and returning a Boolean result.
 */
package com.talderen.smartptt.poc.screen.contract

import android.view.KeyEvent

interface IDispatchKeyEventListener {
    fun handleKeyEvent(event: KeyEvent?): Boolean
}
