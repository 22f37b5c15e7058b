/*
 * Has no fields, so its instances carry no data of their own.
 */
package com.talderen.smartptt.poc.repo.data.eventlog

class EventLogInitializationRequestDomainData
