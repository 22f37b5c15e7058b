/*
 * Exception whose message defaults to a fixed text about a null view binding.
 */
package com.talderen.smartptt.poc.exceptions

class ViewBindingNullException(message: String = "viewBinding must not be null") : Exception(message)
