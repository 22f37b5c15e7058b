package com.talderen.smartptt.poc.screen.contract

/**
 * Listener for info bar controls
 */
interface InfoBarButtonListener {
    /**
     * Callback when a button info bar was clicked.
     *
     * @param buttonIndex - 0 for left button, 1 for right.
     */
    fun handleInfoBarButtonClickEvent(buttonIndex: Int)
}
