/*
 * Holds one stored app property as a string key and value.
 */
package com.talderen.smartptt.poc.data.database.data

data class AppPropertyDbData(
    val propertyKey: String,
    val propertyValue: String
)
