package com.talderen.smartptt.poc.screen.contract

/**
 * Interface for doing backPress actions on fragments.
 */
interface IBackPressListener {
    /**
     * Call on backPressed.
     *
     * @return true if backPressed handled.
     */
    fun onBackPressHandled(): Boolean
}
