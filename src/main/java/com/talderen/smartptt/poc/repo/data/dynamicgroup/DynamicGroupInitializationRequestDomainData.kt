/*
 * Declares a class with no properties, so its instances carry no data and compare by identity.
 */
package com.talderen.smartptt.poc.repo.data.dynamicgroup

class DynamicGroupInitializationRequestDomainData
