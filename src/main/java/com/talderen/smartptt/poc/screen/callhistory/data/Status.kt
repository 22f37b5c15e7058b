/*
 * Sealed status types with no state, told apart only by class.
 */
package com.talderen.smartptt.poc.screen.callhistory.data

sealed class Status {
    class Full : Status()
    class NotFull : Status()
    class Empty : Status()
    class Error : Status()
    class Cancelled : Status()
}
