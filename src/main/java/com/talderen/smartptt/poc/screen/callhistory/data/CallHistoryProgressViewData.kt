/*
 * Declares a class with no state, so its instances compare by reference only.
 */
package com.talderen.smartptt.poc.screen.callhistory.data

class CallHistoryProgressViewData
