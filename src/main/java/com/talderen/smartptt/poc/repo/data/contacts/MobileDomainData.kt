/*
 * Describes one mobile subscriber: id, name, online and mute flags, channel number and type.
 */
package com.talderen.smartptt.poc.repo.data.contacts

import com.talderen.smartptt.poc.enums.server_objects.SubscriberType

data class MobileDomainData(val id:String, val name:String, val online:Boolean, val channelId:Int, val type: SubscriberType, val mute:Boolean)
