/*
 * Holds one user's incoming and outgoing call volumes, keyed by userId; as a plain class, not a
 * data class, it compares by reference and has no copy.
 */
package com.talderen.smartptt.poc.data.database.data

class ProfileSettingsSoundDbData(val userId: String,
                                 val incomingCallVolume: Float,
                                 val outgoingCallVolume: Float)
