/*
 * Request type with no fields; as a plain class, instances compare by identity.
 */
package com.talderen.smartptt.poc.repo.data.command

@Suppress("RedundantConstructorKeyword")
class CommandInitializationRequestDomainData constructor(
)
