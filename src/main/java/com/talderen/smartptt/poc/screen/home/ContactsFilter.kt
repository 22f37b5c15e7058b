package com.talderen.smartptt.poc.screen.home

/**
 * Which contacts the home list shows; None shows none (no filter enabled in the profile).
 */
sealed class ContactsFilter {
    /**
     * These are classes, not objects, so instances compare by identity; test them with "is".
     */
    class None : ContactsFilter()
    class All : ContactsFilter()
    class Group : ContactsFilter()
    class Private : ContactsFilter()
    class RxList : ContactsFilter()
}
