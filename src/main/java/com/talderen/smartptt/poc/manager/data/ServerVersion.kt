/*
 * Orders server versions by global version, comparing local versions only when the global versions
 * are equal.
 */
package com.talderen.smartptt.poc.manager.data

class ServerVersion(val globalVersion: Int, val localVersion: Int) :
    Comparable<ServerVersion> {

    override fun compareTo(other: ServerVersion): Int {
        // For example, (2,9) sorts before (3,0), and (3,1) sorts before (3,2).
        return globalVersion.compareTo(other.globalVersion)
            .takeIf { it != 0 }
            ?: localVersion.compareTo(other.localVersion)
    }
}
