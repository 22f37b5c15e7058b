package com.talderen.smartptt.poc.screen.contract

/**
 * Callbacks for the device keyboard opening and closing.
 */
interface IKeyboardListenerState {
    /**
     * if device Keyboard open
     */
    fun keyboardOpen()

    /**
     * if device Keyboard close
     */
    fun keyboardClosed()
}
