package com.talderen.smartptt.poc.screen.contract

import com.talderen.smartptt.poc.data.ConnectionInstance

/**
 * Listener for connection state changes reported by MainActivity; a true result means the change
 * was handled.
 */
interface IConnectionStateListener {
    /**
     * Called when connection state change on MainActivity.
     *
     * @param connectionState status of connection state.
     * @return true if handled.
     */
    fun onConnectionStateChangeHandled(connectionState: ConnectionInstance.ConnectionState): Boolean
}
