/*
 * Sort orders for the contact list, each carrying an Int code.
 */
package com.talderen.smartptt.poc.screen.home

sealed class SortType(val value: Int) {
    class None : SortType(0)
    class Asc : SortType(1)
    class Desc : SortType(2)
    class MutedFirst : SortType(3)
    class UnmutedFirst : SortType(4)
}
