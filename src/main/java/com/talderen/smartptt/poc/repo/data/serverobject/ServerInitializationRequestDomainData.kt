/*
 * Empty class with no properties; it is not a data class, so instances compare by identity.
 */
package com.talderen.smartptt.poc.repo.data.serverobject

class ServerInitializationRequestDomainData
