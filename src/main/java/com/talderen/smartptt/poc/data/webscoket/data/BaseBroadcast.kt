/*
 * Abstract base that adds no members beyond the IJsonSerializable identifier requirement.
 */
package com.talderen.smartptt.poc.data.webscoket.data

abstract class BaseBroadcast: IJsonSerializable {
}
