/*
 * Declares a class with no properties, so its instances carry no data and compare only by
 * identity.
 */
package com.talderen.smartptt.poc.repo.data.crosspatch

class CrossPatchInitializationRequestDomainData
